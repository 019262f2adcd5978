/*
 * Supplies a grid with one cell per sub-category, showing its name and icon. Cells are built once,
 * reused through a holder kept in the view's tag, and each bind only updates the text and image.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

import java.util.List;

public class SubCategoryAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater = null;
    private List<ResponseCategoryPro.DataBean.SubClassBean> subClasses;

    public SubCategoryAdapter(Context context, List<ResponseCategoryPro.DataBean.SubClassBean> subclasses) {
        this.context = context;
        this.subClasses = subclasses;
        // Inflation uses the application context, while image loading uses the context passed in.
        inflater = LayoutInflater.from(context.getApplicationContext());
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public ResponseCategoryPro.DataBean.SubClassBean getSubClass(int position) {
        return subClasses.get(position);
    }

    @Override
    public int getCount() {
        return subClasses.size();
    }

    @Override
    public Object getItem(int position) {
        return getSubClass(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids change when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // BaseAdapter's default gives every cell the same type, so any converted view can serve
        // any position.
        return super.getItemViewType(position);
    }

    private class ViewHolder {
        public RelativeLayout container;
        public TextView nameView;
        public ImageView icon;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new cell has its views looked up once and its container fixed at 85 dp high and full
        // width; the cast requires the container's parent in item_grid_category_level2 to be a
        // LinearLayout.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_grid_category_level2, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.relative_navigation);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_grid_image_navigation_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_grid_tv_navigation_name);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    holder.container.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(85.0);
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            holder.container.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            // A recycled cell gets its holder back from the tag, so only the name and icon are set
            // below.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(subClasses.get(position).getName());

        // The icon is loaded on every bind, reused cells included, so each cell shows the image
        // for its current position.
        ImageLoader.loadImage(context, subClasses.get(position).getIcon(), holder.icon);
        return convertView;
    }
}
