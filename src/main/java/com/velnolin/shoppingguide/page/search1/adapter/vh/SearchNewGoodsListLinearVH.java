/*
 * Fills one row of a linear search-result list with a single product's picture, title, labels,
 * prices, sale count and coupon. The constructor binds the widget fields through ButterKnife and
 * keeps the activity and its application context. setData takes the goods bean out of a
 * SearchResultItem and calls bindGoods only when both are non-null; bindGoods then writes the
 * widgets region by region. Label chips come from createTagView, which a TagAdapter calls once per
 * label. Since RecyclerView reuses holders, most visibility checks set both outcomes so a row does
 * not carry state over from an earlier product.
 */
package com.velnolin.shoppingguide.page.search1.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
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
import com.velnolin.shoppingguide.page.search1.bean.SearchResultItem;
import com.velnolin.shoppingguide.page.search1.bean.SearchResultGoodsBean;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 线性商品列表视图
 */

public class SearchNewGoodsListLinearVH extends RecyclerView.ViewHolder {
    /**
     * Holds the same view as RecyclerView.ViewHolder's public itemView, which this private field
     * shadows; getItemView returns it.
     */
    private View itemView;
    /**
     * item and goods hold the last values passed through setData; bindGoods reads goods directly,
     * so goods must be assigned before it runs.
     */
    private SearchResultItem item;
    private SearchResultGoodsBean goods;
    /**
     * The application context, not the activity, is used for image loading, tag inflation and
     * color lookups.
     */
    private Context context;
    /**
     * The activity is used in the constructor only to obtain the application context.
     */
    private Activity activity;

    // 基础布局
    @Bind(R.id.relative_item_norm_goods_base)
    RelativeLayout relative_item_norm_goods_base;
    // 图片基础布局
    @Bind(R.id.relative_item_norm_goods_pic_base)
    RelativeLayout relative_item_norm_goods_pic_base;
    // 图片
    @Bind(R.id.img_item_norm_goods_pic)
    UImageView img_item_norm_goods_pic;
    // 视频标识
    @Bind(R.id.linear_item_norm_goods_video_tag)
    LinearLayout linear_item_norm_goods_video_tag;
    // 基础信息布局
    @Bind(R.id.linear_item_norm_goods_info_base)
    LinearLayout linear_item_norm_goods_info_base;
    // 名称基础布局
    @Bind(R.id.linear_item_norm_goods_name_base)
    LinearLayout linear_item_norm_goods_name_base;
    // 淘宝天猫icon
    @Bind(R.id.img_item_norm_goods_is_tb)
    ImageView img_item_norm_goods_is_tb;
    // 名称
    @Bind(R.id.tv_item_norm_goods_name)
    TextView tv_item_norm_goods_name;
    // 标签布局
    @Bind(R.id.linear_item_norm_goods_tag_base)
    LinearLayout linear_item_norm_goods_tag_base;
    // 标签
    @Bind(R.id.flowlayout_item_norm_goods_tag)
    TagFlowLayout flowlayout_item_norm_goods_tag;
    // 原价及销量
    @Bind(R.id.linear_item_norm_goods_original_sale_base)
    LinearLayout linear_item_norm_goods_original_sale_base;
    // 原价基础布局
    @Bind(R.id.linear_item_norm_goods_original_base)
    LinearLayout linear_item_norm_goods_original_base;
    // 原价提示
    @Bind(R.id.tv_item_norm_goods_original_remind)
    TextView tv_item_norm_goods_original_remind;
    // 原价数字金额
    @Bind(R.id.tv_item_norm_goods_original_price)
    TextView tv_item_norm_goods_original_price;
    // 销量布局
    @Bind(R.id.linear_item_norm_goods_sale_base)
    LinearLayout linear_item_norm_goods_sale_base;
    // 销量提示
    @Bind(R.id.tv_item_norm_goods_sale_num_remind)
    TextView tv_item_norm_goods_sale_num_remind;
    // 销量
    @Bind(R.id.tv_item_norm_goods_sale_num)
    TextView tv_item_norm_goods_sale_num;
    // 文本价格
    @Bind(R.id.tv_item_norm_goods_price_remind)
    TextView tv_item_norm_goods_price_remind;
    // 金额符号
    @Bind(R.id.tv_item_norm_goods_price_money_flag)
    TextView tv_item_norm_goods_price_money_flag;
    // 数字价格
    @Bind(R.id.tv_item_norm_goods_price)
    TextView tv_item_norm_goods_price;
    // 销量2
    @Bind(R.id.linear_item_norm_goods_sale_base1)
    LinearLayout linear_item_norm_goods_sale_base1;
    /**
     * Shows the sale count in the second sale row when an item has no coupon.
     */
    @Bind(R.id.tv_item_norm_goods_sale_num1)
    TextView tv_item_norm_goods_sale_num1;
    // 优惠券布局
    @Bind(R.id.linear_item_norm_goods_coupon_base)
    LinearLayout linear_item_norm_goods_coupon_base;
    // 优惠券面值
    @Bind(R.id.tv_item_norm_goods_coupon_value)
    TextView tv_item_norm_goods_coupon_value;
    // 优惠券单位
    @Bind(R.id.tv_item_norm_goods_coupon_unit)
    TextView tv_item_norm_goods_coupon_unit;

    /**
     * The screen width in pixels is read once at construction from the application context's
     * display metrics.
     */
    int screenWidth;

    /**
     * activity must be non-null, because its application context is read immediately. itemView
     * must contain every id the binder requires, or ButterKnife.bind throws and the holder is
     * never built.
     */
    public SearchNewGoodsListLinearVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.activity = activity;
        context = this.activity.getApplicationContext();

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * item is stored even when it is null. When either the item or its goods bean is null, no
     * widget is rewritten, so a reused row keeps showing the previous product.
     */
    public void setData(SearchResultItem item) {
        this.item = item;
        if (this.item != null) {
            goods = this.item.getGoodsBean();
            if (goods != null) {
                bindGoods();
            }
        }
    }

    /**
     * Runs only from setData, with goods non-null. Each block writes one region of the row, and
     * the paired visibility branches undo whatever an earlier product set.
     */
    private void bindGoods() {
        // 显示图片
        img_item_norm_goods_pic.setAllRadius(DensityUtil.dp2px(4.0));
        // Loads the bean's image into the view that was just given a 4dp corner radius, converted
        // to pixels.
        ImageLoader.loadImage(context, goods.getImage(), img_item_norm_goods_pic);
        // 显示视频标识
        if (goods.getIs_video() == 1) {
            // An is_video value of 1 shows the video badge. Any other value hides it with GONE, so
            // the badge takes no space.
            linear_item_norm_goods_video_tag.setVisibility(View.VISIBLE);
        } else {
            linear_item_norm_goods_video_tag.setVisibility(View.GONE);
        }
        // 商品名称
        String titleText = goods.getTitle();
        SpannableString spannableString = new SpannableString(titleText);
        // LeadingMarginSpan.Standard(first, rest) indents only the first line, by 14.5dp in
        // pixels; wrapped lines start at 0.
        LeadingMarginSpan.Standard mStandard = new LeadingMarginSpan.Standard(DensityUtil.dp2px(14.5), 0);
        // The span runs from 0 to the title's length, so the first-line margin holds however many
        // lines the title wraps to.
        spannableString.setSpan(mStandard, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_item_norm_goods_name.setText(spannableString);
        // 商品标签
        List<SearchResultGoodsBean.GoodsLabel> goodsLabelList = goods.getLabels();
        // Labels are shown only for a non-null, non-empty list.
        if (goodsLabelList != null && goodsLabelList.size() > 0) {
            linear_item_norm_goods_tag_base.setVisibility(View.VISIBLE);
            // A new TagAdapter replaces the previous item's labels on every bind. It asks for one
            // view per label position.
            flowlayout_item_norm_goods_tag.setAdapter(new TagAdapter<SearchResultGoodsBean.GoodsLabel>(goodsLabelList) {
                @Override
                public View getView(FlowLayout parent, int position, SearchResultGoodsBean.GoodsLabel s) {
                    return createTagView(parent, s);
                }
            });
        } else {
            // INVISIBLE hides the tag row but, unlike GONE, still reserves its space in the
            // layout.
            linear_item_norm_goods_tag_base.setVisibility(View.INVISIBLE);
        }
        // 是否天猫店铺
        String priceTag;
        // An is_tmall value of 1 picks the first icon and price label; any other value takes the
        // second pair. priceTag becomes the original-price caption, and it also replaces the price
        // caption when the coupon value is zero.
        if (goods.getIs_tmall() == 1) {
            img_item_norm_goods_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tmall);
            priceTag = "天猫价";
        } else {
            img_item_norm_goods_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tb);
            priceTag = "淘宝价";
        }
        // 显示原价、销量 and 价格
        tv_item_norm_goods_original_remind.setText(priceTag);
        // Concatenating with an empty string turns the bean's value into text, the form
        // PriceFormatter takes.
        String org_price = "" + goods.getOriginal_price();
        String org_price_new = PriceFormatter.formatPrice(org_price);
        tv_item_norm_goods_original_price.setText(org_price_new);
        String sale_num = "" + goods.getSell_num();
        // The sale count goes through formatSellNum and then formatPrice. The result is reused in
        // the second sale row when there is no coupon.
        String sale_num_new =  PriceFormatter.formatSellNum(sale_num);
        sale_num_new = PriceFormatter.formatPrice(sale_num_new);
        tv_item_norm_goods_sale_num.setText(sale_num_new);
        // This caption is provisional: when the coupon value is zero, the code below overwrites it
        // with priceTag.
        tv_item_norm_goods_price_remind.setText(goods.getPrice_tag());
        String price = "" + goods.getPrice();
        String price_new = PriceFormatter.formatPrice(price);
        tv_item_norm_goods_price.setText(price_new);
        // Long prices get a smaller font. A formatted string of 6 or more characters, such as
        // "128.50", is set to size 15. Shorter ones, such as "19.9", get 18. setTextSize without a
        // unit uses sp. An empty result changes no size, so the previous one stays.
        if (!TextUtils.isEmpty(price_new)){
            if (price_new.length() >= 6) {
                tv_item_norm_goods_price.setTextSize(15);
            } else {
                tv_item_norm_goods_price.setTextSize(18);
            }
        }
        double coupon_value = goods.getCoupon_value();
        // Only a coupon value of exactly zero switches the row to its no-coupon form. The first
        // sale row goes INVISIBLE but keeps its space, the second sale row shows the count, and
        // the coupon block is removed with GONE.
        if (coupon_value == 0) {
            linear_item_norm_goods_sale_base.setVisibility(View.INVISIBLE);
            tv_item_norm_goods_price_remind.setText(priceTag);
            linear_item_norm_goods_sale_base1.setVisibility(View.VISIBLE);
            tv_item_norm_goods_sale_num1.setText(sale_num_new);
            linear_item_norm_goods_coupon_base.setVisibility(View.GONE);
        } else {
            // Any nonzero value restores the coupon form, and the price caption keeps the
            // getPrice_tag text set above.
            linear_item_norm_goods_sale_base.setVisibility(View.VISIBLE);
            linear_item_norm_goods_sale_base1.setVisibility(View.GONE);
            linear_item_norm_goods_coupon_base.setVisibility(View.VISIBLE);
            // coupon_value is a double, so concatenation yields text such as "5.0" before
            // formatPrice runs.
            String coupon_value_new = PriceFormatter.formatPrice("" + coupon_value);
            tv_item_norm_goods_coupon_value.setText(coupon_value_new);
        }

    }

    /*创建标签布局*/
    private View createTagView(ViewGroup parent, SearchResultGoodsBean.GoodsLabel goodsLabel) {
        // The view is inflated with attachToRoot false so the flow layout can add it itself. The
        // root is cast to RelativeLayout, so the tag layout's root must be that type.
        RelativeLayout relativeLayoutTag = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_search_modules_result_list_item_goods_tag_item, parent, false);
        LinearLayout linearLayout = (LinearLayout) relativeLayoutTag.findViewById(R.id.linear_item_search_new_goods_tag_bac);
        TextView textView = (TextView) relativeLayoutTag.findViewById(R.id.tv_item_search_new_goods_tag);
        // The label text is set for every label; the styling below changes only the background and
        // the text color.
        textView.setText(goodsLabel.getVal());
        String type = goodsLabel.getType();
        // A null or empty type, or any value other than the three listed, leaves the freshly
        // inflated layout's own background and color.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "normal":
                    linearLayout.setBackgroundResource(R.drawable.shape_goods_tag_bac_normal);
                    textView.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_normal));
                    break;
                case "primary":
                    linearLayout.setBackgroundResource(R.drawable.shape_goods_tag_bac_primary);
                    textView.setTextColor(context.getResources().getColor(R.color.color_white));
                    break;
                case "other":
                    linearLayout.setBackgroundResource(R.drawable.shape_goods_tag_bac_other);
                    textView.setTextColor(context.getResources().getColor(R.color.color_not_selected));
                    break;
                default:
                    break;
            }
        }
        return relativeLayoutTag;
    }

}
