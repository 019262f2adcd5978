/*
 * Shows one banner page of coupon goods as a grid of clickable cards. Each card shows a rounded
 * picture, a title, a price, a coupon value and a claim status. The banner calls createView once
 * to inflate the page, then UpdateUI with the page's list, which is wrapped in a
 * CouponLiveAdapter. Each card's click is passed, with its goods, to the listener set through
 * setOnItemClickListener, so that listener must be in place before any card is tapped.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.home1.obj.MCouponLiveData;
import com.velnolin.shoppingguide.ui.widget.NoScrollGridView;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;
import com.velnolin.shoppingguide.util.picload.ImageUrlBuilder;

import java.util.List;

public class CouponLiveBanner
    implements com.bigkoo.convenientbanner.holder.Holder<List<MCouponLiveData.CouponLiveGoods>> {

  private View rootView;

  /**
   * Assigned in createView, so UpdateUI must follow createView on the same holder.
   */
  NoScrollGridView gridGoods;

  // 适配器
  private CouponLiveAdapter adapter;

  // 点击事件
  private OnGoodsClickListener listener;

  @Override
  public View createView(Context context) {
    rootView = LayoutInflater.from(context).inflate(
        R.layout.layout_index_home_pick_modules_coupon_live_goods_banner, null);
    gridGoods = (NoScrollGridView) rootView.findViewById(
        R.id.gird_index_home_pick_modules_coupon_live_goods);
    return rootView;
  }

  /**
   * A fresh adapter is created per update. The 15 dp spacing set here matches the two 15 dp gaps
   * subtracted in setGoodsImageSize.
   */
  @Override
  public void UpdateUI(Context context, int position,
      List<MCouponLiveData.CouponLiveGoods> data) {
    // 数据
    adapter = new CouponLiveAdapter(context, data);
    // 设置适配器
    gridGoods.setAdapter(adapter);
    // 设置gridview的水平间距
    gridGoods.setHorizontalSpacing(DensityUtil.dp2px(15.0));
  }

  /**
   * 商品适配器
   */
  class CouponLiveAdapter extends BaseAdapter {

    private Context context;

    // 数据源
    private List<MCouponLiveData.CouponLiveGoods> goodsList;

    private LayoutInflater inflater = null;

    // 适配器
    public CouponLiveAdapter(Context c, List<MCouponLiveData.CouponLiveGoods> goodsList) {
      // The context is kept for ImageLoader, while the inflater takes the application context.
      context = c;
      // 数据
      this.goodsList = goodsList;
      // 适配器
      this.inflater = LayoutInflater.from(context.getApplicationContext());
    }

    /**
     * 设置商品图片尺寸
     */
    private void setGoodsImageSize(ImageView imageView) {
      /**
       * 获取宽高度
       */
      int imageWidth = (int) Math.round(
          (DensityUtil.getScreenWidth() - DensityUtil.dp2px(10.0) * 2
              - DensityUtil.dp2px(10.0) * 2 - DensityUtil.dp2px(15.0) * 2) / 3 + 0.5);
      // 重新调整图片框布局参数
      LinearLayout.LayoutParams linearParams =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
              LinearLayout.LayoutParams.FILL_PARENT);
      // Square image, one third of what is left after two 10 dp terms, two more 10 dp terms and
      // two 15 dp gaps. For example, on a 1080 px wide screen at 3 px per dp: 1080 − 60 − 60 − 90
      // = 870, then 870 / 3 = 290, plus 0.5 is 290.5, which rounds to 291 px.
      linearParams.height = imageWidth;
      linearParams.width = imageWidth;
      imageView.setLayoutParams(linearParams);
    }

    // 获取商品
    public MCouponLiveData.CouponLiveGoods getGoodsAt(int position) {
      // Uses List.get, so a bad position throws IndexOutOfBoundsException.
      return goodsList.get(position);
    }

    @Override
    public int getCount() {
      return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
      return getGoodsAt(position);
    }

    @Override
    public long getItemId(int position) {
      // The position serves as the item id.
      return position;
    }

    @Override
    public int getItemViewType(int position) {
      // A single view type, so any recycled card fits any position.
      return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

      CouponLiveViewHolder holder;
      // Inflates a card and caches its views in a holder tag only when there is nothing to reuse.
      if (convertView == null) {

        holder = new CouponLiveViewHolder();

        convertView = inflater.inflate(
            R.layout.layout_index_home_pick_modules_coupon_live_item_banner_goods, null);
        // 商品图片
        holder.picView =
            (UImageView) convertView.findViewById(R.id.img_coupon_live_goods_pic);
        holder.nameView = (TextView) convertView.findViewById(R.id.tv_coupon_live_goods_name);
        holder.priceView = (TextView) convertView.findViewById(R.id.tv_coupon_live_goods_price);
        // 优惠券面值
        holder.couponValueView =
            (TextView) convertView.findViewById(R.id.tv_coupon_live_coupon_value);
        holder.saleBaseView =
            (LinearLayout) convertView.findViewById(R.id.linear_coupon_live_sale_base);
        holder.couponGetView = (TextView) convertView.findViewById(R.id.tv_coupon_live_coupon_get);

        // 设置商品图片尺寸
        setGoodsImageSize(holder.picView);
        // Sizing runs once per new card, since it depends only on screen width.
        convertView.setTag(holder);
      } else {
        holder = (CouponLiveViewHolder) convertView.getTag();
      }
      /*
       * 获取商品数据
       */
      final MCouponLiveData.CouponLiveGoods goods = goodsList.get(position);
      /*
       * 商品图片
       */
      String goodsPicUrl =
          ImageUrlBuilder.build(goods.getGoodsImgUrl(), ImageUrlBuilder.DEFAULT_TYPE);
      // Logs the picture URL each time a card is bound.
      LogUtil.log("HomeModuleCouponLiveVH---BannerCouponLiveGoodsHolder-goodsPicUrl-->"
          + goodsPicUrl);
      // 图片加载
      holder.picView.setAllRadius(DensityUtil.dp2px(5.0));
      // The 5 dp corner radius is applied on every bind, before the image load into the same view.
      ImageLoader.load(context, goodsPicUrl, holder.picView);
      // 商品名称
      String goodsName = goods.getGoodsTitle();
      // The title is shown as returned, without trimming.
      holder.nameView.setText(goodsName);
      // 商品价格
      String priceStr = PriceFormatter.format(goods.getPrice());
      // PriceFormatter output is prefixed with the yuan sign.
      priceStr = "" + "¥" + priceStr;
      holder.priceView.setText(priceStr);
      // 优惠券面值
      String couponValueStr = PriceFormatter.format(goods.getCouponValue()) + "元券";
      // The coupon value goes through PriceFormatter and gets a fixed suffix.
      holder.couponValueView.setText(couponValueStr);
      // 领取情况
      if (goods.getIsBeOver() == 1) {
        // 即将领完
        holder.saleBaseView.setBackgroundResource(
            R.drawable.shape_index_home_pick_brand_sale_goods_tag_bac_none);
        // An isBeOver value of 1 shows a fixed label on the plain background. Any other value
        // shows today's claim count on the normal background. Both branches set the text and the
        // background, so recycled cards stay consistent.
        holder.couponGetView.setText("即将领完");
      } else {
        // 今日已领
        String couponGetStr =
            "今日已领" + PriceFormatter.format(PriceFormatter.formatCount("" + goods.getCouponGet()))
                + "张券";
        // The claim count is turned into a string, passed through formatCount and then format, and
        // wrapped in fixed text.
        holder.couponGetView.setText(couponGetStr);
        holder.saleBaseView.setBackgroundResource(
            R.drawable.shape_index_home_pick_brand_sale_goods_tag_bac);
      }
      // A new click listener is set on every bind, so a reused card reports the goods at its
      // current position. The goods are captured through the final local.
      convertView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Calls the listener directly, so setOnItemClickListener must have been called before a
          // click.
          listener.onItemClick(v, goods);
        }
      });
      return convertView;
    }

    /**
     * 商品视图
     */
    private class CouponLiveViewHolder {
      /**
       * Views looked up once per card and reused through the tag.
       */
      UImageView picView;
      TextView nameView;
      TextView priceView;
      TextView couponValueView;
      // 领取情况背景
      LinearLayout saleBaseView;
      TextView couponGetView;
    }
  }

  // 点击接口
  public interface OnGoodsClickListener {
    /**
     * Receives the tapped card view and the goods bound to it at that moment.
     */
    void onItemClick(View v, MCouponLiveData.CouponLiveGoods goods);
  }

  /**
   * Stores the single receiver for card clicks. A later call replaces the earlier listener.
   */
  public void setOnItemClickListener(OnGoodsClickListener listener) {
    this.listener = listener;
  }
}
