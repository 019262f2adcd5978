/*
 * Drives a brand category RecyclerView whose rows are BrandListItem entries followed by one
 * footer. getItemViewType maps the last position to -1 and every other position to that item's own
 * type code, or to 100 when the lookup fails. onCreateViewHolder turns the code into a layout and
 * holder, and onBindViewHolder dispatches on the holder class to bind either an item or the
 * footer. The footer shows loadStatus, which updateLoadStatus changes before redrawing everything;
 * setItems swaps the list the same way.
 */
package com.velnolin.shoppingguide.page.brand.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.adapter.holder.FooterViewHolder;
import com.velnolin.shoppingguide.page.brand.adapter.vh.BrandItemEmptyVH;
import com.velnolin.shoppingguide.page.brand.adapter.vh.BrandItemHotSaleVH;
import com.velnolin.shoppingguide.page.brand.adapter.vh.BrandItemOneInfoVH;
import com.velnolin.shoppingguide.page.brand.adapter.vh.BrandItemRecommendVH;
import com.velnolin.shoppingguide.page.brand.adapter.vh.BrandItemTwoInfoVH;
import com.velnolin.shoppingguide.page.brand.model.BrandListItem;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.List;

/**
 * Description: 品牌分类数据列表适配器
 */

public class BrandCategoryRecListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to every holder; the application context in context is used instead for
     * LayoutInflater on type 0 and 1 rows.
     */
    private Activity activity;



    private Context context;
    private List<BrandListItem> items;

    // footer 的加载状态
    private int loadStatus = 5;
    private int pageSize = 0;

    /**
     * Reset to 1 at the start of each getItemViewType call, which is the only place it is read.
     */
    private int footerOffset = 0;

    /**
     * Leaves activity, context and items null, so getItemCount needs items set through setItems
     * first.
     */
    public BrandCategoryRecListAdapter() {

    }

    /**
     * 构造函数
     */
    public BrandCategoryRecListAdapter(Activity activity, List<BrandListItem> items) {
        super();
        this.activity = activity;
        context = activity.getApplicationContext();
        this.items = items;
    }

    /**
     * 基础类型区分，取不到时返回 100
     */
    private int getItemType(int position) {
        // Starting at 100 means an index outside the list, a null list or a null element all fall
        // through to 100 instead of throwing.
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

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Dispatch by holder class, which onCreateViewHolder(ViewGroup, int) chose from the row
        // type; the footer is last and never indexes items.
        if (holder instanceof BrandItemOneInfoVH) {
            ((BrandItemOneInfoVH) holder).bindData(items.get(position));
        } else if (holder instanceof BrandItemTwoInfoVH) {
            ((BrandItemTwoInfoVH) holder).bind(items.get(position));
        } else if (holder instanceof BrandItemHotSaleVH) {
            ((BrandItemHotSaleVH) holder).bindData(items.get(position), position);
        } else if (holder instanceof BrandItemRecommendVH) {
            ((BrandItemRecommendVH) holder).bind(items.get(position), position);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind(loadStatus, " ");
            // Clicking the footer calls getAdapterPosition() on the holder itself.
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
     * Stores the list reference as given, with no copy, and rebinds every row; the footer becomes
     * the new last position.
     */
    public void setItems(List<BrandListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the value last passed to updateLoadStatus, or the initial 5 if it was never called.
     */
    public int getLoadStatus() {
        return loadStatus;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with three items: getItemCount() is 4, so position 3 gives 3 + 1 == 4 and
        // becomes -1, while position 1 returns items.get(1).getType().
        footerOffset = 1;
        if (position + footerOffset == getItemCount()) {
            position = -1;
        } else {
            // A position that is neither the footer slot nor a list index is returned unchanged as
            // its own view type.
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
        // -1 is the footer type set in getItemViewType(int); unknown types, including 100, get the
        // empty placeholder.
        if (viewType == -1) {
            view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else if (viewType == 0) {
            // Type 0 and 1 rows inflate against parent with attachToRoot false, so their root
            // layout params are kept while the RecyclerView still does the attaching.
            view = LayoutInflater.from(context).inflate(R.layout.layout_brand_list_modules_level_one,
                    parent, false);
            holder = new BrandItemOneInfoVH(view, activity);
        } else if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_brand_list_modules_level_two,
                    parent, false);
            holder = new BrandItemTwoInfoVH(view, activity);
        } else if (viewType == 3) {
            // Types 3 and 2 inflate with no parent, as the footer does.
            view = View.inflate(parent.getContext(), R.layout.layout_brand_list_modules_hot_sale, null);
            holder = new BrandItemHotSaleVH(view, activity);
        } else if (viewType == 2) {
            view = View.inflate(parent.getContext(), R.layout.layout_brand_list_modules_recommend, null);
            holder = new BrandItemRecommendVH(view, activity);
        } else {
            view = View.inflate(parent.getContext(), R.layout.layout_brand_list_modules_empty_hold, null);
            holder = new BrandItemEmptyVH(view, activity);
        }
        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    /**
     * Stores the status for the footer's next bind and logs it; notifyDataSetChanged then rebinds
     * every row, the footer included.
     */
    public void updateLoadStatus(int status) {
        this.loadStatus = status;
        LogUtil.log("BrandCategoryRecListAdapter---updateLoadStatus--->" + status);
        notifyDataSetChanged();
        notifyItemChanged(items.size() + 1);
    }

}
