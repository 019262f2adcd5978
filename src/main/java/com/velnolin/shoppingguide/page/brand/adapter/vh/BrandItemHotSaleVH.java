/*
 * Recycler view holder for one brand entry in a brand list: it shows the brand's logo, name,
 * optional label, recent sales, coupon and discount text, and below them a banner of the brand's
 * hot-selling goods. bindData pulls the BrandListItemData out of the list item and runs
 * bindBaseInfo then bindHotPush, both of which read the shared listItemData field. Tapping the
 * info area opens BrandDetailActivity with the brand id. Tapping a good in the banner opens its
 * goods detail page through IntentDetailUtils; both screens are started from the hosting activity.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.page.brand.BrandDetailActivity;
import com.velnolin.shoppingguide.page.brand.bean.BrandHotPushBean;
import com.velnolin.shoppingguide.page.brand.bean.BrandListItemData;
import com.velnolin.shoppingguide.page.brand.model.BrandListItem;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.collection.list.ListPartitioner;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

import java.util.List;

public final class BrandItemHotSaleVH extends RecyclerView.ViewHolder {

    /**
     * The activity starts both detail screens; appContext is derived from it in the constructor
     * and is used only for image loading.
     */
    private Activity activity;
    private Context appContext;

    /**
     * Filled in by the generated ViewBinder when the constructor calls ButterKnife.bind; the
     * binder assigns these fields directly from the same package, so they cannot be private.
     */
    @Bind(R.id.linear_brand_modules_hot_sale_base)
    LinearLayout linear_brand_modules_hot_sale_base;
    @Bind(R.id.linear_brand_hot_info_base)
    LinearLayout linear_brand_hot_info_base;
    @Bind(R.id.linear_brand_hot_title_base)
    LinearLayout linear_brand_hot_title_base;
    @Bind(R.id.img_brand_hot_icon)
    UImageView img_brand_hot_icon;
    @Bind(R.id.tv_brand_hot_title)
    TextView tv_brand_hot_title;
    @Bind(R.id.linear_brand_hot_tag_bac)
    LinearLayout linear_brand_hot_tag_bac;
    @Bind(R.id.tv_brand_hot_tag_name)
    TextView tv_brand_hot_tag_name;
    @Bind(R.id.tv_brand_hot_sale_num)
    TextView tv_brand_hot_sale_num;
    @Bind(R.id.tv_brand_hot_left_words)
    TextView tv_brand_hot_left_words;
    @Bind(R.id.tv_brand_hot_right_words)
    TextView tv_brand_hot_right_words;
    @Bind(R.id.linear_brand_sale_goods_rec_base)
    LinearLayout linear_brand_sale_goods_rec_base;
    @Bind(R.id.banner_brand_sale_goods)
    ConvenientBanner banner_brand_sale_goods;

    private BrandListItem brandItem;
    private BrandListItemData listItemData;//基本信息

    /**
     * hotPushList is the raw hot-goods list; hotPushGroups is that list partitioned with a group
     * size of 3, and each inner list becomes one banner page.
     */
    private List<BrandHotPushBean> hotPushList;
    private List<List<BrandHotPushBean>> hotPushGroups;

    private String brandName;
    private int position;

    /**
     * activity must be non-null, because its application context is read at once; ButterKnife.bind
     * has to run before any view field is used.
     */
    public BrandItemHotSaleVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * Does nothing when listItemData is null, so the views keep whatever they showed before.
     */
    private void bindBaseInfo() {
        if (listItemData != null) {
            brandName = listItemData.getBrandName();
            //品牌图标
            String brandLogo = listItemData.getBrandLogo();
            if (!TextUtils.isEmpty(brandLogo)) {
                // The corner radius, 2dp converted to pixels, is set before the image is loaded so
                // the logo is drawn with rounded corners.
                img_brand_hot_icon.setAllRadius(DensityUtil.dp2px(2.0));
                ImageLoader.display(appContext, brandLogo, img_brand_hot_icon);
            }
            //品牌名
            String brandName = listItemData.getBrandName();
            tv_brand_hot_title.setText(brandName);
            //tag
            String label = listItemData.getLabel();
            // INVISIBLE rather than GONE keeps the label's space, so the title row keeps the same
            // layout for brands with and without a label.
            if (TextUtils.isEmpty(label)) {
                linear_brand_hot_tag_bac.setVisibility(View.INVISIBLE);
            } else {
                linear_brand_hot_tag_bac.setVisibility(View.VISIBLE);
                tv_brand_hot_tag_name.setText(label);
            }
            //sales
            String salesTemp = "已售" + PriceFormatter.format(PriceFormatter.format(listItemData.getRecentSale())) + "件";
            tv_brand_hot_sale_num.setText(salesTemp);
            //left words
            String leftWordsTemp = "领券最高立减" + PriceFormatter.format("" + listItemData.getMaxQuanJia());
            tv_brand_hot_left_words.setText(leftWordsTemp);
            //right words
            String rightWordsTemp = "单品低至" + PriceFormatter.format("" + listItemData.getDiscount()) + "折";
            tv_brand_hot_right_words.setText(rightWordsTemp);
            // A new listener is set on each bind and replaces the one left from this holder's
            // previous item.
            linear_brand_hot_info_base.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listItemData field is read when the tap happens, not when the listener
                    // was created, so the brand bound most recently is the one opened.
                    openBrandDetail(listItemData);
                }
            });
        }
    }

    /**
     * Hides the banner when the item has no hot goods, so a recycled holder does not keep showing
     * the goods of the previous item.
     */
    private void bindHotPush() {
        if (listItemData != null) {
            hotPushList = listItemData.getHotPush();
            // A null or empty list hides the banner; otherwise the banner is made visible and
            // resized before its pages are set.
            if (hotPushList != null && hotPushList.size() > 0) {
                banner_brand_sale_goods.setVisibility(View.VISIBLE);
                updateBannerSize();
                // Group size 3 matches the one-third page width that updateBannerSize computes for
                // each good.
                hotPushGroups = ListPartitioner.partition(hotPushList, 3);
                if (hotPushGroups != null && hotPushGroups.size() > 0) {
                    setupBanner();
                }
            } else {
                banner_brand_sale_goods.setVisibility(View.GONE);
            }
        }
    }

    private void updateBannerSize() {
        // Screen width minus 2×10dp, 2×10dp and 2×5dp of spacing, split three ways, then rounded.
        // Example at 3px per dp on a 1080px screen: 1080 − 60 − 60 − 30 = 930, 930 / 3 = 310, and
        // Math.round(310.5) = 311.
        int width = (int) Math.round((DensityUtil.getScreenWidth() - DensityUtil.dp2px(10.0) * 2 - DensityUtil.dp2px(10.0) * 2 - DensityUtil.dp2px(5.0) * 2) / 3 + 0.5);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is one good's width plus 47dp; in the example above that is 311 + 141 = 452px.
        // Width fills the parent.
        params.height = width + DensityUtil.dp2px(47.0);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        banner_brand_sale_goods.setLayoutParams(params);
    }

    private void setupBanner() {
        // Auto-turning is stopped and looping is turned off before new pages are set; looping ends
        // up false whatever the number of pages.
        banner_brand_sale_goods.setClickable(false);
        banner_brand_sale_goods.stopTurning();
        banner_brand_sale_goods.setCanLoop(false);
        if (hotPushGroups.size() > 1) {
            banner_brand_sale_goods.setCanLoop(false);
        } else {
            banner_brand_sale_goods.setCanLoop(false);
        }
        // The page listener has empty callbacks, so page changes trigger no work in this holder.
        banner_brand_sale_goods.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // holder creator for the banner pages, each page showing a group of hot goods
        banner_brand_sale_goods.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public BrandSaleHotVH createHolder() {
                // Each page holder gets a listener that copies the tapped good's id, picture and
                // dtitle into an IntentGoodsDetailBean and opens its detail page from the
                // activity.
                BrandSaleHotVH hotHolder = new BrandSaleHotVH();
                hotHolder.setOnItemClickListener(new BrandSaleHotVH.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, BrandHotPushBean data) {
                        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                        intentGoodsDetailBean.setId("" + data.getId());
                        intentGoodsDetailBean.setImage(data.getPic());
                        intentGoodsDetailBean.setGoodsName(data.getDtitle());
                        IntentDetailUtils.openDetail(activity, intentGoodsDetailBean);
                    }
                });
                return hotHolder;
            }

        }, hotPushGroups);
    }

    private void openBrandDetail(BrandListItemData listItemData) {
        // The brand id goes in as a string extra under the key intent_param.
        Intent intent = new Intent(activity, BrandDetailActivity.class);
        intent.putExtra("intent_param", listItemData.getBrandId() + "");
        activity.startActivity(intent);
    }

    /**
     * Base info is bound first and hot push second; both read the listItemData set here from
     * brandListItem.
     */
    public void bindData(BrandListItem brandListItem, int position) {
        this.position = position;
        this.brandItem = brandListItem;
        if (brandItem != null) {
            listItemData = brandItem.getData();
        }
        bindBaseInfo();
        bindHotPush();
    }

}
