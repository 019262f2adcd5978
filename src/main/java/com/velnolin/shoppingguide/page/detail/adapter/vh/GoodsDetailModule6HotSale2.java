/*
 * Shows hot-selling goods as a two-column grid inside the goods detail list. The constructor binds
 * the views and sets up a grid that does not scroll vertically on its own, plus a spacing
 * decoration. bindItem passes each HotSaleEvent to bindHotSale. The adapter is built on the first
 * non-empty list, and later lists go through refreshData. Tapping a cell opens that item's detail
 * page via IntentDetailUtils.
 */
package com.velnolin.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.page.detail.event.HotSaleEvent;
import com.velnolin.shoppingguide.page.detail.adapter.RecGoodsDetailHotSaleAdapter;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;
import com.velnolin.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

public class GoodsDetailModule6HotSale2 extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;

    @Bind(R.id.linear_hot_sale_base)
    LinearLayout linear_hot_sale_base;
    @Bind(R.id.recycler_goods_detail_hot_sale)
    BetterRecyclerView hotRecyclerView;
    private GridLayoutManager gridLayoutManager;
    /**
     * Null until the first non-empty list arrives. It decides between building and refreshing, and
     * the click listener reads items from it when tapped.
     */
    private RecGoodsDetailHotSaleAdapter adapter;
    private SpaceItemDecoration itemDecoration;

    public GoodsDetailModule6HotSale2(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = activity.getApplicationContext();

        // The overridden canScrollVertically() returns false; the grid is nested inside the detail
        // list and is built with an application context.
        gridLayoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hotRecyclerView.setLayoutManager(gridLayoutManager);
        itemDecoration = new SpaceItemDecoration(context, 10003, 5);
        hotRecyclerView.removeItemDecoration(itemDecoration);
        // Same order as in the recommend holder: the decoration is passed to removeItemDecoration()
        // first and then to addItemDecoration().
        hotRecyclerView.addItemDecoration(itemDecoration);
    }

    private void bindHotSale(HotSaleEvent hotSaleEvent) {
        List saleBeanList = hotSaleEvent.getHotSaleList();
        // Unlike the recommend holder, a null or empty list changes nothing here:
        // linear_hot_sale_base keeps its visibility and an existing adapter keeps its old items.
        if (saleBeanList != null) {
            LogUtil.log("GoodsDetailModule6HotSale2--->" + saleBeanList.size());
            if (saleBeanList.size() > 0) {
                if (adapter != null) {
                    adapter.refreshData(saleBeanList);
                } else {
                    adapter = new RecGoodsDetailHotSaleAdapter(activity, saleBeanList);
                    adapter.setOnItemClickListener(new RecGoodsDetailHotSaleAdapter.HotSaleItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                            // position refers to the adapter's current data, so after refreshData
                            // a tap opens the item now on screen.
                            intentGoodsDetailBean.setId(adapter.getItem(position).getId());
                            intentGoodsDetailBean.setFromType(20011);
                            intentGoodsDetailBean.setGoodsName(adapter.getItem(position).getTitle());
                            IntentDetailUtils.openDetail(activity, intentGoodsDetailBean);
                        }
                    });
                    hotRecyclerView.setAdapter(adapter);
                    // Reached only when the adapter is first created, so within this class one
                    // touch listener is added per holder.
                    setScrollListener();
                }
            }
        }
    }

    /**
     * 设置Recycler接触监听器
     */
    public void setScrollListener() {
        // onInterceptTouchEvent returns false, so touches always reach the grid's cells. Every
        // call adds another listener rather than replacing one.
        hotRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
        });
    }

    /**
     * The only public entry point for data. The holder can be bound again with new events, which
     * reuse the existing adapter.
     */
    public void bindItem(HotSaleEvent hotSaleEvent) {
        bindHotSale(hotSaleEvent);
    }
}
