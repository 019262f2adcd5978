package com.velnolin.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dataoke.shoppingguide.app686700.R;

/** Shown after signing in: the points earned (the message), a confirm and a close button. */
public class SignSuccessDialog extends Dialog {

    public SignSuccessDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable = true;
        private String message;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPositiveButton(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
        }

        public void setNegativeButton(DialogInterface.OnClickListener listener) {
            negativeListener = listener;
        }

        /**
         * Named build, unlike create in the other builders.
         */
        public SignSuccessDialog build() {
            SignSuccessDialog dialog = new SignSuccessDialog(context);
            // OK and close always show. A listener gets the dialog and the button id, and must
            // dismiss the dialog itself.
            DialogContent.fill(dialog, cancelable, 0, null, message, false,
                    context.getString(R.string.f2_ok), positiveListener,
                    context.getString(R.string.f2_close), negativeListener);
            return dialog;
        }
    }
}
