package com.velnolin.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dataoke.shoppingguide.app686700.R;

/** Rules text under a title, with one button. */
public class RulesDialog extends Dialog {

    public RulesDialog(Context context) {
        super(context);
    }

    public static class RulesDialogBuilder {
        private final Context context;
        private boolean cancelable = true;
        private String title;
        private String message;
        private DialogInterface.OnClickListener positiveListener;

        public RulesDialogBuilder(Context context) {
            this.context = context;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPositiveButton(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
        }

        public RulesDialog create() {
            RulesDialog dialog = new RulesDialog(context);
            // One OK button. Without a listener, OK just dismisses; with one, the listener must
            // dismiss.
            DialogContent.fill(dialog, cancelable, 0, title, message, false,
                    context.getString(R.string.f2_ok), positiveListener, null, null);
            return dialog;
        }
    }
}
