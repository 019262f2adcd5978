/*
 * Shows one home-page activity module: a wide top banner image with a two-column grid of activity
 * images below it. bindData parses the module JSON with Gson into MCabinetActBean and, when that
 * yields an object, runs initTopBanner and then initGrid. Each of these sizes its views from the
 * screen width and a fixed reference ratio before loading images. initGrid stores gridItemHeight
 * before it creates CabinetActAdapter, whose getView reads that value for each new cell. Taps on
 * the banner or on any cell go through openJump, which passes the item's JumpBean to
 * GlobalIntentDispatcher with the tag home_guidance.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.home1.obj.HomePickData;
import com.velnolin.shoppingguide.page.index.home1.obj.MCabinetActBean;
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
 * 首页活动频道模块类
 */
public final class HomeModuleCabinetActVH extends RecyclerView.ViewHolder {

    private int loadReload = 0;

    private Context appContext;
    private Activity activity;
    /**
     * 当前索引项
     */
    private int     position;
    /*数据源*/
    private HomePickData   pickData;
    private String         moduleTitle;
    private String         jsonStr;
    /**
     * Holds the result of the last parse; both init methods read it and run only when it is
     * non-null.
     */
    private MCabinetActBean     cabinetActBean;
    private List<MCabinetActBean.CabinetAct> cabinetActList;

    /**
     * 顶部模块
     */
    @Bind(R.id.linear_index_home_pick_modules_act_cabinet_base)
    LinearLayout linear_index_home_pick_modules_act_cabinet_base;

    @Bind(R.id.Linear_index_home_pick_modules_act_cabinet_item_base)
    LinearLayout Linear_index_home_pick_modules_act_cabinet_item_base;

    @Bind(R.id.img_act_cabinet_top)
    UImageView img_act_cabinet_top;

    @Bind(R.id.linear_index_home_pick_modules_act_cabinet_gird_base)
    LinearLayout linear_index_home_pick_modules_act_cabinet_gird_base;

    @Bind(R.id.gird_index_home_pick_modules_act_cabinet)
    NoScrollGridView gird_index_home_pick_modules_act_cabinet;

    private int bannerHeight;
    /**
     * Pixel height of one grid cell. setGridParams writes it and CabinetActAdapter.getView reads
     * it when it inflates a cell.
     */
    private int gridItemHeight;
    /**
     * The banner's click listener reads this field at tap time, so a later bind that changes it
     * also changes what an existing listener opens.
     */
    private MCabinetActBean.CabinetAct topCabinetAct;
    private CabinetActAdapter adapter;

    /**
     * Binding the annotated views here makes the fields ready before bindData. The activity must
     * be non-null because its application context is read at once.
     */
    public HomeModuleCabinetActVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * 活动频道头部模块的初始化
     */
    private void initTopBanner() {
        // The views are sized whenever a top item exists, but the image and click listener are set
        // only when its URL is non-empty. Otherwise the banner keeps any image and listener from
        // an earlier bind.
        topCabinetAct = cabinetActBean.getCabinetActTop();
        if (topCabinetAct != null) {
            // 710 by 192 is the reference size whose ratio the banner keeps.
            setBannerParams(710, 192);
            String cabImgUrl = topCabinetAct.getCabImgUrl();
            if (!TextUtils.isEmpty(cabImgUrl)) {
                img_act_cabinet_top.setAllRadius(DensityUtil.dip2px(5));
                ImageLoader.load(appContext, cabImgUrl, img_act_cabinet_top);

                Linear_index_home_pick_modules_act_cabinet_item_base.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openJump(topCabinetAct.getJumpBean());
                    }
                });
            }
        }
    }

    /**
     * An absent or empty list is skipped, leaving any earlier adapter and height in place.
     * setGridParams runs before the adapter is created so that gridItemHeight is current when
     * cells inflate.
     */
    private void initGrid() {
        cabinetActList = cabinetActBean.getCabinetActList();
        if (cabinetActList != null && cabinetActList.size() > 0) {
            setGridParams(710,172);
            adapter = new CabinetActAdapter(appContext, cabinetActList);
            gird_index_home_pick_modules_act_cabinet.setAdapter(adapter);
            // The 5dp vertical spacing matches the gap that setGridParams adds between rows.
            gird_index_home_pick_modules_act_cabinet.setHorizontalSpacing(DensityUtil.dip2px(5));
            gird_index_home_pick_modules_act_cabinet.setVerticalSpacing(DensityUtil.dip2px(5));
        }
    }


    /**
     * 点击事件的跳转
     */
    private void openJump(JumpBean jumpBean) {
        // Both the top banner and the grid cells pass the same tag, home_guidance, along with the
        // holder's activity.
        GlobalIntentDispatcher.jumpFromBean(jumpBean, "home_guidance", activity);
    }

    /**
     * The width is the screen minus 20dp, and the height keeps the apiWidth:apiHeight ratio;
     * adding 0.5 before Math.round gives the floor plus one. Example: with a 1080 px screen and
     * dip2px(20) of 60, 1020 / 710 ≈ 1.4366, 192 × 1.4366 ≈ 275.83, adding 0.5 gives 276.33, which
     * rounds to 276 px.
     */
    private void setBannerParams(int apiWidth, int apiHeight) {
        LogUtil.debug("HomeModuleCabinetActVH-setBannerParams-api-width--height->" + apiWidth + "x" + apiHeight);

        int widthAfter = DensityUtil.getScreenWidth() - DensityUtil.dip2px(20);
        double widthAfterMul = widthAfter / (apiWidth * 1.0f);
        LogUtil.debug("HomeModuleCabinetActVH-setBannerParams-widthAfter-mul->" + widthAfter + "x" + widthAfterMul);
        int heightAfter = (int) Math.round(apiHeight * widthAfterMul + 0.5);
        bannerHeight = heightAfter;
        // Fresh params on each call replace whatever the layout declared. The container and the
        // image both get MATCH_PARENT width and the computed height.
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llParam.height = heightAfter;
        Linear_index_home_pick_modules_act_cabinet_item_base.setLayoutParams(llParam);

        LinearLayout.LayoutParams llParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llParam1.height = heightAfter;
        LogUtil.debug("HomeModuleCabinetActVH-setBannerParams-height--heightAfter-->" + apiHeight + "x" + heightAfter);
        img_act_cabinet_top.setLayoutParams(llParam1);

    }

    /**
     * The cell height is scaled from the same screen-minus-20dp width as the banner. Example: with
     * a width of 1020 px, 1020 / 710 ≈ 1.4366, 172 × 1.4366 ≈ 247.10, adding 0.5 gives 247.60,
     * which rounds to 248 px.
     */
    private void setGridParams(int apiWidth, int apiHeight) {
        LogUtil.debug("HomeModuleCabinetActVH-setBannerParams-api-width--height->" + apiWidth + "x" + apiHeight);

        int widthAfter = DensityUtil.getScreenWidth() - DensityUtil.dip2px(20);
        double widthAfterMul = widthAfter / (apiWidth * 1.0f);
        LogUtil.debug("HomeModuleCabinetActVH-setBannerParams-widthAfter-mul->" + widthAfter + "x" + widthAfterMul);
        int heightAfter = (int) Math.round(apiHeight * widthAfterMul + 0.5);
        gridItemHeight = heightAfter;

        // The wrapper's params are edited in place, so its parent must be a LinearLayout. Only the
        // wrapper is resized here; the grid view itself is not.
        LinearLayout.LayoutParams llParam = (LinearLayout.LayoutParams) linear_index_home_pick_modules_act_cabinet_gird_base.getLayoutParams();
        // Two items per row, divided on ints and rounded up, so 6 items give v = 3 and 5 give v = 3.
        double v = (cabinetActList.size() + 1) / 2;
        LogUtil.debug("HomeModuleCabinetActVH-setModulesList-size- ->" + cabinetActList.size());
        // The total is rows times the cell height plus one 5dp gap between each pair of rows.
        // Example: for 5 items (3 rows), 248 px cells, a 15 px gap and a rounded count of 3, the
        // total is 3 × 248 + 2 × 15 = 774 px.
        int gridItemHeightAfter = (int) (PriceFormatter.round(v) * heightAfter + (v - 1) * DensityUtil.dip2px(5));
        llParam.height = gridItemHeightAfter;
        llParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linear_index_home_pick_modules_act_cabinet_gird_base.setLayoutParams(llParam);
    }

    /**
     * Each call overwrites the fields from the previous call. Parsing errors are swallowed, so the
     * null check below decides what is drawn.
     */
    public void bindData(HomePickData pickData, int position) {
        this.position = position;
        this.pickData = pickData;
        /*数据解析*/
        try {
            moduleTitle = this.pickData.getModuleTitle();
            jsonStr = this.pickData.getModuleDataJsonStr();

            Gson gson = new Gson();
            // If fromJson throws, this empty object stays in place and both init methods run
            // against it. If reading pickData throws first, the previous bind's object remains.
            cabinetActBean = new MCabinetActBean();
            cabinetActBean = gson.fromJson(jsonStr, new TypeToken<MCabinetActBean>() {
            }.getType());
        } catch (Exception e) {
        }
        if (cabinetActBean != null) {
            initTopBanner();
            initGrid();
        }
    }

    /**
     * 首页活动频道--列表适配器
     */
    class CabinetActAdapter extends BaseAdapter {

        /**
         * Shows one image per CabinetAct and reads the outer gridItemHeight, so it depends on the
         * holder that created it.
         */
        private Context                          context;
        private List<MCabinetActBean.CabinetAct> items;
        private LayoutInflater                   inflater = null;
        /**
         * This one field is shared across getView calls; each call points it at the holder of the
         * view being filled.
         */
        private CabinetActHolder                 holder   = null;


        public CabinetActAdapter(Context context, List<MCabinetActBean.CabinetAct> items) {
            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(context.getApplicationContext());
        }

        public MCabinetActBean.CabinetAct getCabinetActAt(int positionIndex) {
            return items.get(positionIndex);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return getCabinetActAt(i);
        }

        @Override
        public long getItemId(int i) {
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

            // Sizing and tagging happen only on inflation, so recycled views keep the height they
            // were given when created.
            if (convertView == null) {
                holder = new CabinetActHolder();
                convertView = inflater.inflate(R.layout.layout_index_home_pick_modules_act_cabinet_grid_item, null);
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.Linear_index_home_pick_modules_act_cabinet_item_base);
                holder.image = (UImageView) convertView.findViewById(R.id.img_new_banner);

                // The cell container's params are cast to FrameLayout and the image's to
                // LinearLayout, so the item layout must nest these views under parents of those
                // types.
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) holder.itemLayout.getLayoutParams();
                p.height = gridItemHeight;
                p.width = FrameLayout.LayoutParams.MATCH_PARENT;
                holder.itemLayout.setLayoutParams(p);

                LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
                p2.height = gridItemHeight;
                p2.width = LinearLayout.LayoutParams.MATCH_PARENT;
                holder.image.setLayoutParams(p2);
                convertView.setTag(holder);
            } else {
                holder = (CabinetActHolder) convertView.getTag();
            }

            final MCabinetActBean.CabinetAct cabinet = items.get(position);
            String cabImgUrl = cabinet.getCabImgUrl();

            // The radius and image are reapplied for every position because a recycled cell may be
            // showing another item.
            holder.image.setAllRadius(DensityUtil.dip2px(5));
            ImageLoader.load(context, cabImgUrl, holder.image);
            // The whole cell takes the tap, not just the image. The listener captures this
            // position's item, so a recycled cell opens the item it now shows.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openJump(cabinet.getJumpBean());
                }
            });

            return convertView;
        }

        private class CabinetActHolder {
            UImageView image;
            LinearLayout itemLayout;
        }
    }


 }
