/*
 * Shows one brand's recommendation card in a RecyclerView: a header image, the logo, the title, an
 * optional tag, coupon, discount and sales lines, and a paged banner of hot goods with a dot
 * indicator. The public bind stores the item, pulls its data, then runs bindInfo and bindHotPush.
 * bindHotPush sizes the banner with layoutBanner, splits the goods into groups of three and passes
 * them to setupBanner. When there is more than one page, setupBanner builds the dots with
 * buildIndicator and sends page changes to updateIndicator. Those two methods share hotPushGroups
 * and dotViews, so the dots must be rebuilt whenever the groups change.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.page.brand.bean.BrandHotPushBean;
import com.velnolin.shoppingguide.page.brand.bean.BrandListItemData;
import com.velnolin.shoppingguide.page.brand.model.BrandListItem;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.collection.list.ListPartitioner;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;
import com.velnolin.shoppingguide.util.picload.glide.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public final class BrandItemRecommendVH extends RecyclerView.ViewHolder{


    @Bind(R.id.linear_brand_modules_recommend_base)
    LinearLayout linear_brand_modules_recommend_base;
    @Bind(R.id.linear_brand_recommend_info_base)
    LinearLayout linear_brand_recommend_info_base;
    @Bind(R.id.img_brand_recommend_info_bac)
    ImageView img_brand_recommend_info_bac;
    @Bind(R.id.linear_brand_recommend_title_base)
    LinearLayout linear_brand_recommend_title_base;
    @Bind(R.id.img_brand_recommend_icon)
    UImageView img_brand_recommend_icon;
    @Bind(R.id.tv_brand_recommend_title)
    TextView tv_brand_recommend_title;
    @Bind(R.id.linear_brand_recommend_tag_bac)
    LinearLayout linear_brand_recommend_tag_bac;
    @Bind(R.id.tv_brand_recommend_tag_name)
    TextView tv_brand_recommend_tag_name;
    @Bind(R.id.tv_brand_recommend_left_words)
    TextView tv_brand_recommend_left_words;
    @Bind(R.id.tv_brand_recommend_right_words)
    TextView tv_brand_recommend_right_words;
    @Bind(R.id.tv_brand_recommend_sale_num)
    TextView tv_brand_recommend_sale_num;
    @Bind(R.id.linear_brand_recommend_goods_rec_base)
    LinearLayout linear_brand_recommend_goods_rec_base;
    @Bind(R.id.banner_brand_recommend_goods)
    ConvenientBanner banner_brand_recommend_goods;
    @Bind(R.id.linear_brand_banner_indicator_base)
    LinearLayout linear_brand_banner_indicator_base;

    private BrandListItem item;
    private BrandListItemData brandData;
    /**
     * The hot goods from the current brand data, read again on each bind.
     */
    private List<BrandHotPushBean> hotPushList;
    /**
     * The hot goods split by ListPartitioner with a size of 3, one group per banner page. Its size
     * also sets how many dots are built and how selected positions are mapped.
     */
    private List<List<BrandHotPushBean>> hotPushGroups;
    /**
     * Reset to true at the start of each layout, so a missing sell point seen by one bind does not
     * carry over to later binds on the same holder.
     */
    private boolean showSellPoint = true;

    private int position;
    private int dotNormalRes;
    private int dotSelectedRes;
    /**
     * Holds one dot per group in page order, so a page index can be used directly as an index into
     * this list.
     */
    private List<View> dotViews = new ArrayList<>();
    private String brandName;
    private Context context;
    private Activity activity;

    /**
     * The Activity must not be null, because its application context is taken here. That context
     * is used for Glide loads and for creating dot views, while the Activity itself is kept for
     * navigation and detail screens.
     */
    public BrandItemRecommendVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * Does nothing when brandData is null. The images are only loaded when their URLs are
     * non-empty, so an empty URL leaves whatever the image views already show.
     */
    private void bindInfo() {
        if (brandData != null) {
            brandName = brandData.getBrandName();
            String img_recommend_info_bac_url = brandData.getBackgroundImg();
            if (!TextUtils.isEmpty(img_recommend_info_bac_url)) {
                // Loads the header as a bitmap and rounds only its top corners, with radius 10 and
                // margin 0, before placing it into the header image view.
                Glide.with(context)
                        .load(img_recommend_info_bac_url)
                        .asBitmap()
                        .transform(new Transformation[]{new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.TOP)})
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onResourceReady(Bitmap bitmap, String s, Target<Bitmap> j, boolean b, boolean b2) {
                                // Returning false tells Glide the event is not handled, so Glide
                                // still puts the bitmap into the view itself.
                                return false;
                            }

                            @Override
                            public boolean onException(Exception e, String s, Target<Bitmap> j, boolean b) {
                                // Failures are only logged. Returning false then lets Glide carry
                                // on with its usual failure handling.
                                LogUtil.error("BrandItemRecommendVH---->" + Log.getStackTraceString(e));
                                return false;
                            }
                        })
                        .into(img_brand_recommend_info_bac);
            }
            String img_recommend_icon_url = brandData.getBrandLogo();
            if (!TextUtils.isEmpty(img_recommend_icon_url)) {
                // The corner radius of 2 dp is set before the load starts, so the loaded logo is
                // drawn with rounded corners.
                img_brand_recommend_icon.setAllRadius(DensityUtil.dp2px(2.0D));
                ImageLoader.loadImage(context, img_recommend_icon_url, img_brand_recommend_icon);
            }
            String brandTitle = brandData.getBrandName();
            tv_brand_recommend_title.setText(brandTitle);
            String tag = brandData.getLabel();
            // INVISIBLE rather than GONE keeps the tag's space in the title row, so the title does
            // not move between brands that have a tag and brands that do not.
            if (TextUtils.isEmpty(tag)) {
                linear_brand_recommend_tag_bac.setVisibility(View.INVISIBLE);
            } else {
                linear_brand_recommend_tag_bac.setVisibility(View.VISIBLE);
                tv_brand_recommend_tag_name.setText(tag);
            }
            // The maximum coupon value is turned into a string by concatenating it with "",
            // formatted, and then placed after a fixed prefix in the left text view.
            String couponRightWords = "领券最高立减" + PriceFormatter.format("" + brandData.getMaxQuanJia());
            tv_brand_recommend_left_words.setText(couponRightWords);
            String moneyRightWords = "单品低至" + PriceFormatter.format("" + brandData.getDiscount()) + "折";
            tv_brand_recommend_right_words.setText(moneyRightWords);
            // The recent sale count is first shortened by formatSaleCount, then passed through the
            // price formatter, and then wrapped in a fixed prefix and suffix.
            String sale = "已售" + PriceFormatter.format(PriceFormatter.formatSaleCount(brandData.getRecentSale())) + "件";
            tv_brand_recommend_sale_num.setText(sale);
            // A new listener is set on each bind. It calls openJump, which reads brandData when
            // the card is clicked, so the jump always follows the brand last bound to this holder.
            linear_brand_recommend_info_base.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openJump();
                }
            });
        }
    }

    private void openJump(){
        // Sends the brand's jump data to the global dispatcher, with an empty string as the second
        // argument.
        GlobalIntentDispatcher.jumpFromBean(brandData.getJump(), "", activity);
    }

    /**
     * The banner is sized before the list is split, and setupBanner runs only if the split gives
     * at least one group. Without hot goods the banner and its dots are hidden, so a recycled
     * holder does not keep showing the previous brand's goods.
     */
    private void bindHotPush() {
        if (brandData != null) {
            hotPushList = brandData.getHotPush();
            if (hotPushList != null && hotPushList.size() > 0) {
                banner_brand_recommend_goods.setVisibility(View.VISIBLE);
                layoutBanner();
                hotPushGroups = ListPartitioner.split(hotPushList, 3);
                // setupBanner only runs when the split returns at least one group. Otherwise the
                // banner stays visible and keeps the pages it already had.
                if (hotPushGroups != null && hotPushGroups.size() > 0) {
                    setupBanner();
                }
            } else {
                banner_brand_recommend_goods.setVisibility(View.GONE);
                // The indicator is hidden together with the banner, so dots from an earlier brand
                // do not stay on screen.
                linear_brand_banner_indicator_base.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A single goods item with an empty sell point turns the sell point off for the whole banner,
     * because all pages share one height. The height is one cell width plus 62 dp with sell
     * points, or plus 47 dp without. For example, at 1080 px wide and 3 px per dp, 1080 - 60 - 60
     * - 30 = 930, a third is 310, and adding 0.5 before rounding gives 311. That makes a height of
     * 497 px with sell points and 452 px without.
     */
    private void layoutBanner() {
        showSellPoint = true;
        for (BrandHotPushBean brandHotPushBean : hotPushList) {
            if (TextUtils.isEmpty(brandHotPushBean.getSellDear()))
                showSellPoint = false;
        }
        if (showSellPoint) {
            // The flag is only written to the beans when every item has a sell point, so the goods
            // cells can show that line.
            for (BrandHotPushBean brandHotPushBean : hotPushList) {
                brandHotPushBean.setShowSellPoint(true);
            }
        }
        // Width of one of the three goods cells: screen width minus outer paddings and gaps
        int calculatedHeight = (int) Math.round((DensityUtil.getScreenWidth() - DensityUtil.dp2px(10.0d) * 2 - DensityUtil.dp2px(10.0d) * 2 - DensityUtil.dp2px(5d) * 2) / 3 + 0.5d);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (showSellPoint)
            params.height = calculatedHeight + DensityUtil.dp2px(62d);
        else
            params.height = calculatedHeight + DensityUtil.dp2px(47d);
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        banner_brand_recommend_goods.setLayoutParams(params);
    }

    /**
     * Auto-turning is stopped and looping is switched off first, so the settings from a previous
     * bind do not carry over. Looping is then switched back on only when there are at least two
     * pages to scroll between.
     */
    private void setupBanner() {
        banner_brand_recommend_goods.setClickable(false);
        banner_brand_recommend_goods.stopTurning();
        banner_brand_recommend_goods.setCanLoop(false);
        // Two or more pages get dots and less bottom padding. A single page gets no dots and even
        // padding.
        if (hotPushGroups.size() > 1) {
            buildIndicator();
            setGoodsPadding(true);
            linear_brand_banner_indicator_base.setVisibility(View.VISIBLE);
            banner_brand_recommend_goods.setCanLoop(true);
        } else {
            setGoodsPadding(false);
            linear_brand_banner_indicator_base.setVisibility(View.GONE);
            banner_brand_recommend_goods.setCanLoop(false);
        }
        banner_brand_recommend_goods.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Called for each selected page. The position is mapped into the range of groups
                // inside updateIndicator.
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The banner creates a page holder whenever it needs one. Each holder gets a click
        // listener that copies the clicked item's id (as a string), picture and title into a
        // detail bean, then opens the detail screen from the Activity.
        banner_brand_recommend_goods.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return newHolder();
            }

            public BrandHotPushGoodsHolder newHolder() {
                BrandHotPushGoodsHolder holder = new BrandHotPushGoodsHolder();
                holder.setOnGoodsClickListener(new BrandHotPushGoodsHolder.OnGoodsClickListener() {
                    @Override
                    public void onGoodsClick(View view, BrandHotPushBean brandHotPushBean) {
                        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                        intentGoodsDetailBean.setId(brandHotPushBean.getId() + "");
                        intentGoodsDetailBean.setImage(brandHotPushBean.getPic());
                        intentGoodsDetailBean.setGoodsName(brandHotPushBean.getDtitle());
                        IntentDetailUtils.openDetail(activity, intentGoodsDetailBean);
                    }
                });
                return holder;
            }
        }, hotPushGroups);
    }

    /**
     * The old dots are removed and dotViews is replaced, so the dot count always matches the
     * current number of groups. The first dot starts out selected, drawn as a 9 by 3 dp bar. The
     * others are 3 by 3 dp, and every dot has 2 dp of margin on each side.
     */
    private void buildIndicator() {
        dotNormalRes = R.drawable.shape_brand_banner_dot_n;
        dotSelectedRes = R.drawable.shape_brand_banner_dot_s;
        dotViews = new ArrayList<>();
        // Any exception from clearing the container is swallowed, and building the dots goes on.
        try {
            linear_brand_banner_indicator_base.removeAllViews();
        } catch (Exception e) {
        }
        for (int i = 0; i < hotPushGroups.size(); i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = DensityUtil.dp2px(2.0d);
            params.rightMargin = DensityUtil.dp2px(2.0d);
            if (i == 0) {
                dot.setBackgroundResource(dotSelectedRes);
                params.height = DensityUtil.dp2px(3.0d);
                params.width = DensityUtil.dp2px(9.0d);
            } else {
                dot.setBackgroundResource(dotNormalRes);
                params.height = DensityUtil.dp2px(3.0d);
                params.width = DensityUtil.dp2px(3.0d);
            }
            linear_brand_banner_indicator_base.addView(dot, params);
            dotViews.add(dot);
        }
    }

    /**
     * The bottom padding is 7 dp when the dot row sits below the goods and 10 dp otherwise. Left,
     * right and top stay at 10 dp in both cases.
     */
    private void setGoodsPadding(boolean hasTwoPageToScroll) {
        if (hasTwoPageToScroll) {
            linear_brand_recommend_goods_rec_base.setPadding(DensityUtil.dp2px(10.0d), DensityUtil.dp2px(10.0d), DensityUtil.dp2px(10.0d), DensityUtil.dp2px(7.0d));
        } else {
            linear_brand_recommend_goods_rec_base.setPadding(DensityUtil.dp2px(10.0d), DensityUtil.dp2px(10.0d), DensityUtil.dp2px(10.0d), DensityUtil.dp2px(10.0d));
        }
    }

    /**
     * Each dot gets new layout parameters: the selected one becomes the 9 dp wide bar and the rest
     * become 3 dp squares. The modulo keeps the index within the groups. For example, with 3
     * groups a position of 4 selects dot 1. The method relies on dotViews having at least as many
     * entries as hotPushGroups.
     */
    private void updateIndicator(int newPosition) {
        for (int j = 0; j < hotPushGroups.size(); j++) {
            if (newPosition % hotPushGroups.size() == j) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                params.leftMargin = DensityUtil.dp2px(2.0d);
                params.rightMargin = DensityUtil.dp2px(2.0d);
                params.height = DensityUtil.dp2px(3.0d);
                params.width = DensityUtil.dp2px(9.0d);
                dotViews.get(j).setLayoutParams(params);
                dotViews.get(j).setBackgroundResource(dotSelectedRes);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                params.leftMargin = DensityUtil.dp2px(2.0d);
                params.rightMargin = DensityUtil.dp2px(2.0d);
                params.height = DensityUtil.dp2px(3.0d);
                params.width = DensityUtil.dp2px(3.0d);
                dotViews.get(j).setLayoutParams(params);
                dotViews.get(j).setBackgroundResource(dotNormalRes);
            }
        }
    }

    /**
     * If item is null, brandData keeps the value from the previous bind, and both sub-binds then
     * use that value.
     */
    public void bind(BrandListItem item, int position) {
        this.position = position;
        this.item = item;
        if (this.item != null) {
            brandData = this.item.getData();
        }
        bindInfo();
        bindHotPush();
    }
}
