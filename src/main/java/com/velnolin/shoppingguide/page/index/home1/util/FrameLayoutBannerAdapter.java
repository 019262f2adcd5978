/*
 * Abstract banner image loader that makes each banner page a plain FrameLayout. Subclasses can
 * override createFrameLayout to supply another container, and must still do the image loading the
 * interface requires.
 */
package com.velnolin.shoppingguide.page.index.home1.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameLayoutBannerAdapter implements com.youth.banner.loader.ImageLoaderInterface<FrameLayout> {

    @Override
    public FrameLayout createImageView(Context context) {
        return createFrameLayout(context);
    }

    public FrameLayout createFrameLayout(Context context) {
        return new FrameLayout(context);
    }
}
