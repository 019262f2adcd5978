package com.velnolin.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the pages shown inside a pager. Steps: initPresenter, inflateLayout (sets rootView),
 * the subclass binds its views, initViews (sets isPrepared and calls lazyLoad itself).
 * Whenever the page turns visible: onVisible, then lazyLoad (loads only when isVisible and
 * isPrepared); when it turns hidden: onInvisible.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set only in onAttach, from getActivity.
     */
    protected Activity activity;
    protected View rootView;
    /** The page is shown to the user (pager's current page, not hidden). */
    protected boolean isVisible;
    /** The same state, read by the subclasses' onVisible/onInvisible. */
    protected boolean isVisibleToUser;
    /** The views are ready; set by the subclass at the end of its view setup. */
    protected boolean isPrepared;
    /** The page has loaded its data (kept by the subclass). */
    protected boolean isLoaded;
    /**
     * Never reset, so onFirstVisible runs once for the life of this instance, even when its view
     * is destroyed and built again.
     */
    private boolean firstVisibleDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        // a pager puts back a page's saved state after showing it, and with it the hidden hint it was saved with
        if (isVisible && !getUserVisibleHint()) {
            // Calling super skips this class's override, so restoring the hint fires no onVisible
            // or onInvisible.
            super.setUserVisibleHint(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        inflateLayout(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On this path only dispatchVisible runs. Unlike changeVisibility, lazyLoad is not called
        // here.
        isVisible = isVisibleToUser = getUserVisibleHint() && !isHidden();
        initViews();
        if (isVisible) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both must allow it: a page hidden with a fragment transaction stays invisible even while
        // the pager hint is true.
        changeVisibility(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden && getUserVisibleHint());
    }

    private void changeVisibility(boolean visible) {
        // A repeated hint with the same state is dropped, so onVisible and onInvisible fire only
        // on a real change.
        if (visible == isVisible) {
            return;
        }
        isVisible = isVisibleToUser = visible;
        // The flags are still updated without a view, but neither onVisible nor onInvisible is
        // called then.
        if (getView() == null) {
            return; // onViewCreated calls onVisible once the views exist
        }
        if (visible) {
            dispatchVisible();
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    /**
     * onFirstVisible always comes before the first onVisible.
     */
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
}
