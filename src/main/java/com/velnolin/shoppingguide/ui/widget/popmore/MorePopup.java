package com.velnolin.shoppingguide.ui.widget.popmore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.page.index.aindex.IndexActivity;

/** The goods detail page's "more" popup, shown under its anchor: back to the index. */
public class MorePopup {

    /**
     * intentBean is not read here; only the back-to-index row is wired.
     */
    public static PopupWindow show(final Activity activity, IntentGoodsDetailBean intentBean, View anchor) {
        View content = LayoutInflater.from(activity).inflate(R.layout.layout_pop_more, null);
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background lets outside touches and back dismiss the popup on older
        // platform releases.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        content.findViewById(R.id.linear_pop_more_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                Intent intent = new Intent(activity, IndexActivity.class);
                // If IndexActivity is already in the task, the activities above it are finished
                // and it is brought forward.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        });
        popup.showAsDropDown(anchor);
        return popup;
    }
}
