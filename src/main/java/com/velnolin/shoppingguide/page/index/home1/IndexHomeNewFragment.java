/*
 * Home screen fragment: it inflates the home layout, keeps many of its views and the
 * HomeNewPresenter in static fields, binds the rest with ButterKnife, and leaves loading of tabs,
 * search words, ads and point info to the presenter. The presenter reads views back through the
 * IndexHomeView getters. inflateLayout fills the static view fields, initPresenter creates the
 * presenter, and initViews uses both to wire listeners and start loading, so it depends on the
 * other two having run. setCategoryPopOpen opens and closes a category pop-up over the pager and
 * keeps the bars, floating views and state flags in step with it. The back key, page picks, search
 * and sign clicks all close the pop-up first.
 */
package com.velnolin.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.common.event.EventReporter;
import com.velnolin.shoppingguide.page.index.home1.presenter.HomeNewPresenter;
import com.velnolin.shoppingguide.page.personal.login.UserLoginActivity;
import com.velnolin.shoppingguide.page.point.SignInActivity;
import com.velnolin.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.velnolin.shoppingguide.ui.widget.HackyViewPager;
import com.velnolin.shoppingguide.ui.widget.MyGridView;
import com.velnolin.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.velnolin.shoppingguide.util.intent.IntentHelper;
import com.velnolin.shoppingguide.util.common.AccountUtils;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;

/**
 * Acts as click listener for the search and sign containers (see onClick). It also implements
 * IndexHomeView so the presenter can reach views, the pager and the activity.
 */
public class IndexHomeNewFragment
        extends BaseChildFragment
        implements View.OnClickListener, IndexHomeView {

    private static final String FRAGMENT_TAG = "IndexTodayNewsFragment";

    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    /**
     * Public and static so other classes can reach the home pager without an instance. It is set
     * in inflateLayout and is null before that.
     */
    public static HackyViewPager viewPager;
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    /**
     * The static views from here on are found by findViewById in inflateLayout, not by
     * ButterKnife. The ButterKnife unbind does not clear them, and the static getters hand them to
     * other classes.
     */
    private static View bacBanner;
    private static View bacNor;
    private static View bacNor1;
    private static View bacNor2;
    private static LinearLayout pickFixationBase1;
    private static LinearLayout pickFixationBase2;
    private static LinearLayout pickFixationBase3;
    private static LinearLayout pickFixationBase4;
    private static View snapTop;
    private static View snapBottom;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    private static LinearLayout strategyBase;
    private static LinearLayout categoryPopBase;
    private static MyGridView categoryGrid;
    private static View categoryPopClose;
    /**
     * Shared by the static methods refreshHome and setupCategoryGrid's caller chain. It is created
     * in initPresenter and is null until then.
     */
    private static HomeNewPresenter presenter;
    /**
     * Reset to false in onDestroyView.
     */
    public static boolean isLoaded = false;
    /**
     * Mirrors the last value passed to setCategoryPopOpen. A close call while the pop-up is not
     * shown still sets this to false but leaves categoryPopState as it was.
     */
    public static boolean isCategoryOpen = false;
    /**
     * 分类弹出菜单收起/展开状态。<p/>
     * 0，收起；1，打开
     */
    private static int categoryPopState;

    /* 分类弹出框开锁动画 */
    private static Animation categoryAnimation;

    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;

    private static LinearLayout categoryPickRemind;
    private static ImageView categoryPickPic;

    private static TextView numCurrent;
    private static TextView numTotal;
    private static LinearLayout floatBtnNum;
    private static LinearLayout floatBtnToTop;
    private static RelativeLayout floatBtn;

    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Hidden while the category pop-up is open and shown again when a visible pop-up is closed.
     */
    static LinearLayout dragFloatView;
    /**
     * Called with true from onVisible and false from onInvisible, and only when non-null.
     */
    private VisibilityListener visibilityListener;

    /**
     * Found inside the indicator layout that initViews inflates; null before initViews.
     */
    private CustomTabLayout tabLayout;

    /**
     * Closes the pop-up before moving the pager with a smooth scroll. The page-change listener set
     * in initViews then adjusts the text colour and top-bar alpha for the new page.
     */
    private void selectPage(int index) {
        setCategoryPopOpen(false);
        viewPager.setCurrentItem(index, true);
    }

    /**
     * 处理Back键按下事件
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (categoryPopBase.isShown()) {
                setCategoryPopOpen(false);
            } else {
                /* 菜单和弹出框均不显示时，不处理back键 */
                return false;
            }
        }
        return true;
    }


    /**
     * 初始化分类弹出菜单
     */
    private void setupCategoryGrid() {
        // Runs on every open from the closed state, so the adapter is set up again and the item
        // listener replaced each time.
        presenter.setupCategoryAdapter();
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The grid position is used directly as the pager index, so grid item 3 shows page
                // 3. The grid order must match the pager's pages.
                selectPage(position);
                floatBtn.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Reached from clicks on the search container: it closes the pop-up, then asks the presenter
     * to open search.
     */
    private void refreshContent() {
        setCategoryPopOpen(false);
        presenter.openSearch();
    }

    /**
     * If logged in, it opens SignInActivity; otherwise it opens UserLoginActivity. Both are
     * started from the base class's activity.
     */
    private void onSignClick() {
        setCategoryPopOpen(false);
        if (AccountUtils.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * The static getters below return views found in inflateLayout; each returns null before the
     * first inflateLayout.
     */
    public static View getBacBanner() {
        return bacBanner;
    }

    public static View getBacNor() {
        return bacNor;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getSnapTop() {
        return snapTop;
    }

    public static View getSnapBottom() {
        return snapBottom;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getDragFloatView() {
        return dragFloatView;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static TextView getNumCurrent() {
        return numCurrent;
    }

    public static TextView getNumTotal() {
        return numTotal;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    /**
     * Needs initPresenter to have run first, since presenter is static and unset until then.
     */
    public static void refreshHome() {
        presenter.loadHomeInit();
    }

    /**
     * Passes tag in the argument bundle under the key "tag".
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only an exact 1 or 0 changes visibility: 1 shows the views, 0 hides them. Any fraction, such
     * as 0.5, changes alpha only, so a view already GONE stays hidden. Any exception from these
     * view calls is swallowed.
     */
    private static void setTopBarAlpha(float alpha) {
        try {
            if (alpha == 1) {
                bacNor1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                bacNor1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            bacNor1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }

    }

    /**
     * Follows the same rule as setTopBarAlpha for the second bar pair. setCategoryPopOpen sets it
     * to 1 on open and to 0 when it closes a shown pop-up.
     */
    private static void setSecondBarAlpha(float alpha) {
        try {
            if (alpha == 1) {
                bacNor2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                bacNor2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            bacNor2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }

    }


    /**
     * Opening always swaps the icon, shows the pop-up, plays the show animation and hides both
     * floating views. Opening again while already open repeats all of that. Closing always swaps
     * the icon but does the rest only if the pop-up is shown.
     */
    private static void setCategoryPopOpen(boolean isOpen) {
        isCategoryOpen = isOpen;
        if (isOpen) {
            setSecondBarAlpha(1);
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            // activity is read here from a static method, so it is a static field of the base
            // class, shared by all instances.
            categoryAnimation = AnimationUtils
                    .loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);
            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryPopState = 1;
            floatBtn.setVisibility(View.GONE);
            dragFloatView.setVisibility(View.GONE);
        } else {
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            // Closing a pop-up that is already hidden leaves the bar, the floating view and
            // categoryPopState untouched.
            if (categoryPopBase.isShown()) {
                setSecondBarAlpha(0);
                dragFloatView.setVisibility(View.VISIBLE);
                categoryAnimation = AnimationUtils
                        .loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnimation);
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The pop-up is hidden only when the dismiss animation ends, so the grid
                        // stays visible while it animates out.
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Set to 0 at once, before the dismiss animation ends, so the next tap on the open
                // button reopens immediately.
                categoryPopState = 0;
            }
        }
    }

    /**
     * The IndexHomeView getters below give the presenter the views it fills. The ButterKnife-bound
     * ones are null after onDestroyView.
     */
    @Override
    public View getHolderView() {
        return v_p_holder;
    }

    @Override
    public LinearLayout getStrategyBaseView() {
        // Returns the static reference found in inflateLayout, which uses the same id as the bound
        // index_home_strategy_base field.
        return strategyBase;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadView() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getDragFloatLayout() {
        return dragFloatView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view the base class returns, so every @Bind id must exist in it or
        // bind throws.
        ButterKnife.bind(this, view);
        LogUtil.log(FRAGMENT_TAG + "_onCreateView----" + ">");
        return view;
    }

    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        // Both the from-type string and the bean must be present, or the intent is ignored. Types
        // other than the two cases below are ignored too.
        if (intentFromType != null && intentBean != null) {
            int id = intentBean.getType();
            switch (id) {
                case 13:
                    // Jumps to page 0 without animation and forwards the intent to the presenter's
                    // fragment for page 0.
                    viewPager.setCurrentItem(0, false);
                    presenter.getFragment(0).onNewIntent(intent);
                    break;
                case 6://跳转链接
                    String url = intentBean.getUrl();
                    setCategoryPopOpen(false);
                    // Closes the pop-up, then lets the presenter pick the tab matching the url
                    // carried by the bean.
                    presenter.selectTab(url);
                    break;
            }
        }
    }

    @Override
    protected void onFirstVisible() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatisticsUtil.record(getContext(), "");
        try {
            // Point info is reloaded each time the fragment becomes visible. Exceptions are
            // swallowed so the listener below is still notified.
            presenter.loadPointInfo();
        } catch (Exception e) {

        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        if (isPrepared) {
            LogUtil.log(FRAGMENT_TAG + "_onInvisible--END-->tab_today");
        }

    }


    /**
     * 网络错误页，调用网络设置界面
     */
    public void setupNetErrorSettings() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public RelativeLayout getRelativeSignBase() {
        return relative_index_home_sign_base;
    }

    @Override
    protected void initViews() {
        // Inflating with attachToRoot false and then calling addView attaches the indicator to the
        // frame exactly once. The tab layout can only be found after that.
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTextSize(14, 14);
        tabLayout.setTextColor(getActivity().getResources().getColor(R.color.color_white), getActivity().getResources().getColor(R.color.color_white_70));
        // Converts 28 dp to pixels and negates it; at a density of 3 this gives -84.
        int offect = -DensityUtil.dp2px(28);
        tabLayout.setScrollOffset(offect);
        // The home data is loaded before the tabs, search words and ads.
        presenter.loadHomeInit();

        presenter.loadTodayTabs();
        presenter.loadHotSearchWords();
        presenter.loadAdPopularize();
        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryPopState = 0;
        /* 初始化分类Tab-Grid的关闭点击事件 */
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopOpen(false);
            }
        });
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopOpen(false);
            }
        });
        /* 首页Tab打开分类按钮布局 */
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open button toggles the pop-up on categoryPopState. The grid is set up
                // before opening, so it has its adapter when the show animation starts.
                if (categoryPopState == 0) {
                    /* 判断分类菜单当前是否为收起状态，是的话展开 */
                    setupCategoryGrid();
                    setCategoryPopOpen(true);
                } else if (categoryPopState == 1) {
                    /* 判断分类菜单当前是否为展开状态，是的话收起 */
                    setCategoryPopOpen(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        /* 当前显示页发生变化时，设置固定栏文字颜色和顶部栏透明度 */
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // On page 0 the fixed label is white and the top bar is hidden. Any other page
                // gives the label 70% white and shows the bar; for example, swiping from page 0 to
                // page 1 calls setTopBarAlpha(1).
                if (arg0 == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setTopBarAlpha(0);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setTopBarAlpha(1);
                }

            }
        });
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start, then selects page 0, which also closes
                // the pop-up.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
        setupNetErrorSettings();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base class's field; every lookup below depends on it.
        rootView = inflater.inflate(
                R.layout.fragment_index_home_new, container, false);
        bacBanner = rootView.findViewById(R.id.v_home_all_bac_banner);
        bacNor = rootView.findViewById(R.id.v_home_all_bac_nor);
        bacNor1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        bacNor2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Called after the bar views are found, so both overlay bars start hidden and fully
        // transparent.
        setTopBarAlpha(0);
        setSecondBarAlpha(0);
        snapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = (LinearLayout) rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = (MyGridView) rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        categoryPickRemind = (LinearLayout) rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = (ImageView) rootView.findViewById(R.id.img_index_home_category_pick_pic);
        numCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        numTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        dragFloatView = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    public void initPresenter() {
        // Replaces the static presenter shared by all instances and static methods.
        presenter = new HomeNewPresenter(this);
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignBase() {
        return linear_index_home_sign_base;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the @Bind fields; the static views and presenter keep their references.
        ButterKnife.unbind(this);
        EventReporter.report("-1");
        isLoaded = false;
        LogUtil.log(FRAGMENT_TAG + "_onDestroyView----" + ">");
    }

    @Override
    public Activity getCurrentActivity() {
        return activity;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public void onClick(View view) {
        // Only the search and sign containers register this listener in initViews; any other id
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.linear_index_home_search_base:
                refreshContent();
                break;
            case R.id.relative_index_home_sign_base:
                onSignClick();
                break;
            default:

        }
    }

    @Override
    public LinearLayout getFloatCloseView() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log(FRAGMENT_TAG + "_onResume----" + ">");
    }

    /**
     * Receives true when the fragment becomes visible and false when it becomes invisible.
     */
    public interface VisibilityListener {

        void onVisibilityChanged(boolean isVisibility);
    }
}
