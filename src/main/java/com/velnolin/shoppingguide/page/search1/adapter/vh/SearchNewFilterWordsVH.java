/*
 * Holds one filter-words row. setItem shows the filter's name and sets a new tag adapter over its
 * option list, inflating one text view per word. The tag click listener is set in the same call
 * and reports the word at the tapped position, read from the same list the adapter shows.
 */
package com.velnolin.shoppingguide.page.search1.adapter.vh;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.search1.bean.SearchFilterItem;
import com.velnolin.shoppingguide.page.search1.bean.SearchResultItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Filter-words row of the search results: the row's name and its words; a tap reports the word.
 */
public class SearchNewFilterWordsVH extends RecyclerView.ViewHolder {

    private final Activity activity;
    private final TextView name;
    private final TagFlowLayout words;
    private OnWordClickListener listener;

    public interface OnWordClickListener {
        void onWordClick(String word);
    }

    public SearchNewFilterWordsVH(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        name = (TextView) itemView.findViewById(R.id.tv_search_new_filter_words_name);
        words = (TagFlowLayout) itemView.findViewById(R.id.flow_search_new_filter_words);
    }

    public void setItem(SearchResultItem item) {
        // Final so that the adapter and the click listener below can read this row's options.
        final SearchFilterItem filter = item.getFilterItem();
        // A row with no filter or no options returns before touching the views, so it keeps the
        // name and words it showed before.
        if (filter == null || filter.getOptions() == null) {
            return;
        }
        name.setText(filter.getName());
        // A new adapter is set on every bind, because each row's options list is different.
        words.setAdapter(new TagAdapter<String>(filter.getOptions()) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView view = (TextView) LayoutInflater.from(activity)
                        .inflate(R.layout.layout_search_modules_result_list_word_filter_item, parent, false);
                view.setText(word);
                return view;
            }
        });
        words.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (listener != null) {
                    // position indexes filter.getOptions(), the list the adapter was built on, so
                    // the word reported is the one on the tapped tag.
                    listener.onWordClick(filter.getOptions().get(position));
                }
                return true;
            }
        });
    }

    public void setListener(OnWordClickListener listener) {
        // Read at tap time, so a listener set after setItem still receives taps.
        this.listener = listener;
    }
}
