/*
 * Abstract FrameLayout base that declares Checkable, so each subclass must implement isChecked,
 * setChecked and toggle.
 */
package com.velnolin.shoppingguide.page.index.category2.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 可切换选中状态的 FrameLayout 基类
 */

public abstract class CheckableFrameLayout extends FrameLayout implements Checkable
{

    public CheckableFrameLayout(Context context)
    {
        super(context);
    }
}
