/*
 * Shows the header of a category list: an optional banner image, then a grid of sub-categories
 * parsed from JSON, then a divider whose colour and height depend on whether the grid has entries.
 * bindItem first stores the category's title and id, then fills the banner and the grid. Tapping a
 * grid cell builds a jump request tagged with those stored values, passes it to
 * GlobalIntentDispatcher with the hosting activity, and records click statistics. The activity is
 * used for dispatching, while its application context serves resources, image loading and
 * statistics.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.category;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.model.db.Today_Classify;
import com.velnolin.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.velnolin.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.velnolin.shoppingguide.page.index.home1.adapter.SubCategoryAdapter;
import com.velnolin.shoppingguide.ui.widget.NoScrollGridView;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.format.PriceFormatter;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.util.intent.global.GlobalJumpHelper;
import com.velnolin.shoppingguide.util.statistics.StatisticsUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 横幅+子分类
 */

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {

    @Bind(R.id.image_category_list_header1)
    ImageView ivCategoryBanner;
    @Bind(R.id.grid_category_level_2)
    NoScrollGridView gridCategoryLevel2;
    @Bind(R.id.v_divide)
    View vDivide;

    private SubCategoryAdapter subCategoryAdapter;

    private Context context;
    private Activity activity;

    /**
     * Set by bindItem and read when a sub-category is tapped, so a click reports the category last
     * bound to this holder.
     */
    private String classifyTitle, classifyId;

    public TodayCategoryListHeader1VH(View itemView, Activity activity) {
        super(itemView);
        // Binding comes first so the annotated fields are filled before bindItem uses them.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    private void onCategoryLevel2Click(CategoryLevel2 item) {
        IntentDataBean intentDataBean = new IntentDataBean();
        intentDataBean.setTitle(item.getTitle());
        intentDataBean.setType(item.getJump_type());
        intentDataBean.setUrl(item.getJump_value());

        // The source list has a fixed order: the "home_sub_cat" tag, then the parent category's
        // title, then its id. GlobalJumpHelper.encodeFromList turns the list into one string.
        List<String> params = new ArrayList<>();
        params.add("home_sub_cat");
        params.add(classifyTitle);
        params.add(classifyId);
        intentDataBean.setFromStr(GlobalJumpHelper.encodeFromList(params));

        LogUtil.log("TodayCategoryListHeader1VH--onCategoryLevel2Click-->" + item.getJump_type());
        GlobalIntentDispatcher.dispatch(intentDataBean, activity);
    }

    /**
     * 绑定数据
     */
    public void bindItem(Today_Classify classify) {
        classifyTitle = classify.getTitle();
        // Appending "" turns the value of getCid() into a String.
        classifyId = classify.getCid() + "";

        String bannerPic = classify.getApp_pic();
        // A null or empty banner URL sets GONE, so the banner takes no space. Both branches set
        // the visibility because a reused holder may still be in the other state.
        if (!TextUtils.isEmpty(bannerPic)) {
            ivCategoryBanner.setVisibility(View.VISIBLE);
            ImageLoader.load(context, bannerPic, ivCategoryBanner);
        } else {
            ivCategoryBanner.setVisibility(View.GONE);
        }

        /**
         * 解析subclass
         */
        Gson gson = new Gson();
        // Gson returns null for a null or empty subclass string. In that case an empty list is
        // used, so the grid is hidden and the divider is reset.
        List<ResponseCategoryPro.DataBean.SubClassBean> subClasses = gson.fromJson(classify.getSubclass(), new TypeToken<List<ResponseCategoryPro.DataBean.SubClassBean>>() {
        }.getType());
        if (subClasses == null) {
            subClasses = new ArrayList<>();
        }

        // These params are changed in place and set again in each branch. With a grid, the divider
        // is DensityUtil.dip2px(5) tall in the background colour; without one, it is
        // DensityUtil.dip2px(1) tall and white.
        LinearLayout.LayoutParams lpDivide = (LinearLayout.LayoutParams) vDivide.getLayoutParams();
        lpDivide.width = LinearLayout.LayoutParams.MATCH_PARENT;
        if (subClasses != null) {
            LogUtil.log("TodayCategoryListHeader1VH-bindItem---->" + subClasses.size());
            if (subClasses.size() > 0) {
                gridCategoryLevel2.setVisibility(View.VISIBLE);
                vDivide.setBackgroundColor(context.getResources().getColor(R.color.color_norm_bac));
                lpDivide.height = DensityUtil.dip2px(5);
                vDivide.setLayoutParams(lpDivide);

                // size / 4.00d is floating-point division, so 5 entries give 1.25 rather than 1.
                // The result of PriceFormatter.roundUp is multiplied by 85, 20 is added, and the
                // total goes through DensityUtil.dip2px.
                gridCategoryLevel2.getLayoutParams().height = DensityUtil.dip2px(PriceFormatter.roundUp(subClasses.size() / 4.00d) * 85 + 20);
                // A new adapter and listener are made on each bind. The listener reads the
                // subCategoryAdapter field, so it always looks up the list from the latest bind.
                subCategoryAdapter = new SubCategoryAdapter(context, subClasses);
                gridCategoryLevel2.setAdapter(subCategoryAdapter);
                gridCategoryLevel2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped entry is copied into a CategoryLevel2 so it can go through
                        // onCategoryLevel2Click, which reads only the title and the jump type and
                        // value.
                        ResponseCategoryPro.DataBean.SubClassBean bean = subCategoryAdapter.getSubClass(position);

                        CategoryLevel2 level2 = new CategoryLevel2();
                        level2.setTitle(bean.getName());
                        level2.setJump_type(bean.getJump_type());
                        level2.setJump_value(bean.getJump_value());

                        onCategoryLevel2Click(level2);

                        //统计分析
                        StatisticsUtil.trackClick(TodayCategoryListHeader1VH.this.context,
                                (position + 1) + "", "home_sub_cat", bean.getName(),
                                bean.getJump_type() + "", bean.getJump_value());
                        StatisticsUtil.trackEvent(TodayCategoryListHeader1VH.this.context, bean.getName());
                    }
                });
            } else {
                gridCategoryLevel2.setVisibility(View.GONE);
                vDivide.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                lpDivide.height = DensityUtil.dip2px(1);
                vDivide.setLayoutParams(lpDivide);
            }
        }
    }
}
