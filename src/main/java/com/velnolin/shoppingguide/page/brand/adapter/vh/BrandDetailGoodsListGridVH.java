/*
 * Renders one goods entry of a brand detail list as a grid cell, two to a row. The constructor
 * binds the views and sizes the picture to half the screen width. setData then pulls the goods out
 * of the BrandDetailItem, and bindData fills picture, title, comma-separated tags, platform label,
 * prices and sales. bindData then switches between a coupon layout and a sales-only layout based
 * on the coupon amount. Holders are reused, so every conditional view is set in both branches to
 * keep state from leaking out of the previous item.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.brand.bean.BrandDetailGoodsJava;
import com.velnolin.shoppingguide.page.brand.model.BrandDetailItem;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;
import com.velnolin.shoppingguide.util.picload.ImageUrlBuilder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 品牌商品列表子项——网格
 * 一行两商品
 */
public class BrandDetailGoodsListGridVH extends RecyclerView.ViewHolder {

    /**
     * Fields must stay non-private for the generated binder to assign them, and each id must exist
     * in the item layout with the declared view type, or binding throws.
     */
    @Bind(R.id.relative_item_norm_goods_base)
    RelativeLayout relative_item_norm_goods_base;
    @Bind(R.id.relative_item_norm_goods_pic_base)
    RelativeLayout relative_item_norm_goods_pic_base;
    @Bind(R.id.img_item_norm_goods_pic)
    UImageView img_item_norm_goods_pic;
    @Bind(R.id.linear_item_norm_goods_video_tag)
    LinearLayout linear_item_norm_goods_video_tag;
    @Bind(R.id.linear_item_norm_goods_info_base)
    LinearLayout linear_item_norm_goods_info_base;
    @Bind(R.id.linear_item_norm_goods_name_base)
    LinearLayout linear_item_norm_goods_name_base;
    @Bind(R.id.img_item_norm_goods_is_tb)
    ImageView img_item_norm_goods_is_tb;
    @Bind(R.id.tv_item_norm_goods_name)
    TextView tv_item_norm_goods_name;

    @Bind(R.id.linear_item_norm_goods_tag_base)
    LinearLayout linear_item_norm_goods_tag_base;
    @Bind(R.id.flowlayout_item_norm_goods_tag)
    TagFlowLayout flowlayout_item_norm_goods_tag;

    @Bind(R.id.linear_item_norm_goods_original_sale_base)
    LinearLayout linear_item_norm_goods_original_sale_base;
    @Bind(R.id.linear_item_norm_goods_original_base)
    LinearLayout linear_item_norm_goods_original_base;
    @Bind(R.id.tv_item_norm_goods_original_remind)
    TextView tv_item_norm_goods_original_remind;
    @Bind(R.id.tv_item_norm_goods_original_price)
    TextView tv_item_norm_goods_original_price;

    @Bind(R.id.linear_item_norm_goods_sale_base)
    LinearLayout linear_item_norm_goods_sale_base;
    @Bind(R.id.tv_item_norm_goods_sale_num)
    TextView tv_item_norm_goods_sale_num;
    @Bind(R.id.tv_item_norm_goods_price_remind)
    TextView tv_item_norm_goods_price_remind;
    @Bind(R.id.tv_item_norm_goods_price_money_flag)
    TextView tv_item_norm_goods_price_money_flag;
    @Bind(R.id.tv_item_norm_goods_price)
    TextView tv_item_norm_goods_price;

    @Bind(R.id.linear_item_norm_goods_sale_base1)
    LinearLayout linear_item_norm_goods_sale_base1;
    @Bind(R.id.tv_item_norm_goods_sale_num1)
    TextView tv_item_norm_goods_sale_num1;

    @Bind(R.id.linear_item_norm_goods_coupon_base)
    LinearLayout linear_item_norm_goods_coupon_base;
    @Bind(R.id.tv_item_norm_goods_coupon_value)
    TextView tv_item_norm_goods_coupon_value;
    @Bind(R.id.tv_item_norm_goods_coupon_unit)
    TextView tv_item_norm_goods_coupon_unit;

    /**
     * Read once in the constructor and not refreshed on later binds.
     */
    int screenWidth;
    /**
     * Side length in pixels of the square goods picture.
     */
    int imageSize;

    private View itemView;
    private Activity activity;
    private Context context;
    private BrandDetailItem brandItem;
    private BrandDetailGoodsJava goods;

    public BrandDetailGoodsListGridVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.itemView = itemView;
        this.activity = activity;
        // The image loader, tag inflation and colour lookup below all use this application
        // context; the activity itself is only stored.
        context = this.activity.getApplicationContext();

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Half the screen width after subtracting a margin given in dp, here 0 dp: on a 1080-pixel
        // screen this gives (1080 - 0) / 2 = 540. Integer division drops an odd pixel, so 1081
        // also gives 540.
        imageSize = (screenWidth - DensityUtil.dpToPx(0.0)) / 2;
    }

    private void bindData() {
        //  商品图片
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) img_item_norm_goods_pic.getLayoutParams();
        // Setting both sides to imageSize forces a square picture whatever the layout file says;
        // the cast above requires the picture's parent to be a RelativeLayout.
        imageParams.height = imageSize;
        imageParams.width = imageSize;
        img_item_norm_goods_pic.setLayoutParams(imageParams);
        // Only the two top corners are rounded, 4 dp each.
        img_item_norm_goods_pic.setLeftTopRadius(DensityUtil.dpToPx(4.0));
        img_item_norm_goods_pic.setRightTopRadius(DensityUtil.dpToPx(4.0));
        String urlImg = ImageUrlBuilder.buildUrl(goods.getPic(),
                ImageUrlBuilder.SIZE_DEFAULT);
        ImageLoader
                .display(context, urlImg, img_item_norm_goods_pic);

        //  清空视频标识
        linear_item_norm_goods_video_tag.setVisibility(View.GONE);

        // 名称
        String name = goods.getDtitle();
        tv_item_norm_goods_name.setText(name);

        //  标签数据
        String tagStr = goods.getLabelTwo();
        if (!TextUtils.isEmpty(tagStr)) {
            List<String> tags = new ArrayList<>();
            // split drops trailing empty strings, so a value made only of commas gives an empty
            // array and the row is hidden in the else branch, while "a,,b" still yields an empty
            // middle tag.
            String[] splits = tagStr.split(",");
            tags = Arrays.asList(splits);
            if (tags != null && tags.size() > 0) {
                linear_item_norm_goods_tag_base.setVisibility(View.VISIBLE);
                // A new adapter replaces the previous item's tags on every bind, and each label's
                // view comes from createTagView.
                flowlayout_item_norm_goods_tag.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        return createTagView(parent, s);
                    }
                });
            } else {
                // INVISIBLE, unlike GONE, keeps the space of the tag row in the layout.
                linear_item_norm_goods_tag_base.setVisibility(View.INVISIBLE);
            }
        } else {
            linear_item_norm_goods_tag_base.setVisibility(View.INVISIBLE);
        }

        //  原价区域
        String priceRemind = "";
        // Only a value of exactly 1 selects the Tmall icon and label, and every other value falls
        // to Taobao; priceRemind is reused below as the price label when there is no coupon.
        if (goods.getTmall() == 1) {
            img_item_norm_goods_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tmall);
            priceRemind = "天猫价";
        } else {
            img_item_norm_goods_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tb);
            priceRemind = "淘宝价";
        }
        tv_item_norm_goods_original_remind.setText(priceRemind);
        String originalPrice = PriceFormatter.formatPrice("" + goods.getYuanjia());
        tv_item_norm_goods_original_price.setText(originalPrice);

        //  销量区域
        String goodsSaleNum = PriceFormatter.formatPrice(PriceFormatter.formatSalesNum("" + goods.getXiaoliang()));
        tv_item_norm_goods_sale_num.setText(goodsSaleNum);
        // 优惠券后价（即最终价格）
        String finallPrice = PriceFormatter.formatPrice("" + goods.getJiage());
        tv_item_norm_goods_price.setText(finallPrice);
        if (!TextUtils.isEmpty(finallPrice)) {
            // Long prices shrink: a formatted price of six or more characters, such as "128.50",
            // is shown at 15 sp, while "99.9" stays at 18 sp.
            if (finallPrice.length() >= 6) {
                tv_item_norm_goods_price.setTextSize(15.0f);
            } else {
                tv_item_norm_goods_price.setTextSize(18.0f);
            }
        }
        //  优惠券面额
        double couponValue = goods.getQuanJine();
        // This is an exact comparison, so only an amount of exactly zero counts as no coupon and
        // any other value, negative included, takes the coupon branch. Without a coupon, the first
        // sales row hides but keeps its space, and the sales move to the second row.
        if (couponValue == 0) {
            //  无优惠券
            linear_item_norm_goods_sale_base.setVisibility(View.INVISIBLE);
            //  价格提示
            tv_item_norm_goods_price_remind.setText(priceRemind);
            linear_item_norm_goods_sale_base1.setVisibility(View.VISIBLE);
            tv_item_norm_goods_sale_num1.setText(goodsSaleNum);
            //  不显示优惠券
            linear_item_norm_goods_coupon_base.setVisibility(View.GONE);
        } else {
            //  有优惠
            //  优惠标识
            linear_item_norm_goods_sale_base.setVisibility(View.VISIBLE);
            //  价格提示
            tv_item_norm_goods_price_remind.setText("券后价");
            //  不显示商品销量
            linear_item_norm_goods_sale_base1.setVisibility(View.GONE);
            //  显示优惠券
            linear_item_norm_goods_coupon_base.setVisibility(View.VISIBLE);
            String couponValueStr = PriceFormatter.formatPrice("" + couponValue);
            tv_item_norm_goods_coupon_value.setText(couponValueStr);
        }
    }

    /**
     * 创建Tag的View
     */
    private View createTagView(ViewGroup parent, String label) {
        // The tag is inflated against the flow layout with attachToRoot false, so it takes its
        // layout params from the parent while TagFlowLayout adds it itself; the layout's root must
        // be a RelativeLayout.
        RelativeLayout tagView = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_search_modules_result_list_item_goods_tag_item, parent, false);
        LinearLayout linear_item_search_new_goods_tag_bac =
                (LinearLayout) tagView.findViewById(R.id.linear_item_search_new_goods_tag_bac);
        TextView tv_item_search_new_goods_tag = (TextView) tagView.findViewById(R.id.tv_item_search_new_goods_tag);

        tv_item_search_new_goods_tag.setText(label);
        linear_item_search_new_goods_tag_bac.setBackgroundResource(R.drawable.shape_goods_tag_bac_normal);
        tv_item_search_new_goods_tag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_normal));
        return tagView;
    }

    /**
     * Returns the view given to the constructor, which this private field keeps alongside the base
     * class's own itemView.
     */
    public View getItemView() {
        return this.itemView;
    }

    /**
     * A null item or null goods skips bindData entirely, so the views keep whatever the previous
     * bind left in them.
     */
    public void setData(BrandDetailItem brandItem) {
        this.brandItem = brandItem;
        if (this.brandItem != null) {
            this.goods = this.brandItem.getGoods();
            if (this.goods != null)
                bindData();
        }
    }
}
