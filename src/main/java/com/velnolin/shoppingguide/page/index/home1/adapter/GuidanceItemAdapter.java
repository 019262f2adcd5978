/*
 * Fills a list with one cell per guidance item, each showing a title and an icon loaded from the
 * item's URL. getView inflates the item layout only when no recycled cell is given, keeps its
 * three views in a holder stored as the view tag, and rebinds the text, image and click handler on
 * every call. A click goes to the ItemClickListener last passed to setClickListener, along with
 * the cell's position. The caller can turn that position back into data through getGuidanceItem.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.home1.obj.MGuidanceData;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;
import com.felipecsl.gifimageview.library.GifImageView;

import java.util.List;

public class GuidanceItemAdapter extends BaseAdapter {
    /**
     * Stored as passed to the constructor. getCount, getGuidanceItem and getView all read this one
     * list, so a valid position runs from 0 to size minus 1.
     */
    private List<MGuidanceData.GuidanceItem> items = null;

    private Context context = null;
    private LayoutInflater inflater = null;

    private ItemClickListener clickListener;

    public GuidanceItemAdapter(Context context, List<MGuidanceData.GuidanceItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context.getApplicationContext());

        int windowWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    private void bindTitle(MGuidanceData.GuidanceItem guidanceItem, TextView tvName) {
        tvName.setText(guidanceItem.getItemTitle());
    }

    /**
     * List.get throws IndexOutOfBoundsException for a position outside that range.
     */
    public MGuidanceData.GuidanceItem getGuidanceItem(int position) {
        return items.get(position);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getGuidanceItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also the id, so an id matches the same item only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GuidanceViewHolder holder;
        // With no cell to reuse, the layout is inflated and its views are found once. Later calls
        // read them from the tag instead of searching again.
        if (convertView == null) {
            holder = new GuidanceViewHolder();
            convertView = inflater.inflate(R.layout.layout_index_home_pick_modules_guidance_item, null);

            holder.container = (RelativeLayout) convertView.findViewById(R.id.relative_navigation);
            holder.image = (GifImageView) convertView.findViewById(R.id.img_index_home_navigation_item);
            holder.title = (TextView) convertView.findViewById(R.id.item_grid_tv_navigation_name);

            // The cast requires the container's layout params to be LinearLayout params. The
            // height is set through DensityUtil.dip2px(80.0) and the width fills the row.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(80.0);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.container.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (GuidanceViewHolder) convertView.getTag();
        }
        // The listener is set on every call, so a reused cell reports its current position.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, position);
            }
        });

        // Title and icon are set on every call because a recycled cell still shows the previous
        // item's data.
        bindTitle(items.get(position), holder.title);

        String iconUrl = items.get(position).getItemIconUrl();
        ImageLoader.load(context, iconUrl, holder.image);

        return convertView;
    }

    private class GuidanceViewHolder {
        TextView title;
        GifImageView image;
        RelativeLayout container;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
