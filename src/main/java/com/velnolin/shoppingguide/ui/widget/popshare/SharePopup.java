package com.velnolin.shoppingguide.ui.widget.popshare;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.util.common.AccountUtils;

/** Popup under the anchor offering to share the app through the system share sheet. */
public class SharePopup {

    public static PopupWindow show(final Activity activity, View anchor) {
        LinearLayout content = new LinearLayout(activity);
        content.setBackgroundColor(0xFFFFFFFF);
        // Focusable, so the popup takes key events such as back.
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView share = new TextView(activity);
        share.setText(R.string.f2_share);
        // Padding is in px, not dp.
        share.setPadding(40, 24, 40, 24);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                // The shared text is only the app name.
                send.putExtra(Intent.EXTRA_TEXT, AccountUtils.getAppName());
                // The chooser makes the system show the picker every time, even when a default app
                // is set.
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.f2_share)));
            }
        });
        content.addView(share);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        return popup;
    }
}
