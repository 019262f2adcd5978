package com.velnolin.shoppingguide.page.index.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.personal.bean.PersonalTkConfigBean;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * 个人中心 服务器配置的工具
 */
public class PersonalTkConfigAdapter extends BaseAdapter {

    public interface TkConfigClickListener {
        void onItemClick(View v, int position);
    }

    private final Context context;
    private List<PersonalTkConfigBean> list;
    private TkConfigClickListener listener;

    public PersonalTkConfigAdapter(Context context, List<PersonalTkConfigBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<PersonalTkConfigBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(TkConfigClickListener listener) {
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
        PersonalTkConfigBean bean = list.get(position);
        ImageLoader.load(context, bean.getPic(), (ImageView) convertView.findViewById(R.id.item_img_personal_tool));
        ((TextView) convertView.findViewById(R.id.item_tv_personal_tool_name)).setText(bean.getName());
        convertView.findViewById(R.id.item_tv_personal_tool_lab).setVisibility(View.GONE);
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
