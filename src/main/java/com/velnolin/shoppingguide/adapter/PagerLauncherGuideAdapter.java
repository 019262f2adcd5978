/*
 * Builds one full-size, center-cropped ImageView per guide page, using the server URLs when that
 * list is non-null and non-empty and otherwise the local drawable ids; getCount follows the same
 * choice.
 */
package com.velnolin.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The launcher's guide pages: the server's images when it sent some (each shown over the local
 * page of its place until loaded), else the local images.
 */
public class PagerLauncherGuideAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<String> imageUrls;
    private final List<Integer> imageIds;

    public PagerLauncherGuideAdapter(Activity activity, List<String> imageUrls, List<Integer> imageIds) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.imageIds = imageIds;
    }

    private boolean fromServer() {
        return imageUrls != null && !imageUrls.isEmpty();
    }

    @Override
    public int getCount() {
        return fromServer() ? imageUrls.size() : imageIds.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // imageIds must be non-empty even when server images are used, because the local id is
        // chosen by position modulo its size: with 5 server images and 3 local ids, page 4 uses
        // local index 4 % 3 = 1.
        int local = imageIds.get(position % imageIds.size());
        if (fromServer()) {
            // Glide shows the local image while the URL loads and keeps it if the load fails.
            Glide.with(activity).load(imageUrls.get(position)).placeholder(local).error(local).into(image);
        } else {
            image.setImageResource(local);
        }
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
