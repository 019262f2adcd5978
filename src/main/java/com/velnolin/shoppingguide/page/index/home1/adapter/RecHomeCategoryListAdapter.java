/*
 * Feeds a RecyclerView with one category page: a banner/name/description header at position 0, a
 * sort header at position 1, the goods from position 2, and a load-more footer last.
 * getItemViewType classifies positions and records the goods offset that onBindViewHolder and
 * getItem subtract. When the sort header attaches, the order saved for this category is put back
 * into its view, and each new order is saved and reported to the presenter for a reload. Callers
 * feed goods through updateData and appendGoods and drive the footer through setLoadState.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.dao.base.OrderByDao;
import com.velnolin.shoppingguide.dao.OrderByDaoImpl;
import com.velnolin.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.velnolin.shoppingguide.adapter.holder.FooterViewHolder;
import com.velnolin.shoppingguide.adapter.holder.NormGoodsListLinearVH1;
import com.velnolin.shoppingguide.model.NormGoodsBean;
import com.velnolin.shoppingguide.model.db.Goods_List_Order_By;
import com.velnolin.shoppingguide.model.db.Today_Classify;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.category.TodayCategoryListHeader1VH;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.category.TodayCategoryListHeader2VH;
import com.velnolin.shoppingguide.page.index.home1.presenter.CategoryPresenterImpl;
import com.velnolin.shoppingguide.ui.widget.GoodsListOrderByView;
import com.velnolin.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表Adapter
 */
public class RecHomeCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context context;
    /**
     * The caller's list itself is kept, and appendGoods adds to it.
     */
    private List<NormGoodsBean> goods_list;

    private Today_Classify classify;

    private OnItemClickListener itemListener;
    private OnFooterClickListener footerListener;

    /**
     * Gap between adapter position and goods_list index: 0 until getItemViewType first classifies
     * a goods row, then 2 for the two headers.
     */
    private int offset = 0;
    /**
     * Footer state passed to FooterViewHolder.bind; starts at 5, and footer clicks are forwarded
     * only at 12.
     */
    private int loadState = 5;
    /**
     * Set to 1 in getItemViewType so that a position plus 1 equal to the item count marks the
     * footer.
     */
    private int footerFlag = 0;

    /*
     * 数据回调
     */
    private CategoryPresenterImpl dataRefresher;

    private String categoryId;
    private OrderByDao dbHelper;


    /**
     * Leaves goods_list null, so getItemCount fails until updateData supplies a list.
     */
    public RecHomeCategoryListAdapter(
    ) {
    }

    public RecHomeCategoryListAdapter(Activity activity, CategoryPresenterImpl dataRefresher, String categoryId,
                                      Today_Classify classify,
                                      List<NormGoodsBean> goods_list) {
        this.activity = activity;
        this.context = activity.getApplicationContext();

        this.goods_list = goods_list;
        this.classify = classify;
        this.dataRefresher = dataRefresher;
        this.categoryId = categoryId;

        dbHelper = new OrderByDaoImpl();
    }

    /**
     * 恢复排序到orderView
     */
    private void restoreOrderBy(GoodsListOrderByView orderView) {
        // Takes the first row stored under 'cid_' plus categoryId and, if its order is not null,
        // selects that order in orderView; with no row or a null order the view keeps its current
        // order.
        List<Goods_List_Order_By> list = new ArrayList<Goods_List_Order_By>();
        Goods_List_Order_By goods_list_order_by = new Goods_List_Order_By();
        list = dbHelper.query("goods_list='cid_" + categoryId + "'", "id");
        if (list.size() > 0) {
            goods_list_order_by = list.get(0);
            if (goods_list_order_by.getListOrderBy() != null) {
                if (!orderView.getOrderTag().equals(goods_list_order_by.getListOrderBy())) {
                }
                orderView.setOrder(true, goods_list_order_by.getListOrderBy());
            }
        }
        LogUtil.log("RecTodayCategoryListAdapter_onAttachedToWindow--Find-->" + goods_list_order_by.getListOrderBy());
    }

    /*
     * 切换排序的回调监听
     */
    private void saveOrderBy(String orderType) {
        LogUtil.log("RecTodayCategoryListAdapter_onOrderSelectedChange-set-orderBy-->" + orderType);
        // Writes the chosen order into the same row restoreOrderBy reads, then asks the presenter
        // to refresh with code 70003.
        String where = "goods_list='cid_" + categoryId + "'";
        ContentValues cvs = new ContentValues();
        cvs.put("list_order_by", orderType);
        dbHelper.update(cvs, where);

        dataRefresher.refresh(70003);
    }

    @Override
    public int getItemCount() {
        // Two headers and one footer around the goods: 10 goods give 13 rows, goods at 2 to 11 and
        // the footer at 12; an empty list gives only the two headers and the footer.
        return goods_list.size() + 3;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A holder of this type is only created for type 0, whose classification set offset to 2,
        // so position 2 reads element 0.
        if (holder instanceof NormGoodsListLinearVH1) {
            //商品列表数据
            NormGoodsBean goodsBean = goods_list.get(position - offset);
            ((NormGoodsListLinearVH1) holder).bindData(goodsBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so rows inserted earlier in the list don't leave it
                    // stale; itemListener must be set before a click.
                    int mPosition = holder.getAdapterPosition();
                    itemListener.onItemClick(v, mPosition);
                }
            });
        } else if (holder instanceof TodayCategoryListHeader1VH) {
            //分类列表头部 Banner+分类名+描述 View
            ((TodayCategoryListHeader1VH) holder).bindItem(classify);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else if (holder instanceof TodayCategoryListHeader2VH) {
            //排序+分类列表标题
            ((TodayCategoryListHeader2VH) holder).showOrderView();
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind(loadState, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when this holder was bound.
                    if (loadState == 12) {
                        footerListener.onFooterClick(v, position);
                    }
                }
            });
        }
        // The row's content description is its adapter position as text, e.g. "5".
        holder.itemView.setContentDescription("" + position);
    }

    /**
     * recyclerView的布局格式
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0 ||//类型为分类名+描述
                            position == 1 ||//类型为分类排序
                            (footerFlag + position) == getItemCount()) {//类型为底部"正在加载..."
                    }
                    // Every position gets span 2, so with a span count of 2 each row, whether
                    // header, goods or footer, fills the full width.
                    return 2;
                }
            });
        }
    }

    /**
     * Replaces the header data and the goods list reference, then redraws all rows; offset keeps
     * its value.
     */
    public void updateData(Today_Classify classify, List<NormGoodsBean> goods_list) {
        this.classify = classify;
        this.goods_list = goods_list;
        notifyDataSetChanged();
    }

    /*
    设置监听器
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    /*
        设置监听器
         */
    public void setFooterClickListener(OnFooterClickListener listener) {
        this.footerListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnFooterClickListener {
        void onFooterClick(View v, int position);
    }

    /**
     * 添加更多商品
     */
    public void appendGoods(List<NormGoodsBean> list) {
        // Each item is announced at its list index plus 2: with 10 goods the first new one is
        // inserted at position 12, ahead of the footer.
        for (int i = 0; i < list.size(); i++) {
            NormGoodsBean goodsBean = list.get(i);
            int pos = goods_list.size();
            goods_list.add(goodsBean);
            notifyItemInserted(pos + 2);
        }
    }

    public int getLoadState() {
        return loadState;
    }

    @Override
    public int getItemViewType(int position) {
        int index = position;

        footerFlag = 1;
        // Positions 0 and 1 are headers, size plus 2 (the last) is the footer, and 2 to size plus
        // 1 are goods; within the item count nothing falls through to index = position.
        if (position == 0) {
            index = -1;    //分类描述
        } else if (position == 1) {
            index = -2;    //分类排序
        } else if ((footerFlag + position) == getItemCount()) {
            index = -3;    //底部"正加载..."
        } else if (1 < position && position <= goods_list.size() + 1) {
            index = 0;      //商品列表填充
            offset = 2;
        }
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder = null;
        // Types other than -1, -2, -3 and 0 get a FixFooterViewHolder with the footer layout.
        if (type == -1) {
            //分类列表头部 Banner+分类名+描述 View
            View view = View.inflate(parent.getContext(), R.layout.item_head_category_descpic, null);
            holder = new TodayCategoryListHeader1VH(view, activity);
        } else if (type == -2) {
            //排序+分类列表标题
            View view = View.inflate(parent.getContext(), R.layout.item_tab_order_by, null);
            holder = new TodayCategoryListHeader2VH(view, activity);
        } else if (type == -3) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else if (type == 0) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_linear1, null);
            holder = new NormGoodsListLinearVH1(view, activity);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FixFooterViewHolder(view, activity);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        //绑定排序切换的监听
        if (holder instanceof TodayCategoryListHeader2VH) {
            // Runs on every attach of the sort header: the stored order is applied first, then a
            // listener that saves each new order and triggers a reload.
            TodayCategoryListHeader2VH holder_group_by = (TodayCategoryListHeader2VH) holder;
            restoreOrderBy(holder_group_by.orderView);
            ((TodayCategoryListHeader2VH) holder).orderView.setOnOrderSelectedChangeListener(new GoodsListOrderByView.OnOrderSelectedChangeListener() {
                @Override
                public void onOrderSelectedChange(String orderTag) {
                    saveOrderBy(orderTag);
                }
            });
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    public void setLoadState(int state) {
        this.loadState = state;
        // Rebinds only the footer row, at size plus 2.
        notifyItemChanged(goods_list.size() + 2);
    }

    /**
     * 返回指定位置的商品数据
     */
    public NormGoodsBean getItem(int position) {
        // Expects the adapter position of a goods row and relies on offset being 2; position 2
        // returns the first item.
        NormGoodsBean goodsBean = goods_list.get(position - offset);
        return goodsBean;
    }
}
