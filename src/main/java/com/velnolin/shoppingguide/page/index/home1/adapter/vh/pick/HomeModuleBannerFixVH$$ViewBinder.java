/*
 * Connects HomeModuleBannerFixVH's four @Bind fields to their views through ButterKnife's Finder,
 * which requires each id to be present under source. unbind clears the same fields to null.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.youth.banner.Banner;

public class HomeModuleBannerFixVH$$ViewBinder<T extends HomeModuleBannerFixVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.banner_banner, "field 'banner_banner'");
        // banner_banner is declared as a plain View, so the found view is assigned directly
        // without castView.
        target.banner_banner = view;
        // The description strings use the field names (bannerBase, topBanner, indicatorBase),
        // which differ from the resource ids.
        view = finder.findRequiredView(source, R.id.relative_index_home_pick_modules_banner_base, "field 'bannerBase'");
        target.bannerBase = finder.castView(view, R.id.relative_index_home_pick_modules_banner_base, "field 'bannerBase'");
        view = finder.findRequiredView(source, R.id.index_home_pick_modules_banner_fix, "field 'topBanner'");
        target.topBanner = finder.castView(view, R.id.index_home_pick_modules_banner_fix, "field 'topBanner'");
        view = finder.findRequiredView(source, R.id.linear_banner_indicator_base, "field 'indicatorBase'");
        target.indicatorBase = finder.castView(view, R.id.linear_banner_indicator_base, "field 'indicatorBase'");
    }

    @Override
    public void unbind(T target) {
        target.banner_banner = null;
        target.bannerBase = null;
        target.topBanner = null;
        target.indicatorBase = null;
    }
}
