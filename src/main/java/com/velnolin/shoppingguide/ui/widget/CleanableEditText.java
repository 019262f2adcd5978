/*
 * Manages the right compound drawable as a clear button. updateClear decides whether it shows, and
 * it is called after each text change, on each focus change and when setClearVisible changes the
 * rule. onTouchEvent turns a finger lift over that drawable into an empty text, and the text
 * watcher then hides the button again.
 */
package com.velnolin.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app686700.R;

/**
 * EditText with a clear button at its right end, shown while it has text and focus; a tap on
 * the button empties the field.
 */
public class CleanableEditText extends EditText {

    /**
     * Loaded once in init; stays null until then.
     */
    private Drawable clear;
    /**
     * Master switch; when false the button never shows, whatever the text or focus.
     */
    private boolean clearVisible = true;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clear = ContextCompat.getDrawable(getContext(), R.drawable.f2_icon_edit_clear);
        // setCompoundDrawables draws a drawable only within its bounds, so these are set once to
        // the icon's own size.
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClear();
    }

    private void updateClear() {
        Drawable[] d = getCompoundDrawables();
        // The button shows only when all three hold, so an empty field or one without focus has
        // none.
        boolean show = clearVisible && hasFocus() && length() > 0;
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(d[0], d[1], show ? clear : null, d[3]);
    }

    /** Whether the clear button may show at all (a field that can't be edited has none). */
    public void setClearVisible(boolean visible) {
        clearVisible = visible;
        updateClear();
    }

    /** Takes the focus, or gives it up. */
    public void setHasFocus(boolean focus) {
        if (focus) {
            requestFocus();
        } else {
            clearFocus();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // onFocusChanged can be called before init has loaded clear; updateClear would then put a
        // null drawable in, so the call is skipped.
        if (clear != null) {
            updateClear();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right drawable being present means the button is showing. The hit area is the icon's
        // width left of the right padding: with width 600, padding 20 and an icon 48 wide, a lift
        // at x greater than 532 clears.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            // The emptied text fires onTextChanged, which hides the button, and the event is
            // consumed so it moves no cursor.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
