/*
 * Feeds a RecyclerView with a list of recommended goods framed by one leading empty-state row and
 * one trailing footer row. getItemViewType maps each position to a type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder hands goods rows their own item
 * and the two edge rows the whole list. Goods rows reach the list through headerCount, which turns
 * adapter positions into list indices for both binding and getItem. Clicks go to the listener set
 * through setOnItemClickListener.
 */
package com.velnolin.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.velnolin.shoppingguide.page.point.adapter.vh.RecommendEmptyVH;
import com.velnolin.shoppingguide.page.point.adapter.vh.RecommendFooterVH;
import com.velnolin.shoppingguide.page.point.adapter.vh.RecommendReListVH;
import com.velnolin.shoppingguide.page.point.bean.RecommendGoodsBean;

import java.util.List;

/**
 * 用于推荐商品
 */
public class RecRecommendGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private List<RecommendGoodsBean> goodsList;
    /**
     * Offset between adapter positions and list indices. It starts at 0, and getItemViewType sets
     * it to 1 the first time it classifies a goods position, which RecyclerView does before it
     * creates and binds that row.
     */
    private int headerCount = 0;
    private int extraCount = 0;
    private OnItemClickListener onItemClickListener;

    public RecRecommendGoodsListAdapter() {

    }

    /**
     * Keeps the caller's list reference as is. goodsList must be non-null before the adapter is
     * attached, since getItemCount and getItemViewType read its size.
     */
    public RecRecommendGoodsListAdapter(Activity activity, List<RecommendGoodsBean> goodsList) {
        this.activity = activity;
        context = activity.getApplicationContext();
        this.goodsList = goodsList;
    }

    // goods plus the empty header and the footer
    @Override
    public int getItemCount() {
        // For example, three goods give 5 rows: position 0 is the empty row, 1 to 3 are goods and
        // 4 is the footer.
        return goodsList.size() + 2;
    }

    // binds the holder shown at the given adapter position
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecommendReListVH) {
            // Adapter position 2 with headerCount 1 gives list index 1, the second goods item.
            int relPosition = position - headerCount;
            RecommendGoodsBean goods = goodsList.get(relPosition);
            ((RecommendReListVH) holder).bindGoods(goods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than at bind time, so the listener
                    // gets the row's current adapter position, header included; callers turn it
                    // into a goods item with getItem. A listener must be set before any goods row
                    // is clicked.
                    int position = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof RecommendEmptyVH) {
            ((RecommendEmptyVH) holder).refresh(goodsList, "");
        } else if (holder instanceof RecommendFooterVH) {
            ((RecommendFooterVH) holder).refresh(goodsList, "");
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setGoodsList(List<RecommendGoodsBean> goodsList) {
        this.goodsList = goodsList;
        // Redraws every row, since the row count and the footer position both come from the new
        // list size.
        this.notifyDataSetChanged();
    }

    public RecommendGoodsBean getItem(int adapterPosition) {
        int relPosition = adapterPosition - headerCount;
        return goodsList.get(relPosition);
    }

    // view type: -2 empty header, -1 footer, 0 goods item
    @Override
    public int getItemViewType(int position) {
        int typeFlag = 0;
        if (position == 0) {
            typeFlag = -2;
        } else if (position == goodsList.size() + 1) {
            typeFlag = -1;
        } else {
            headerCount = 1;
            typeFlag = 0;
        }
        return typeFlag;
    }


    // creates the holder for the given view type
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == -1) {
            View view = View.inflate(parent.getContext(), R.layout.layout_goods_recommend_list_footer, null);
            holder = new RecommendFooterVH(view, activity);
        } else if (viewType == 0) {
            View view = View.inflate(parent.getContext(), R.layout.layout_goods_recommend_list_item, null);
            holder = new RecommendReListVH(view, activity);
        } else if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.layout_goods_recommend_list_empty, null);
            holder = new RecommendEmptyVH(view, activity);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FixFooterViewHolder(view, activity);
        }
        return holder;
    }

    //响应事件接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
