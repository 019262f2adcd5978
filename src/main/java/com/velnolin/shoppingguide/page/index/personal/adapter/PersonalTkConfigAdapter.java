/*
 * Fills the shared grid cell from a server-configured item. The pic is loaded through ImageLoader,
 * the name goes into the text view, and the label view is always hidden. Clicks can only be
 * subscribed with a TkConfigClickListener, which includes the activities adapter's listener.
 */
package com.velnolin.shoppingguide.page.index.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.personal.bean.PersonalTkConfigBean;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * 个人中心 服务器配置的工具
 */
public class PersonalTkConfigAdapter extends PersonalGridAdapter<PersonalTkConfigBean> {

    public interface TkConfigClickListener extends ItemClickListener {
    }

    public PersonalTkConfigAdapter(Context context, List<PersonalTkConfigBean> list) {
        super(context, list);
    }

    public void setOnItemClickListener(TkConfigClickListener listener) {
        setListener(listener);
    }

    @Override
    protected void bind(View cell, PersonalTkConfigBean bean) {
        // Only pic is used for the icon here; the bean's imgResourceId is not read.
        ImageLoader.load(context, bean.getPic(), (ImageView) cell.findViewById(R.id.item_img_personal_tool));
        ((TextView) cell.findViewById(R.id.item_tv_personal_tool_name)).setText(bean.getName());
        // Config items have no label field, so the label part of the shared layout stays hidden
        // for every cell.
        cell.findViewById(R.id.item_tv_personal_tool_lab).setVisibility(View.GONE);
    }
}
