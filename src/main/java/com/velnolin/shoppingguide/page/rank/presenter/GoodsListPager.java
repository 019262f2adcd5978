package com.velnolin.shoppingguide.page.rank.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.rank.adapter.RecSnapUpGoodsListAdapter;
import com.velnolin.shoppingguide.page.rank.bean.SnapUpGoodsBean;

import java.util.List;

/**
 * The paging and floating buttons the flash-sale, 9.9 and snap-up list presenters share: it asks
 * its loader for the next page when the list is scrolled to its end, and shows the float counter
 * (current/total) while the list moves and the go-to-top button when it rests.
 */
public class GoodsListPager {

    public static final int PAGE_SIZE = 20;

    /** Requests one page; the presenter answers with onPage or onError. */
    public interface Loader {
        void loadPage(int page);
    }

    private final RecyclerView recycler;
    private final LinearLayoutManager layoutManager;
    private final RecSnapUpGoodsListAdapter adapter;
    private final Loader loader;
    private View floatBtn;
    private View floatNum;
    private View floatToTop;
    private TextView numCurrent;
    private TextView numTotal;
    private int page = 1;
    private int total;
    private int position = 1;

    public GoodsListPager(RecyclerView recycler, RecSnapUpGoodsListAdapter adapter, Loader loader) {
        this.recycler = recycler;
        this.adapter = adapter;
        this.loader = loader;
        if (recycler.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        } else {
            layoutManager = new LinearLayoutManager(recycler.getContext(), LinearLayoutManager.VERTICAL, false);
            recycler.setLayoutManager(layoutManager);
        }
        recycler.setAdapter(adapter);
        // a list reloaded by a new presenter keeps only the new pager's listener
        recycler.clearOnScrollListeners();
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                updateFloat(newState == RecyclerView.SCROLL_STATE_IDLE);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadMoreIfAtEnd();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateFloat(recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
                loadMoreIfAtEnd();
            }
        });
    }

    /** The float views; num texts are looked up inside the counter when not given. */
    public void setFloatViews(View floatBtn, View floatNum, View floatToTop, TextView numCurrent, TextView numTotal) {
        this.floatBtn = floatBtn;
        this.floatNum = floatNum;
        this.floatToTop = floatToTop;
        this.numCurrent = numCurrent == null && floatNum != null ? (TextView) floatNum.findViewById(R.id.tv_float_btn_num_current) : numCurrent;
        this.numTotal = numTotal == null && floatNum != null ? (TextView) floatNum.findViewById(R.id.tv_float_btn_num_total) : numTotal;
        if (floatToTop != null) {
            floatToTop.setOnClickListener(toTop);
        }
    }

    private final View.OnClickListener toTop = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            recycler.stopScroll();
            recycler.scrollToPosition(0);
            setPosition(1);
            if (floatBtn != null) {
                floatBtn.setVisibility(View.GONE);
            }
        }
    };

    public RecSnapUpGoodsListAdapter getAdapter() {
        return adapter;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /** The row the counter shows (1-based). */
    public void setPosition(int position) {
        this.position = Math.max(1, position);
        if (numCurrent != null) {
            numCurrent.setText(String.valueOf(this.position));
        }
    }

    /** Starts a load of page 1 (refresh) or of the next page. */
    public void load(boolean first) {
        int next = first ? 1 : page + 1;
        adapter.setLoadStatus(RecSnapUpGoodsListAdapter.STATUS_LOADING);
        loader.loadPage(next);
    }

    /** A page arrived: page 1 replaces the rows, later pages add to them. */
    public void onPage(int page, List<SnapUpGoodsBean> items, int total) {
        this.page = page;
        this.total = total;
        if (page == 1) {
            adapter.setData(items);
        } else {
            adapter.addData(items);
        }
        boolean end = adapter.getGoodsCount() >= total || items == null || items.isEmpty();
        adapter.setLoadStatus(end ? RecSnapUpGoodsListAdapter.STATUS_END : RecSnapUpGoodsListAdapter.STATUS_IDLE);
        if (numTotal != null) {
            numTotal.setText(String.valueOf(total));
        }
    }

    /** A load failed: the list keeps its rows and may be loaded again. */
    public void onError() {
        adapter.setLoadStatus(RecSnapUpGoodsListAdapter.STATUS_IDLE);
    }

    void loadMoreIfAtEnd() {
        int status = adapter.getLoadStatus();
        if (status == RecSnapUpGoodsListAdapter.STATUS_IDLE && adapter.getGoodsCount() > 0
                && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            load(false);
        }
    }

    void updateFloat(boolean idle) {
        int last = layoutManager.findLastVisibleItemPosition();
        setPosition(Math.min(last + 1, adapter.getGoodsCount()));
        if (floatBtn == null) {
            return;
        }
        // a page's lists share its float views: the list that moves takes them over
        if (floatToTop != null) {
            floatToTop.setOnClickListener(toTop);
        }
        if (numTotal != null) {
            numTotal.setText(String.valueOf(total));
        }
        floatBtn.setVisibility(last > 5 ? View.VISIBLE : View.GONE);
        if (floatNum != null) {
            floatNum.setVisibility(idle ? View.GONE : View.VISIBLE);
        }
        if (floatToTop != null) {
            floatToTop.setVisibility(idle ? View.VISIBLE : View.GONE);
        }
    }
}
