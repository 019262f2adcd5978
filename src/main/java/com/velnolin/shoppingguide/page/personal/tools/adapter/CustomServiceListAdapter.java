/*
 * Backs a RecyclerView whose rows are CustomItemBeans, using each bean's item type to pick both
 * the layout and the holder: 0 is the top layout, 1 a contact list, 2 an image row, 3 the end
 * layout, and any other type an empty layout. In onBindViewHolder only the contact-list and image
 * holders receive data. A click on a contact-list row is forwarded to the ItemClickListener with
 * the row's current adapter position. setItems swaps in a whole new list and redraws every row.
 */
package com.velnolin.shoppingguide.page.personal.tools.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.personal.tools.adapter.vh.CustomEmptyVH;
import com.velnolin.shoppingguide.page.personal.tools.adapter.vh.CustomListVH;
import com.velnolin.shoppingguide.page.personal.tools.adapter.vh.CustomTopVH;
import com.velnolin.shoppingguide.page.personal.tools.adapter.vh.CustomWxVH;
import com.velnolin.shoppingguide.page.personal.tools.bean.CustomItemBean;

import java.util.List;

public class CustomServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private Context context;
    private List<CustomItemBean> items;
    private ItemClickListener itemClickListener;

    /**
     * Leaves items null, so setItems must be called before the RecyclerView asks for the item
     * count.
     */
    public CustomServiceListAdapter() {
    }

    public CustomServiceListAdapter(Activity activity, List<CustomItemBean> items) {
        this.activity = activity;
        // The application context goes to the holders, and the activity is passed alongside it.
        this.context = activity.getApplicationContext();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypeAt(position);
    }

    /**
     * View types are the beans' own item types, read fresh on every lookup.
     */
    private int itemTypeAt(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View v = View.inflate(parent.getContext(), R.layout.layout_personal_service_item_top, null);
            viewHolder = new CustomTopVH(v, context, activity);
        } else if (viewType == 1) {
            View v = View.inflate(parent.getContext(), R.layout.layout_personal_service_item_list, null);
            viewHolder = new CustomListVH(v, context, activity);
        } else if (viewType == 2) {
            View v = View.inflate(parent.getContext(), R.layout.layout_personal_service_item_wx_code, null);
            viewHolder = new CustomWxVH(v, context, activity);
        } else if (viewType == 3) {
            // Type 3 inflates the end layout but reuses CustomEmptyVH, since neither row binds any
            // data.
            View v = View.inflate(parent.getContext(), R.layout.layout_personal_service_end, null);
            viewHolder = new CustomEmptyVH(v, context, activity);
        } else {
            // Any unknown type falls back to the empty layout, so this method never returns a null
            // holder.
            View v = View.inflate(parent.getContext(), R.layout.layout_personal_service_empty, null);
            viewHolder = new CustomEmptyVH(v, context, activity);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomListVH) {
            CustomListVH vh = (CustomListVH) holder;
            // Marked not recyclable, so RecyclerView never hands this holder, with its nested list
            // and listeners, to another position.
            vh.setIsRecyclable(false);
            vh.bindData(position, items.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays correct after inserts or
                    // removals; itemClickListener must be set by then, or the call throws
                    // NullPointerException.
                    int pos = holder.getAdapterPosition();
                    itemClickListener.onItemClick(v, pos);
                }
            });
        } else if (holder instanceof CustomWxVH) {
            CustomWxVH vh = (CustomWxVH) holder;
            vh.setIsRecyclable(false);
            vh.bindData(position, items.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<CustomItemBean> items) {
        this.items = items;
        // Every row is rebound, because no finer change notification is given.
        notifyDataSetChanged();
    }

    /**
     * Receives the clicked row view and its adapter position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
