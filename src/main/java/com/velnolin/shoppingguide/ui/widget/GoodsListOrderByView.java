/*
 * Builds three equal-width tabs in code and keeps one order tag. A tap on a tab works out the next
 * tag, stores it, repaints the tabs through update and tells the listener. setOrder lets a caller
 * restore a tag from outside, and getOrderTag reads the current one. The constructor paints the
 * tabs once so that "average" shows as selected from the start.
 */
package com.velnolin.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;

/**
 * Sort bar of a goods list: overall ("average"), sales ("sell") and price; a second tap on
 * price turns it to descending ("price-down"). A tap reports the new order tag to the listener.
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderSelectedChangeListener {
        void onOrderSelectedChange(String orderTag);
    }

    private final TextView average;
    private final TextView sell;
    private final TextView price;
    /**
     * Current order: "average", "sell", "price" or "price-down".
     */
    private String orderTag = "average";
    private OnOrderSelectedChangeListener listener;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        average = addTab(R.string.f2_order_average, "average");
        sell = addTab(R.string.f2_order_sell, "sell");
        price = addTab(R.string.f2_order_price, "price");
        update();
    }

    private TextView addTab(int text, final String tag) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with orderTag "price", a price tap gives "price-down"; with
                // "price-down" it gives "price" again. A tap on the tab that is already active,
                // such as sell while "sell", changes nothing and reports nothing.
                String next = tag;
                if (tag.equals("price") && orderTag.equals("price")) {
                    next = "price-down";
                }
                if (!next.equals(orderTag)) {
                    orderTag = next;
                    update();
                    if (listener != null) {
                        listener.onOrderSelectedChange(orderTag);
                    }
                }
            }
        });
        // Width 0 with weight 1 splits the bar evenly among the three tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    public void setOnOrderSelectedChangeListener(OnOrderSelectedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The current tag, which callers can store and later pass back to setOrder.
     */
    public String getOrderTag() {
        return orderTag;
    }

    /** Shows a saved order (restore = true: the listener is not told). */
    public void setOrder(boolean restore, String orderTag) {
        // Any tag is taken as it is; one that matches no tab leaves all three tabs in the off
        // colour.
        this.orderTag = orderTag;
        update();
        // restore = true lets a page restore a saved order without starting another load through
        // the listener.
        if (!restore && listener != null) {
            listener.onOrderSelectedChange(orderTag);
        }
    }

    private void update() {
        int on = ContextCompat.getColor(getContext(), R.color.f2_tab_selected);
        int off = ContextCompat.getColor(getContext(), R.color.f2_tab_normal);
        average.setTextColor(orderTag.equals("average") ? on : off);
        sell.setTextColor(orderTag.equals("sell") ? on : off);
        // startsWith highlights price for both of its orders.
        price.setTextColor(orderTag.startsWith("price") ? on : off);
        price.setText(orderTag.equals("price-down") ? R.string.f2_order_price_down : R.string.f2_order_price);
    }
}
