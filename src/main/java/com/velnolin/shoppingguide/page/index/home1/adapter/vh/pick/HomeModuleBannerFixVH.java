/*
 * Shows the home page's large auto-playing image banner. bindData parses the module JSON into
 * MTopBannerData. bindBannerData sizes the views from the design width and height and reads the
 * items, colors and activity flag. setupBanner then configures the Banner with dots, a per-item
 * image loader, click jumps and a page listener. While pages scroll, the listener blends the
 * colors of the current and next items. When no activity background is set, it paints
 * banner_banner with the result and forwards it to the HomePickFgNewPresenter. Dot views are kept
 * in dotViews, and updateDots resizes them on every page selection.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.home1.obj.HomePickData;
import com.velnolin.shoppingguide.page.index.home1.obj.MTopBannerData;
import com.velnolin.shoppingguide.page.index.home1.presenter.HomePickFgNewPresenter;
import com.velnolin.shoppingguide.page.index.home1.util.FrameLayoutBannerAdapter;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>大图banner</p>
 */
public final class HomeModuleBannerFixVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Because this field is static, it holds the banner_nor view of the most recently constructed
     * holder and is shared by every instance. setBannerParams resizes that view.
     */
    public static View norBannerView;
    private Context appContext;
    private Activity activity;
    private int position;
    private HomePickData pickData;
    private String moduleTitle;
    private String moduleDataJson;
    private MTopBannerData bannerData;
    private int bannerWidth;
    private int bannerHeight;
    private List<MTopBannerData.BannerItem> bannerItems;
    private List<String> bannerColors;
    @Bind(R.id.banner_banner)
    View banner_banner;//  背景
    @Bind(R.id.relative_index_home_pick_modules_banner_base)
    RelativeLayout bannerBase;  // banner的根布局
    @Bind(R.id.index_home_pick_modules_banner_fix)
    Banner topBanner;   // banner 主体
    @Bind(R.id.linear_banner_indicator_base)
    LinearLayout indicatorBase; // 点指引的base
    private int dotNormalRes; // 未选中的图片
    private int dotSelectedRes;// 选中的图片
    private List<View> dotViews = new ArrayList<>();
    private int pageIndex = 0; // 当前的索引
    private int lastPosition = -1;
    /**
     * When true, updateBackgroundColor does nothing and banner_banner keeps the actColor set
     * during bind.
     */
    private boolean haveAct = false; // 是否存在活动背景
    private int actColor = 1; // 活动背景颜色
    private OnColorChangeListener colorListener;
    int index = 0;
    private HomePickFgNewPresenter colorCallback;

    public HomeModuleBannerFixVH(View itemView, Activity activity, HomePickFgNewPresenter colorCallback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        this.colorCallback = colorCallback;
        norBannerView = itemView.findViewById(R.id.banner_nor);
    }

    public interface OnColorChangeListener {
    }

    public void setColorListener(OnColorChangeListener colorListener) {
        this.colorListener = colorListener;
    }

    /**
     * 绑定banner的数据
     */
    private void bindBannerData() {
        if (bannerData != null) {

            // The 720x300 defaults are used for any dimension the data reports as 0, so a missing
            // width or height still gives a usable ratio.
            bannerWidth = 720;
            bannerHeight = 300;

            int width = bannerData.getWidth();
            int height = bannerData.getHeight();
            if (width != 0) {
                bannerWidth = width;
            }
            if (height != 0) {
                bannerHeight = height;
            }

            setBannerParams(bannerWidth, bannerHeight);

            bannerItems = bannerData.getBannerItemList();
            bannerColors = bannerData.getBannerColorList();
            haveAct = bannerData.getHaveAct();
            actColor = bannerData.getActColor();
            // actColor is applied directly as an ARGB int here, before any scroll blending can
            // replace it.
            banner_banner.setBackgroundColor(actColor);
            setupBanner();
        }
    }

    /**
     * 初始化banner
     */
    private void setupBanner() {
        // Nothing is set up for a null or empty item list, so the Banner is left as it was.
        if (bannerItems != null && bannerItems.size() > 0) { // 判空
            // 轮播点的图片
            if (bannerItems.size() > 1) {
                // Dots in indicatorBase and dotViews are cleared and rebuilt on each bind.
                createDots();
                indicatorBase.setVisibility(View.VISIBLE);
                topBanner.startAutoPlay();
                topBanner.setIndicatorGravity(6);
            } else {
                indicatorBase.setVisibility(View.GONE);
                topBanner.stopAutoPlay();
            }

            // 设置监听
            topBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    updateDots(i);

                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    if (v > 1) {
                    } else {
                        // Positions 0 and above the item count are remapped before taking the
                        // modulo. Example with 3 items: i = 0 becomes 3, giving i_this = 0; i = 4
                        // becomes 1, giving i_this = 1; i = 2 gives i_this = 2 and i_next wraps to
                        // 0.
                        if (i == 0) { // 开头
                            i = bannerItems.size();
                        }
                        if (i > bannerItems.size()) {
                            i = 1;
                        }
                        int i_this = i % bannerItems.size();// 当前页
                        int thisColor = parseBannerColor(bannerItems.get(i_this).getBannerColor());
                        int i_next = i_this + 1;// 下一页
                        if (i_next == bannerItems.size()) {
                            i_next = 0;
                        }
                        int nextColor = parseBannerColor(bannerItems.get(i_next).getBannerColor());
                        // blendARGB mixes the two colors in proportion to v, so the background
                        // moves from the current item's color at v = 0 toward the next item's
                        // color as v approaches 1.
                        updateBackgroundColor(android.support.v4.graphics.ColorUtils.blendARGB(thisColor, nextColor, v));

                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

            // 设值Data
            topBanner.setImages(bannerItems);

            // 设置布局
            topBanner.setImageLoader(new FrameLayoutBannerAdapter() {
                @Override
                public void displayImage(Context context, Object url, FrameLayout frameLayout) {
                    // Each object passed in is a BannerItem from setImages, so it is cast back to
                    // read its URL.
                    String imageUrl = ((MTopBannerData.BannerItem) url).getBannerImgUrl();

                    // Each call inflates a fresh item view and adds it to the frame supplied by
                    // the Banner.
                    View view = View.inflate(context, R.layout.layout_index_home_pick_modules_banner_item1, null);
                    UImageView topLuckItemImg = (UImageView) view.findViewById(R.id.u_img_new_banner);
                    // 设置圆角
                    topLuckItemImg.setAllRadius(DensityUtil.dp2px(5));                                 //设置图片圆角的半径大小
                    ImageLoader.display(appContext, imageUrl, topLuckItemImg);             //加载图片

                    frameLayout.addView(view);
                }
            });
            // 设置监听
            topBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    // 点击某个屏幕，开始跳转
                    JumpBean jumpBean = bannerItems.get(i).getJumpBean();
                    if (jumpBean != null) {
                        GlobalIntentDispatcher.jumpFromBean(jumpBean, "home_banner", activity);
                    }
                }
            });

            // 设置自动轮播时间
            topBanner.setDelayTime(4000);
            // 启动
            topBanner.start();

        }
    }

    /**
     * 轮播点
     */
    private void createDots() {
        // The first dot starts selected and is dp2px(10) wide, against dp2px(8) for the others.
        // All dots are dp2px(3) high with dp2px(2.5) margins, and updateDots reuses these sizes.
        dotNormalRes = R.drawable.shape_banner_dot_n_new;
        dotSelectedRes = R.drawable.shape_banner_dot_s_new;
        indicatorBase.removeAllViews();
        dotViews.clear();
        View dot = null;
        LinearLayout.LayoutParams params;
        for (int i = 0; i < bannerItems.size(); i++) {
            dot = new View(appContext);

            params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = DensityUtil.dp2px(2.5);
            params.rightMargin = DensityUtil.dp2px(2.5);
            if (i == 0) {
                dot.setBackgroundResource(dotSelectedRes);
                params.height = DensityUtil.dp2px(3);
                params.width = DensityUtil.dp2px(10);
            } else {
                dot.setBackgroundResource(dotNormalRes);
                params.height = DensityUtil.dp2px(3);
                params.width = DensityUtil.dp2px(8);
            }

            indicatorBase.addView(dot, params);
            dotViews.add(dot);
        }
    }

    /**
     * Falls back to the color_setting_logout resource when the string is empty or Color.parseColor
     * rejects it, so a bad color string does not interrupt scrolling.
     */
    private int parseBannerColor(String stringColor) {
        int color = appContext.getResources().getColor(R.color.color_setting_logout);
        if (!TextUtils.isEmpty(stringColor)) {
            try {
                color = Color.parseColor(stringColor);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return color;
    }

    /**
     * 设置banner的高度根据返回的图片
     *
     * @param widthFix  设计图给的宽度
     * @param heightFix 设计图给的高度
     */
    private void setBannerParams(int widthFix, int heightFix) {
        LogUtil.debug("HomeModuleBannerVH-setBannerParams-api-width--height->" + widthFix + "x" + heightFix);// @debug
        // 以下设置banner的高度
        int screenWidth = DensityUtil.getScreenWidth();// 获取屏幕宽度
        // Example: a 1080 px screen with a 720x300 design gives mulWidth 1.5 and bannerHeight
        // round(450 + 0.5) = 451.
        double mulWidth = screenWidth / (widthFix * 1.0f);// 宽度的缩放比例
        LogUtil.debug("HomeModuleBannerVH-setBannerParams-widthAfter-mul->" + screenWidth + "x" + mulWidth);// @debug
        // This local bannerHeight shadows the field of the same name, which keeps the design
        // height passed in.
        int bannerHeight = (int) Math.round(heightFix * mulWidth + 0.5); // 与缩放比例相同
        FrameLayout.LayoutParams banner_params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The background is 0.75 of the banner height, so in the example 451 × 0.75 = 338.25
        // truncates to 338. banner_banner and norBannerView share this one params object.
        banner_params.height = (int) (bannerHeight * 0.75);// 背景高度为计算高度的0.75
        banner_banner.setLayoutParams(banner_params);
        norBannerView.setLayoutParams(banner_params);

        // 根布局也需要设置
        FrameLayout.LayoutParams banner_base_params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        banner_base_params.height = bannerHeight;//  高度使用计算的高度
        bannerBase.setLayoutParams(banner_base_params);
        // banner
        RelativeLayout.LayoutParams banner_topBanner = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        banner_topBanner.height = bannerHeight;// 高度使用计算的高度
        LogUtil.debug("HomeModuleBannerVH-setBannerParams-height--heightAfter-->" + heightFix + "x" + bannerHeight);
        topBanner.setLayoutParams(banner_topBanner);

    }

    /**
     * Every blended color goes to both banner_banner and the presenter's setBackgroundColors,
     * unless haveAct is set for this data.
     */
    private void updateBackgroundColor(int color) {
        if (!haveAct) { // 如果没有活动色则更换
            banner_banner.setBackgroundColor(color);
            colorCallback.setBackgroundColors(color);
            if (colorListener != null) {
            }
        }
    }


    /**
     * Returns early when there are fewer dots than items, as when a single item skipped
     * createDots. Otherwise position % size picks the selected dot; with 3 items, position 4
     * selects dot 1.
     */
    private void updateDots(int position) {
        if (dotViews.size() < bannerItems.size()) {
            return;
        }
        LinearLayout.LayoutParams params;
        for (int i = 0; i < bannerItems.size(); i++) {
            if (position % bannerItems.size() == i) { // 选中
                params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                params.leftMargin = DensityUtil.dp2px(2.5);
                params.rightMargin = DensityUtil.dp2px(2.5);
                params.height = DensityUtil.dp2px(3);
                params.width = DensityUtil.dp2px(10);
                dotViews.get(i).setLayoutParams(params);
                dotViews.get(i).setBackgroundResource(dotSelectedRes);
            } else {
                params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                params.leftMargin = DensityUtil.dp2px(2.5);
                params.rightMargin = DensityUtil.dp2px(2.5);
                params.height = DensityUtil.dp2px(3);
                params.width = DensityUtil.dp2px(8);
                dotViews.get(i).setLayoutParams(params);
                dotViews.get(i).setBackgroundResource(dotNormalRes);
            }
        }
    }

    /**
     * If parsing throws, the exception is printed and bannerData keeps the empty MTopBannerData
     * created just before, which bindBannerData still uses. Gson returns null for null JSON, and
     * in that case bindBannerData does nothing.
     */
    public void bindData(HomePickData pickData, int position) {
        this.position = position;
        this.pickData = pickData;

        try {
            // 模块title
            moduleTitle = this.pickData.getModuleTitle();
            // 数据包含的Json
            moduleDataJson = this.pickData.getModuleDataJsonStr();
            Gson gson = new Gson();
            bannerData = new MTopBannerData();
            bannerData = gson.fromJson(moduleDataJson, new TypeToken<MTopBannerData>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }


        // 绑定数据
        bindBannerData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
