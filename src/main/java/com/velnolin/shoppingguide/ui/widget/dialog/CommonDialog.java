/*
 * Builder that collects a content text, the cancelable flag and two listeners. create always
 * passes the f2_save and f2_cancel strings as the button labels to DialogContent.fill.
 */
package com.velnolin.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dataoke.shoppingguide.app686700.R;

/** Shows a content text with save and cancel buttons. */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Cancelable unless setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private String content;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setPositiveListener(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
        }

        /**
         * Both listeners may be left unset; create then passes null for them.
         */
        public void setNegativeListener(DialogInterface.OnClickListener listener) {
            negativeListener = listener;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context);
            // Both button texts are always given here, unlike AlertDialogWidget, where the cancel
            // text can be null.
            DialogContent.fill(dialog, cancelable, 0, null, content, false,
                    context.getString(R.string.f2_save), positiveListener,
                    context.getString(R.string.f2_cancel), negativeListener);
            return dialog;
        }
    }
}
