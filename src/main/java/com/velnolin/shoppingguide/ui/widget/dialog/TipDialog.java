package com.velnolin.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dataoke.shoppingguide.app686700.R;

/** Prompt with an icon, a title, a message, one action button and a close button. */
public class TipDialog extends Dialog {

    public TipDialog(Context context) {
        super(context);
    }

    public static class TipDialogBuilder {
        private final Context context;
        private boolean cancelable = true;
        /**
         * false overrides any icon set. An icon of 0 shows none either way.
         */
        private boolean showIcon = true;
        private int icon;
        private String title;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public TipDialogBuilder(Context context) {
            this.context = context;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setShowIcon(boolean showIcon) {
            this.showIcon = showIcon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPositiveText(String positiveText) {
            this.positiveText = positiveText;
        }

        public void setPositiveListener(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
        }

        public void setNegativeListener(DialogInterface.OnClickListener listener) {
            negativeListener = listener;
        }

        public TipDialog create() {
            TipDialog dialog = new TipDialog(context);
            // Falls back to the OK label, so the action button always shows.
            CharSequence positive = positiveText != null ? positiveText : context.getString(R.string.f2_ok);
            // The close button appears only with a listener, and then it does only what the
            // listener does.
            CharSequence negative = negativeListener != null ? context.getString(R.string.f2_close) : null;
            DialogContent.fill(dialog, cancelable, showIcon ? icon : 0, title, message, false,
                    positive, positiveListener, negative, negativeListener);
            return dialog;
        }
    }
}
