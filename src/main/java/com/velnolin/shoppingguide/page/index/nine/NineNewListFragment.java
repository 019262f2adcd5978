/*
 * One tab page of a tabbed goods list. It is created with a tab bean and its position, inflates
 * its list layout, and loads data through a NineNewListPresenterImpl only once it is both prepared
 * and visible. Arguments are read in inflateLayout, and again in onVisible if the title is still
 * missing. Each time onVisible runs while the page is shown to the user, it records a page view
 * and a tab view with a one-based position. The presenter works on the list, loading and error
 * views through the NineNewListView getters, while the floating buttons come from static getters
 * on IndexNineNewFragment.
 */
package com.velnolin.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.nine.presenter.NineNewListPresenter;
import com.velnolin.shoppingguide.page.index.nine.presenter.NineNewListPresenterImpl;
import com.velnolin.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.velnolin.shoppingguide.util.intent.IntentHelper;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;

public class NineNewListFragment extends BaseFragment implements com.bigkoo.convenientbanner.listener.OnItemClickListener,
        NineNewListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView                 recyclerGoodsList;
    @Bind(R.id.scroll_load_status_base)
    NestedScrollView                   scrollLoadStatusBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout                       linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button                             btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout                       linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout                     relativeEmptyBase;
    /**
     * Static, so one value is shared by every instance: the last fragment to resume sets it to 1,
     * and any fragment that pauses sets it back to 0.
     */
    public static int pageVisible = 0;
    private int tabId;
    private int pageIndex;
    /**
     * Starts as an empty bean so getTabBean does not return null before inflateLayout replaces it
     * with the one from the arguments.
     */
    private NineNewTabBean tabBean = new NineNewTabBean();
    private String title;
    private NineNewListPresenter presenter;

    public NineNewListFragment() {
    }

    public static NineNewListFragment newInstance(NineNewTabBean tabBean, int pageIndex) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", tabBean);
        // The index is stored as a boxed Integer through putSerializable and read back with
        // getInt, which accepts that Integer.
        args.putSerializable("page_index", pageIndex);
        NineNewListFragment pageFragment = new NineNewListFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view returned by the base class; onDestroyView unbinds them, so
        // each new view gets a fresh binding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            // Re-reads the arguments only while title is still null; otherwise the values set in
            // inflateLayout are kept.
            if (title == null) {
                tabBean = (NineNewTabBean) getArguments().getSerializable("page_obj");
                title = tabBean.getTitle();
                tabId = tabBean.getId();
                pageIndex = getArguments().getInt("page_index");
            }
            StatisticsUtil.recordPageView(getContext(), "" + title);
            // The tab position is sent one-based: pageIndex 0 is recorded as "1", together with
            // the title and the tab id as strings.
            StatisticsUtil.recordTabView(getContext(), "" + (pageIndex + 1), "", title, "" + tabId);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
        }
    }

    @Override
    protected void lazyLoad() {
        // 可见且视图已准备好时才加载
        if (isVisible && isPrepared) {
            // The page is reset to 1 every time the guard passes, even when the list already has
            // an adapter and no load follows.
            presenter.setPage(1);
            // A load starts only while the list has no adapter and the fragment still has an
            // activity, and it passes 70004, whereas refreshData passes 70001.
            if (recyclerGoodsList.getAdapter() == null && activity != null) {
                presenter.initList();
                presenter.loadData(70004);
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new NineNewListPresenterImpl(this);
    }

    /**
     * Unlike lazyLoad, this neither resets the page nor checks the adapter before loading.
     */
    public void refreshData() {
        presenter.loadData(70001);
    }

    @Override
    public NineNewTabBean getTabBean() {
        return tabBean;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs the arguments set by newInstance; the title, tab id and index are all taken from
        // them here.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new_list, container, false);
        tabBean = (NineNewTabBean) getArguments().getSerializable("page_obj");
        title = tabBean.getTitle();
        tabId = tabBean.getId();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    public void onResume() {
        super.onResume();
        pageVisible = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        pageVisible = 0;
    }

    @Override
    protected void initViews() {
        // isPrepared must be true before lazyLoad runs, or its guard would skip the first load of
        // a page that is already visible.
        isPrepared = true;
        lazyLoad();
        bindNetSettingClick();
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }
    public void bindNetSettingClick() {

        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.openNetSetting(getActivity());
            }
        });

    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // The floating button views are not part of this fragment's layout; they come from static
        // methods on IndexNineNewFragment.
        return IndexNineNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexNineNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone, so the getters return null until
        // onCreateView binds a new view.
        ButterKnife.unbind(this);
    }

    @Override
    public NestedScrollView getScrollLoadStatusBase() {
        return scrollLoadStatusBase;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
