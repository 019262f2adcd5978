/*
 * Builder that collects a message, an action button, an optional cancel button and the cancelable
 * flag. create builds the dialog and hands all of these to DialogContent.fill, which lays out the
 * contents.
 */
package com.velnolin.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dataoke.shoppingguide.app686700.R;

/** Message with an action button and, unless hidden, a cancel button (e.g. the update prompt). */
public class AlertDialogWidget extends Dialog {

    public AlertDialogWidget(Context context) {
        super(context);
    }

    public static class AlertDialogBuilder {
        private final Context context;
        /**
         * Cancelable unless setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private CharSequence message;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        /**
         * False by default, so the cancel button appears only after setNegativeButton(true, ...).
         */
        private boolean showNegative;
        private DialogInterface.OnClickListener negativeListener;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * The setters return void, so calls on the builder cannot be chained.
         */
        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setMessage(CharSequence message) {
            this.message = message;
        }

        public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
        }

        /** show = false hides the cancel button. */
        public void setNegativeButton(boolean show, DialogInterface.OnClickListener listener) {
            showNegative = show;
            negativeListener = listener;
        }

        public AlertDialogWidget create() {
            AlertDialogWidget dialog = new AlertDialogWidget(context);
            // The cancel text is passed as null when showNegative is false; otherwise it is the
            // f2_cancel string. The negative listener is passed either way.
            DialogContent.fill(dialog, cancelable, 0, null, message, false, positiveText, positiveListener,
                    showNegative ? context.getString(R.string.f2_cancel) : null, negativeListener);
            return dialog;
        }
    }
}
