/*
 * Turns a list of SearchResultItem into RecyclerView rows, plus one trailing footer row.
 * getItemViewType reads each item's position field as its view type, onCreateViewHolder maps that
 * type to a layout and holder, and onBindViewHolder dispatches on the holder class to fill it and
 * wire its callbacks. Goods rows use a grid or linear layout depending on gridMode. Clicks and
 * filter, word and brand events are forwarded to the listeners set through the setOn… methods,
 * which must be set before the matching rows fire. The items list is held by reference and changed
 * in place by appendItems.
 */
package com.velnolin.shoppingguide.page.search1.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.velnolin.shoppingguide.adapter.holder.FooterViewHolder;
import com.velnolin.shoppingguide.page.search1.bean.SearchResultItem;
import com.velnolin.shoppingguide.page.search1.adapter.vh.SearchNewBrandVH;
import com.velnolin.shoppingguide.page.search1.adapter.vh.SearchNewFilterActivityVH;
import com.velnolin.shoppingguide.page.search1.adapter.vh.SearchNewFilterWordsVH;
import com.velnolin.shoppingguide.page.search1.adapter.vh.SearchNewGoodsListGridVH;
import com.velnolin.shoppingguide.page.search1.adapter.vh.SearchNewGoodsListLinearVH;
import com.velnolin.shoppingguide.page.search1.adapter.vh.SearchNewHelpTaoVH;
import com.velnolin.shoppingguide.page.search1.adapter.vh.SearchNewRecommendVH;
import com.velnolin.shoppingguide.page.search1.bean.SearchResultBrandBean;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.List;

public class RecSearchNewResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context context;
    private ItemClickListener clickListener;
    private BrandListener brandListener;
    private FilterActivityListener filterActivityListener;
    private FilterWordsListener filterWordsListener;

    /**
     * Stored by reference, so appendItems also grows the list the caller passed in, and setItems
     * swaps in a new one.
     */
    private List<SearchResultItem> items;
    /**
     * Subtracted from adapter positions to index items; getItemViewType resets it to 0, so rows
     * map one to one onto items.
     */
    private int headerOffset = 0;
    /**
     * Sent to the footer holder on every bind; setPageSize changes it and redraws only the footer
     * row.
     */
    private int pageSize = 5;
    /**
     * getItemViewType sets it to 1 and adds it to the position to detect the last row.
     */
    private int refreshFlag = 0;
    private boolean gridMode = false;// false:版式一, true:版式二


    /**
     * Leaves items null, so setItems must be called before the adapter is attached, or
     * getItemCount will throw.
     */
    public RecSearchNewResultListAdapter() {
    }

    /**
     * act must be non-null because its application context is read here.
     */
    public RecSearchNewResultListAdapter(Activity act, List<SearchResultItem> items, boolean gridMode) {
        this.activity = act;
        this.context = activity.getApplicationContext();
        this.items = items;
        this.gridMode = gridMode;
        LogUtil.log("RecSearchNewResultListAdapter--new-->");
    }

    /**
     * Any failure, such as a null list, an out-of-range index or a null item, yields -1001. That
     * type has no case in onCreateViewHolder, so it falls to the default FixFooterViewHolder.
     */
    private int getItemType(int pos) {
        int type;
        try {
            type = items.get(pos).getPosition();
        } catch (Exception e) {
            type = -1001;
        }

        return type;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, e.g. 20 items give 21 rows with the footer at index 20.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        LogUtil.log("RecSearchNewResultListAdapter--onBindViewHolder-->");
        if (holder instanceof SearchNewGoodsListLinearVH) {
            final SearchResultItem item = items.get(position - headerOffset);
            SearchNewGoodsListLinearVH itemHolder = (SearchNewGoodsListLinearVH) holder;

            itemHolder.setData(item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback and redraw use the holder's position at click time, while the
                    // write-back below uses the position captured when the row was bound.
                    int clickedPos = holder.getAdapterPosition();
                    clickListener.onItemClick(v, clickedPos);
                    // 记录当前item被点击
                    items.set(position - headerOffset, item);
                    notifyItemChanged(clickedPos);
                }
            });
        } else if (holder instanceof SearchNewGoodsListGridVH) {
            final SearchResultItem item = items.get(position - headerOffset);
            SearchNewGoodsListGridVH itemHolder = (SearchNewGoodsListGridVH) holder;

            itemHolder.setItem(item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clickedPos = holder.getAdapterPosition();
                    clickListener.onItemClick(v, clickedPos);
                    // 记录当前item被点击
                    items.set(position - headerOffset, item);
                    notifyItemChanged(clickedPos);
                }
            });
        } else if (holder instanceof SearchNewFilterActivityVH) {
            SearchResultItem item = items.get(position - headerOffset);
            SearchNewFilterActivityVH itemHolder = (SearchNewFilterActivityVH) holder;

            itemHolder.setItem(item);
            // The listener is re-set on every bind because holders are recycled across rows; the
            // adapter-level listener is read only when the event fires.
            itemHolder.setListener(new SearchNewFilterActivityVH.OnFilterCheckListener() {
                @Override
                public void onFilterChanged(boolean isChecked) {
                    filterActivityListener.onFilterChanged(isChecked);
                }
            });

        } else if (holder instanceof SearchNewFilterWordsVH) {
            SearchResultItem item = items.get(position - headerOffset);
            SearchNewFilterWordsVH itemHolder = (SearchNewFilterWordsVH) holder;
            itemHolder.setItem(item);
            itemHolder.setListener(new SearchNewFilterWordsVH.OnWordClickListener() {
                @Override
                public void onWordClick(String filter) {
                    filterWordsListener.onWordClick(filter);
                }
            });

        } else if (holder instanceof SearchNewBrandVH) {
            SearchResultItem item = items.get(position - headerOffset);
            SearchNewBrandVH itemHolder = (SearchNewBrandVH) holder;
            itemHolder.setItem(item);
            itemHolder.setListener(new SearchNewBrandVH.OnBrandClickListener() {
                @Override
                public void onBrandClick(SearchResultBrandBean brand) {
                    brandListener.onBrandClick(brand);
                }
            });

        } else if (holder instanceof SearchNewRecommendVH) {
            SearchResultItem item = items.get(position - headerOffset);
            SearchNewRecommendVH itemHolder = (SearchNewRecommendVH) holder;
            itemHolder.bindSearchData(item);

        } else if (holder instanceof SearchNewHelpTaoVH) {
            SearchResultItem item = items.get(position - headerOffset);
            SearchNewHelpTaoVH itemHolder = (SearchNewHelpTaoVH) holder;
            itemHolder.setData(item);

        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind(pageSize, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        super.onAttachedToRecyclerView(view);

        LogUtil.log("RecSearchNewResultListAdapter--onAttachedToRecyclerView-->");

        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).getSpanCount();
        }
    }

    public void setOnFilterActivityListener(FilterActivityListener filterActivityListener) {
        this.filterActivityListener = filterActivityListener;
    }

    public void setOnBrandListener(BrandListener brandListener) {
        this.brandListener = brandListener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnFilterWordsListener(FilterWordsListener filterWordsListener) {
        this.filterWordsListener = filterWordsListener;
    }

    /**
     * Adds items one at a time with a notification for each, at the index where the item was
     * inserted.
     */
    public void appendItems(List<SearchResultItem> items) {
        int oldDataSize;
        for (SearchResultItem item : items) {
            oldDataSize = this.items.size();
            this.items.add(item);
            // With 10 items and headerOffset 0, appending two notifies positions 10 then 11, each
            // ahead of the footer, which ends at 12.
            notifyItemInserted(oldDataSize + headerOffset);
        }
    }

    /**
     * Only onCreateViewHolder reads this, and it sends no notification, so only goods holders
     * created after the change use the new layout.
     */
    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public int getItemViewType(int pos) {
        refreshFlag = 1;
        if ((refreshFlag + pos) == getItemCount()) {
            // footer
            return -1;
        } else if (pos <= items.size()) {
            headerOffset = 0;
            return getItemType(pos);
        }
        return pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.log("RecSearchNewResultListAdapter--onCreateViewHolder-->");
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case -1:
                view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
                holder = new FooterViewHolder(view, activity);
                break;
            case 1001:
                view = View.inflate(parent.getContext(), R.layout.layout_search_modules_result_list_activity, null);
                holder = new SearchNewFilterActivityVH(view, activity);
                break;
            case 1003:
                view = View.inflate(parent.getContext(), R.layout.layout_search_modules_result_list_word_filter, null);
                holder = new SearchNewFilterWordsVH(view, activity);
                break;
            case 1002:
                view = View.inflate(parent.getContext(), R.layout.layout_search_modules_result_list_brand, null);
                holder = new SearchNewBrandVH(view, activity);
                break;
            case 1004:
                // The same type 1004 yields either holder class, and onBindViewHolder tells them
                // apart by instanceof.
                if (gridMode) {
                    view = View.inflate(parent.getContext(), R.layout.layout_search_modules_result_list_item_gird, null);
                    holder = new SearchNewGoodsListGridVH(view, activity);
                } else {
                    view = View.inflate(parent.getContext(), R.layout.layout_search_modules_result_list_item_linear, null);
                    holder = new SearchNewGoodsListLinearVH(view, activity);
                }
                break;
            case 1005: //推荐商品
                view = View.inflate(parent.getContext(), R.layout.layout_search_modules_result_empty_recommend, null);
                holder = new SearchNewRecommendVH(view, activity);
                break;
            case 1006:
                view = View.inflate(parent.getContext(), R.layout.layout_search_modules_result_empty_help_tao, null);
                holder = new SearchNewHelpTaoVH(view, activity);
                break;
            // Covers -1001 from getItemType and any other unmapped value.
            default:
                view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
                holder = new FixFooterViewHolder(view, activity);
                break;
        }
        return holder;
    }

    /**
     * 刷新列表的数据
     */
    public void setItems(List<SearchResultItem> items) {
        // Replaces the list reference and redraws every row; a null list makes getItemCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        LogUtil.log("RecSearchNewResultListAdapter--onViewAttachedToWindow-->");
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        LogUtil.log("RecSearchNewResultListAdapter--onViewDetachedFromWindow-->");
    }

    /**
     * 给刷新控件设置一个分页的数目
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        // items.size() is the footer index, e.g. with 8 items the footer is row 8, so only that
        // row rebinds with the new pageSize.
        notifyItemChanged(items.size() + 0);
    }

    public SearchResultItem getItem(int pos) {
        // Takes an adapter position, such as the pos given to ItemClickListener; the footer
        // position is past the end of items.
        return items.get(pos - headerOffset);
    }


    /**
     * pos is the adapter position, so getItem(pos) turns it back into the item.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }

    public interface BrandListener {
        void onBrandClick(SearchResultBrandBean brand);
    }

    public interface FilterActivityListener {
        void onFilterChanged(boolean isChecked);
    }

    public interface FilterWordsListener {
        void onWordClick(String filter);
    }
}
