/*
 * Backs the RecyclerView of point orders with three kinds of slot: an empty-state view at position
 * 0, one row per OrderBean after it, and a load-more footer last, so the count is the list size
 * plus two. getItemViewType both picks the slot for a position and sets headerOffset. Binding and
 * getItemAt subtract headerOffset to map adapter positions to list indexes. The list is filled by
 * setItems or appendItems, the footer follows setLoadStatus, and taps go out through
 * OnItemClickListener, with OnChildClickListener passed down to each row holder.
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
import com.velnolin.shoppingguide.page.point.adapter.vh.MyOrderReListVH;
import com.velnolin.shoppingguide.page.point.bean.OrderBean;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.List;

public class MyOrderReListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private Activity activity;
    private Context appContext;
    private OnChildClickListener childClickListener;
    private OnItemClickListener itemClickListener;
    /**
     * Initial value 5, passed as-is to the footer holder whenever it is bound.
     */
    private int loadStatus = 5;
    private List<OrderBean> items;
    /**
     * Becomes 1 once getItemViewType classifies a data row, accounting for the empty view that
     * occupies position 0.
     */
    private int headerOffset = 0;
    private int footerFlag = 0;

    public MyOrderReListAdapter() {
    }

    public MyOrderReListAdapter(Activity activity, List<OrderBean> items) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        // The caller's list is kept by reference, and appendItems grows that same object.
        this.items=items;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields two positions, the empty view at 0 and the footer at 1. items
        // must be non-null here, which the no-argument constructor does not ensure.
        return items.size()+2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyOrderReListVH){
            // RecyclerView requests the view type before binding, so headerOffset is already 1
            // here; adapter position 3 reads items.get(2).
            OrderBean orderBean=items.get(position - headerOffset);
            MyOrderReListVH reListVH=(MyOrderReListVH) holder;
            reListVH.bindData(position,orderBean,childClickListener);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View itemView) {
                    int pos = holder.getAdapterPosition();
                    // getAdapterPosition is evaluated when the tap happens, so rows shifted by
                    // later inserts still report their current position. The listener is called
                    // with no null check, so it must be registered first.
                    itemClickListener.onItemClick(itemView, pos);
                }
            });
        }
        else if (holder instanceof MyOrderEmptyVH)
        {
            MyOrderEmptyVH emptyVH=(MyOrderEmptyVH) holder;
            // The whole list and the message text go to the empty holder rather than a single
            // bean.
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
            // The footer receives the current loadStatus and an empty message.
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
            // The index passed is the adapter position: the list index plus one for the empty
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
            // Returning the position itself gives every data row a distinct type, which
            // onCreateViewHolder's else branch handles, so holders are reused only at the same
            // position.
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
            View rootView = View.inflate(parent.getContext(), R.layout.layout_my_order_list_item, null);
            // Unlike the footer and empty holders, the row holder receives the application context
            // as well as the activity.
            holder = new MyOrderReListVH(rootView, appContext,activity);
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
        // The full rebind refreshes the empty view and footer along with the rows.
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
        // The full rebind redraws the footer, which binds the updated loadStatus.
        notifyDataSetChanged();
        notifyItemChanged(items.size() + 2);
    }

    public OrderBean getItemAt(int position) {
        // Expects an adapter position, not a list index; once headerOffset is 1, position 1 maps
        // to the first order.
        return items.get(position - headerOffset);
    }
}
