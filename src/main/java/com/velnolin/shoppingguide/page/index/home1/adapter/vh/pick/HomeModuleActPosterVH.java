/*
 * Shows one campaign poster row in the home pick list. bindData parses the row's module JSON into
 * an MPosterActBean, clears the click listener and image left from the previous bind, and then
 * calls bindPoster. bindPoster sizes the item container and the poster to the 710x160 design ratio
 * through setBannerParams, loads the image with rounded corners and sends clicks to
 * GlobalIntentDispatcher. The computed height is kept in imageHeight.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.home1.obj.HomePickData;
import com.velnolin.shoppingguide.page.index.home1.obj.MPosterActBean;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 活动专栏
 */

public final class HomeModuleActPosterVH extends RecyclerView.ViewHolder {

    // 模块首页背景根布局
    @Bind(R.id.linear_index_home_pick_modules_act_cabinet_base)
    LinearLayout linear_index_home_pick_modules_act_cabinet_base;
    /* item */
    @Bind(R.id.Linear_index_home_pick_modules_act_cabinet_item_base)
    LinearLayout Linear_index_home_pick_modules_act_cabinet_item_base;
    // 海报
    @Bind(R.id.img_act_poster)
    UImageView img_act_poster;
    private int position;
    private HomePickData pickData;
    private String moduleTitle;
    private String moduleDataJson;
    private MPosterActBean posterBean;
    private int index = 0;
    private Context appContext;
    private Activity activity;
    private MPosterActBean.ActPoster actPoster;
    private int imageHeight;

    public HomeModuleActPosterVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * 绑定体添加数据
     */

    private void bindPoster() {
        // With no ActPoster the views stay as bindData cleared them. With a poster but an empty
        // image URL, the size is still set but no image or click is attached.
        actPoster = posterBean.getActPoster();
        if (actPoster != null) {
            // 进行拉伸
            int actPosterWidth = 710, actPosterHeight = 160; // 默认
            setBannerParams(actPosterWidth, actPosterHeight);
            String cabImgUrl = actPoster.getCabImgUrl();
            if (!TextUtils.isEmpty(cabImgUrl)) {
                img_act_poster.setAllRadius(DensityUtil.dp2px(5));
                ImageLoader.display(appContext, cabImgUrl, img_act_poster);
                final JumpBean jumpBean = actPoster.getJumpBean();
                Linear_index_home_pick_modules_act_cabinet_item_base.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the jump target captured when this listener was bound.
                        jumpToTarget(jumpBean);
                    }
                });
            }
        }

    }

    private void jumpToTarget(JumpBean jumpBean) {
        // Every jump from this row passes home_guidance as its source tag.
        GlobalIntentDispatcher.jumpFromBean(jumpBean, "home_guidance", activity);
    }

    /**
     * 设置相关的banner的params
     *
     * @param widthFix  设计图给的宽度
     * @param heightFix 设计图给的高度
     */
    private void setBannerParams(int widthFix, int heightFix) {
        LogUtil.debug("HomeModuleCabinetActVH-setBannerParams-api-width--height->" + widthFix + "x" + heightFix);// @debug
        // 以下设置banner的高度
        int actCabinetWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(20);// 总宽度
        // Example: on a 1080 px wide screen where dp2px(20) returns 60, actCabinetWidth is 1020
        // and mulWidth is 1020 / 710 ≈ 1.4366.
        double mulWidth = actCabinetWidth / (widthFix * 1.0f);// 宽度的缩放比例
        LogUtil.debug("HomeModuleCabinetActVH-setBannerParams-widthAfter-mul->" + actCabinetWidth + "x" + mulWidth);// @debug
        // Math.round(x + 0.5) equals floor(x) + 1, so in the example 160 × 1.4366 ≈ 229.86 becomes
        // 230.
        imageHeight = (int) Math.round(heightFix * mulWidth + 0.5); // 与缩放比例相同
        // The container and the poster get separate LayoutParams objects with the same computed
        // height, so the row is exactly as tall as the scaled image.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.height = imageHeight;// 高度使用计算的高度
        Linear_index_home_pick_modules_act_cabinet_item_base.setLayoutParams(params);

        LinearLayout.LayoutParams actiBanner = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        actiBanner.height = imageHeight;// 高度使用计算的高度
        LogUtil.debug("HomeModuleCabinetActVH-setBannerParams-height--heightAfter-->" + heightFix + "x" + imageHeight); // @debug
        img_act_poster.setLayoutParams(actiBanner);

    }

    /**
     * Gson returns null for null JSON, in which case posterBean is null and bindPoster is skipped.
     * If parsing throws, the exception is ignored and posterBean keeps the empty instance created
     * just before.
     */
    public void bindData(HomePickData pickData, int position) {
        this.position = position;
        this.pickData = pickData;

        try {
            moduleTitle = this.pickData.getModuleTitle();// 模块Title
            moduleDataJson = this.pickData.getModuleDataJsonStr();// 返回的Json
            Gson gson = new Gson();
            posterBean = new MPosterActBean();
            posterBean = gson.fromJson(moduleDataJson, new TypeToken<MPosterActBean>() {
            }.getType());
        } catch (Exception e) {
        }

        // These resets must run before bindPoster. Otherwise a recycled holder would keep the
        // previous row's image and click target when the new data has no poster or no image URL.
        Linear_index_home_pick_modules_act_cabinet_item_base.setOnClickListener(null);
        img_act_poster.setImageDrawable(null);
        // 底部活动栏
        if (posterBean != null) {
            bindPoster();
        }

    }

}
