package com.velnolin.shoppingguide;

import com.dataoke.shoppingguide.app686700.R;

/** The app's custom view attribute sets. */
public final class AppStyleables {

    /**
     * Only a holder of static arrays; it aliases the generated R styleable sets.
     */
    public static final class ViewStyleables {
        /** NewsFlashViewStyle: index 0 animation duration, index 1 flip interval. */
        public static final int[] NewsFlashViewStyle = R.styleable.NewsFlashViewStyle;
    }
}
