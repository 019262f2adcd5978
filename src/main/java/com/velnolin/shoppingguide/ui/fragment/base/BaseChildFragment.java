package com.velnolin.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the index tabs (shown and hidden by the index host): BaseFragment's steps and visibility
 * hooks, with the ButterKnife binding done here after inflateLayout. The first time the tab is
 * shown: onFirstVisible; each time it is shown: onVisible, then lazyLoad; hidden: onInvisible.
 */
public abstract class BaseChildFragment extends BaseFragment {

    /** The host activity; static because the tabs' static helpers use it. */
    protected static Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // One static field is shared by every tab. The last attach overwrites it, and it keeps its
        // value after detach.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view returned by super, so the bound fields can be used once this returns.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Empty by default. Tabs that page their data override it.
     */
    public void onLoadMore() {
    }

    public void onRefreshDone() {
    }

    public void onLoadMoreDone() {
    }

    /** Page name for statistics. */
    public String getPageName() {
        // The simple class name, so two tabs of the same class report the same page name.
        return getClass().getSimpleName();
    }
}
