/*
 * Holds the views of one row in a linear goods list and fills them from a NormGoodsBean. The
 * constructor has ButterKnife assign the annotated view fields from the row view. It also keeps
 * the application context, taken from the activity, for image loading and display metrics.
 * bindData is called for each bean shown in the row: it loads the picture, sets the indented
 * title, picks icons and labels from the video, activity-type and platform flags, formats prices
 * and sales through PriceFormatter, and chooses one of three coupon layouts. Because RecyclerView
 * reuses holders, each optional part is shown or hidden in every branch rather than relying on the
 * previous bind.
 */
package com.velnolin.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.model.NormGoodsBean;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

/**
 * Description : 通用普通商品列表适配器布局内容 1
 */
public class NormGoodsListLinearVH1 extends RecyclerView.ViewHolder {
    private View itemView;
    private Activity activity;
    /**
     * Application context taken from the activity in the constructor; used for image loading and
     * to read the screen width.
     */
    private Context context;

    /**
     * 适配器布局内容
     */
    @Bind(R.id.item_recycler_goods_pic) UImageView item_recycler_goods_pic; // 商品图标
    /**
     * These fields are assigned by the binder's bind method and nulled by its unbind, so they must
     * keep package visibility and match its id list one for one.
     */
    @Bind(R.id.item_normal_recycler_linear_video_tag) LinearLayout item_normal_recycler_linear_video_tag; // 视频标示
    @Bind(R.id.item_normal_recycler_name_tag) LinearLayout item_normal_recycler_name_tag; // 宝贝标示
    @Bind(R.id.img_search_new_is_tb) ImageView img_search_new_is_tb;
    @Bind(R.id.item_recycler_goods_name) TextView item_recycler_goods_name; // 商品名称
    @Bind(R.id.linear_recycler_goods_ac_tag_base) LinearLayout linear_recycler_goods_ac_tag_base;
    @Bind(R.id.img_recycler_goods_ac_tag) ImageView img_recycler_goods_ac_tag;
    @Bind(R.id.linear_recycler_subtitle_base) LinearLayout linear_recycler_subtitle_base;
    @Bind(R.id.tv_recycler_subtitle) TextView tv_recycler_subtitle;
    @Bind(R.id.linear_original_sale_base) LinearLayout linear_original_sale_base;

    @Bind(R.id.linear_search_new_original_base) LinearLayout linear_search_new_original_base; // 商品原价基布局
    @Bind(R.id.tv_recycler_goods_price_original_remind) TextView tv_recycler_goods_price_original_remind; // 商品原价提示
    @Bind(R.id.tv_recycler_goods_price_original) TextView tv_recycler_goods_price_original; // 商品原价

    /**
     * Bound from id tv_recycler_sale_num although the field name differs.
     */
    @Bind(R.id.tv_recycler_sale_num) TextView item_normal_recycler_tv_sale_num; // 商品销量
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag) TextView item_normal_recycler_tv_goods_price_tag; // 商品标签价
    /**
     * Bound from id tv_recycler_goods_price.
     */
    @Bind(R.id.tv_recycler_goods_price) TextView tv_recycler_goods_price_1; // 商品价格
    @Bind(R.id.linear_search_new_sale_base1) LinearLayout linear_search_new_sale_base1; // 商品销量基布局
    /**
     * Second sales view, filled only in the zero-coupon layout of bindData.
     */
    @Bind(R.id.item_normal_recycler_tv_sale_num1) TextView item_normal_recycler_tv_sale_num1; // 商品销量
    @Bind(R.id.linear_recycler_goods_coupon_base) LinearLayout linear_recycler_goods_coupon_base; // 卷基布局
    @Bind(R.id.tv_recycler_goods_coupon_value) TextView tv_recycler_goods_coupon_value; // 卷值
    @Bind(R.id.tv_recycler_coupon) TextView tv_recycler_coupon; // 卷后

    /**
     * Other Global Parameters
     */
    int screenWidth;
    /**
     * Title of the most recently bound bean; overwritten on each bindData call.
     */
    String goodsTitle;

    /**
     * ButterKnife.bind runs first so that the bound fields are set before anything uses them.
     * activity must be non-null because its application context is fetched right away.
     */
    public NormGoodsListLinearVH1(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.activity = activity;
        context = this.activity.getApplicationContext();
        // Screen width in pixels, measured once at construction.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Expects a non-null bean, since each getter result goes straight into views or formatters.
     */
    public void bindData(NormGoodsBean normGoodsBean) {

        ImageLoader.load(context, normGoodsBean.getImage(), item_recycler_goods_pic);

        // The video tag is shown only when is_video is exactly 1. A value of 0 or any other value
        // hides it with GONE, which also removes its space.
        if (normGoodsBean.getIs_video() == 1) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        /**
         * 商品名称
         */

        goodsTitle = normGoodsBean.getTitle();
        SpannableString spannableString;
        spannableString = new SpannableString(goodsTitle);
        // Indents only the first line of the title by 14.5 dp, converted to pixels by
        // DensityUtil.dip2px; later lines get a margin of 0. The span covers the whole text, from
        // index 0 to its length.
        spannableString.setSpan(new LeadingMarginSpan.Standard(DensityUtil.dip2px(14.5), 0), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        item_recycler_goods_name.setText(spannableString);

        /**
         * 商品角标
         */

        int ac_type = normGoodsBean.getHuodong_type();
        // Activity type 3 shows the tag with the ju icon and type 2 with the tao icon. Any other
        // value, for example 1, hides the tag base. The icon is set as the view's background, not
        // as its image source.
        if (ac_type == 3) {
            linear_recycler_goods_ac_tag_base.setVisibility(View.VISIBLE);
            img_recycler_goods_ac_tag.setBackgroundResource(R.drawable.icon_goods_tag_ju);
        } else if (ac_type == 2) {
            linear_recycler_goods_ac_tag_base.setVisibility(View.VISIBLE);
            img_recycler_goods_ac_tag.setBackgroundResource(R.drawable.icon_goods_tag_tao);
        } else {
            linear_recycler_goods_ac_tag_base.setVisibility(View.GONE);
        }

        /**
         * 商品原价
         */
        int is_tmall = normGoodsBean.getIs_tmall();
        String priceOringinString;
        // An is_tmall of 1 selects the Tmall icon and the label 天猫价; every other value selects the
        // Taobao icon and 淘宝价. The label is kept in priceOringinString because the zero-coupon
        // branch below reuses it as the price tag.
        if (is_tmall == 1) {
            img_search_new_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tmall);
            priceOringinString = "天猫价";
        } else {
            img_search_new_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tb);
            priceOringinString = "淘宝价";
        }
        tv_recycler_goods_price_original_remind.setText(priceOringinString);

        tv_recycler_goods_price_original.setText(PriceFormatter.format(normGoodsBean.getOriginal_price()));
        /**
         * 商品销量
         */

        String goodsSaleNum = "" + normGoodsBean.getSell_num();
        goodsSaleNum = PriceFormatter.abbreviate(goodsSaleNum);
        goodsSaleNum = PriceFormatter.format(goodsSaleNum);
        item_normal_recycler_tv_sale_num.setText(goodsSaleNum);
        /**
         * 价格标签
         */

        String goodsLabel = normGoodsBean.getPrice_tag();
        // This price tag text is replaced by the platform label when the coupon value is "0".
        item_normal_recycler_tv_goods_price_tag.setText(goodsLabel);
        /**
         * 商品价格
         */

        String price_1 = "" + normGoodsBean.getPrice();
        price_1 = PriceFormatter.format(price_1);
        tv_recycler_goods_price_1.setText(price_1);

        /**
         * 商品券信息
         */

        String goodsCouponValue = normGoodsBean.getCoupon_value();

        // Three cases: a coupon value of "0", any other non-empty value, and null or empty. The
        // isEmpty check comes first so equals is never called on null. For "0", the original-price
        // and sales row becomes INVISIBLE, which keeps its space so the layout does not shift. The
        // price tag then shows the platform label, the sales count moves to the second sales view,
        // and the coupon block is hidden.
        if (!TextUtils.isEmpty(goodsCouponValue) && goodsCouponValue.equals("0")) {
            linear_original_sale_base.setVisibility(View.INVISIBLE);
            item_normal_recycler_tv_goods_price_tag.setText(priceOringinString);
            linear_search_new_sale_base1.setVisibility(View.VISIBLE);
            item_normal_recycler_tv_sale_num1.setText(goodsSaleNum);
            linear_recycler_goods_coupon_base.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(goodsCouponValue)) {
            // Any other non-empty value, for example "5", shows the coupon block with the value
            // passed through PriceFormatter.format and hides the second sales view.
            linear_original_sale_base.setVisibility(View.VISIBLE);
            linear_search_new_sale_base1.setVisibility(View.GONE);
            linear_recycler_goods_coupon_base.setVisibility(View.VISIBLE);
            goodsCouponValue = PriceFormatter.format(goodsCouponValue);
            tv_recycler_goods_coupon_value.setText(goodsCouponValue);
        } else {
            // With no coupon value the coupon block is hidden and its text cleared, so a recycled
            // holder shows no value left over from an earlier bean.
            linear_original_sale_base.setVisibility(View.VISIBLE);
            linear_search_new_sale_base1.setVisibility(View.GONE);
            linear_recycler_goods_coupon_base.setVisibility(View.GONE);
            tv_recycler_goods_coupon_value.setText("");
        }
    }

}
