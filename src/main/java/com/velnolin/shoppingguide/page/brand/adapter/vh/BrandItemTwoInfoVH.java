/*
 * Shows a heading row with a title and a subtitle taken from a list item's level-two info. The
 * public bind stores the item, reads that info and, only when both are non-null, calls bindTitles
 * to fill the two text views. The constructor binds the views and keeps the Activity and its
 * application context. Neither of these is read by the binding code.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.brand.model.BrandLevelTwoInfo;
import com.velnolin.shoppingguide.page.brand.model.BrandListItem;

public final class BrandItemTwoInfoVH extends RecyclerView.ViewHolder{


    @Bind(R.id.tv_brand_item_info_two_title)
    TextView tv_brand_item_info_two_title;
    @Bind(R.id.tv_brand_item_info_two_sub_title)
    TextView tv_brand_item_info_two_sub_title;

    private Context context;
    private Activity activity;
    private BrandListItem item;
    private BrandLevelTwoInfo info;

    /**
     * The Activity must not be null, because its application context is read here.
     */
    public BrandItemTwoInfoVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * An empty title or subtitle leaves that text view as it is. On a recycled holder, that means
     * the previous row's text stays visible.
     */
    private void bindTitles(){
        String mainTitle = info.getTitle();
        if(!TextUtils.isEmpty(mainTitle)){
            tv_brand_item_info_two_title.setText(mainTitle);
        }
        String subTitle = info.getSubtitle();
        if(!TextUtils.isEmpty(subTitle)){
            tv_brand_item_info_two_sub_title.setText(subTitle);
        }
    }



    /**
     * A null item or a null level-two info skips all updates, so the views keep their earlier
     * text.
     */
    public void bind(BrandListItem item){
        this.item = item;
        if(this.item != null){
            info = this.item.getLevelTwo();
            if(info != null){
                bindTitles();
            }
        }
    }

}
