/*
 * Fills the brand-info row of a brand detail list from a BrandDetailItem: logo, name, tagline, fan
 * and recent-sale counts, labels, a collapsible description and a paged banner of hot-selling
 * goods. bindData is the entry point. It stores the item and open state, then calls bindBaseInfo
 * and bindHotPush only when both the item and its info are present. The expanded or collapsed
 * state is an int, View.VISIBLE (0) or View.GONE (8), and taps on the toggle report the new value
 * through OpenStateListener. Tapping a banner product opens its goods detail through the held
 * Activity.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.page.brand.bean.BrandDetailInfoJava;
import com.velnolin.shoppingguide.page.brand.bean.BrandHotPushBean;
import com.velnolin.shoppingguide.page.brand.model.BrandDetailItem;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.collection.list.ListPartitioner;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 品牌详情 - 品牌信息
 */

public final class BrandDetailInfoVH extends RecyclerView.ViewHolder {

    @Bind(R.id.relative_brand_detail_item_base)
    RelativeLayout relative_brand_detail_item_base;

    @Bind(R.id.img_brand_detail_logo)
    UImageView img_brand_detail_logo;
    /**
     * 品牌名称
     */
    @Bind(R.id.tv_brand_detail_name)
    TextView tv_brand_detail_name;
    @Bind(R.id.linear_brand_detail_main_words_base)
    LinearLayout linear_brand_detail_main_words_base;
    @Bind(R.id.tv_brand_detail_main_words)
    TextView tv_brand_detail_main_words;
    @Bind(R.id.tv_brand_detail_left_words)
    TextView tv_brand_detail_left_words;
    @Bind(R.id.tv_brand_detail_right_words)
    TextView tv_brand_detail_right_words;
    @Bind(R.id.linear_brand_detail_lab_words_base)
    LinearLayout linear_brand_detail_lab_words_base;
    @Bind(R.id.flowlayout_item_norm_goods_tag)
    TagFlowLayout flowlayout_item_norm_goods_tag;
    /**
     * 品牌详情介绍
     */
    @Bind(R.id.tv_brand_detail_intro_words)
    TextView tv_brand_detail_intro_words;
    @Bind(R.id.tv_brand_detail_intro_words_open1)
    TextView tv_brand_detail_intro_words_open1;
    @Bind(R.id.tv_brand_detail_intro_words_open)
    TextView tv_brand_detail_intro_words_open;
    @Bind(R.id.linear_brand_detail_open_more1)
    LinearLayout linear_brand_detail_open_more1;
    @Bind(R.id.linear_brand_detail_open_more)
    LinearLayout linear_brand_detail_open_more;
    @Bind(R.id.tv_brand_detail_open_more)
    TextView tv_brand_detail_open_more;
    @Bind(R.id.img_brand_detail_open_more)
    ImageView img_brand_detail_open_more;

    /**
     * 热销商品
     */
    @Bind(R.id.linear_brand_sale_goods_rec_base)
    LinearLayout linear_brand_sale_goods_rec_base;
    @Bind(R.id.banner_brand_sale_goods)
    ConvenientBanner banner_brand_sale_goods;

    /**
     * The application context is used for image loading and tag inflation, and the Activity is
     * kept for opening the goods detail screen.
     */
    private Context appContext;
    private Activity activity;
    /**
     * Holds View.VISIBLE (0) for an expanded description or View.GONE (8) for a collapsed one.
     * Only bindData sets it.
     */
    private int openState;
    /**
     * Must be set through setOpenListener before the toggle is tapped, because the click handler
     * calls it directly.
     */
    private OpenStateListener openListener;

    private BrandDetailItem brandDetailHolder;
    private BrandDetailInfoJava brandDetailInfo;


    private List<BrandHotPushBean> hotPushList;
    private List<List<BrandHotPushBean>> hotPushGroups;

    public BrandDetailInfoVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
    }


    private void bindBaseInfo() {
        //品牌Logo
        String brandLogo = brandDetailInfo.getBrandLogo();
        img_brand_detail_logo.setAllRadius(DensityUtil.dip2px(4.0));
        ImageLoader.loadImage(appContext, brandLogo, img_brand_detail_logo);

        //品牌名称
        String brandName = brandDetailInfo.getBrandName();
        tv_brand_detail_name.setText(brandName);

        //品牌主文案
        String brandWenan = brandDetailInfo.getBrandWenan();

        // A null or empty tagline hides the tagline row. The text is set either way, so a reused
        // row does not keep the previous brand's tagline.
        if (!TextUtils.isEmpty(brandWenan)) {
            linear_brand_detail_main_words_base.setVisibility(View.VISIBLE);
        } else {
            linear_brand_detail_main_words_base.setVisibility(View.GONE);
        }
        tv_brand_detail_main_words.setText(brandWenan);



        //粉丝数量&最近销量
        String fansText = "粉丝：" + PriceFormatter.formatText("" + PriceFormatter.formatValue(brandDetailInfo.getFansNum()));
        tv_brand_detail_left_words.setText(fansText);

        String recentSaleText = "近期销量：" + PriceFormatter.formatText("" + PriceFormatter.formatValue(brandDetailInfo.getRecentSale()));
        tv_brand_detail_right_words.setText(recentSaleText);


        //品牌标签
        List<String> label = brandDetailInfo.getLabel();
        // A null or empty label list hides the whole label row. Otherwise the TagFlowLayout gets a
        // new adapter that builds one view per label through createTagView.
        if(label != null && label.size() > 0) {
            linear_brand_detail_lab_words_base.setVisibility(View.VISIBLE);
            // 品牌标签
            flowlayout_item_norm_goods_tag.setAdapter(new TagAdapter<String>(label) {
                @Override
                public View getView(FlowLayout parent, int position, String title) {
                    return createTagView(parent, title);
                }
            });
        }else {
            linear_brand_detail_lab_words_base.setVisibility(View.GONE);
        }


        //品牌详情介绍
        String brandDes = brandDetailInfo.getBrandDes();
        // Only a non-empty description updates the text views. The description is trimmed and
        // given a two-character prefix, and indices 0 to 2 are colored transparent, so the prefix
        // takes space without being seen and the first line looks indented. The same text goes to
        // the collapsed view, the expanded view and tv_brand_detail_intro_words_open1, whose line
        // count decides which toggle row appears.
        if (!TextUtils.isEmpty(brandDes)) {
            brandDes = brandDes.trim();
            SpannableStringBuilder builder = new SpannableStringBuilder("缩进" + brandDes);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            builder.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tv_brand_detail_intro_words.setText(builder);

            tv_brand_detail_intro_words_open.setText(builder);
            tv_brand_detail_intro_words_open1.setText(builder);
        }


        // The line count is only known after layout, so it is read in a global layout callback
        // that removes itself on its first call. More than two lines shows
        // linear_brand_detail_open_more; two or fewer shows linear_brand_detail_open_more1. For
        // example, a four-line text gives lineCount 4 and shows the toggle.
        tv_brand_detail_intro_words_open1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_brand_detail_intro_words_open1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //获取TextView的行数
                int lineCount = tv_brand_detail_intro_words_open1.getLineCount();

                LogUtil.log("BrandDetailInfoVH-----TextView 行数>" + lineCount);
                if (lineCount > 2) {
                    linear_brand_detail_open_more.setVisibility(View.VISIBLE);
                    linear_brand_detail_open_more1.setVisibility(View.GONE);
                } else {
                    linear_brand_detail_open_more.setVisibility(View.GONE);
                    linear_brand_detail_open_more1.setVisibility(View.VISIBLE);
                }
            }
        });


        // A value of 0 shows the expanded text with the collapse label and icon, and 8 shows the
        // short text with the expand label and icon. Any other value leaves the views as they
        // were. The short view becomes INVISIBLE, not GONE, so it still keeps its space in the
        // layout.
        final int openState = this.openState;
        if (openState == 0) {
            tv_brand_detail_intro_words.setVisibility(View.INVISIBLE);
            tv_brand_detail_intro_words_open.setVisibility(View.VISIBLE);

            tv_brand_detail_open_more.setText("收起");
            img_brand_detail_open_more.setBackgroundResource(R.drawable.icon_brand_detail_close);

        } else if (openState == 8) {
            tv_brand_detail_intro_words.setVisibility(View.VISIBLE);
            tv_brand_detail_intro_words_open.setVisibility(View.GONE);

            tv_brand_detail_open_more.setText("查看更多");
            img_brand_detail_open_more.setBackgroundResource(R.drawable.icon_brand_detail_open);
        }

        // The click picks a direction from the expanded view's current visibility, not from
        // openState. It then reports View.GONE or View.VISIBLE, the same codes that bindData
        // tests.
        linear_brand_detail_open_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int visibility = tv_brand_detail_intro_words_open.getVisibility();
                if (visibility == View.VISIBLE) {
                    tv_brand_detail_intro_words.setVisibility(View.VISIBLE);
                    tv_brand_detail_intro_words_open.setVisibility(View.GONE);

                    openListener.onOpenChanged(View.GONE);

                    tv_brand_detail_open_more.setText("查看更多");
                    img_brand_detail_open_more.setBackgroundResource(R.drawable.icon_brand_detail_open);

                } else if (visibility == View.GONE) {
                    tv_brand_detail_intro_words.setVisibility(View.INVISIBLE);
                    tv_brand_detail_intro_words_open.setVisibility(View.VISIBLE);

                    openListener.onOpenChanged(View.VISIBLE);

                    tv_brand_detail_open_more.setText("收起");
                    img_brand_detail_open_more.setBackgroundResource(R.drawable.icon_brand_detail_close);
                }
            }
        });
    }


    /**
     * When hotPush is null or empty, nothing here runs and the banner keeps its earlier size and
     * pages.
     */
    private void bindHotPush() {
        hotPushList = brandDetailInfo.getHotPush();
        if (hotPushList != null && hotPushList.size() > 0) {

            // 调整Banner高度
            adjustBannerHeight();

            //处理数据源，每页3个
            hotPushGroups = ListPartitioner.partition(hotPushList, 3);
            if (hotPushGroups != null && hotPushGroups.size() > 0) {

                setupBanner();
            }
        }
    }

    /**
     * The height is one column width plus 47dp. To get that width, four 10dp margins and two 5dp
     * gaps are taken from the screen width and the rest is divided among three columns. For
     * example, if dip2px turns 1dp into 3px on a 1080px screen: 1080 - 60 - 60 - 30 = 930, divided
     * by 3 is 310, Math.round(310.5) is 311, and adding 141 gives 452px.
     */
    private void adjustBannerHeight() {
        int spaceWidth = 5;
        int margin = 10;
        int columnCount = 3;


        double bannerItemWidth;
        // - 两边间距
        bannerItemWidth = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(margin) * 2
                - DensityUtil.dip2px(margin) * 2
                - DensityUtil.dip2px(spaceWidth) * 2) / columnCount;
        int mHeight = (int) Math.round(bannerItemWidth + 0.5);

        // 设置Banner的高度
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearParams.height = mHeight + DensityUtil.dip2px(47.0);
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        banner_brand_sale_goods.setLayoutParams(linearParams);

    }


    /**
     * Auto-turning and looping are switched off whatever the page count, and the page-change
     * callbacks do nothing. setPages passes hotPushGroups to the banner, which makes its page
     * holders through the creator.
     */
    private void setupBanner() {
        banner_brand_sale_goods.setClickable(false);
        banner_brand_sale_goods.stopTurning();
        banner_brand_sale_goods.setCanLoop(false);
        if (hotPushGroups.size() > 1) {
            banner_brand_sale_goods.setCanLoop(false);
        } else {
            banner_brand_sale_goods.setCanLoop(false);
        }

        banner_brand_sale_goods.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        banner_brand_sale_goods.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<BrandDetailBannerHolder>() {
            @Override
            public BrandDetailBannerHolder createHolder() {
                BrandDetailBannerHolder holder = new BrandDetailBannerHolder();
                // A tapped product becomes an IntentGoodsDetailBean with its id turned into a
                // string, its pic and its dtitle, and the detail screen is opened from the
                // Activity.
                holder.setOnGoodsClickListener(new BrandDetailBannerHolder.OnGoodsClickListener() {
                    @Override
                    public void onGoodsClick(View view, BrandHotPushBean goods) {
                        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                        intentGoodsDetailBean.setId("" + goods.getId());
                        intentGoodsDetailBean.setImage(goods.getPic());
                        intentGoodsDetailBean.setGoodsName(goods.getDtitle());
                        IntentDetailUtils.openDetail(activity, intentGoodsDetailBean);
                    }
                });
                return holder;
            }
        }, hotPushGroups);
    }

    /**
     * 创建标签子View
     */
    private View createTagView(ViewGroup parent, String title) {

        // Inflated with attachToRoot false so that the TagFlowLayout itself adds the view, while
        // passing parent still applies the item's layout params. For example, the label Sale is
        // shown as 「Sale」.
        RelativeLayout childView = (RelativeLayout) LayoutInflater.from(appContext)
                .inflate(R.layout.layout_brand_detail_modules_result_list_top_info_tag_item, parent, false);

        TextView tv_brand_detail_lab_words = (TextView) childView.findViewById(R.id.tv_brand_detail_lab_words);
        title = "「" + title + "」";
        tv_brand_detail_lab_words.setText(title);

        return childView;
    }

    /**
     * openState is stored before the null checks, so it is kept even when nothing is bound. When
     * the item or its info is null, the row keeps whatever an earlier bind showed.
     */
    public void bindData(BrandDetailItem brandDetailHolder, int openState) {
        this.brandDetailHolder = brandDetailHolder;

        this.openState = openState;
        if (this.brandDetailHolder != null) {
            brandDetailInfo = this.brandDetailHolder.getInfo();
            if (brandDetailInfo != null) {
                // 绑定基础信息
                bindBaseInfo();

                // 热推信息绑定
                bindHotPush();
            }
        }
    }

    public void setOpenListener(OpenStateListener openListener) {
        this.openListener = openListener;
    }

    public interface OpenStateListener {
        void onOpenChanged(int visible);
    }
}
