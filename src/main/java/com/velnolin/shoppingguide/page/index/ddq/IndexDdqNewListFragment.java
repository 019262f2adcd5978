/*
 * Shows one round's rush-buy goods in a recycler inside a pull-to-refresh layout.
 * IndexDdqNewListPresenterImpl does the loading through the IndexDdqNewListView getters. The round
 * and page index come from the arguments that newInstance stores. The list loads on the first
 * lazyLoad call that finds the page both visible and prepared. The app bar, coordinator and
 * floating buttons belong to the host: each getter picks DdqActivity's statics when hosted there
 * and IndexDdqNewFragment's statics otherwise, so one fragment works under either host.
 */
package com.velnolin.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.model.RushBuyRoundBean;
import com.velnolin.shoppingguide.page.ddq.DdqActivity;
import com.velnolin.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;
import com.velnolin.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenterImpl;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.recycler.SpaceItemDecoration;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;

/**
 * 抢购商品列表 Fragment
 */

public class IndexDdqNewListFragment extends BaseFragment implements
        OnRefreshListener, OnItemClickListener, IndexDdqNewListView
{
    /**
     * Static and shared by every instance. It is 1 while some instance is resumed and 0 after any
     * instance pauses, so it tracks whichever instance changed it last.
     */
    public static int pageVisibleFlag = 0;
    /**
     * Raw screen coordinates of the previous touch event, used to compute drag deltas between
     * events.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    private IndexDdqNewListPresenter presenter;
    private LinearLayoutManager layoutManager;

    /**
     * Starts non-null and is replaced in inflateLayout from the page_obj argument.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private String roundShow;
    private int pageIndex;
    private int loadedPage = 0;

    /**
     * @param roundBean 轮次信息
     * @param pageIndex 页面位置
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex)
    {

        Bundle args = new Bundle();
        args.putSerializable("page_obj", roundBean);
        // The index is stored as a boxed Integer through putSerializable and read back with
        // getInt.
        args.putSerializable("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Binds the annotated fields to the view the base class returns; ButterKnife.unbind in
        // onDestroyView undoes this.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position)
    {
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent)
    {

    }

    @Override
    protected void onVisible()
    {
        super.onVisible();
        if (isVisible)
        {
            // Reloads the round, its label and the page index from the arguments when no round is
            // held.
            if (roundBean == null)
            {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }

            // Concatenating with "" turns a null roundShow into the text "null". pageIndex + 1
            // reports a 1-based position, so page 0 is sent as "1".
            StatisticsUtil.trackPageView(getContext(), "" + roundShow);
            StatisticsUtil.trackPageEvent(getContext(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
        }
    }

    /**
     * First resets the presenter's position to 1. It then starts the first load when no adapter is
     * set and the fragment is attached to an activity. For a list that is already built, it passes
     * the last visible row position instead.
     */
    @Override
    protected void lazyLoad()
    {
        if (isVisibleToUser && isPrepared)
        {
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null)
            {
                if (activity != null)
                {
                    presenter.initList();
                    // The first load and a pull-to-refresh pass different codes: 70004 here and
                    // 70001 in onRefresh.
                    presenter.loadData(70004);
                }
            }
            else
            {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void onInvisible()
    {
        super.onInvisible();
        if (isVisible && roundBean.getRound_show() != null)
        {

        }
    }

    /**
     * Sets up the layout manager before marking the view prepared, because lazyLoad's second
     * branch reads layoutManager. The refresh and touch listeners are attached after that first
     * lazyLoad call.
     */
    @Override
    protected void initViews()
    {

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));

        isPrepared = true;
        lazyLoad();


        //下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(IndexDdqNewListFragment.this);


        //向下滑动时若 AppBar 已收起，先展开 AppBar 并暂停下拉刷新
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {

                // Raw coordinates are screen-based, so the deltas do not shift when the layout
                // itself moves on screen.
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();

                switch (event.getAction())
                {

                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = rawX;
                        lastTouchY = rawY;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        int offsetX = rawX - lastTouchX;

                        int offsetY = rawY - lastTouchY;

                        // Storing the position on every move makes offsetY the change since the
                        // previous event, not since the finger went down. For example, a move from
                        // y 400 to y 420 gives offsetY 20.
                        lastTouchX = rawX;
                        lastTouchY = rawY;


                        if (offsetY > 0)
                        {
                            // A negative offset means the app bar is at least partly collapsed.
                            // With an offset of -150, a downward drag expands the bar with
                            // animation and turns refresh off, so the gesture opens the header
                            // instead of triggering a refresh. Once the offset is back to 0, the
                            // next downward move turns refresh on again.
                            if ((activity instanceof DdqActivity ? DdqActivity.scrollOffset : IndexDdqNewFragment.appBarOffset) < 0)
                            {
                                getAppBarLayout().setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            }
                            else
                            {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }

                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so SwipeToLoadLayout still handles
                // the gesture itself.
                return false;
            }
        });

    }


    @Override
    public void initPresenter()
    {
        presenter = new IndexDdqNewListPresenterImpl(this);
    }

    @Override
    public void onRefresh()
    {
        // Pull-to-refresh calls loadData again without calling initList.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList()
    {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean()
    {
        return roundBean;
    }

    /**
     * Both title texts are null for this page.
     */
    @Override
    public String getTitleText()
    {
        return null;
    }

    @Override
    public String getSubtitleText()
    {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout()
    {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager()
    {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeEmptyBase()
    {
        return relativeEmptyBase;
    }

    /**
     * Under DdqActivity the views come from its statics, otherwise from IndexDdqNewFragment's
     * statics, which are null once that fragment's view is destroyed.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn()
    {
        return activity instanceof DdqActivity ? DdqActivity.getFloatBtn() : IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum()
    {
        return activity instanceof DdqActivity ? DdqActivity.getFloatBtnNum() : IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop()
    {
        return activity instanceof DdqActivity ? DdqActivity.getFloatBtnToTop() : IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout()
    {
        return activity instanceof DdqActivity ? DdqActivity.getCoordinatorLayout() : IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout()
    {
        return activity instanceof DdqActivity ? DdqActivity.getAppBarLayout() : IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getLinearErrorReload()
    {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading()
    {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload()
    {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle outState)
    {
        super.onActivityCreated(outState);
    }

    @Override
    public Activity getHostActivity()
    {
        return activity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Needs the arguments set by newInstance; without them getArguments() returns null here.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        pageVisibleFlag = 1;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        pageVisibleFlag = 0;
    }
}
