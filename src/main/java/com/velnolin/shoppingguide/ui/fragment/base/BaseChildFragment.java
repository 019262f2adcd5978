package com.velnolin.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the index tabs (shown and hidden by the index host). Steps: initPresenter,
 * inflateLayout (sets rootView), ButterKnife binding, initViews (sets isPrepared and calls
 * lazyLoad itself). The first time the tab is shown: onFirstVisible; each time it is shown:
 * onVisible, then lazyLoad (loads only when isVisible and isPrepared); each time it is hidden:
 * onInvisible.
 */
public abstract class BaseChildFragment extends Fragment {

    /** The host activity; static because the tabs' static helpers use it. */
    protected static Activity activity;
    protected View rootView;
    protected boolean isVisible;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    private boolean firstVisibleDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        inflateLayout(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isVisible = isVisibleToUser = getUserVisibleHint() && !isHidden();
        initViews();
        if (isVisible) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisibility(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden && getUserVisibleHint());
    }

    private void changeVisibility(boolean visible) {
        if (visible == isVisible) {
            return;
        }
        isVisible = isVisibleToUser = visible;
        if (getView() == null) {
            return; // onViewCreated calls the visible hooks once the views exist
        }
        if (visible) {
            dispatchVisible();
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    private void dispatchVisible() {
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFirstVisible();
        }
        onVisible();
    }

    public void initPresenter() {
    }

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initViews() {
    }

    protected void lazyLoad() {
    }

    protected void onFirstVisible() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onLoadMore() {
    }

    public void onRefreshDone() {
    }

    public void onLoadMoreDone() {
    }

    /** Page name for statistics. */
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
