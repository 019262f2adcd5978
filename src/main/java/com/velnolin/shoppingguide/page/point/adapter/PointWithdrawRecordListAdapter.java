/*
 * Shows withdrawal records in a RecyclerView. Position 0 is an empty-state view, each
 * PointWithdrawRecordBean follows, and the final position is a load-more footer, so the count is
 * the record count plus two. getItemViewType maps positions to these slots and sets headerOffset,
 * which onBindViewHolder and getItemAt subtract to find a record. setItems replaces the list,
 * appendItems adds records with one insert notice each, and setLoadStatus rebinds everything to
 * update the footer. Row taps go to OnItemClickListener.
 */
package com.velnolin.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.adapter.holder.FooterViewHolder;
import com.velnolin.shoppingguide.page.point.adapter.vh.PointWithdrawRecordEmptyVH;
import com.velnolin.shoppingguide.page.point.adapter.vh.PointWithdrawRecordReListVH;
import com.velnolin.shoppingguide.page.point.bean.PointWithdrawRecordBean;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.List;

public class PointWithdrawRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private Context appContext;
    private OnItemClickListener itemClickListener;
    /**
     * Starts at 5 and is passed to the footer holder unchanged.
     */
    private int loadStatus = 5;
    private List<PointWithdrawRecordBean> items;
    /**
     * Set to 1 by getItemViewType for data rows, skipping the empty view at position 0.
     */
    private int headerOffset = 0;
    private int footerFlag = 0;

    public PointWithdrawRecordListAdapter() {
    }

    public PointWithdrawRecordListAdapter(Activity activity, List<PointWithdrawRecordBean> items) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        // Held by reference, so appendItems grows the caller's list.
        this.items=items;
    }

    @Override
    public int getItemCount() {
        // Example: four records give six positions: 0 is the empty view, 1 to 4 are records and 5
        // is the footer. The no-argument constructor leaves items null, so setItems must come
        // first.
        return items.size()+2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PointWithdrawRecordReListVH)
        {
            // headerOffset is already 1 because the view type is requested before binding, so
            // position 1 reads items.get(0).
            PointWithdrawRecordBean recordBean=items.get(position - headerOffset);
            PointWithdrawRecordReListVH reListVH=(PointWithdrawRecordReListVH) holder;
            reListVH.bindWithdrawRecord(position,recordBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View itemView) {
                    int pos = holder.getAdapterPosition();
                    // The position is taken at tap time; the listener must be set first because it
                    // is called without a null check.
                    itemClickListener.onItemClick(itemView, pos);
                }
            });
        }
        else if (holder instanceof PointWithdrawRecordEmptyVH)
        {
            PointWithdrawRecordEmptyVH emptyVH=(PointWithdrawRecordEmptyVH) holder;
            // The empty holder receives the whole list and its message text.
            emptyVH.bindRecordEmpty(items,"暂无提现记录");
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
            // The footer receives a message string together with the current loadStatus.
            footerViewHolder.bind(loadStatus, "没有更多数据啦");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                }
            });

        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void appendItems(List<PointWithdrawRecordBean> list) {
        for (PointWithdrawRecordBean item : list) {
            items.add(item);
            // After the add, items.size() equals the new row's adapter position, which is index
            // size - 1 plus one for the empty view. Growing from 4 to 5 records notifies position
            // 5.
            notifyItemInserted(items.size());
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
            // With footerFlag at 1 this matches only position getItemCount() - 1.
            return -1;
        } else {
            headerOffset = 1;
            // Each data row's type is its own position, so holders are shared only between binds
            // of that same position.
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
            // The empty view uses the point-detail empty layout but binds through
            // PointWithdrawRecordEmptyVH.
            View rootView = View.inflate(parent.getContext(), R.layout.layout_point_detail_modules_list_item_empty, null);
            holder = new PointWithdrawRecordEmptyVH(rootView,activity);
        } else {
            View rootView = View.inflate(parent.getContext(), R.layout.layout_point_withdraw_detail_list_item, null);
            holder = new PointWithdrawRecordReListVH(rootView, appContext,activity);
        }
        return holder;
    }

    public void setItems(List<PointWithdrawRecordBean> items) {
        this.items = items;
        // A single full rebind refreshes the rows, the empty view and the footer.
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
        LogUtil.info("updateLoadStatus--->" + loadStatus);
        // The footer picks up the new status on this full rebind.
        notifyDataSetChanged();
    }

    public PointWithdrawRecordBean getItemAt(int position) {
        // Expects an adapter position: position 1 returns the first record once headerOffset is 1.
        return items.get(position - headerOffset);
    }
}
