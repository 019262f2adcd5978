package com.velnolin.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/** Loading dialog: a spinner and a message. */
public class DialogHelper extends Dialog {

    public DialogHelper(Context context) {
        super(context);
    }

    public static class DialogBuilder {
        private final Context context;
        private String message;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DialogHelper create() {
            DialogHelper dialog = new DialogHelper(context);
            // With no button labels, only back (it is always cancelable) or a dismiss() call
            // closes it.
            DialogContent.fill(dialog, true, 0, null, message, true, null, null, null, null);
            return dialog;
        }
    }
}
