/*
 * Holds the price, coupon, collect flag, button text and coupon link for the bottom bar, each
 * stored exactly as its setter receives it. Only hasCoupon computes anything, deciding from the
 * coupon amount text whether there is a coupon.
 */
package com.velnolin.shoppingguide.page.detail.module;

import android.text.TextUtils;

/** Price, coupon and collect state behind the bottom bar; the url is the coupon link bought through. */
public class PriceInfo {
    private int collected;
    private String originalPrice;
    private String price;
    private String buttonText;
    private String url;
    private String quanPrice;
    private boolean ready;

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public int getCollected() {
        return collected;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCouponLink() {
        return url;
    }

    public void setQuanPrice(String quanPrice) {
        this.quanPrice = quanPrice;
    }

    public String getCouponValue() {
        return quanPrice;
    }

    public String getCouponId() {
        return quanPrice;
    }

    public boolean hasCoupon() {
        // Null and "" both count as no coupon, before any parsing is tried.
        if (TextUtils.isEmpty(quanPrice)) {
            return false;
        }
        try {
            // Only a positive amount counts: "5" gives true, "0" and "-3" give false, and text
            // such as "abc" throws and falls through to false.
            return Double.parseDouble(quanPrice) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
