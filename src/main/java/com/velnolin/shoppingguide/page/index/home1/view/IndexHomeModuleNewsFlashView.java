/*
 * Shows a vertical ticker of news-flash items, one row per item, flipping between them on a timer.
 * The constructor reads the flip interval and an optional animation duration from XML.
 * setActivityAndInterval stores the activity and can replace the interval, and showItems applies
 * the animations, rebuilds the rows and starts or stops flipping. Each row hides its tag strip or
 * title when that text is empty, and a tap hands the item's jump target to GlobalIntentDispatcher.
 */
package com.velnolin.shoppingguide.page.index.home1.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStyleables;
import com.velnolin.shoppingguide.page.index.home1.obj.MNewsFlashData;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

public class IndexHomeModuleNewsFlashView extends ViewFlipper {
    Activity activity;


    private NewsFlashItemClickListener itemClickListener;
    private boolean useCustomAnimDuration = false;
    /**
     * Milliseconds between flips; the XML value replaces this default, and setActivityAndInterval
     * can replace it again before showItems reads it.
     */
    private int flipInterval = 2000;
    /**
     * Used only when the XML sets a duration, because useCustomAnimDuration comes from that
     * attribute alone.
     */
    private int animDuration = 500;
    private Context context;

    public IndexHomeModuleNewsFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }


    /**
     * showItems passes the screen width as position; it only reaches onItemClicked, which ignores
     * it.
     */
    private View createItemView(final MNewsFlashData.NewsFlashItem item, final int position) {
        View itemView = View.inflate(context, R.layout.layout_index_home_pick_modules_news_flash_item, null);
        LinearLayout linearBase = (LinearLayout) itemView.findViewById(R.id.linear_index_home_new_flash_item_title_tag_base);
        TextView tvTag = (TextView) itemView.findViewById(R.id.tv_index_home_new_flash_item_title_tag);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_index_home_new_flash_item_title);

        bindTitleTag(linearBase, tvTag, item);
        bindTitle(tvTitle, item);
        View vClick = itemView.findViewById(R.id.v_click);
        vClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(item, position, v);
            }
        });

        return itemView;
    }


    /**
     * Reads the current fields on each call, so interval or duration changes made after
     * construction take effect at the next showItems.
     */
    private void applyFlipAnimations() {
        setFlipInterval(flipInterval);
        Animation aIn = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        if (useCustomAnimDuration)
            aIn.setDuration(animDuration);
        setInAnimation(aIn);

        Animation aOut = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        if (useCustomAnimDuration)
            aOut.setDuration(animDuration);
        setOutAnimation(aOut);
    }

    // Initiates FlipperView with the xml attributes
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, AppStyleables.ViewStyleables.NewsFlashViewStyle, defStyle, 0);
        // Index 1 of the styleable array holds the flip interval and index 0 the animation
        // duration. If index 0 is absent, the animations keep the durations defined in their own
        // resources.
        flipInterval = attributes.getInteger(
                1, flipInterval);

        useCustomAnimDuration = attributes.hasValue(0);
        animDuration = attributes.getInteger(
                0, animDuration);
        // The TypedArray must be recycled once read, which is why its values are copied into
        // fields first.
        attributes.recycle();
    }


    private void bindTitleTag(LinearLayout linearBase, TextView tvTitleTag, MNewsFlashData.NewsFlashItem item) {
        String tag = item.getItemTitleTag();
        if (TextUtils.isEmpty(tag)) {
            // GONE rather than INVISIBLE, so the empty tag strip takes no space in the row.
            linearBase.setVisibility(GONE);
        } else {
            linearBase.setVisibility(VISIBLE);
            tvTitleTag.setText(tag);
        }
    }


    private void bindTitle(TextView tvTitle, MNewsFlashData.NewsFlashItem item) {
        String title = item.getItemTitle();
        // A null or empty title hides the view as well, so a row can show only its tag.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(GONE);
        } else {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(title);
        }
    }


    private void onItemClicked(MNewsFlashData.NewsFlashItem item, int position, View v) {
        JumpBean jumpBean = item.getJumpBean();
        // Items without a jump target do nothing when tapped. The activity passed on is the one
        // from setActivityAndInterval, and it is null until that method is called.
        if (jumpBean != null) {
            GlobalIntentDispatcher.jumpFromBean(jumpBean, "home_newsflash", activity);
        }
    }


    public void setActivityAndInterval(Activity activity, int flipInterval) {
        this.activity = activity;
        this.flipInterval = flipInterval;
    }


    /**
     * 展示快报条目，有数据时返回 true
     */
    public boolean showItems(List<MNewsFlashData.NewsFlashItem> items, int screenWidth) {
        applyFlipAnimations();
        boolean animation = false;
        // A null or empty list returns false before removeAllViews runs, so rows from an earlier
        // call stay on screen.
        if (items == null || items.size() == 0) {
            return animation;
        } else {
            removeAllViews();
        }

        for (int i = 0; i < items.size(); i++) {
            addView(createItemView(items.get(i), screenWidth));
        }

        // A single row is shown without moving, since flipping needs at least two children.
        if (items.size() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
        animation = true;
        return animation;
    }

    public void setAnimDuration(int time) {
        animDuration = time;
    }

    public void setOnItemClickListener(NewsFlashItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface NewsFlashItemClickListener {

    }
}
