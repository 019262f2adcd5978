/*
 * Builds a row of four equal-width tabs in code and keeps two pieces of state: the sort order
 * string and the coupon-only flag. A sort tap works out the next order, stores it, repaints
 * through initView and tells the sort listener; the coupon tab flips its flag, repaints and tells
 * the filter listener. setSortOrder lets a caller set the order from outside, with or without a
 * callback. The constructor does not paint the tabs, so colours first appear on the first
 * initView, tap or setSortOrder.
 */
package com.velnolin.shoppingguide.page.search1.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;

/**
 * Sort bar of the search results: overall ("average"), sales ("sell"), price ("price", a second
 * tap "price-down") and, when shown, a coupon-only switch. Taps report the new order or the
 * switch's state to the listeners.
 */
public class SearchOrderByBarView extends LinearLayout {

    public interface OnSortChangeListener {
        void onSortChange(String order);
    }

    public interface OnFilterToggleListener {
        void onFilterToggle(boolean flag);
    }

    private final TextView average;
    private final TextView sell;
    private final TextView price;
    private final TextView coupon;
    /**
     * Current order tag; initView compares it against "average", "sell" and the "price" prefix.
     */
    private String order = "average";
    private boolean couponOnly;
    private OnSortChangeListener sortListener;
    private OnFilterToggleListener filterListener;

    public SearchOrderByBarView(Context context) {
        this(context, null);
    }

    public SearchOrderByBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        average = addTab(R.string.f2_order_average);
        sell = addTab(R.string.f2_order_sell);
        price = addTab(R.string.f2_order_price);
        // The coupon tab is added last and gets the same weight as the others; setFilterTabVisible
        // can remove it from the layout.
        coupon = addTab(R.string.a8_search_coupon_only);
        average.setOnClickListener(sortClick("average"));
        sell.setOnClickListener(sortClick("sell"));
        price.setOnClickListener(sortClick("price"));
        coupon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike a sort tap, every coupon tap counts as a change, so the filter listener
                // hears each flip.
                couponOnly = !couponOnly;
                initView();
                if (filterListener != null) {
                    filterListener.onFilterToggle(couponOnly);
                }
            }
        });
    }

    private TextView addTab(int text) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    private OnClickListener sortClick(final String tag) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on price while the order is "price" gives "price-down". A tap while
                // it is "price-down" gives plain "price", which differs, so price toggles between
                // the two. A tap on the tab that is already selected, such as average while
                // "average", gives the same tag and reports nothing.
                String next = tag.equals("price") && order.equals("price") ? "price-down" : tag;
                if (!next.equals(order)) {
                    order = next;
                    initView();
                    if (sortListener != null) {
                        sortListener.onSortChange(order);
                    }
                }
            }
        };
    }

    public void setOnSortChangeListener(OnSortChangeListener listener) {
        sortListener = listener;
    }

    public void setOnFilterToggleListener(OnFilterToggleListener listener) {
        filterListener = listener;
    }

    /**
     * Hiding the tab with GONE does not reset couponOnly, so a flag turned on earlier stays in
     * effect.
     */
    public void setFilterTabVisible(boolean visible) {
        coupon.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows an order (restore = true: the listener is not told). */
    public void setSortOrder(boolean restore, String order) {
        // Any string is accepted; one that matches no tab leaves all three sort tabs in the off
        // colour.
        this.order = order;
        initView();
        if (!restore && sortListener != null) {
            sortListener.onSortChange(order);
        }
    }

    /** Paints the tabs for the current order and switch. */
    public void initView() {
        int on = ContextCompat.getColor(getContext(), R.color.f2_tab_selected);
        int off = ContextCompat.getColor(getContext(), R.color.f2_tab_normal);
        average.setTextColor(order.equals("average") ? on : off);
        sell.setTextColor(order.equals("sell") ? on : off);
        // startsWith keeps the price tab highlighted for both "price" and "price-down".
        price.setTextColor(order.startsWith("price") ? on : off);
        // Only the price tab changes its label, to mark the descending order.
        price.setText(order.equals("price-down") ? R.string.f2_order_price_down : R.string.f2_order_price);
        coupon.setTextColor(couponOnly ? on : off);
    }
}
