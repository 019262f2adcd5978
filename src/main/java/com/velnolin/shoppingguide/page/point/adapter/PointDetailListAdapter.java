/*
 * Lists point-detail entries in a RecyclerView: position 0 is always an empty-state view, each
 * PointDetailBean follows in order, and a load-more footer takes the last position. The count is
 * therefore the list size plus two. getItemViewType assigns these slots and sets headerOffset,
 * which onBindViewHolder subtracts to find the bean for a row. setItems replaces the list,
 * appendItems adds to it one row at a time, and setLoadStatus rebinds everything so the footer
 * shows the new state. Row taps go to OnItemClickListener.
 */
package com.velnolin.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.adapter.holder.FooterViewHolder;
import com.velnolin.shoppingguide.page.point.adapter.vh.PointDetailEmptyVH;
import com.velnolin.shoppingguide.page.point.adapter.vh.PointDetailReListVH;
import com.velnolin.shoppingguide.page.point.bean.PointDetailBean;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.List;

public class PointDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private Context appContext;
    private OnItemClickListener itemClickListener;
    /**
     * Begins at 5 and is handed to the footer holder without change.
     */
    private int loadStatus = 5;
    private List<PointDetailBean> items;
    /**
     * 0 at first; getItemViewType sets it to 1 on the first data row so binding skips the empty
     * view.
     */
    private int headerOffset = 0;
    private int footerFlag = 0;

    public PointDetailListAdapter() {
    }

    public PointDetailListAdapter(Activity activity, List<PointDetailBean> items) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        // Kept by reference, so appended entries land in the caller's list.
        this.items=items;
    }

    @Override
    public int getItemCount() {
        // Example: two entries give four positions: 0 is the empty view, 1 and 2 are entries and 3
        // is the footer. items must already be set, which the no-argument constructor does not do.
        return items.size()+2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PointDetailReListVH)
        {
            // headerOffset was set when getItemViewType classified this position, so position 1
            // reads items.get(0).
            PointDetailBean pointDetail=items.get(position - headerOffset);
            PointDetailReListVH reListVH=(PointDetailReListVH) holder;
            reListVH.bindPointDetail(position,pointDetail);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View itemView) {
                    int pos = holder.getAdapterPosition();
                    // The position is read when the tap occurs, and itemClickListener must be set
                    // beforehand because it is called without a null check.
                    itemClickListener.onItemClick(itemView, pos);
                }
            });
        }
        else if (holder instanceof PointDetailEmptyVH)
        {
            PointDetailEmptyVH emptyVH=(PointDetailEmptyVH) holder;
            // The empty holder gets the full list and its message text rather than a single entry.
            emptyVH.bindData(items,"暂无积分明细");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                }
            });
        }
        else if (holder instanceof FooterViewHolder)
        {
            FooterViewHolder footerViewHolder=(FooterViewHolder)holder;
            // Unlike the order adapters, the footer here is given a message string along with
            // loadStatus.
            footerViewHolder.bind(loadStatus, "没有更多数据啦");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                }
            });

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void appendItems(List<PointDetailBean> list) {
        for (PointDetailBean item : list) {
            // The row sits one position after its list index, behind the empty view.
            int position = items.size() + 1;
            items.add(item);
            notifyItemInserted(position);
        }
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    @Override
    public int getItemViewType(int position) {
        footerFlag = 1;
        // position 0 is the empty view (-2), the last position the footer (-1)
        if (position == 0) {
            return -2;
        }else if (position + footerFlag == getItemCount()) {
            return -1;
        } else {
            headerOffset = 1;
            // A data row's type equals its position, so each row has its own type and only reuses
            // holders made for that position.
            return position ;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == -1) {
            View rootView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(rootView, activity);
        } else if (viewType == -2) {
            View rootView = View.inflate(parent.getContext(), R.layout.layout_point_detail_modules_list_item_empty, null);
            holder = new PointDetailEmptyVH(rootView,activity);
        } else {
            View rootView = View.inflate(parent.getContext(), R.layout.layout_point_detail_modules_list_item, null);
            // Only the row holder receives the application context in addition to the activity.
            holder = new PointDetailReListVH(rootView, appContext,activity);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setItems(List<PointDetailBean> items) {
        this.items = items;
        // One full rebind covers the rows, the empty view and the footer.
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
        LogUtil.info("updateLoadStatus--->" + loadStatus);
        // The full rebind redraws the footer with the new status.
        notifyDataSetChanged();
    }

}
