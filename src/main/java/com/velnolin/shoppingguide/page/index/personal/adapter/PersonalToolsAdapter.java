package com.velnolin.shoppingguide.page.index.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.personal.bean.PersonalToolsBean;

import java.util.List;

/**
 * 个人中心 工具模块
 */
public class PersonalToolsAdapter extends BaseAdapter {

    public interface ToolClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private List<PersonalToolsBean> list;
    private ToolClickListener listener;

    public PersonalToolsAdapter(Context context, List<PersonalToolsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<PersonalToolsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ToolClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_personal_tool, parent, false);
        }
        PersonalToolsBean bean = list.get(position);
        ((ImageView) convertView.findViewById(R.id.item_img_personal_tool)).setImageResource(bean.getPicResourceId());
        ((TextView) convertView.findViewById(R.id.item_tv_personal_tool_name)).setText(bean.getName());
        TextView lab = (TextView) convertView.findViewById(R.id.item_tv_personal_tool_lab);
        lab.setText(bean.getNewLab());
        lab.setVisibility(TextUtils.isEmpty(bean.getNewLab()) ? View.GONE : View.VISIBLE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }
}
