/*
 * Feeds autocomplete suggestions into a ListView, one row per GoodsSearchWordRelativeBean, showing
 * its val text. Each row has two tap targets: the row body calls OnWordClickListener and the arrow
 * calls OnArrowClickListener, both with the row position. updateWords swaps in a new suggestion
 * list for the latest input and redraws. Rows are recycled through a tag-stored view holder.
 */
package com.velnolin.shoppingguide.page.search1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.search1.bean.GoodsSearchWordRelativeBean;

import java.util.List;

public class SearchWordCompleteAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsSearchWordRelativeBean> words;
    private LayoutInflater inflater = null;
    private OnWordClickListener wordListener;
    private OnArrowClickListener arrowListener;
    /**
     * Records the input passed to updateWords, starting as an empty string.
     */
    private String keyword = "";

    public SearchWordCompleteAdapter(Context context, List<GoodsSearchWordRelativeBean> words) {
        this.context = context;
        this.words = words;
        // The application context is used for inflation, so rows do not keep a reference to the
        // Activity.
        this.inflater = LayoutInflater.from(this.context.getApplicationContext());
    }

    public void setWordListener(OnWordClickListener wordListener) {
        this.wordListener = wordListener;
    }

    public void setArrowListener(OnArrowClickListener arrowListener) {
        this.arrowListener = arrowListener;
    }

    public interface OnWordClickListener {
        void onWordClick(View view, int position);
    }

    public interface OnArrowClickListener {
        void onArrowClick(View view, int position);
    }

    /**
     * The given list replaces the old one by reference; a null list makes getCount throw on the
     * next redraw.
     */
    public void updateWords(String input, List<GoodsSearchWordRelativeBean> relativeWords) {
        this.keyword = input;
        this.words = relativeWords;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids are not stable across updateWords calls.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and its subviews cached in the tag only when no convertView
        // comes in; recycled rows reuse the cached lookups.
        WordViewHolder wordViewHolder = null;
        if (null == convertView) {
            wordViewHolder = new WordViewHolder();
            convertView = inflater.inflate(R.layout.layout_search_modules_word_complete_list_item, null);
            wordViewHolder.wordBase = (LinearLayout) convertView.findViewById(R.id.linear_search_word_complete_base);
            wordViewHolder.wordText = (TextView) convertView.findViewById(R.id.item_list_search_word_complete);
            wordViewHolder.arrow = (LinearLayout) convertView.findViewById(R.id.linear_search_word_complete_arrow);
            convertView.setTag(wordViewHolder);
        } else {
            wordViewHolder = (WordViewHolder) convertView.getTag();
        }

        GoodsSearchWordRelativeBean bean = words.get(position);
        String word = bean.getVal();
        wordViewHolder.wordText.setText(word);

        // Listeners are re-set on every getView so a recycled row reports its new position, not
        // the one it was first built for.
        wordViewHolder.wordBase.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Calls the listener directly, so setWordListener and setArrowListener must be
                // called before a row can be tapped.
                wordListener.onWordClick(v, position);
            }
        });
        wordViewHolder.arrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                arrowListener.onArrowClick(v, position);
            }
        });
        return convertView;
    }

    private class WordViewHolder {
        LinearLayout wordBase;
        TextView wordText;
        LinearLayout arrow;
    }

}
