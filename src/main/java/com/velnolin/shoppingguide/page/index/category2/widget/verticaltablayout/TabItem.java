/*
 * Draws one tab as a centred title with an optional icon before or after it, inside a checkable
 * frame. The constructor lays out the icon and title from the TabIcon and TabTitle it is given,
 * then calls setChecked(false) to apply the normal look. setChecked switches the background
 * colour, the title colour and the icon image between the selected set and the normal set. TabIcon
 * and TabTitle are plain value holders, filled through their builders and read directly by
 * TabItem.
 */
package com.velnolin.shoppingguide.page.index.category2.widget.verticaltablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

/**
 * One tab of a VerticalTabLayout: an optional icon beside a title; checked shows the selected
 * colours and icon.
 */
public class TabItem extends CheckableFrameLayout {

    private final LinearLayout content;
    private final TextView titleView;
    /**
     * Stays null when the tab has no icon. setChecked only touches it when icon is non-null.
     */
    private ImageView iconView;
    private TabIcon icon;
    private TabTitle title;
    /**
     * Backing state for isChecked and toggle.
     */
    private boolean checked;

    public TabItem(Context context, TabIcon icon, TabTitle title) {
        super(context);
        this.icon = icon;
        this.title = title;
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        if (title != null) {
            titleView.setText(title.content);
        }
        if (icon != null) {
            iconView = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(icon.width, icon.height);
            // TOP or BOTTOM stacks the icon and title vertically. Any other gravity places them
            // side by side.
            content.setOrientation(icon.gravity == Gravity.TOP || icon.gravity == Gravity.BOTTOM
                    ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            // RIGHT and BOTTOM put the icon after the title, with icon.margin as its left margin.
            // Every other gravity puts the icon first, with icon.margin as its right margin.
            boolean after = icon.gravity == Gravity.RIGHT || icon.gravity == Gravity.BOTTOM;
            if (after) {
                lp.leftMargin = icon.margin;
                content.addView(titleView);
                content.addView(iconView, lp);
            } else {
                lp.rightMargin = icon.margin;
                content.addView(iconView, lp);
                content.addView(titleView);
            }
        } else {
            content.addView(titleView);
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Gives a new tab the unselected background, title colour and icon image.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Both are colour resources, so each state has a plain colour background.
        setBackgroundResource(checked ? R.color.a5_tab_selected_bac : R.color.a5_tab_normal_bac);
        if (title != null) {
            titleView.setTextColor(checked ? title.selectedColor : title.normalColor);
        }
        if (icon != null) {
            // The icon image is requested again by URL on every call, whether selected or normal.
            ImageLoader.loadImage(getContext(), checked ? icon.selectedUrl : icon.normalUrl, iconView);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Flips the state through setChecked so the look follows it.
        setChecked(!checked);
    }

    public static class TabIcon {
        String selectedUrl;
        String normalUrl;
        /**
         * Defaults: icon on the left, no margin, sized to its image.
         */
        int gravity = Gravity.LEFT;
        int margin;
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;

        public static class TabIconBuilder {
            /**
             * Each builder fills a single TabIcon. build returns that same instance, so building
             * twice yields one shared object, and later setter calls change it.
             */
            private final TabIcon icon = new TabIcon();

            public TabIconBuilder setIcon(String selectedUrl, String normalUrl) {
                icon.selectedUrl = selectedUrl;
                icon.normalUrl = normalUrl;
                return this;
            }

            public TabIconBuilder setIconGravity(int gravity) {
                icon.gravity = gravity;
                return this;
            }

            public TabIconBuilder setIconMargin(int margin) {
                icon.margin = margin;
                return this;
            }

            public TabIconBuilder setIconSize(int width, int height) {
                icon.width = width;
                icon.height = height;
                return this;
            }

            public TabIcon build() {
                return icon;
            }
        }
    }

    public static class TabTitle {
        String content;
        /**
         * Colour ints passed straight to TextView.setTextColor.
         */
        int selectedColor;
        int normalColor;

        public static class TabTitleBuilder {
            /**
             * As with TabIconBuilder, build returns the one instance this builder fills.
             */
            private final TabTitle title = new TabTitle();

            public TabTitleBuilder(Context context) {
            }

            public TabTitleBuilder setContent(String content) {
                title.content = content;
                return this;
            }

            public TabTitleBuilder setTextColor(int selected, int normal) {
                title.selectedColor = selected;
                title.normalColor = normal;
                return this;
            }

            public TabTitle build() {
                return title;
            }
        }
    }
}
