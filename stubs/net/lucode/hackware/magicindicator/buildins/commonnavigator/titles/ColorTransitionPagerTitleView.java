package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/** Stand-in for MagicIndicator's ColorTransitionPagerTitleView (here: switches colour on selection). */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
