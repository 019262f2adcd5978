/*
 * Displays one points-store product in a grid cell two pictures wide. The constructor binds the
 * annotated views and works out the square picture size once from the screen width. bindStoreGoods
 * then fills the cell from a PointStoreGoodsBean: it chooses the Tmall or Taobao badge, sizes and
 * rounds the picture, and formats the original price, discounted price and points deducted through
 * PriceFormatter. It shows the expired overlay and status area when the status is 0. getRootView
 * hands the row view back to callers.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.point.bean.PointStoreGoodsBean;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

public class PointStoreReListVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;
    private View rootView;
    /**
     * screenWidth is measured once in the constructor. imageSize is the side of the square picture
     * in pixels and is reused for every item the holder shows.
     */
    private int screenWidth, imageSize;

    @Bind(R.id.item_normal_recycler_image_goods_pic)
    UImageView item_recycler_goods_pic;
    @Bind(R.id.item_normal_recycler_tv_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.tv_recycler_goods_price_original)
    TextView tv_recycler_goods_price_original;//原价
    @Bind(R.id.item_normal_recycler_tv_goods_price)
    TextView item_normal_recycler_tv_goods_price;//券后价
    @Bind(R.id.img_search_new_is_tb)
    ImageView img_search_new_is_tb;//是否淘宝
    @Bind(R.id.tv_use_point_no)
    TextView tv_use_point_no;//抵扣积分
    @Bind(R.id.linear_point_store_goods_status)
    LinearLayout linear_point_store_goods_status;//积分商城商品底部状态区域
    @Bind(R.id.view_lose_efficacy)
    View view_lose_efficacy;//商品失效遮罩层

    public PointStoreReListVH(View itemView, Context context, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
        this.context = context;
        this.activity = activity;
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        //单张图片显示尺寸
        imageSize = (screenWidth - DensityUtil.dpToPx(0.0)) / 2;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The position argument is not read. Each choice below sets its views on both branches, so a
     * recycled cell carries nothing over from an earlier product.
     */
    public void bindStoreGoods(final int position, final PointStoreGoodsBean data) {
        //是否天猫商品
        int isTmall = data.getIsTmall();
        if (isTmall == 1) {//1--天猫商品
            img_search_new_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tmall);
        } else {//淘宝商品
            img_search_new_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tb);
        }
        //单张图片尺寸大小
        RelativeLayout.LayoutParams pageFragmentParams = (RelativeLayout.LayoutParams)
                item_recycler_goods_pic.getLayoutParams();
        pageFragmentParams.height = imageSize;
        pageFragmentParams.width = imageSize;
        // Passing the params back through setLayoutParams is what applies the new size. Only
        // changing the fields on the returned object would not request a new layout.
        item_recycler_goods_pic.setLayoutParams(pageFragmentParams);
        //圆角设置
        item_recycler_goods_pic.setLeftTopRadius(DensityUtil.dpToPx(4.0));
        item_recycler_goods_pic.setRightTopRadius(DensityUtil.dpToPx(4.0));
        ImageLoader.loadImage(context, data.getPic(), item_recycler_goods_pic);
        String goodsName = data.getTitle();
        item_recycler_goods_name.setText(goodsName);
        //原价
        String welfarePrice = "" + data.getPrice();
        welfarePrice = PriceFormatter.format(welfarePrice);
        tv_recycler_goods_price_original.setText(welfarePrice);
        //券后价格
        String welfarePrice2 = "" + data.getWelfarePrice();
        welfarePrice2 = PriceFormatter.format(welfarePrice2);
        item_normal_recycler_tv_goods_price.setText(welfarePrice2);
        //抵扣积分
        String usePointNo = PriceFormatter.format("" + data.getDeductIntegral()) + "积分";
        tv_use_point_no.setText("" + usePointNo);

        //商品状态判断
        int status = data.getStatus();
        if (status == 0) {//0--商品失效
            linear_point_store_goods_status.setVisibility(View.VISIBLE);
            view_lose_efficacy.setVisibility(View.VISIBLE);
        } else {//正常
            linear_point_store_goods_status.setVisibility(View.GONE);
            view_lose_efficacy.setVisibility(View.GONE);
        }

    }

}
