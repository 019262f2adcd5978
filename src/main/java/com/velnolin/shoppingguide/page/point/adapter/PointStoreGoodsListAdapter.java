/*
 * Feeds the point store's RecyclerView from two lists: top modules first, each using the view type
 * its own bean reports, then the goods rows, then one footer, so the count is goods plus modules
 * plus one. getItemViewType both classifies a position and sets headerOffset to the number of
 * modules. onBindViewHolder and getGoodsAt subtract headerOffset to reach a goods index. A
 * module's type selects a top-info view (0), an empty-goods view (3) or the goods grid (2 and any
 * other value), and the footer uses type 4. setData swaps both lists, appendGoods grows the goods
 * list, and setLoadStatus redraws the footer.
 */
package com.velnolin.shoppingguide.page.point.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.adapter.holder.FooterViewHolder;
import com.velnolin.shoppingguide.page.point.adapter.vh.PointStoreEmptyVH;
import com.velnolin.shoppingguide.page.point.adapter.vh.PointStoreReListVH;
import com.velnolin.shoppingguide.page.point.adapter.vh.PointStoreTopInfoVh;
import com.velnolin.shoppingguide.page.point.bean.PointStoreGoodsBean;
import com.velnolin.shoppingguide.page.point.bean.PointStoreTopBean;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.List;

public class PointStoreGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private Context appContext;
    private OnItemClickListener itemClickListener;
    /**
     * Starts at 5 and is passed unchanged to the footer holder.
     */
    private int loadStatus = 5;
    /**
     * Set to topBeans.size() whenever getItemViewType classifies a goods row, and 0 before that.
     */
    private int headerOffset = 0;
    private int footerFlag = 0;
    private List<PointStoreTopBean> topBeans;
    private List<PointStoreGoodsBean> goodsBeans;

    public PointStoreGoodsListAdapter() {
    }

    public PointStoreGoodsListAdapter(Activity activity, List<PointStoreTopBean> topBeans, List<PointStoreGoodsBean> goodsBeans) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.topBeans = topBeans;
        this.goodsBeans = goodsBeans;
    }

    private int resolveItemType(int positon) {
        // getItemViewType calls this only for positions below topBeans.size(), so the list is
        // non-empty there and the module's own type is used. The fallback 5 would land in
        // onCreateViewHolder's last branch, the goods grid.
        if (topBeans != null && topBeans.size()>0)
            return topBeans.get(positon).getModuleItemType();
        else
            return 5;
    }

    @Override
    public int getItemCount() {
        // Example: two modules and three goods give six positions: 0 and 1 are modules, 2 to 4 are
        // goods and 5 is the footer. Both lists must be non-null.
        return goodsBeans.size() + topBeans.size()+1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PointStoreReListVH) {
            LogUtil.info("PointStoreGoodsListAdapter--pointStoreGoodsList.size()->" + goodsBeans.size());
            LogUtil.info("PointStoreGoodsListAdapter--feedPosition->" + headerOffset);
            // With two modules, headerOffset is 2, so position 3 reads goodsBeans.get(1).
            PointStoreGoodsBean storeGoodsBean = goodsBeans.get(position - headerOffset);
            PointStoreReListVH reListVH = (PointStoreReListVH) holder;
            reListVH.bindStoreGoods(position, storeGoodsBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View itemView) {
                    int pos = holder.getAdapterPosition();
                    // The position is read at tap time, and itemClickListener must be registered
                    // first since it is called without a null check.
                    itemClickListener.onItemClick(itemView, pos);
                }
            });
        }
        else if (holder instanceof PointStoreTopInfoVh)
        {
            PointStoreTopInfoVh infoVh= (PointStoreTopInfoVh) holder;
            // Modules start at position 0, so the adapter position is the module index directly.
            infoVh.bindTopInfo(topBeans.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                }
            });

        }
        else if (holder instanceof PointStoreEmptyVH)
        {
            PointStoreEmptyVH pointStoreEmptyVH= (PointStoreEmptyVH) holder;
            // The empty module receives the goods list and its message, not a module bean.
            pointStoreEmptyVH.bindEmpty(goodsBeans,"暂无积分商品");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                }
            });
        }
        else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.bind(loadStatus, "没有更多了！");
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

    public void appendGoods(List<PointStoreGoodsBean> list) {
        for (PointStoreGoodsBean item : list) {
            // The item is added before the position is computed, which is why one is subtracted
            // below. With two modules and goods growing from 3 to 4, the new row is at 2 + 4 - 1 =
            // 5, just ahead of the footer.
            goodsBeans.add(item);
            // The value notified is the adapter position of the new row; the
            // goods rows are shifted by the top modules.
            notifyItemInserted(topBeans.size() + goodsBeans.size() - 1);
        }
    }

    public void setData(List<PointStoreTopBean> topBeans, List<PointStoreGoodsBean> goods) {
        this.topBeans = topBeans;
        this.goodsBeans = goods;
        // Both lists are swapped before one full rebind, so the count and every type are
        // recomputed from the new pair.
        this.notifyDataSetChanged();
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    @Override
    public int getItemViewType(int position) {
        footerFlag = 1;
        // the last position is the footer (4), goods come after the top modules (2)
        if (position + footerFlag == getItemCount()) {
            return 4;
        } else if (position >= 0 && position < topBeans.size()) {
            return resolveItemType(position);
        } else if (position>= topBeans.size() && position <= topBeans.size() + goodsBeans.size()) {
            headerOffset = topBeans.size();
            return 2;
        }
        // Reached only for positions before 0 or past the footer.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 4) {
            View rootView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(rootView, activity);
        } else if (viewType == 0) {
            View rootView = View.inflate(parent.getContext(), R.layout.layout_point_store_top, null);
            holder = new PointStoreTopInfoVh(rootView, activity);
        }
        else if (viewType == 3) {
            View rootView = View.inflate(parent.getContext(), R.layout.layout_point_store_list_empty, null);
            holder = new PointStoreEmptyVH(rootView, activity);
        }
        else if (viewType == 2) {//商品
            View rootView = View.inflate(parent.getContext(), R.layout.layout_point_store_list_item_gird, null);
            holder = new PointStoreReListVH(rootView, appContext, activity);
        }
        else {
            // Type 2 and every unlisted type, including resolveItemType's fallback 5, inflate the
            // same goods grid row.
            View rootView = View.inflate(parent.getContext(), R.layout.layout_point_store_list_item_gird, null);
            holder = new PointStoreReListVH(rootView, appContext, activity);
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

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }


    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
        LogUtil.info("updateLoadStatus--->" + loadStatus);
        // The full rebind redraws the footer with the new status.
        notifyDataSetChanged();
        notifyItemChanged(goodsBeans.size() + topBeans.size() + 1);
    }

    public PointStoreGoodsBean getGoodsAt(int position) {
        // Takes an adapter position: with two modules, position 2 gives the first goods item.
        return goodsBeans.get(position - headerOffset);
    }
}
