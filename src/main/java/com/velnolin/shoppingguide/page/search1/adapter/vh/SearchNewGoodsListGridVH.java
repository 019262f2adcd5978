/*
 * Holds one grid cell of search-result goods and fills it from the goods bean of a
 * SearchResultItem. The constructor binds the annotated view fields through ButterKnife and
 * computes a square picture size from the screen width. setItem is the entry point; it calls
 * bindGoodsData only when both the item and its goods bean are non-null. bindGoodsData writes each
 * part of the cell and uses createTagView for each label the TagFlowLayout asks for. Because
 * holders are recycled, most views get their visibility set in both branches so that the previous
 * item's state is replaced.
 */
package com.velnolin.shoppingguide.page.search1.adapter.vh;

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

public class SearchNewGoodsListGridVH extends RecyclerView.ViewHolder {

    /**
     * The application context, taken from the activity in the constructor. It is used for
     * resources, image loading and inflating tag views.
     */
    private Context context;
    private Activity activity;
    private SearchResultItem item;
    private SearchResultGoodsBean goodsBean;
    private View itemView;

    /**
     * screenWidth is the display width in pixels at construction time. imageSize is the side of
     * the square picture derived from it.
     */
    int screenWidth;
    int imageSize;

    /**
     * These fields are package-visible because the generated binder assigns them directly. They
     * stay null until ButterKnife.bind runs in the constructor.
     */
    @Bind(R.id.relative_item_norm_goods_base)
    RelativeLayout relative_item_norm_goods_base;
    @Bind(R.id.relative_item_norm_goods_pic_base)
    RelativeLayout relative_item_norm_goods_pic_base;
    @Bind(R.id.img_item_norm_goods_pic)
    UImageView img_item_norm_goods_pic;
    //视频
    @Bind(R.id.linear_item_norm_goods_video_tag)
    LinearLayout linear_item_norm_goods_video_tag;

    @Bind(R.id.linear_item_norm_goods_info_base)
    LinearLayout linear_item_norm_goods_info_base;
    //名称
    @Bind(R.id.linear_item_norm_goods_name_base)
    LinearLayout linear_item_norm_goods_name_base;
    @Bind(R.id.img_item_norm_goods_is_tb)
    ImageView img_item_norm_goods_is_tb;
    @Bind(R.id.tv_item_norm_goods_name)
    TextView tv_item_norm_goods_name;
    //标签
    @Bind(R.id.linear_item_norm_goods_tag_base)
    LinearLayout linear_item_norm_goods_tag_base;
    @Bind(R.id.flowlayout_item_norm_goods_tag)
    TagFlowLayout flowlayout_item_norm_goods_tag;

    //销量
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
    //折扣价格
    @Bind(R.id.tv_item_norm_goods_price_remind)
    TextView tv_item_norm_goods_price_remind;
    @Bind(R.id.tv_item_norm_goods_price_money_flag)
    TextView tv_item_norm_goods_price_money_flag;
    @Bind(R.id.tv_item_norm_goods_price)
    TextView tv_item_norm_goods_price;
    //没有优惠券
    @Bind(R.id.linear_item_norm_goods_sale_base1)
    LinearLayout linear_item_norm_goods_sale_base1;
    @Bind(R.id.tv_item_norm_goods_sale_num1)
    TextView tv_item_norm_goods_sale_num1;
    //优惠券
    @Bind(R.id.linear_item_norm_goods_coupon_base)
    LinearLayout linear_item_norm_goods_coupon_base;
    @Bind(R.id.tv_item_norm_goods_coupon_value)
    TextView tv_item_norm_goods_coupon_value;
    @Bind(R.id.tv_item_norm_goods_coupon_unit)
    TextView tv_item_norm_goods_coupon_unit;

    public SearchNewGoodsListGridVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.activity = activity;
        // Calling getApplicationContext on the activity means the activity must be non-null here,
        // or construction throws a NullPointerException.
        context = this.activity.getApplicationContext();

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Half of the screen width minus DensityUtil.dp2px(0) gives two pictures per row, using
        // integer division. On a 1080-pixel-wide screen, if dp2px(0) yields 0, imageSize is (1080
        // - 0) / 2 = 540.
        imageSize = (screenWidth - DensityUtil.dp2px(0)) / 2;
    }

    /**
     * 绑定
     */
    private void bindGoodsData() {
        /**************************************初始化*********************************************/
        RelativeLayout.LayoutParams img_brand_params = (RelativeLayout.LayoutParams) img_item_norm_goods_pic.getLayoutParams();
        // Width and height both take imageSize, so the picture cell is a square of imageSize
        // pixels whatever the source image's proportions.
        img_brand_params.height = imageSize;
        img_brand_params.width = imageSize;
        img_item_norm_goods_pic.setLayoutParams(img_brand_params);
        // Only the two top corners get a radius, 4dp each converted to pixels.
        img_item_norm_goods_pic.setLeftTopRadius(DensityUtil.dp2px(4));
        img_item_norm_goods_pic.setRightTopRadius(DensityUtil.dp2px(4));
        /**************************************图片*********************************************/
        ImageLoader.loadImage(context, goodsBean.getImage(), img_item_norm_goods_pic);

        /**************************************视频*********************************************/
        if (goodsBean.getIs_video() == 1) {
            linear_item_norm_goods_video_tag.setVisibility(View.VISIBLE);
        } else {
            linear_item_norm_goods_video_tag.setVisibility(View.GONE);
        }

        /**************************************名称和标签*********************************************/
        String goodsName = goodsBean.getTitle();
        tv_item_norm_goods_name.setText(goodsName);

        List<SearchResultGoodsBean.GoodsLabel> labels = goodsBean.getLabels();
        // A null or empty label list hides the tag row with INVISIBLE, which keeps its space in
        // the layout. A non-empty list gets a new TagAdapter on each bind.
        if (labels != null && labels.size() > 0) {
            linear_item_norm_goods_tag_base.setVisibility(View.VISIBLE);
            flowlayout_item_norm_goods_tag.setAdapter(new TagAdapter<SearchResultGoodsBean.GoodsLabel>(labels) {
                @Override
                public View getView(FlowLayout parent, int position, SearchResultGoodsBean.GoodsLabel goodsLabel) {
                    // The flow layout calls getView for each label position, and each call
                    // inflates a fresh tag view through createTagView.
                    return createTagView(parent, goodsLabel);
                }
            });
        } else {
            linear_item_norm_goods_tag_base.setVisibility(View.INVISIBLE);
        }

        /**************************************原价*********************************************/
        String priceRemind;
        int isTb = goodsBean.getIs_tmall();
        // getIs_tmall() equal to 1 picks the first icon and price label; any other value picks the
        // second. priceRemind is reused below when there is no coupon.
        if (isTb == 1) {
            img_item_norm_goods_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tmall);
            priceRemind = "天猫价";
        } else {
            img_item_norm_goods_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tb);
            priceRemind = "淘宝价";
        }

        tv_item_norm_goods_original_remind.setText(priceRemind);
        tv_item_norm_goods_original_price.setText(PriceFormatter.formatPrice(goodsBean.getOriginal_price() + ""));
        // The sell count passes through formatSellNum and then formatPrice. The resulting string
        // also fills the alternate sale-count text in the no-coupon layout.
        String sellNum = PriceFormatter.formatPrice(PriceFormatter.formatSellNum(goodsBean.getSell_num() + ""));
        tv_item_norm_goods_sale_num.setText(sellNum);

        // The bean's price tag stays shown only while a coupon exists. The zero-coupon branch
        // below overwrites it with priceRemind.
        tv_item_norm_goods_price_remind.setText(goodsBean.getPrice_tag());
        String priceStr = PriceFormatter.formatPrice(goodsBean.getPrice() + "");
        tv_item_norm_goods_price.setText(priceStr);
        // Long price strings get a smaller font. A six-character string such as 123.45 is drawn at
        // 15, while 99.9 (four characters) is drawn at 18. An empty string leaves the size as it
        // was.
        if (!TextUtils.isEmpty(priceStr)) {
            int length = priceStr.length();
            if (length >= 6) {
                tv_item_norm_goods_price.setTextSize(15);
            } else {
                tv_item_norm_goods_price.setTextSize(18);
            }
        }

        /**************************************优惠券*********************************************/
        double couponValue = goodsBean.getCoupon_value();
        // An exact comparison with zero chooses the layout. With no coupon, the first sale group
        // becomes INVISIBLE, the alternate group shows the same sell count, and the coupon block
        // is removed. Otherwise the first sale group and the coupon block show, the alternate
        // group is removed, and the unit text is left untouched.
        if (couponValue == 0) {
            linear_item_norm_goods_sale_base.setVisibility(View.INVISIBLE);
            tv_item_norm_goods_price_remind.setText(priceRemind);

            linear_item_norm_goods_sale_base1.setVisibility(View.VISIBLE);
            tv_item_norm_goods_sale_num1.setText(sellNum);

            linear_item_norm_goods_coupon_base.setVisibility(View.GONE);
        } else {
            linear_item_norm_goods_sale_base.setVisibility(View.VISIBLE);
            linear_item_norm_goods_sale_base1.setVisibility(View.GONE);

            linear_item_norm_goods_coupon_base.setVisibility(View.VISIBLE);
            tv_item_norm_goods_coupon_value.setText(PriceFormatter.formatPrice(couponValue + ""));
        }
    }

    /**
     * Inflates one tag with the parent passed but attachToRoot false. The layout params therefore
     * come from the flow layout, while the flow layout adds the view itself.
     */
    private View createTagView(ViewGroup parent, SearchResultGoodsBean.GoodsLabel goodsLabel) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout convertView = (RelativeLayout) inflater.inflate(R.layout.layout_search_modules_result_list_item_goods_tag_item,
                parent, false);
        LinearLayout linear_item_search_new_goods_tag_bac = (LinearLayout) convertView.findViewById(R.id.linear_item_search_new_goods_tag_bac);
        TextView tv_item_search_new_goods_tag = (TextView) convertView.findViewById(R.id.tv_item_search_new_goods_tag);
        tv_item_search_new_goods_tag.setText(goodsLabel.getVal());
        // The type string selects the style. A null or empty type skips styling, which also keeps
        // the string switch below from receiving null.
        String colorStr = goodsLabel.getType();
        if (!TextUtils.isEmpty(colorStr)) {
            // Mapping to an index first means an unknown type leaves index at -1. It then matches
            // no case in the second switch and keeps the layout's default background and text
            // color.
            int index = -1;
            switch (colorStr) {
                case "primary":
                    index = 0;
                    break;
                case "normal":
                    index = 1;
                    break;
                case "other":
                    index = 2;
                    break;
            }
            switch (index) {
                case 0://primary
                    linear_item_search_new_goods_tag_bac.setBackgroundResource(R.drawable.shape_goods_tag_bac_primary);
                    tv_item_search_new_goods_tag.setTextColor(context.getResources().getColor(R.color.color_white));
                    break;
                case 1://normal
                    linear_item_search_new_goods_tag_bac.setBackgroundResource(R.drawable.shape_goods_tag_bac_normal);
                    tv_item_search_new_goods_tag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_normal));
                    break;
                case 2://other
                    linear_item_search_new_goods_tag_bac.setBackgroundResource(R.drawable.shape_goods_tag_bac_other);
                    tv_item_search_new_goods_tag.setTextColor(context.getResources().getColor(R.color.color_not_selected));
                    break;
            }
        }

        return convertView;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * This is the public entry for the adapter. A null item or a null goods bean changes nothing,
     * so the views keep whatever the previous bind left in them.
     */
    public void setItem(SearchResultItem searchItem) {
        this.item = searchItem;
        if (item != null) {
            goodsBean = item.getGoodsBean();
            if (goodsBean != null) {
                bindGoodsData();
            }
        }
    }
}
