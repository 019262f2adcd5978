/*
 * Shows a recommend title row of the home pick list and picks its text color from the module data.
 * bindData parses the module JSON into MFindGoodsTitle with Gson, then calls updateTitleColor.
 * That method sets white text when the data carries a bottom color, and the color_big_title color
 * otherwise. The title text itself is not set here.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.category.util.StringUtils;
import com.velnolin.shoppingguide.page.index.home1.obj.HomePickData;
import com.velnolin.shoppingguide.page.index.home1.obj.MFindGoodsTitle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 首页精选模块样式类型-推荐标题
 */
public final class HomeModuleRecommendTitleNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.relative_index_home_modules_recommend_title_base)
    RelativeLayout relative_index_home_modules_recommend_title_base;
    @Bind(R.id.tv_home_modules_recommend_title)
    TextView tv_home_modules_recommend_title;

    private Context appContext;
    private Activity activity;
    private MFindGoodsTitle titleData;
    private String moduleTitle;

    private HomePickData homePickData;
    //模块json数据字符串
    private String moduleDataJson;
    //底部颜色
    private String bottomColor;

    public HomeModuleRecommendTitleNewVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * When titleData is null the method returns without a change, so a recycled holder keeps the
     * text color of its earlier bind.
     */
    private void updateTitleColor() {

        if (titleData != null) {
            // bottomColor is refreshed from the current data before hasBottomColor reads it, so
            // the check never sees a value from an earlier bind.
            bottomColor = titleData.getBottomColor();
            if (hasBottomColor()) {
                tv_home_modules_recommend_title.setTextColor(appContext.getResources()
                        .getColor(R.color.color_white));
            } else {
                tv_home_modules_recommend_title.setTextColor(appContext.getResources()
                        .getColor(R.color.color_big_title));
            }
        }
    }

    /**
     * 标题数据是否有设置底部背景色并且不为空
     *
     * @return 是否有
     */
    private boolean hasBottomColor() {
        return !StringUtils.isEmpty(bottomColor);
    }

    /**
     * If homePickData is null, the first getter throws before titleData is replaced, and the
     * previous title data decides the color. A null JSON string makes Gson return null, which
     * leaves the color unchanged.
     */
    public void bindData(HomePickData homePickData) {
        this.homePickData = homePickData;
        try {
            this.moduleTitle = this.homePickData.getModuleTitle();
            this.moduleDataJson = this.homePickData.getModuleDataJsonStr();
            Gson gs = new Gson();
            titleData = new MFindGoodsTitle();
            //模块json数据字符串
            titleData = gs.fromJson(moduleDataJson, new TypeToken<MFindGoodsTitle>() {
            }.getType());
        } catch (Exception ex) {

        }
        updateTitleColor();
    }

    @Override
    public void onClick(View v) {
    }

}
