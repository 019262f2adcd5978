package com.velnolin.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;

/** Fills the dialogs' shared layout: icon, title, message, progress and two buttons. */
final class DialogContent {

    private DialogContent() {
    }

    static void fill(final Dialog dialog, boolean cancelable, int icon, CharSequence title, CharSequence message,
                     boolean progress, CharSequence positive, final DialogInterface.OnClickListener positiveListener,
                     CharSequence negative, final DialogInterface.OnClickListener negativeListener) {
        // Must come before setContentView; the window rejects feature requests once content is
        // added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.f2_dialog);
        dialog.setCancelable(cancelable);
        ImageView iconView = (ImageView) dialog.findViewById(R.id.f2_dialog_icon);
        // 0 means no icon. Without an icon or title, those views keep the visibility the layout
        // gives them.
        if (icon != 0) {
            iconView.setImageResource(icon);
            iconView.setVisibility(View.VISIBLE);
        }
        TextView titleView = (TextView) dialog.findViewById(R.id.f2_dialog_title);
        if (title != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        ((TextView) dialog.findViewById(R.id.f2_dialog_message)).setText(message);
        // Progress is the only part whose visibility is set both ways.
        dialog.findViewById(R.id.f2_dialog_progress).setVisibility(progress ? View.VISIBLE : View.GONE);
        button(dialog, R.id.f2_dialog_positive, positive, positiveListener, DialogInterface.BUTTON_POSITIVE);
        button(dialog, R.id.f2_dialog_negative, negative, negativeListener, DialogInterface.BUTTON_NEGATIVE);
    }

    private static void button(final Dialog dialog, int id, CharSequence text,
                               final DialogInterface.OnClickListener listener, final int which) {
        Button button = (Button) dialog.findViewById(id);
        // A null text leaves this button as the layout defines it, with no click handler from
        // here.
        if (text == null) {
            return;
        }
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A given listener replaces the dismiss: the dialog stays open unless the listener
                // closes it.
                if (listener != null) {
                    // which is BUTTON_POSITIVE or BUTTON_NEGATIVE, so one listener can serve both
                    // buttons.
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            }
        });
    }
}
