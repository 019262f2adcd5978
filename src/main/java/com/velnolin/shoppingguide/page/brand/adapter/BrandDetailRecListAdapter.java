/*
 * Drives a brand detail RecyclerView of BrandDetailItem rows followed by one footer. The last
 * position is the footer type -1, type 0 rows get a BrandDetailInfoVH, and every other type gets a
 * goods grid holder. The adapter keeps sortIndex: each info holder receives it on bind and updates
 * it through its open-state callback, so a rebound info row sees the value last reported. Goods
 * rows report clicks, with their position, to the listener set by setItemClickListener. setItems
 * replaces the list, addItems appends to it, and updateLoadStatus changes the footer's status.
 */
package com.velnolin.shoppingguide.page.brand.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.adapter.holder.FooterViewHolder;
import com.velnolin.shoppingguide.page.brand.adapter.vh.BrandDetailGoodsListGridVH;
import com.velnolin.shoppingguide.page.brand.adapter.vh.BrandDetailInfoVH;
import com.velnolin.shoppingguide.page.brand.model.BrandDetailItem;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.List;

/**
 * Description: 品牌详情数据多列适配器
 */

public class BrandDetailRecListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    private Context context;
    private List<BrandDetailItem> items;

    // footer 的加载状态
    private int loadStatus = 5;

    /**
     * Subtracted in getItem; nothing in this class changes it from 0, so getItem(p) reads
     * items.get(p).
     */
    private int headerCount = 0;
    private int footerOffset = 0;
    /**
     * Passed to each BrandDetailInfoVH bind and overwritten by that holder's onOpenChanged
     * callback; it starts at 8.
     */
    private int sortIndex = 8;

    public BrandDetailRecListAdapter() {

    }

    /**
     * 构造函数
     */
    public BrandDetailRecListAdapter(Activity activity, List<BrandDetailItem> items) {
        super();
        this.activity = activity;
        context = activity.getApplicationContext();
        this.items = items;
    }

    /**
     * 取数据项的类型，取不到时返回 100
     */
    public int getItemType(int position) {

        // An index outside the list, a null list or a null element yields 100, which
        // onCreateViewHolder turns into a goods grid holder.
        int type = 100;
        try {
            type = items.get(position).getType();
        } catch (Exception e) {

        }
        return type;
    }

    /**
     * Reads items.size() directly, so items must be non-null here.
     */
    @Override
    public int getItemCount() {
        //数据项 + 1个 footer
        return items.size() + 1;
    }


    /**
     * position is final because the goods click listener captures it, so a click reports the
     * position from that holder's latest bind.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BrandDetailInfoVH) {
            final BrandDetailInfoVH infoVH = ((BrandDetailInfoVH) holder);
            infoVH.bindData(items.get(position), sortIndex);
            // A fresh listener is attached on each bind, so any info row's state change updates
            // the shared sortIndex that later info binds receive.
            infoVH.setOpenListener(new BrandDetailInfoVH.OpenStateListener() {
                @Override
                public void onOpenChanged(int state) {
                    sortIndex = state;
                }
            });
        } else if (holder instanceof BrandDetailGoodsListGridVH) {
            ((BrandDetailGoodsListGridVH) holder).setData(items.get(position));
            // itemClickListener is read at click time, so it must be set through
            // setItemClickListener before a goods row is clicked.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind(loadStatus, "没有更多了！");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Null until setItemClickListener is called.
     */
    private BrandDetailRecListAdapter.OnItemClickListener itemClickListener;

    public void setItemClickListener(BrandDetailRecListAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The position passed here is the one captured at bind time; getItem(position) maps it back to
     * its item while headerCount is 0.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setItems(List<BrandDetailItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, so that list must support add. Example: with 4 items
     * and 2 added, notifications go to positions 4 and then 5, and the footer moves from 4 to 6.
     */
    public void addItems(List<BrandDetailItem> items) {
        for (BrandDetailItem item : items) {
            this.items.add(item);
            // Notifies each item after adding it, at the index it was added to.
            notifyItemInserted(this.items.size() - 1);
        }
    }


    /**
     * Returns the value last passed to updateLoadStatus, or the initial 5 if it was never called.
     */
    public int getLoadStatus() {
        return loadStatus;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with two items: position 2 gives 2 + 1 == 3 == getItemCount() and becomes -1,
        // while position 0 returns items.get(0).getType().
        footerOffset = 1;
        if (position + footerOffset == getItemCount()) {
            position = -1;
        } else {
            if (position >= 0 && position < items.size()) {
                position = getItemType(position);
            }
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;

        // -1 builds the footer and 0 the brand info header; any other value, 100 included, builds
        // a goods grid holder, and both goods branches inflate the same layout.
        if (viewType == -1) {
            view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else if (viewType == 0) {
            view = View.inflate(parent.getContext(), R.layout.layout_brand_detail_modules_result_list_top_info,
                    null);
            holder = new BrandDetailInfoVH(view, activity);
        } else {
            if (viewType == 1) {
                view = View.inflate(parent.getContext(),
                        R.layout.layout_search_modules_result_list_item_gird, null);
                holder = new BrandDetailGoodsListGridVH(view, activity);
            } else {
                view = View.inflate(parent.getContext(),
                        R.layout.layout_search_modules_result_list_item_gird, null);
                holder = new BrandDetailGoodsListGridVH(view, activity);
            }
        }
        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {

    }

    /**
     * Stores the status and logs it; the full refresh rebinds the footer with the new status and
     * its fixed message.
     */
    public void updateLoadStatus(int status) {
        this.loadStatus = status;
        LogUtil.log("BrandDetailRecListAdapter---updateLoadStatus--->" + status);
        notifyDataSetChanged();
        notifyItemChanged(items.size() + 1);
    }

    /**
     * Turns an adapter position into a list index by subtracting headerCount; position
     * items.size() is the footer slot and has no item.
     */
    public BrandDetailItem getItem(int position) {

        return items.get(position - headerCount);
    }

}
