package com.youth.banner.listener;

/** Stand-in for youth Banner 1.x's page click listener; position is 0-based in the images. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
