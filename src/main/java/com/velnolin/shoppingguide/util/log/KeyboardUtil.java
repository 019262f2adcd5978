/*
 * Shows or hides the soft keyboard for an EditText. A show value of 1 shows it and any other value
 * hides it; a null view or a missing input service does nothing.
 */
package com.velnolin.shoppingguide.util.log;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘：0 收起，1 弹出
 */
public class KeyboardUtil {

    public static void toggleSoftInput(EditText editText, int show) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (show == 1) {
            // The input method shows only for the focused view, so focus is requested first.
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
