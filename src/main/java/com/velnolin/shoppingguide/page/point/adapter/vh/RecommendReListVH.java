/*
 * Shows one recommended goods item as a card with a square picture half the screen width wide. The
 * constructor binds the views, keeps the item view for getRootView and works out the picture's
 * side once. bindGoods then fills each view from a RecommendGoodsBean and picks which price rows
 * show. Holders are reused for other items, so bindGoods sets text and visibility in both branches
 * rather than relying on layout defaults.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.point.bean.RecommendGoodsBean;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

public class RecommendReListVH extends RecyclerView.ViewHolder {
    @Bind(R.id.relative_search_list_item_base)
    RelativeLayout relative_search_list_item_base;//根部局

    @Bind(R.id.item_normal_recycler_image_goods_pic)
    UImageView item_recycler_goods_pic;

    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;//视频

    @Bind(R.id.item_normal_recycler_name_tag)
    LinearLayout item_normal_recycler_name_tag;
    @Bind(R.id.img_search_new_is_tb)
    ImageView img_search_new_is_tb;
    @Bind(R.id.item_normal_recycler_tv_goods_name)
    TextView item_recycler_goods_name;

    @Bind(R.id.linear_original_sale_base)
    LinearLayout linear_original_sale_base;
    @Bind(R.id.tv_recycler_goods_price_original_remind)
    TextView tv_recycler_goods_price_original_remind;
    @Bind(R.id.tv_recycler_goods_price_original)
    TextView tv_recycler_goods_price_original;
    @Bind(R.id.item_normal_recycler_tv_sale_num)
    TextView item_normal_recycler_tv_sale_num;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)
    TextView item_normal_recycler_tv_goods_price_tag;
    @Bind(R.id.tv_recycler_money_flag)
    TextView tv_recycler_money_flag;
    @Bind(R.id.item_normal_recycler_tv_goods_price)
    TextView tv_recycler_goods_price_1;

    @Bind(R.id.linear_search_new_sale_base1)
    LinearLayout linear_search_new_sale_base1;
    @Bind(R.id.item_normal_recycler_tv_sale_num1)
    TextView item_normal_recycler_tv_sale_num1;

    @Bind(R.id.linear_recycler_goods_coupon_base)
    LinearLayout linear_recycler_goods_coupon_base;
    @Bind(R.id.tv_recycler_goods_coupon_value)
    TextView tv_recycler_goods_coupon_value;
    @Bind(R.id.tv_recycler_coupon)
    TextView tv_recycler_coupon;

    private Context context;
    private Activity activity;
    private View rootView;

    //屏幕宽度
    int screenWidth;
    //单条item图片尺寸
    int itemSize;

    public RecommendReListVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
        this.activity = activity;
        // activity must be non-null. Its application context is later passed to ImageLoader and
        // used to read display metrics.
        context = this.activity.getApplicationContext();

        // Example: on a 1080-pixel-wide screen with an itemPadding of 0 pixels, itemSize is (1080
        // - 0) / 2 = 540. Integer division drops the half pixel on odd widths, so 1081 also gives
        // 540. The value is computed once per holder.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        //计算：单个宫格在两个item间隔的距离(宽度)
        int itemPadding = DensityUtil.dpToPx(0.0);
        // 根据屏幕的宽度和每个item以及间隔的距离，计算每个item的实际大小
        itemSize = (screenWidth - itemPadding) / 2;
    }

    public View getRootView() {
        return rootView;
    }

    public void bindGoods(final RecommendGoodsBean goodsBean) {
        // 设置列表商品图片尺寸
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) item_recycler_goods_pic.getLayoutParams();
        // The cast above needs the picture's parent to be a RelativeLayout. Setting both sides to
        // itemSize makes the picture square, for example 540 by 540 pixels.
        imageParams.height = itemSize;
        imageParams.width = itemSize;
        item_recycler_goods_pic.setLayoutParams(imageParams);
        item_recycler_goods_pic.setRightTopRadius(DensityUtil.dpToPx(4.0));
        item_recycler_goods_pic.setLeftTopRadius(DensityUtil.dpToPx(4.0));

        // 商品图片
        ImageLoader.load(context, goodsBean.getPic(), item_recycler_goods_pic);

        //商品标题
        String goodsTitle = goodsBean.getDtitle();
        item_recycler_goods_name.setText(goodsTitle);
        //平台,标签
        String mTag = "";
        // Only a value of exactly 1 picks the first icon and label, and any other value falls to
        // the second. mTag is reused as the price tag in the zero-coupon branch below.
        if (goodsBean.getTmall() == 1) {
            img_search_new_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tmall);
            mTag = "天猫价";
        } else {
            img_search_new_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tb);
            mTag = "淘宝价";
        }
        tv_recycler_goods_price_original_remind.setText(mTag);
        // 原价
        String goodsOriginalPrice = PriceFormatter.format(goodsBean.getYuanjia());
        tv_recycler_goods_price_original.setText(goodsOriginalPrice);
        // 销量
        String goodsSaleNum = goodsBean.getXiaoliang();
        // Concatenation turns a null sales value into the text "null" before abbreviate and format
        // run. The result is reused for the alternate sales text.
        String saleNumStr = PriceFormatter.abbreviate("" + goodsSaleNum);
        saleNumStr = PriceFormatter.format(saleNumStr);
        item_normal_recycler_tv_sale_num.setText(saleNumStr);

        // 券后价
        String goodsCouponPrice = goodsBean.getJiage();
        String goodsPrice = PriceFormatter.format("" + goodsCouponPrice);
        tv_recycler_goods_price_1.setText(goodsPrice);
        //根据内容的长度调整文字大小
        if(!TextUtils.isEmpty(goodsPrice)){
            LogUtil.d("RecommendReListVH-goodsPrice-length->" + goodsPrice.length());
            // Example: a formatted price of "128.00" has six characters and gets 15 sp text, while
            // "9.90" gets 18 sp. An empty price leaves the size the view already had.
            if(goodsPrice.length()>=6){
                tv_recycler_goods_price_1.setTextSize(15F);
            }else{
                tv_recycler_goods_price_1.setTextSize(18F);
            }
        }

        // 优惠券额度
        float couponValue = goodsBean.getQuanJine();
        // This is an exact float comparison, so only a value of exactly 0 takes this branch.
        // INVISIBLE keeps the original-price row's space in the layout.
        if (couponValue == 0) {
            //原价部分隐藏，另一组价格标签与销量显示
            linear_original_sale_base.setVisibility(View.INVISIBLE);
            item_normal_recycler_tv_goods_price_tag.setText(mTag);
            linear_search_new_sale_base1.setVisibility(View.VISIBLE);
            item_normal_recycler_tv_sale_num1.setText(saleNumStr);
            //优惠券减免金额部分隐藏
            linear_recycler_goods_coupon_base.setVisibility(View.GONE);
        } else {
            //原价、销量显示
            linear_original_sale_base.setVisibility(View.VISIBLE);
            // GONE removes the alternate row from the layout entirely.
            linear_search_new_sale_base1.setVisibility(View.GONE);
            //优惠券减免金额部分显示
            linear_recycler_goods_coupon_base.setVisibility(View.VISIBLE);
            //优惠券金额
            String couponStr = PriceFormatter.format("" + couponValue);
            // Concatenation gives the float's Java text before formatting: 5f becomes "5.0" and
            // 10.5f becomes "10.5".
            tv_recycler_goods_coupon_value.setText(couponStr);
        }
    }
}
