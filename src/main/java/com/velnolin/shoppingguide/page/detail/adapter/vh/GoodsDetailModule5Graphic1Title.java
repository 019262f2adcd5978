/*
 * Holds the title row above the detail pictures and shows it only when there are pictures to
 * follow. bindPics checks only whether the list is present and non-empty; the pictures themselves
 * are not read here.
 */
package com.velnolin.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.detail.bean.DetailPicBean;

import java.util.List;

public class GoodsDetailModule5Graphic1Title extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;
    @Bind(R.id.item_graphic_title)
    LinearLayout item_graphic_title;

    public GoodsDetailModule5Graphic1Title(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    public void bindPics(List<DetailPicBean> picBeanList) {
        // Null and empty lists are treated alike: the title is set to GONE so it takes no space. A
        // list of three pictures, for example, makes it VISIBLE.
        if (picBeanList != null) {
            if (picBeanList.size() > 0) {
                item_graphic_title.setVisibility(View.VISIBLE);
            } else {
                item_graphic_title.setVisibility(View.GONE);
            }
        } else {
            item_graphic_title.setVisibility(View.GONE);
        }
    }
}
