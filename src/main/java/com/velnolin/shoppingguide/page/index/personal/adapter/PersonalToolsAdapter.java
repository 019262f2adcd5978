/*
 * Fills the shared grid cell from a locally built tool item. The icon comes from a drawable
 * resource id and the text from the name, and the label appears only when newLab has text. Taps go
 * to a ToolClickListener set through setOnItemClickListener.
 */
package com.velnolin.shoppingguide.page.index.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.personal.bean.PersonalToolsBean;

import java.util.List;

/**
 * 个人中心 工具模块
 */
public class PersonalToolsAdapter extends PersonalGridAdapter<PersonalToolsBean> {

    public interface ToolClickListener extends ItemClickListener {
    }

    public PersonalToolsAdapter(Context context, List<PersonalToolsBean> list) {
        super(context, list);
    }

    public void setOnItemClickListener(ToolClickListener listener) {
        setListener(listener);
    }

    @Override
    protected void bind(View cell, PersonalToolsBean bean) {
        ((ImageView) cell.findViewById(R.id.item_img_personal_tool)).setImageResource(bean.getPicResourceId());
        ((TextView) cell.findViewById(R.id.item_tv_personal_tool_name)).setText(bean.getName());
        TextView lab = (TextView) cell.findViewById(R.id.item_tv_personal_tool_lab);
        lab.setText(bean.getNewLab());
        // Visibility is set on every bind because cells are recycled. Without this, a cell that
        // once showed a label would keep it for an item whose newLab is empty or null.
        lab.setVisibility(TextUtils.isEmpty(bean.getNewLab()) ? View.GONE : View.VISIBLE);
    }
}
