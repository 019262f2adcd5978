/*
 * Fills one card of a two-column goods grid from an MGoodsData item. The constructor binds the
 * view fields through ButterKnife and works out a square picture size from the screen width once.
 * setGoods then stores the item and, if it is non-null, bindGoodsViews either shows a single
 * rounded image for id -100 or fills the goods card with picture, title, coupon block, prices,
 * sale count and tags. bindTags and createTagView build the tag row by splitting a comma-separated
 * string into one inflated view per tag. Because RecyclerView reuses holders, each bind sets the
 * visibility of every block it toggles again instead of relying on layout defaults.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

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
import com.velnolin.shoppingguide.page.index.home1.bean.MGoodsData;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.price.calc.PriceCalculator;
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

public class HomeModuleGoodsStaggeredGridVH extends RecyclerView.ViewHolder {
    @Bind(R.id.relative_item_home_goods_base)
    RelativeLayout relative_item_home_goods_base;
    @Bind(R.id.image_item_home_goods_pic)
    UImageView image_item_home_goods_pic;

    @Bind(R.id.linear_item_home_goods_info_base)
    LinearLayout linear_item_home_goods_info_base;
    @Bind(R.id.linear_item_home_goods_name_base)
    LinearLayout linear_item_home_goods_name_base;
    @Bind(R.id.img_item_home_goods_is_tb)
    ImageView img_item_home_goods_is_tb;
    @Bind(R.id.tv_item_home_goods_name)
    TextView tv_item_home_goods_name;

    @Bind(R.id.linear_item_home_goods_tag_base)
    LinearLayout linear_item_home_goods_tag_base;

    @Bind(R.id.linear_item_home_goods_coupon_base)
    LinearLayout linear_item_home_goods_coupon_base;
    @Bind(R.id.tv_item_home_goods_coupon_value)
    TextView tv_item_home_goods_coupon_value;
    @Bind(R.id.tv_item_home_goods_coupon_unit)
    TextView tv_item_home_goods_coupon_unit;

    @Bind(R.id.flowlayout_item_home_goods_tag)
    TagFlowLayout flowlayout_item_home_goods_tag;
    @Bind(R.id.tv_item_home_goods_price_remind)
    TextView tv_item_home_goods_price_remind;
    @Bind(R.id.tv_item_home_goods_price_money_flag)
    TextView tv_item_home_goods_price_money_flag;
    @Bind(R.id.tv_item_home_goods_price)
    TextView tv_item_home_goods_price;
    @Bind(R.id.linear_item_home_goods_sale_base1)
    LinearLayout linear_item_home_goods_sale_base1;
    @Bind(R.id.tv_item_home_goods_sale_num1)
    TextView tv_item_home_goods_sale_num1;

    @Bind(R.id.linear_item_home_goods_original_sale_base)
    LinearLayout linear_item_home_goods_original_sale_base;
    @Bind(R.id.linear_item_home_goods_original_base)
    LinearLayout linear_item_home_goods_original_base;
    @Bind(R.id.tv_item_home_goods_original_remind)
    TextView tv_item_home_goods_original_remind;
    @Bind(R.id.tv_item_home_goods_original_price)
    TextView tv_item_home_goods_original_price;
    @Bind(R.id.linear_item_home_goods_sale_base)
    LinearLayout linear_item_home_goods_sale_base;
    @Bind(R.id.tv_item_home_goods_sale_num)
    TextView tv_item_home_goods_sale_num;


    @Bind(R.id.linear_item_home_act_base)
    LinearLayout linear_item_home_act_base;
    @Bind(R.id.img_item_home_act)
    UImageView img_item_home_act;


    /**
     * This public field hides the itemView inherited from RecyclerView.ViewHolder; both refer to
     * the same view because the constructor passes it to super and also stores it here.
     */
    public View itemView;
    private Activity activity;
    /**
     * Application context taken from the activity, used for resources, image loading and inflating
     * tag views.
     */
    private Context context;
    private MGoodsData goods;

    /**
     * Computed once in the constructor and reused by every bind of this holder.
     */
    int screenWidth;
    int imageSize;

    public HomeModuleGoodsStaggeredGridVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        // Half the screen width gives one square picture per column: on a 1080 px wide screen,
        // with the 0 dp margin converting to 0 px, imageSize is (1080 - 0) / 2 = 540. Integer
        // division drops an odd pixel, so 1081 also gives 540.
        imageSize = (screenWidth - DensityUtil.dpToPx(0d)) / 2;
    }

    private void bindGoodsViews() {
        // An id of -100 hides the goods card and shows linear_item_home_act_base instead, loading
        // the item's pic URL as-is, without passing it through ImageUrlBuilder.
        if (goods.getId() == -100) {
            relative_item_home_goods_base.setVisibility(View.GONE);
            linear_item_home_act_base.setVisibility(View.VISIBLE);
            String actPic = goods.getPic();
            img_item_home_act.setAllRadius(DensityUtil.dpToPx(4));
            ImageLoader.display(context, actPic, img_item_home_act);
        } else {
            relative_item_home_goods_base.setVisibility(View.VISIBLE);
            linear_item_home_act_base.setVisibility(View.GONE);
            // Width and height are both set to imageSize on every bind, so the picture is always a
            // square of that size whatever image loads. The cast requires the picture's parent in
            // the layout to be a RelativeLayout.
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) image_item_home_goods_pic.getLayoutParams();
            rl.height = imageSize;
            rl.width = imageSize;
            image_item_home_goods_pic.setLayoutParams(rl);
            String goodsImage = ImageUrlBuilder.build(goods.getPic(), ImageUrlBuilder.DEFAULT_SIZE);
            // Only the two top corners are rounded here, while the image-only card above rounds
            // all four.
            image_item_home_goods_pic.setRightTopRadius(DensityUtil.dpToPx(4));
            image_item_home_goods_pic.setLeftTopRadius(DensityUtil.dpToPx(4));
            ImageLoader.display(context, goodsImage, image_item_home_goods_pic);


            img_item_home_goods_is_tb.setVisibility(View.GONE);
            String strType = "";
            // Any getTmall value other than 1, including 0, selects the second icon and label.
            // strType is reused below as the label in front of the price or the original price.
            if (goods.getTmall() == 1) {
                img_item_home_goods_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tmall);
                strType = "天猫";
            } else {
                img_item_home_goods_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tb);
                strType = "淘宝";
            }
            String dtitle = goods.getDtitle();
            tv_item_home_goods_name.setText(dtitle);

//            优惠券
//            原价
            double totalPiprice = goods.getYuanjia();
//            券
            double couponMoney = goods.getQuanJine();
//            到手价
            double actualPrice = PriceCalculator.calculate(totalPiprice, couponMoney);

            // Exact comparison with 0: a zero coupon hides the coupon block and the original-price
            // row, shows sale_base1, and labels the price with strType. Any non-zero amount, even
            // a negative one, takes the other branch.
            if (couponMoney == 0d) {
                linear_item_home_goods_coupon_base.setVisibility(View.GONE);
                linear_item_home_goods_sale_base1.setVisibility(View.VISIBLE);
                linear_item_home_goods_original_sale_base.setVisibility(View.GONE);
                tv_item_home_goods_price_remind.setText(strType);
            } else {
                linear_item_home_goods_coupon_base.setVisibility(View.VISIBLE);
                linear_item_home_goods_sale_base1.setVisibility(View.GONE);
                linear_item_home_goods_original_sale_base.setVisibility(View.VISIBLE);
                // String concatenation uses Double.toString, so a coupon of 5 becomes "5.0" before
                // PriceFormatter.formatPrice formats it; the prices below are converted the same
                // way.
                String moneyStr = couponMoney + "";
                String formatCouponMoney = PriceFormatter.formatPrice(moneyStr);
                tv_item_home_goods_coupon_value.setText(formatCouponMoney);
                tv_item_home_goods_price_remind.setText("券后");
            }
            String fashionTag = goods.getFashionTag();
            // Tags are built only when the string is non-empty; with an empty or null string the
            // flow layout is given an empty adapter.
            bindTags(fashionTag);

            String actualPriceStr = actualPrice + "";
            String formatActualPriceStr = PriceFormatter.formatPrice(actualPriceStr);
            tv_item_home_goods_price.setText(formatActualPriceStr);
            tv_item_home_goods_original_remind.setText(strType);
            String totalProiceStr = totalPiprice + "";
            String formatTotalPriceStr = PriceFormatter.formatPrice(totalProiceStr);
            tv_item_home_goods_original_price.setText(formatTotalPriceStr);
            // The count is formatted once and written to both sale-count views, because which of
            // the two rows is visible depends on the coupon branch above.
            String saleNum = PriceFormatter.formatCount(goods.getXiaoliang() + "");
            String formatSaleNum = PriceFormatter.formatPrice(saleNum);
            tv_item_home_goods_sale_num1.setText(formatSaleNum);
            tv_item_home_goods_sale_num.setText(formatSaleNum);

            // Longer price strings get a smaller font: "99.9" has 4 characters and is shown at 18
            // sp, while "1299.5" has 6 and is shown at 15 sp. Setting the size on every bind keeps
            // a reused holder from carrying over the previous item's size.
            if (!TextUtils.isEmpty(formatActualPriceStr)) {
                if (formatActualPriceStr.length() >= 6) {
                    tv_item_home_goods_price.setTextSize(15);
                } else {
                    tv_item_home_goods_price.setTextSize(18);
                }
            }
        }
    }

    /**
     * 创建标签
     */
    private View createTagView(ViewGroup parent, String strTag) {
        // attachToRoot is false because the flow layout adds the returned view itself, while
        // passing parent still lets the root's layout params be resolved. The cast requires the
        // tag item layout to have a RelativeLayout root.
        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_index_home_pick_modules_goods_item_goods_tag_item, parent, false);
        LinearLayout linear_item_home_goods_tag_bac = (LinearLayout) rl.findViewById(R.id.linear_item_home_goods_tag_bac);
        TextView tv_item_home_goods_tag = (TextView) rl.findViewById(R.id.tv_item_home_goods_tag);
        tv_item_home_goods_tag.setText(strTag);
        return rl;
    }

    /**
     * 绑定标签
     */
    private void bindTags(String fasionTags) {

        // The string is split on commas without trimming, so "a, b" yields "a" and " b", and
        // "a,,b" yields an empty middle tag. A string made only of commas splits to an empty
        // array, so the method returns without replacing the adapter.
        if (!TextUtils.isEmpty(fasionTags)) {
            List<String> tags = new ArrayList<>();
            String[] split = fasionTags.split(",");
            tags = Arrays.asList(split);
            if (tags == null || tags.size() <= 0) {
                return;
            }
            // A new adapter is set on each bind, so a reused holder shows the current item's tags.
            // The flow layout calls getView once per tag to build its view.
            flowlayout_item_home_goods_tag.setAdapter(new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    return createTagView(parent, tag);
                }
            });
        } else {
            flowlayout_item_home_goods_tag.setAdapter(new TagAdapter<String>(new ArrayList<String>()) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    return createTagView(parent, tag);
                }
            });
        }
    }


    /**
     * Entry point for each bound item. A null item only clears the stored reference, and the views
     * keep whatever the previous item put in them.
     */
    public void setGoods(MGoodsData goods) {
        this.goods = goods;
        if (this.goods != null) {
            bindGoodsViews();
        }
    }
}
