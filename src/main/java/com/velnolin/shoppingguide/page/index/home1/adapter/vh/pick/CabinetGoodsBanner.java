/*
 * Shows one banner page of cabinet goods as a grid of cells, each with a square picture and a
 * price. The banner calls createView once to inflate the page and find its grid, then UpdateUI
 * with that page's goods list. UpdateUI wraps the list in a CabinetGoodsAdapter and sets 10 dp
 * spacing. The adapter's getView builds or reuses a cell, loads the picture, and shows either a
 * price tag or a struck-through original price, depending on the goods' top flag.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.home1.obj.MCabinetColumnData;
import com.velnolin.shoppingguide.ui.widget.NoScrollGridView;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;
import com.velnolin.shoppingguide.util.picload.ImageUrlBuilder;

import java.util.List;

/**
 * Each banner page is a grid of cabinet goods. createView(Context) inflates the page once, and
 * UpdateUI(Context, int, List) fills it with that page's goods.
 */
public class CabinetGoodsBanner
    implements com.bigkoo.convenientbanner.holder.Holder<List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods>> {

  private View rootView;

  /**
   * Assigned in createView, so UpdateUI needs createView to have run first on this holder.
   */
  NoScrollGridView gridGoods;

  // 适配器
  private CabinetGoodsAdapter goodsAdapter;

  @Override
  public View createView(Context context) {
    // Inflated with no parent and returned as this page's view.
    rootView = LayoutInflater.from(context).inflate(
        R.layout.layout_index_home_pick_modules_column_cabinet_goods_banner, null);
    gridGoods = (NoScrollGridView) rootView.findViewById(
        R.id.gird_index_home_pick_modules_column_cabinet_goods);
    return rootView;
  }

  /**
   * Builds a new adapter on every call, so each page update drops the previous adapter and binds
   * every cell again from data.
   */
  @Override
  public void UpdateUI(Context context, int position, List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods> data) {
    // 数据
    goodsAdapter = new CabinetGoodsAdapter(context, data);
    // 设置适配器
    gridGoods.setAdapter(goodsAdapter);
    // 适配器
    gridGoods.setAdapter(goodsAdapter);
    // 设置gridview的水平间距
    gridGoods.setHorizontalSpacing(DensityUtil.dp2px(10.0));
    // 设置gridview的垂直间距
    gridGoods.setVerticalSpacing(DensityUtil.dp2px(10.0));
  }

  /**
   * 商品适配器
   */
  class CabinetGoodsAdapter extends BaseAdapter {

    private Context context;

    // 数据源
    private List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods> goodsList;

    private LayoutInflater inflater = null;

    // 适配器
    public CabinetGoodsAdapter(Context c,
        List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods> goodsList) {
      // The caller's context is kept for image loading in getView, while the inflater uses the
      // application context.
      context = c;
      // 数据
      this.goodsList = goodsList;
      // 适配器
      this.inflater = LayoutInflater.from(context.getApplicationContext());
      Resources resources = context.getResources();
      DisplayMetrics dm = resources.getDisplayMetrics();
    }

    /**
     * 设置商品图片尺寸
     */
    private void setGoodsImageSize(ImageView imageView) {
      /**
       * 获取宽高度
       */
      int imageWidth = (int) Math.round(
          ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(10.0) * 2) / 2
              - DensityUtil.dp2px(10.0) * 2 - DensityUtil.dp2px(9.0) * 1) / 2 + 0.5);
      // 重新调整图片框布局参数
      LinearLayout.LayoutParams linearParams =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
              LinearLayout.LayoutParams.FILL_PARENT);
      // The image is square. For example, on a 1080 px wide screen where 10 dp is 30 px and 9 dp
      // is 27 px: (1080 − 60) / 2 = 510, then 510 − 60 − 27 = 423, then 423 / 2 = 211.5, plus 0.5
      // gives 212 after rounding, so the image is 212 × 212 px.
      linearParams.height = imageWidth;
      linearParams.width = imageWidth;
      imageView.setLayoutParams(linearParams);
    }

    // 获取商品
    public MCabinetColumnData.CabinetDdq.CabinetDdqGoods getGoodsAt(int position) {
      // Delegates to List.get, so a position outside 0 to size − 1 throws
      // IndexOutOfBoundsException.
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
      // The position doubles as the row id.
      return position;
    }

    @Override
    public int getItemViewType(int position) {
      // Keeps the base adapter's single view type, so any recycled cell can serve any position.
      return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

      GoodsViewHolder holder;
      // A null convertView means there is no cell to reuse, so one is inflated and its views are
      // cached in a holder. Otherwise the holder is read back from the tag.
      if (convertView == null) {

        holder = new GoodsViewHolder();

        convertView = inflater.inflate(
            R.layout.layout_index_home_pick_modules_column_cabinet_goods_banner_grid_item1, null);
        // 商品图片
        holder.picView = (ImageView) convertView.findViewById(R.id.img_column_cabinet_goods_pic);
        holder.priceView =
            (TextView) convertView.findViewById(R.id.tv_column_cabinet_goods_price);

        holder.priceTagView = (LinearLayout) convertView.findViewById(
            R.id.linear_column_cabinet_goods_price_tag);
        holder.originalPriceView =
            (TextView) convertView.findViewById(R.id.tv_column_cabinet_goods_price_original);

        // 设置商品图片尺寸
        setGoodsImageSize(holder.picView);
        // The picture is sized only when a cell is created, because the size depends on the screen
        // alone. The tag then carries the holder to later binds.
        convertView.setTag(holder);
      } else {
        holder = (GoodsViewHolder) convertView.getTag();
      }
      /*
       * 获取商品数据
       */
      MCabinetColumnData.CabinetDdq.CabinetDdqGoods goods = goodsList.get(position);
      /*
       * 商品图片
       */
      String goodsPicUrl =
          ImageUrlBuilder.build(goods.getGoodsImgUrl(), ImageUrlBuilder.DEFAULT_TYPE);
      // Logs the built picture URL on every bind.
      LogUtil.log("HomeModuleCabinetColumnVH---BannerColumnCabinetGoodsHolder-goodsPicUrl-->"
          + goodsPicUrl);
      // 图片加载
      ImageLoader.load(context, goodsPicUrl, holder.picView);

      // 是否显示价格标签
      if (goods.getTop() == 1) {

        // Exactly one of the price tag and the original price is shown. A top value of 1 shows the
        // tag, and any other value shows the original price. Both branches set both views, so a
        // recycled cell never keeps the previous goods' visibility.
        holder.priceTagView.setVisibility(View.VISIBLE);
        holder.originalPriceView.setVisibility(View.GONE);

      } else {
        holder.priceTagView.setVisibility(View.GONE);
        holder.originalPriceView.setVisibility(View.VISIBLE);
      }

      // 价格
      String priceStr = "¥" + goods.getPrice();
      // The price is appended to the yuan sign as returned, with no formatting step.
      holder.priceView.setText(priceStr);

      // 原价
      String oriPriceStr = "¥" + goods.getOriginalPrice();
      holder.originalPriceView.setText(oriPriceStr);
      // 中划线
      holder.originalPriceView.getPaint()
          .setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

      return convertView;
    }

    /**
     * 商品视图
     */
    private class GoodsViewHolder {
      /**
       * Views found once per inflated cell and reused through the convertView tag.
       */
      ImageView picView;
      TextView priceView;
      // 价格标签
      LinearLayout priceTagView;
      TextView originalPriceView;
    }
  }
}
