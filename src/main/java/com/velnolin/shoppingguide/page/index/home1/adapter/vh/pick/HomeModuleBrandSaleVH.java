/*
 * Shows one home-page module as a tappable title above a grid of brand images. bindData parses the
 * module's JSON string with Gson into MBrandSaleData. When that yields an object, initTitleClick
 * wires the title to BrandActivity and initBrandGrid sizes and fills the grid. initBrandGrid calls
 * setBannerParams first, which stores itemWidth and itemHeight, and the inner BrandSaleAdapter
 * reads those fields when it inflates each cell, so sizing must come before the adapter is set.
 * Tapping an image hands that item's JumpBean to GlobalIntentDispatcher with the tag
 * home_brand_sale.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.brand.BrandActivity;
import com.velnolin.shoppingguide.page.index.home1.obj.HomePickData;
import com.velnolin.shoppingguide.page.index.home1.obj.MBrandSaleData;
import com.velnolin.shoppingguide.ui.widget.NoScrollGridView;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.velnolin.shoppingguide.util.picload.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 首页淘品牌模块类
 */
public final class HomeModuleBrandSaleVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * The grid adapter inflates views and loads images with this application context. activity is
     * kept for starting screens and dispatching jumps.
     */
    private Context                 appContext;
    private Activity                activity;
    /**
     * 当前索引项
     */
    private int                     position;
    /*数据源*/
    private HomePickData            pickData;
    private String                  moduleTitle;
    private String                  jsonStr;
    /**
     * Holds the result of the last parse; bindData builds the title click and the grid only when
     * it is non-null.
     */
    private MBrandSaleData          brandSaleData;
    /**
     * setBannerParams counts this list to get the number of rows, so it must be assigned before
     * that call.
     */
    private List<MBrandSaleData.BrandItem> brandList;


    @Bind(R.id.linear_index_home_pick_modules_brand_sale_base)
    LinearLayout linear_index_home_pick_modules_brand_sale_base;
    @Bind(R.id.linear_index_home_pick_modules_brand_sale_title_base)
    LinearLayout linear_index_home_pick_modules_brand_sale_title_base;
    @Bind(R.id.tv_index_home_pick_modules_brand_sale_num)
    TextView     tv_index_home_pick_modules_brand_sale_num;

    @Bind(R.id.linear_index_home_pick_modules_brand_sale_intent)
    LinearLayout linear_index_home_pick_modules_brand_sale_intent;

    @Bind(R.id.linear_index_home_pick_modules_brand_sale_gird_base)
    LinearLayout    linear_index_home_pick_modules_brand_sale_gird_base;
    /**
     * The grid's height is set explicitly in setBannerParams from the row count.
     */
    @Bind(R.id.gird_index_home_pick_modules_brand_sale)
    NoScrollGridView gird_index_home_pick_modules_brand_sale;
    private BrandSaleAdapter adapter;

    /**
     * Pixel size of one grid image. setBannerParams writes it and BrandSaleAdapter.getView applies
     * it to each newly inflated cell.
     */
    private int itemWidth;
    private int itemHeight;

    /**
     * Binding the annotated views here makes the fields ready before any bindData call. The
     * activity must be non-null because its application context is read at once.
     */
    public HomeModuleBrandSaleVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * Each call sets a fresh listener on the title, replacing the one from an earlier bind. The
     * BrandActivity it starts gets no extras.
     */
    private void initTitleClick() {

        linear_index_home_pick_modules_brand_sale_title_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, BrandActivity.class);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * When the list is null or empty nothing happens, so the grid keeps whatever adapter and size
     * an earlier bind gave it.
     */
    private void initBrandGrid() {
        brandList = brandSaleData.getBrandList();
        if (brandList != null && brandList.size() > 0) {
            // Sizing runs before the adapter is created, so itemWidth and itemHeight hold this
            // bind's values when getView first inflates cells.
            setBannerParams(158, 240);
            adapter = new BrandSaleAdapter(appContext, brandList);
            gird_index_home_pick_modules_brand_sale.setAdapter(adapter);
            // These 5dp and 10dp gaps match the spacing that setBannerParams subtracts from the
            // cell width and adds to the grid height.
            gird_index_home_pick_modules_brand_sale.setHorizontalSpacing(DensityUtil.dip2px(5));
            gird_index_home_pick_modules_brand_sale.setVerticalSpacing(DensityUtil.dip2px(10));
        }
    }

    /**
     * Computes the cell size from the screen width and the ratio of apiWidth to apiHeight, then
     * fixes the grid's total height.
     */
    private void setBannerParams(int apiWidth, int apiHeight) {
        LogUtil.debug("HomeModuleCabinetActVH-setBannerParams-api-width--height->" + apiWidth + "x" + apiHeight);

        // Four columns share the width left after subtracting 44dp and the three 5dp gaps between
        // columns. Example: on a 1080 px screen where dip2px(44) is 132 and dip2px(5) is 15, (1080
        // - 132 - 45) / 4 = 903 / 4 = 225 px, and the integer division drops the remainder.
        int girdItemWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(44) - DensityUtil.dip2px(5) * 3;
        girdItemWidth /= 4;
        itemWidth = girdItemWidth;
        LogUtil.debug("HomeModuleCabinetActVH-setBannerParams-girdItemWidth-girdItemWidth->" + girdItemWidth);
        double widthAfterMul = girdItemWidth / (apiWidth * 1.0f);
        LogUtil.debug("HomeModuleCabinetActVH-setBannerParams-widthAfter-mul->" + girdItemWidth + "x" + widthAfterMul);
        // The height keeps the apiWidth:apiHeight ratio. Adding 0.5 before Math.round gives the
        // floor plus one. Example: for width 225, 225 / 158 ≈ 1.4241, 240 × 1.4241 ≈ 341.77,
        // adding 0.5 gives 342.27, which rounds to 342.
        int heightAfter = (int) Math.round(apiHeight * widthAfterMul + 0.5);
        itemHeight = heightAfter;
        // The wrapper's existing params object is changed in place, so the cast requires the
        // wrapper's parent to be a LinearLayout. The same object is then set on the grid as well.
        LinearLayout.LayoutParams llParam = (LinearLayout.LayoutParams) linear_index_home_pick_modules_brand_sale_gird_base.getLayoutParams();
        // Rows are rounded up, so for 8 items v = 2 and for 6 items v = 2.
        double v = Math.ceil(brandList.size() / 4.0);
        LogUtil.debug("HomeModuleCabinetActVH-setModulesList-size- ->" + brandList.size());
        // The total is rows times the cell height plus one 10dp gap between each pair of rows.
        // Example: with 342 px cells, a 30 px gap and a rounded row count of 2, the total is 2 ×
        // 342 + 30 = 714 px.
        int gridItemHeightAfter = (int) (PriceFormatter.round(v) * heightAfter + (v - 1) * DensityUtil.dip2px(10));
        llParam.height = gridItemHeightAfter;
        llParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linear_index_home_pick_modules_brand_sale_gird_base.setLayoutParams(llParam);
        gird_index_home_pick_modules_brand_sale.setLayoutParams(llParam);

    }

    /**
     * Each call overwrites the fields from the previous call. Parsing errors are swallowed, so for
     * a bad module the null check below decides what is drawn.
     */
    public void bindData(HomePickData pickData, int position) {
        this.position = position;
        this.pickData = pickData;
        /*数据解析*/
        try {
            moduleTitle = this.pickData.getModuleTitle();
            jsonStr = this.pickData.getModuleDataJsonStr();

            Gson gson = new Gson();
            // If fromJson throws, this empty object stays in place, so the null check passes and
            // both init methods run against it. If reading pickData throws first, brandSaleData
            // still holds the previous bind's value.
            brandSaleData = new MBrandSaleData();
            brandSaleData = gson.fromJson(jsonStr, new TypeToken<MBrandSaleData>() {
            }.getType());
        } catch (Exception e) {
        }
        if (brandSaleData != null) {
            initTitleClick();
            initBrandGrid();
        }
    }

    /**
     * 首页淘品牌模块列表适配器
     */
    class BrandSaleAdapter extends BaseAdapter {
        /**
         * Shows one image per BrandItem in the list given at construction. It reads the outer
         * itemWidth and itemHeight, so it depends on the holder that created it.
         */
        private Context                        context;
        private List<MBrandSaleData.BrandItem> items;
        private LayoutInflater               inflater  = null;
        /**
         * This one field is shared across getView calls; each call points it at the holder of the
         * view being filled before using it.
         */
        private BrandSaleHolder              holder    = null;

        public BrandSaleAdapter(Context context, List<MBrandSaleData.BrandItem> items) {
            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(context.getApplicationContext());
        }

        public MBrandSaleData.BrandItem getBrandItem(int positionIndex) {
            return items.get(positionIndex);
        }


        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return getBrandItem(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is the position itself.
            return i;
        }

        @Override
        public int getItemViewType(int position) {
            /**
             * 如果需要的话，这里也是要自己override的
             */
            return super.getItemViewType(position);
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Only a newly inflated cell gets sized and tagged. A recycled convertView keeps the
            // size and BrandSaleHolder it was given when it was created.
            if (convertView == null) {
                holder = new BrandSaleHolder();
                convertView = inflater.inflate(R.layout.layout_index_home_pick_modules_brand_sale_item, null);
                holder.image = (UImageView) convertView.findViewById(R.id
                        .item_grid_image_brand_sale);

                // The cast requires the image's parent in the item layout to be a LinearLayout.
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
                p.height = itemHeight;
                p.width = itemWidth;
                holder.image.setLayoutParams(p);
                convertView.setTag(holder);
            } else {
                holder = (BrandSaleHolder) convertView.getTag();
            }

            final MBrandSaleData.BrandItem item = items.get(position);
            String itemIconUrl = item.getItemIconUrl();
            LogUtil.debug("HomeModuleCouponLiveVH---BannerCouponLiveGoodsHolder-goodsPicUrl-->" + itemIconUrl);

            // The radius and image are reapplied for every position because a recycled cell may be
            // showing another item.
            holder.image.setAllRadius(DensityUtil.dip2px(3.5));
            ImageLoader.load(context, itemIconUrl, holder.image);

            // A new listener on each call captures this position's item, so a recycled image opens
            // the item it now shows. Taps on items without a JumpBean do nothing.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpBean jumpBean = item.getJumpBean();
                    if (jumpBean != null) {
                        GlobalIntentDispatcher.jumpFromBean(jumpBean, "home_brand_sale", activity);
                    }
                }
            });

            return convertView;
        }

        private class BrandSaleHolder {
            UImageView image;
        }
    }


    /**
     * Empty; the title and the images use their own listeners, set in initTitleClick and getView.
     */
    @Override
    public void onClick(View view) {

    }
}
