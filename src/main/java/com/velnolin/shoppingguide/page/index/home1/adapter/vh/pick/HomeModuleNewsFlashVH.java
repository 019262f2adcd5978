/*
 * Shows the news flash module of the home pick list. bindData parses the module JSON into flash
 * data with Gson, then updateViews styles the container and hands the flash items to an
 * IndexHomeModuleNewsFlashView. The styling depends on guidancePosition. The value -1 gives the
 * _all background, a hidden divider and a 10dp top margin. Any other value gives the _bottom
 * background, no top margin and a visible divider. Items rotate at an interval the data gives in
 * seconds.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.home1.obj.HomePickData;
import com.velnolin.shoppingguide.page.index.home1.obj.MNewsFlashData;
import com.velnolin.shoppingguide.page.index.home1.view.IndexHomeModuleNewsFlashView;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页精选模块样式类型-好货快报
 */
public class HomeModuleNewsFlashVH extends RecyclerView.ViewHolder {

    @Bind(R.id.relative_home_modules_news_flash_base)
    RelativeLayout relative_home_modules_news_flash_base;
    @Bind(R.id.linear_index_home_pick_modules_news_flash_base)
    LinearLayout linear_index_home_pick_modules_news_flash_base;
    @Bind(R.id.v_index_home_pick_modules_guidance_cut_news_flash)
    View v_index_home_pick_modules_guidance_cut_news_flash;
    @Bind(R.id.image_news_flash_logo)
    ImageView image_news_flash_logo;
    @Bind(R.id.index_home_pick_modules_flash_view)
    IndexHomeModuleNewsFlashView index_home_pick_modules_flash_view;

    private String moduleTitle;//模块名称
    private int position;

    private HomePickData homePickData;
    private String moduleDataJson;//模块json数据字符串

    private MNewsFlashData flashData;
    private List<MNewsFlashData.NewsFlashItem> flashItems = new ArrayList<>();//快报item集合数据
    /**
     * Held in seconds and multiplied by 1000 before it reaches the flash view.
     */
    private int flipperTime = 0;//轮播间隔时间
    /**
     * -1 is the only value that selects the _all style in updateViews.
     */
    private int guidancePosition = -1;//guidance位置
    private Activity activity;
    private Context appContext;

    public HomeModuleNewsFlashVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    /**
     * 更新ui
     */
    private void updateViews() {
        // With no parsed data nothing is touched, so the views keep whatever the previous bind
        // set.
        if (flashData != null) {
            //根据当前快报的位置是否是导航取色来设置背景及添加分割线
            if (guidancePosition == -1) {
                linear_index_home_pick_modules_news_flash_base.setBackgroundResource(R.drawable.shape_index_home_pick_modules_list_bac_all);
                v_index_home_pick_modules_guidance_cut_news_flash.setVisibility(View.GONE);

                // The cast assumes the container's parent is a FrameLayout; the new margin only
                // takes effect through the setLayoutParams call that follows.
                FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) linear_index_home_pick_modules_news_flash_base.getLayoutParams();
                frame.setMargins(0, DensityUtil.dp2px(10), 0, 0);
                linear_index_home_pick_modules_news_flash_base.setLayoutParams(frame);
            } else {
                // The margin is reset to 0 here because a recycled holder may still carry the 10dp
                // margin from an earlier bind with guidancePosition -1.
                FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) linear_index_home_pick_modules_news_flash_base.getLayoutParams();
                frame.setMargins(0, DensityUtil.dp2px(0), 0, 0);
                linear_index_home_pick_modules_news_flash_base.setLayoutParams(frame);

                linear_index_home_pick_modules_news_flash_base.setBackgroundResource(R.drawable.shape_index_home_pick_modules_list_bac_bottom);
                v_index_home_pick_modules_guidance_cut_news_flash.setVisibility(View.VISIBLE);
            }

            //设置自动轮播间隔时间的显示
            flipperTime = flashData.getFlipperTime();
            //设置快报item数据集合
            flashItems = flashData.getNewsFlashItemList();
            // A null or empty item list leaves the flash view as it was. Otherwise the interval is
            // set before showItems; a flipper time of 3 gives 3000 ms.
            if (flashItems != null && flashItems.size() > 0) {
                index_home_pick_modules_flash_view.setActivityAndInterval(activity, flipperTime * 1000);
                index_home_pick_modules_flash_view.showItems(flashItems, 0);
                index_home_pick_modules_flash_view.getInAnimation()
                        .setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(
                                    Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(
                                    Animation animation) {

                            }
                        });
                index_home_pick_modules_flash_view.setOnItemClickListener(new IndexHomeModuleNewsFlashView.NewsFlashItemClickListener() {

                });
            }
        }
    }

    /**
     * If homePickData is null, the first getter throws before flashData is replaced, so
     * updateViews runs on the previous bind's data. If Gson throws, flashData is the new empty
     * instance.
     */
    public void bindData(HomePickData homePickData, int guidancePosition, int position) {
        this.position = position;
        this.guidancePosition = guidancePosition;
        this.homePickData = homePickData;
        try {
            this.moduleTitle = this.homePickData.getModuleTitle();
            this.moduleDataJson = this.homePickData.getModuleDataJsonStr();
            Gson gs = new Gson();
            // Gson returns null for a null JSON string, and updateViews then changes nothing.
            flashData = new MNewsFlashData();
            //模块json数据字符串
            flashData = gs.fromJson(moduleDataJson, new TypeToken<MNewsFlashData>() {
            }.getType());
        } catch (Exception ex) {

        }
        updateViews();
    }

}
