/*
 * Shows a help button and sends its click to the jump target carried by a result item. The
 * constructor binds the button through ButterKnife. setData reads the item's jump info and either
 * attaches a listener or clears the old one.
 */
package com.velnolin.shoppingguide.page.search1.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.search1.bean.SearchJumpInfo;
import com.velnolin.shoppingguide.page.search1.bean.SearchResultItem;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;

/**
 * 未搜索到结果时的帮助淘物部件
 */

public final class SearchNewHelpTaoVH extends RecyclerView.ViewHolder {

    @Bind(R.id.btn_empty_to_help_tao)
    TextView btn_empty_to_help_tao;

    private SearchResultItem item;
    /**
     * The listener reads this field when the click happens, not when the listener is created.
     */
    private SearchJumpInfo helpInfo;

    private Context context;
    private Activity activity;

    public SearchNewHelpTaoVH(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        context = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * The click listener is attached only when jump info exists; otherwise any listener set
     * earlier is cleared.
     */
    public void setData(SearchResultItem item) {
        this.item = item;
        // A null item changes nothing, so any listener set for an earlier item stays attached.
        if (this.item != null) {
            helpInfo = this.item.getJumpInfo();
            if (helpInfo != null) {
                btn_empty_to_help_tao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The jump bean comes from the stored helpInfo, and the activity serves as
                        // the starting point of the navigation.
                        GlobalIntentDispatcher.jumpFromBean(helpInfo.getJumpBean(), "", activity);
                    }
                });
            } else {
                btn_empty_to_help_tao.setOnClickListener(null);
            }
        }
    }
}
