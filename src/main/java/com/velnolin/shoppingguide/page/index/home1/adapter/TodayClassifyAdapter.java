/*
 * Fills a grid of category cells, each with an icon and a title, from a list of Today_Classify
 * records, and colours the title of one selected cell. The constructor computes the column width
 * once, as a quarter of the screen width, and getView applies it to each newly inflated icon.
 * Cells are recycled through a holder kept in the view tag, and the title, icon and colour are set
 * again on every call.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.model.db.Today_Classify;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.List;

public class TodayClassifyAdapter extends BaseAdapter {

    private List<Today_Classify> tClassifyList = null;

    /**
     * 选中项的位置，用于切换文字颜色
     */
    private int selectedIndex;

    private Context context = null;
    private LayoutInflater inflater = null;

    private int columnWidth;

    public TodayClassifyAdapter(Context context, List<Today_Classify> tClassifyList, int selectedIndex) {
        this.context = context;
        this.tClassifyList = tClassifyList;
        this.selectedIndex = selectedIndex;
        inflater = LayoutInflater.from(context.getApplicationContext());

        // The screen width minus DensityUtil.dip2px(0) is divided by 4 with integer division. For
        // example, a difference of 1082 gives 270 and drops the remainder of 2.
        columnWidth = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(0)) / 4;
    }

    @Override
    public int getCount() {
        return tClassifyList.size();
    }

    @Override
    public Object getItem(int position) {
        return tClassifyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder;
        if (convertView == null) {
            holder = new CategoryViewHolder();
            convertView = inflater.inflate(R.layout.item_grid_deploy_index_today, null);
            holder.title = (TextView) convertView.findViewById(R.id.item_tv_deploy_category);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_img_deploy_category);

            LogUtil.log("GridTodayDeployAdapter_getView--columnWidth-->" + columnWidth);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.icon.getLayoutParams();
            layoutParams.width = columnWidth;
            // Icon size is set only at inflation and carries over when the cell is reused. The
            // width is columnWidth and the height is columnWidth less DensityUtil.dip2px(45).
            layoutParams.height = columnWidth - DensityUtil.dip2px(45);
            holder.icon.setLayoutParams(layoutParams);

            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }
        holder.title.setText(tClassifyList.get(position).getTitle());
        String iconUrl = tClassifyList.get(position).getIcon();
        com.velnolin.shoppingguide.util.picload.ImageLoader.load(context, iconUrl, holder.icon);

        // Both branches set a colour because a recycled cell may still have the selected colour
        // from an earlier position.
        if (position == selectedIndex) {
            holder.title.setTextColor(context.getResources().getColor(
                    R.color.color_main_theme));
        } else {
            holder.title.setTextColor(context.getResources().getColor(
                    R.color.color_refresh_load));
        }
        return convertView;
    }

    private class CategoryViewHolder {
        TextView title;
        ImageView icon;
    }
}
