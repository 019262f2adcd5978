/*
 * Shows one guidance section of the home pick list as a grid of tappable entries. bindData stores
 * the list position and background type and parses the module's JSON string into guidance data
 * with Gson. It then calls setupGuidance, which sizes the views through updateLayout and attaches
 * a GuidanceItemAdapter. A tap on an entry records a click statistic and dispatches the entry's
 * jump through GlobalIntentDispatcher. Recycled holders keep their fields between binds, so each
 * bind overwrites the previous data.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.home1.adapter.GuidanceItemAdapter;
import com.velnolin.shoppingguide.page.index.home1.obj.HomePickData;
import com.velnolin.shoppingguide.page.index.home1.obj.MGuidanceData;
import com.velnolin.shoppingguide.ui.widget.NoScrollGridView;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 首页精选模块样式类型-导航区viewholder
 */
public final class HomeModuleGuidanceVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.frame_index_home_pick_modules_guidance_base)
    FrameLayout frame_index_home_pick_modules_guidance_base;
    @Bind(R.id.linear_index_home_pick_modules_guidance_base)
    LinearLayout linear_home_modules_guidance_base;
    @Bind(R.id.gird_index_home_pick_modules_guidance)
    NoScrollGridView gird_home_modules_guidance;

    private GuidanceItemAdapter adapter;
    private Context appContext;
    private Activity activity;

    /**
     * position is the holder's list position and is reported one-based in click statistics; bgType
     * only chooses the frame background in updateLayout.
     */
    private int position, bgType;
    //导航区数据
    private MGuidanceData guidanceData;
    private HomePickData homePickData;
    //模块标题
    private String moduleTitle;
    //模块json数据字符串
    private String moduleDataJson;
    //guidanceItem集合
    private List<MGuidanceData.GuidanceItem> guidanceItems;

    /**
     * The annotated views are bound before bindData can run; the activity is kept for jumps, and
     * its application context for the adapter and statistics.
     */
    public HomeModuleGuidanceVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * 初始化导航区item数据列表
     */
    private void setupGuidance() {
        // With null data or an empty list nothing is rebuilt, and the grid is left without an
        // adapter.
        gird_home_modules_guidance.setAdapter(null);
        if (guidanceData != null) {
            guidanceItems = guidanceData.getGuidanceItemList();
            // updateLayout reads guidanceItems.size(), so it may only run after guidanceItems is
            // assigned here, and only for a non-empty list.
            if (guidanceItems != null && guidanceItems.size() > 0) {
                updateLayout();
                adapter = new GuidanceItemAdapter(appContext, guidanceItems);
                gird_home_modules_guidance.setAdapter(adapter);
                adapter.setClickListener(new GuidanceItemAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        JumpBean jumpBean = adapter.getGuidanceItem(position).getJumpBean();
                        if (jumpBean != null) {
                            // Taps on entries without a jump bean are ignored. The module position
                            // is sent one-based, so the holder at position 0 reports "1", along
                            // with the title and the jump type and value as strings.
                            StatisticsUtil.recordClick(appContext, (HomeModuleGuidanceVH.this.position + 1) + "", moduleTitle, jumpBean.getJump_type() + "", jumpBean.getJump_value());
                            GlobalIntentDispatcher.jumpFromBean(jumpBean, "home_guidance", activity);
                        }
                    }
                });
            }
        }
    }

    /**
     * 更新layout参数
     */
    private void updateLayout() {
        // A bgType of -2 selects the _all background drawable; any other value selects the _top
        // one.
        if (-2 == bgType) {
            frame_index_home_pick_modules_guidance_base.setBackgroundResource(R.drawable.shape_index_home_pick_modules_list_bac_all);
        } else {
            frame_index_home_pick_modules_guidance_base.setBackgroundResource(R.drawable.shape_index_home_pick_modules_list_bac_top);
        }
        int columnNum = guidanceData.getRowQuantity();
        // A row quantity of 0 falls back to 4 columns, so the division below never uses 0 columns.
        if (0 == columnNum) {
            columnNum = 4;
        }
        double columnNumD = columnNum;
        gird_home_modules_guidance.setNumColumns(columnNum);
        FrameLayout.LayoutParams light = (FrameLayout.LayoutParams) linear_home_modules_guidance_base
                .getLayoutParams();
        // Rows are the item count divided by the column count as a double, passed through
        // PriceFormatter.ceilValue. Each row gets 80dp in the grid, and the outer layout gets 20dp
        // more. For 8 items over 4 columns the ratio is 2.0, giving a 160dp grid inside a 180dp
        // layout.
        double height = guidanceItems.size() / columnNumD;
        height = PriceFormatter.ceilValue(height);
        light.height = DensityUtil.dp2px(height * 80 + 20);
        light.width = FrameLayout.LayoutParams.MATCH_PARENT;
        linear_home_modules_guidance_base.setLayoutParams(light);

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) gird_home_modules_guidance
                .getLayoutParams();
        param.height = DensityUtil.dp2px(height * 80);
        param.width = LinearLayout.LayoutParams.MATCH_PARENT;
        gird_home_modules_guidance.setLayoutParams(param);
    }


    /**
     * If homePickData is null, the first getter throws before guidanceData is replaced, so
     * setupGuidance runs on the previous bind's data. If Gson throws, guidanceData is the new
     * empty MGuidanceData.
     */
    public void bindData(HomePickData homePickData, int bgType, int position) {
        this.position = position;
        this.bgType = bgType;
        this.homePickData = homePickData;
        try {
            this.moduleTitle = this.homePickData.getModuleTitle();
            this.moduleDataJson = this.homePickData.getModuleDataJsonStr();
            Gson gs = new Gson();
            guidanceData = new MGuidanceData();
            // Gson returns null for a null JSON string, and setupGuidance treats that as no data.
            guidanceData = gs.fromJson(moduleDataJson, new TypeToken<MGuidanceData>() {
            }.getType());
        } catch (Exception ex) {

        }
        setupGuidance();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

}
