/*
 * Holds one activity-filter row. setItem shows the keyword and checked state from the item's input
 * state. A tap anywhere on the row toggles the check box and passes its new state to the listener.
 */
package com.velnolin.shoppingguide.page.search1.adapter.vh;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.search1.bean.SearchInputState;
import com.velnolin.shoppingguide.page.search1.bean.SearchResultItem;

/**
 * Activity-filter row of the search results: the activity's name and a check; a tap flips the
 * check and reports it.
 */
public class SearchNewFilterActivityVH extends RecyclerView.ViewHolder {

    private final TextView name;
    private final CheckBox check;
    /**
     * May be null; a tap then still flips the check box but reports nothing.
     */
    private OnFilterCheckListener listener;

    public interface OnFilterCheckListener {
        void onFilterChanged(boolean isChecked);
    }

    public SearchNewFilterActivityVH(View itemView, Activity activity) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.tv_search_new_filter_activity_name);
        check = (CheckBox) itemView.findViewById(R.id.cb_search_new_filter_activity);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box flips before the listener runs, so the listener gets the new state. For
                // example, a tap on an unchecked row reports true.
                check.setChecked(!check.isChecked());
                if (listener != null) {
                    listener.onFilterChanged(check.isChecked());
                }
            }
        });
    }

    public void setItem(SearchResultItem item) {
        SearchInputState state = item.getInputState();
        // With no input state, the row keeps the name and check it showed before.
        if (state != null) {
            name.setText(state.getKeyword());
            check.setChecked(state.isChecked());
        }
    }

    public void setListener(OnFilterCheckListener listener) {
        this.listener = listener;
    }
}
