/*
 * Feeds a RecyclerView of local order rows. Position 0 holds an empty-state view, then comes one
 * row per OrderBean, and the last position holds a load-more footer, so the count is always two
 * more than the list. getItemViewType classifies each position and also sets headerOffset.
 * onBindViewHolder and getItemAt subtract headerOffset to turn an adapter position into a list
 * index. Callers fill the list through setItems or appendItems and drive the footer through
 * setLoadStatus. Row taps reach OnItemClickListener, and the OnChildClickListener is handed to
 * each row holder.
 */
package com.velnolin.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.adapter.holder.FooterViewHolder;
import com.velnolin.shoppingguide.page.point.adapter.vh.MyOrderEmptyVH;
import com.velnolin.shoppingguide.page.point.adapter.vh.MyOrderLocalReListVH;
import com.velnolin.shoppingguide.page.point.bean.OrderBean;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.List;

public class MyOrderLocalReListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private Activity activity;
    private Context appContext;
    private OnChildClickListener childClickListener;
    private OnItemClickListener itemClickListener;
    /**
     * Starts at 5 and goes unchanged to the footer holder on every bind.
     */
    private int loadStatus = 5;
    private List<OrderBean> items;
    /**
     * Stays 0 until getItemViewType first sees a data row, then becomes 1 to skip the empty view
     * at position 0.
     */
    private int headerOffset = 0;
    private int footerFlag = 0;

    public MyOrderLocalReListAdapter() {
    }

    public MyOrderLocalReListAdapter(Activity activity, List<OrderBean> items) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        // The list is held by reference, so appendItems adds to the caller's own list object.
        this.items=items;
    }

    @Override
    public int getItemCount() {
        // For example, three orders give five positions: 0 is the empty view, 1 to 3 are orders
        // and 4 is the footer. The no-argument constructor leaves items null, so setItems must run
        // before the adapter is used.
        return items.size()+2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyOrderLocalReListVH){
            // With headerOffset 1, position 2 reads items.get(1). RecyclerView asks
            // getItemViewType for a position before it creates or binds a holder there, so the
            // offset has been set by the time this line runs.
            OrderBean orderBean=items.get(position - headerOffset);
            MyOrderLocalReListVH reListVH=(MyOrderLocalReListVH) holder;
            reListVH.bindData(position,orderBean,childClickListener);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View itemView) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after later inserts. itemClickListener must be set before any
                    // tap, because it is called without a null check.
                    int pos = holder.getAdapterPosition();
                    itemClickListener.onItemClick(itemView, pos);
                }
            });
        }
        else if (holder instanceof MyOrderEmptyVH)
        {
            MyOrderEmptyVH emptyVH=(MyOrderEmptyVH) holder;
            // The empty view receives the whole order list rather than one item, together with the
            // text to show.
            emptyVH.bindData(items,"暂无订单~(｡･∀･)ﾉ");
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
            // The footer gets the current loadStatus and an empty message string.
            footerViewHolder.bind(loadStatus, "");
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

    public void setChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void appendItems(List<OrderBean> list) {
        for (OrderBean item : list) {
            // Notifies the adapter position, which sits one past the list index behind the empty
            // view.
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
            // Each data row's view type is its own position, so onCreateViewHolder's last branch
            // serves every non-negative type, and a holder is recycled only for the same position.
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
            View rootView = View.inflate(parent.getContext(), R.layout.layout_my_order_list_item_empty, null);
            holder = new MyOrderEmptyVH(rootView,activity);
        } else {
            View rootView = View.inflate(parent.getContext(), R.layout.layout_my_order_local_list_item, null);
            // Row holders get both the application context and the activity; the footer and empty
            // holders get only the activity.
            holder = new MyOrderLocalReListVH(rootView, appContext,activity);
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

    public void setItems(List<OrderBean> items) {
        this.items = items;
        // Replacing the list triggers a full rebind, so the empty view and footer refresh together
        // with the rows.
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public interface OnChildClickListener {
        void onChildClick(View view, int position);
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
        LogUtil.info("updateLoadStatus--->" + loadStatus);
        // The full rebind redraws the footer with the new status.
        notifyDataSetChanged();
        notifyItemChanged(items.size() + 2);
    }

    public OrderBean getItemAt(int position) {
        // Takes an adapter position, such as the one passed to onItemClick, not a list index: once
        // headerOffset is 1, position 1 returns the first order.
        return items.get(position - headerOffset);
    }
}
