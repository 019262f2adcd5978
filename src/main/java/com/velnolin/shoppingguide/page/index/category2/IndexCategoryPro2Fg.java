/*
 * Builds the second category page: a vertical column of level-1 tabs beside a pager that holds one
 * level-2 page per level-1 category. initViews wires tab selection to the pager and the reload
 * button to load, marks the fragment prepared and tries lazyLoad. load requests the categories
 * and, on success, hands the same list to both the tab adapter and the pager adapter, so tab i and
 * page i show the same category. A failure or a non-zero status shows the reload view instead.
 */
package com.velnolin.shoppingguide.page.index.category2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.velnolin.shoppingguide.page.index.category2.adapter.CategoryLevel1TabAdapter;
import com.velnolin.shoppingguide.page.index.category2.adapter.CategoryLevel2FgAdapter;
import com.velnolin.shoppingguide.page.index.category2.bean.ResponseCategoryProNew;
import com.velnolin.shoppingguide.page.index.category2.widget.vertical.DummyViewPager;
import com.velnolin.shoppingguide.page.index.category2.widget.verticaltablayout.TabItem;
import com.velnolin.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The second category page: level-1 tabs (CategoryLevel1TabAdapter) beside one
 * CategoryLevel2Fragment per level-1 category (CategoryLevel2FgAdapter), from getCategoryProNew.
 */
public class IndexCategoryPro2Fg extends BaseChildFragment {

    private VerticalTabLayout tabLayout;
    /**
     * Pages change only through setCurrentItem calls made by the tab listener below.
     */
    private DummyViewPager viewPager;
    private View errorView;

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_category_pro2, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category2_level1);
        viewPager = (DummyViewPager) rootView.findViewById(R.id.viewpager_category2_level2);
        errorView = rootView.findViewById(R.id.linear_net_error_reload);
    }

    @Override
    protected void initViews() {
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabItem tab, int position) {
                // Passing false switches the page without the slide animation.
                viewPager.setCurrentItem(position, false);
            }

            // Tapping the tab that is already selected does nothing here.
            @Override
            public void onTabReselected(TabItem tab, int position) {
            }
        });
        rootView.findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        isPrepared = true;
        // isPrepared is set just before this call because lazyLoad checks it.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // The adapter is set only when a reply succeeds, so the page loads until one success has
        // been shown. After a failure the adapter stays null and the next visible lazyLoad tries
        // again.
        if (isVisible && isPrepared && viewPager.getAdapter() == null) {
            load();
        }
    }

    private void load() {
        // Hides any earlier error before retrying. It reappears only if this request fails too.
        errorView.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        // The parameter map is empty. The request runs on the IO scheduler and the reply is
        // handled on the main thread, where the views can be touched.
        ApiClient.create2("http://mapi.shopguide.example/").getCategoryProNew(ParamAssemble.createRequestBody(params, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryProNew>() {
                    @Override
                    public void call(ResponseCategoryProNew response) {
                        // A non-zero status or missing data counts as a failure, and only the
                        // reload view is shown.
                        if (response.getStatus() != 0 || response.getData() == null) {
                            errorView.setVisibility(View.VISIBLE);
                            return;
                        }
                        // setTabAdapter also checks tab 0 without notifying the listener.
                        tabLayout.setTabAdapter(new CategoryLevel1TabAdapter(getActivity(), response.getData()));
                        // Both adapters get response.getData(), which keeps tab positions aligned
                        // with page positions.
                        viewPager.setAdapter(new CategoryLevel2FgAdapter(getChildFragmentManager(), response.getData(), viewPager));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parse errors end here and show the reload view. Tabs and
                        // pages already shown stay as they were.
                        errorView.setVisibility(View.VISIBLE);
                    }
                });
    }
}
