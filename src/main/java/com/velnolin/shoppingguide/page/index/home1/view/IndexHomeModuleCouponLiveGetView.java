/*
 * Shows a vertical ticker of coupon-claim reminders, one row per reminder, flipping between them
 * on a timer. The constructor reads the flip interval and an optional animation duration from XML.
 * setActivityAndInterval can replace the interval, and showReminds applies the animations,
 * rebuilds the rows and starts or stops flipping. Each row, built by createItemView, loads an
 * avatar (falling back to a default image) and writes the nickname and goods title.
 */
package com.velnolin.shoppingguide.page.index.home1.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.AppStyleables;
import com.velnolin.shoppingguide.page.index.home1.bean.MGoodsData;
import com.velnolin.shoppingguide.page.index.home1.obj.MCouponLiveData;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

import java.util.List;

public class IndexHomeModuleCouponLiveGetView extends ViewFlipper {
    Activity activity;

    private CouponItemClickListener itemClickListener;
    private boolean useCustomAnimDuration = false;
    /**
     * Milliseconds between flips; the XML value replaces this default, and setActivityAndInterval
     * can replace it again before showReminds reads it.
     */
    private int flipInterval = 2000;
    /**
     * Used only when the XML sets a duration, because useCustomAnimDuration comes from that
     * attribute alone.
     */
    private int animDuration = 500;
    private Context context;

    public IndexHomeModuleCouponLiveGetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }


    /**
     * showReminds passes the screen width as position, and the value only reaches the empty click
     * handler.
     */
    private View createItemView(final MCouponLiveData.CouponGetRemind remind, final int position) {
        View itemView = View.inflate(context, R.layout.layout_index_home_pick_modules_coupon_live_item_user_get, null);
        ImageView imgUserAvatar = (ImageView) itemView.findViewById(R.id.img_user_avatar);
        TextView tvUserGetRemind = (TextView) itemView.findViewById(R.id.tv_user_get_remind);
        loadAvatar(imgUserAvatar, remind);
        bindRemindText(tvUserGetRemind, remind);
        View vClick = itemView.findViewById(R.id.v_click);
        vClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(remind, position, v);
            }
        });

        return itemView;
    }


    /**
     * Reads the current fields on each call, so interval or duration changes made after
     * construction take effect at the next showReminds.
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
        // duration. If index 0 is absent, the in and out animations keep the durations defined in
        // their own resources.
        flipInterval = attributes.getInteger(
                1, flipInterval);

        useCustomAnimDuration = attributes.hasValue(0);
        animDuration = attributes.getInteger(
                0, animDuration);
        // The TypedArray must be recycled once read, which is why its values are copied into
        // fields first.
        attributes.recycle();
    }

    /**
     * 设置用户头像
     */
    private void loadAvatar(final ImageView avatar, MCouponLiveData.CouponGetRemind remind) {
        String avatarUrl = remind.getAvatarUrl();
        ImageLoader.load(context, avatarUrl, avatar, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {
                // On failure the bundled default avatar drawable is shown instead.
                ImageLoader.load(context, Integer.valueOf(R.drawable.icon_tb_user_df_avator), avatar);
            }
        });
    }


    private void bindRemindText(TextView tvRemind, MCouponLiveData.CouponGetRemind remind) {
        String nickName = remind.getNickName();
        MGoodsData normGoods = remind.getNormGoods();
        // Without goods, the text view keeps whatever text the layout gave it.
        if (normGoods != null) {
            tvRemind.setText(nickName + "刚刚领取了优惠券:" + normGoods.getDtitle());
        }
    }


    private void onItemClicked(MCouponLiveData.CouponGetRemind firstReward, int position, View v) {

    }


    public void setActivityAndInterval(Activity activity, int flipInterval) {
        this.activity = activity;
        this.flipInterval = flipInterval;
    }


    /**
     * 展示领券提醒，有数据时返回 true
     */
    public boolean showReminds(List<MCouponLiveData.CouponGetRemind> rewardList, int screenWidth) {
        applyFlipAnimations();
        boolean animation = false;
        // A null or empty list returns false before removeAllViews runs, so rows from an earlier
        // call stay on screen.
        if (rewardList == null || rewardList.size() == 0) {
            return animation;
        } else {
            removeAllViews();
        }

        for (int i = 0; i < rewardList.size(); i++) {
            addView(createItemView(rewardList.get(i), screenWidth));
        }

        // A single row is shown without moving, since flipping needs at least two children.
        if (rewardList.size() > 1) {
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

    public void setOnItemClickListener(CouponItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface CouponItemClickListener {

    }
}
