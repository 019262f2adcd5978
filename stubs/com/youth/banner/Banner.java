/*
 * This stub draws no page indicator, while youth Banner shows a circle indicator by default. It
 * also keeps autoplay running while the user touches the pager, while the library's Banner stops
 * autoplay on touch down and restarts it when the touch ends.
 */
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for youth Banner 1.x (com.youth.banner.Banner): a looping pager of the images, each
 * page made by the image loader (createImageView, then displayImage). With more than one image
 * the pager holds count + 2 pages (the last image before the first, the first after the last) and
 * jumps back into range when a scroll settles; page listeners get the raw scroll positions and
 * 0-based selected positions; autoplay moves on every delayTime ms.
 */
public class Banner extends FrameLayout {

    private final ViewPager pager;
    private List<?> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageListener;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private int indicatorGravity;

    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            if (count() > 1 && autoPlay) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageListener != null) {
                    pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageListener != null) {
                    pageListener.onPageSelected(toRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int n = count();
                if (state == ViewPager.SCROLL_STATE_IDLE && n > 1) {
                    int current = pager.getCurrentItem();
                    if (current == 0) {
                        pager.setCurrentItem(n, false);
                    } else if (current == n + 1) {
                        pager.setCurrentItem(1, false);
                    }
                }
                if (pageListener != null) {
                    pageListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int count() {
        return images == null ? 0 : images.size();
    }

    private int toRealPosition(int position) {
        int n = count();
        return n > 1 ? (position - 1 + n) % n : 0;
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * The gravity is only stored and never used here, while the library uses it to place its
     * indicator.
     */
    public Banner setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    public void startAutoPlay() {
        autoPlay = true;
        removeCallbacks(play);
        postDelayed(play, delayTime);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(play);
    }

    public Banner start() {
        final int n = count();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return n > 1 ? n + 2 : n;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int real = toRealPosition(position);
                View page = imageLoader.createImageView(container.getContext());
                imageLoader.displayImage(container.getContext(), images.get(real), page);
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bannerListener != null) {
                            bannerListener.OnBannerClick(real);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (n > 1) {
            pager.setCurrentItem(1, false);
            if (autoPlay) {
                startAutoPlay();
            }
        }
        return this;
    }
}
