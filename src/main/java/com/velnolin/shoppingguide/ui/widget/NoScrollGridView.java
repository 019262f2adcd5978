package com.velnolin.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * MyGridView under the name the home's modules use: a grid that shows all its rows.
 */
public class NoScrollGridView extends MyGridView {

    /**
     * Adds nothing; full-height measuring comes from MyGridView.onMeasure.
     */
    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
