/*
 * Hosts the rush-buy tab strip and pager, and leaves their setup to IndexDdqPresenterImpl, which
 * reaches the views through the IndexDdqView getters. inflateLayout inflates the layout and stores
 * the floating buttons, CoordinatorLayout and AppBarLayout in static fields. initViews records the
 * app bar's offset in the static appBarOffset. List fragments read these statics to drive the
 * shared header and buttons. The pager is built once, when the page is both visible and prepared,
 * and onDestroyView clears the statics.
 */
package com.velnolin.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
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
import com.velnolin.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.velnolin.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.velnolin.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.velnolin.shoppingguide.ui.widget.HackyViewPager;
import com.velnolin.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;

/**
 * 抢购 ViewPager 页 Fragment
 */

public class IndexDdqNewFragment extends BaseChildFragment implements
        IndexDdqView
{
    /**
     * Latest vertical offset reported by the app bar. It is 0 when the bar is fully expanded and
     * negative once it scrolls up, and the list fragment checks it before allowing
     * pull-to-refresh.
     */
    public static int appBarOffset = 0;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    private IndexDdqPresenter presenter;
    /**
     * Static, so list pages can reach these views without holding a reference to this fragment.
     * Each inflateLayout call overwrites them with its own views.
     */
    private static LinearLayout linearFloatBtnNum;
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;


    /**
     * Returns false only for KEYCODE_BACK and true for every other key; the event argument is not
     * read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return false;
        }
        return true;
    }

    public static LinearLayout getLinearFloatBtnNum()
    {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn()
    {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop()
    {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout()
    {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout()
    {
        return appBarLayout;
    }

    /**
     * @param tag 页面标签
     */
    public static IndexDdqNewFragment newInstance(String tag)
    {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        // The arguments carry only the tag string, under the key "tag".
        return fragment;
    }

    @Override
    public LinearLayout getLinearErrorReload()
    {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload()
    {
        return btnErrorReload;
    }

    @Override
    public void onNewIntent(Intent intent)
    {

    }

    /**
     * initViews registers a listener on appBarLayout, so the lookups here must have happened
     * before initViews runs.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(
                R.layout.fragment_index_ddq_new, container, false);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Builds the pager only once. It needs both visibility and a prepared view, and a pager that
     * already has an adapter is left alone. Any exception from the presenter is logged and
     * swallowed.
     */
    @Override
    protected void lazyLoad()
    {
        if (isVisibleToUser && isPrepared)
        {
            try
            {
                if (viewpager != null && viewpager.getAdapter() == null)
                {
                    presenter.initViewPager();
                }
            }
            catch (Exception e)
            {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible()
    {
        super.onVisible();
        StatisticsUtil.trackPageView(getContext(), "");
    }

    @Override
    protected void onInvisible()
    {
        super.onInvisible();
        if (!isVisible)
        {
        }
    }

    /**
     * Setting isPrepared before calling lazyLoad lets a page that is already visible build its
     * pager right away instead of waiting.
     */
    @Override
    protected void initViews()
    {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
            {
                appBarOffset = verticalOffset;
            }
        });
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter()
    {
        presenter = new IndexDdqPresenterImpl(this);
    }

    /**
     * Clears the static views after unbinding, so they do not keep this destroyed view tree
     * reachable. List fragments calling the static getters then get null rather than stale views.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public Activity getHostActivity()
    {
        return activity;
    }

    /**
     * Returns the child manager, so fragments added through it are nested in this fragment rather
     * than in its activity.
     */
    @Override
    public FragmentManager getHostFragmentManager()
    {
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getRelativeTabBac()
    {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator()
    {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewpager()
    {
        return viewpager;
    }

    @Override
    public LinearLayout getLinearLoading()
    {
        return linearLoading;
    }

}
