/*
 * Recycler view holder for a level-one heading row in the brand list, showing a title in a font
 * loaded from the app's assets and a subtitle beneath it. bindData extracts the BrandLevelOneInfo
 * from the list item and calls bindTexts only when both the item and the info are non-null.
 */
package com.velnolin.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.brand.model.BrandLevelOneInfo;
import com.velnolin.shoppingguide.page.brand.model.BrandListItem;
import com.velnolin.shoppingguide.util.log.LogUtil;

public final class BrandItemOneInfoVH extends RecyclerView.ViewHolder {

    private Context appContext;
    private Activity activity;

    @Bind(R.id.tv_brand_item_info_one_title)
    TextView tv_brand_item_info_one_title;
    @Bind(R.id.tv_brand_item_info_one_sub_title)
    TextView tv_brand_item_info_one_sub_title;

    private BrandListItem brandItem;
    private BrandLevelOneInfo levelOne;

    /**
     * ButterKnife.bind fills the two text views; the application context is kept for reading the
     * font asset.
     */
    public BrandItemOneInfoVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * Precondition: levelOne is non-null, which bindData checks before calling.
     */
    private void bindTexts() {
        String title = levelOne.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // setText runs before the font is loaded, so if loading the asset font throws, the
            // title still shows in its current typeface and the exception is only logged with its
            // stack trace.
            try {
                tv_brand_item_info_one_title.setText(title);
                Typeface typeFace = Typeface.createFromAsset(appContext.getAssets(), "AliHYAiHei.ttf");
                tv_brand_item_info_one_title.setTypeface(typeFace);
            } catch (Exception e) {
                LogUtil.logError("BrandItemOneInfoVH-->" + Log.getStackTraceString(e));
            }
        }
        String subTitle = levelOne.getSubtitle();
        // An empty subtitle leaves the view's current text as it is.
        if (!TextUtils.isEmpty(subTitle)) {
            tv_brand_item_info_one_sub_title.setText(subTitle);
        }
    }

    public void bindData(BrandListItem brandListItem) {
        brandItem = brandListItem;
        if (brandItem != null) {
            levelOne = brandItem.getLevelOne();
            if (levelOne != null) {
                bindTexts();
            }
        }
    }

}
