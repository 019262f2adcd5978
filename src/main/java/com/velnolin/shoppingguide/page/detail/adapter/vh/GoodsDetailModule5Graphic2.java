/*
 * Shows one detail picture at full screen width, with a height that keeps the picture's own aspect
 * ratio. The screen width is read once in the constructor. bindPic scales the bean's height by
 * screenWidth divided by the bean's width, sizes the ImageView, and asks ImageLoader to load the
 * URL at that size with low priority.
 */
package com.velnolin.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.detail.bean.DetailPicBean;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

public class GoodsDetailModule5Graphic2 extends RecyclerView.ViewHolder {
    @Bind(R.id.item_graphic_pic)
    ImageView item_graphic_pic;

    private Context context;
    private Activity activity;
    int screenWidth;

    public GoodsDetailModule5Graphic2(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        // Width of the display in pixels at construction time. It is not read again, so bindPic
        // uses this value for every picture this holder shows.
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
    }

    private boolean loaded = false;

    public void bindPic(DetailPicBean picBeanList) {
        // 图片的Layout参数
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) item_graphic_pic.getLayoutParams();

        int picWidth = picBeanList.getWidth();
        int picHeight = picBeanList.getHeight();
        // 宽比例
        float ratio;
        // 图片宽度
        int imgWidth;
        // 图片高度
        int imgHeight;
        // 图片URL
        String picUrl;
        // 基于宽度 计算比例
        ratio = screenWidth / (picWidth * 1f);

        imgWidth = screenWidth;
        // Example: screenWidth 1080, picWidth 540 and picHeight 800 give ratio 2.0 and imgHeight
        // 1600. The int cast drops any fraction.
        imgHeight = (int) (picHeight * ratio);
        LogUtil.log("RecGoodsDetailPicListAdapter-picWidth-->" + picWidth);
        LogUtil.log("RecGoodsDetailPicListAdapter-screenWidth-->" + screenWidth);
        LogUtil.log("RecGoodsDetailPicListAdapter-ratio-->" + ratio);
        picUrl = picBeanList.getUrl();
        // 加载图片
        LogUtil.log("RecGoodsDetailPicListAdapter-picUrl-->" + picUrl);
        // For this one fixed URL the row collapses to height 0 and nothing is loaded. Every other
        // URL gets the scaled height first and then the load, so the space is reserved before the
        // image arrives.
        if (picUrl.equals("https://assets.alicdn.com/kissy/1.0.0/build/imglazyload/spaceball.gif")) {
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = 0;
            item_graphic_pic.setLayoutParams(params);
        } else {
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = imgHeight;
            item_graphic_pic.setLayoutParams(params);
            ImageLoader.loadImage(context, picUrl, imgWidth, imgHeight, Priority.LOW, item_graphic_pic);
        }

    }
}
