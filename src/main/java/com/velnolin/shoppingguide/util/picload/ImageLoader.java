/*
 * Wraps Glide to load a URL or a resource into an ImageView. A load can use a fixed size and
 * priority, rounded corners, or a callback that reports success and failure. Each entry point
 * catches exceptions raised while the request is built and logs them instead of passing them on.
 * loadImage and display with plain arguments are aliases of load.
 */
package com.velnolin.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.picload.glide.RoundedCornersTransformation;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    /** 加载结果回调 */
    public interface ImageLoadCallback {
        void onSuccess();

        void onFailure();
    }

    public static void load(Context context, String url, ImageView view) {
        try {
            // Glide.with throws for an activity that has already been destroyed, and that
            // exception lands in the catch.
            Glide.with(context).load(url).into(view);
        } catch (Exception e) {
            LogUtil.e("ImageLoader--load-->" + e);
        }
    }

    public static void load(Context context, int resId, ImageView view) {
        try {
            Glide.with(context).load(resId).into(view);
        } catch (Exception e) {
            LogUtil.e("ImageLoader--load-->" + e);
        }
    }

    public static void load(Context context, String url, ImageView view, final ImageLoadCallback callback) {
        try {
            // Both listener methods return false, so after the callback Glide still puts the image
            // on the view or handles the error itself.
            Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                               boolean isFromMemoryCache, boolean isFirstResource) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    return false;
                }
            }).into(view);
        } catch (Exception e) {
            LogUtil.e("ImageLoader--load-->" + e);
            // A request that throws while it is being built never reaches the listener, so its
            // failure is reported here instead.
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    public static void loadImage(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadImage(Context context, int resId, ImageView view) {
        load(context, resId, view);
    }

    public static void display(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    /** 按给定尺寸与优先级加载 */
    public static void loadImage(Context context, String url, int width, int height, Priority priority, ImageView view) {
        try {
            // override makes Glide decode at width × height px instead of the view's size, and
            // priority orders this load against the other pending loads.
            Glide.with(context).load(url).override(width, height).priority(priority).into(view);
        } catch (Exception e) {
            LogUtil.e("ImageLoader--loadImage-->" + e);
        }
    }

    /** 圆角加载：margin 与 radius 为 px */
    public static void loadRounded(Context context, int resId, int margin, int radius,
                                   RoundedCornersTransformation.CornerType cornerType, ImageView view) {
        try {
            // This method takes margin before radius, but the transformation's constructor takes
            // radius before margin, so the arguments are passed crossed.
            Glide.with(context).load(resId)
                    .bitmapTransform(new RoundedCornersTransformation(context, radius, margin, cornerType))
                    .into(view);
        } catch (Exception e) {
            LogUtil.e("ImageLoader--loadRounded-->" + e);
        }
    }
}
