package com.velnolin.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;

/**
 * Load-more footer row of the lists (layout_refresh_load_footer): shows the list's load state.
 * States: 0/1 loading, 3 and 5 idle (nothing shown), 4 load failed, 12 tap to retry; the end
 * states (2, 11, 14, 15, 16, 17, 19) show the list's own end text.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    private final ProgressBar progress;
    private final TextView text;

    public FooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        // Both views must be in the inflated layout, or they are null and bind throws.
        progress = (ProgressBar) itemView.findViewById(R.id.progress_refresh_load_footer);
        text = (TextView) itemView.findViewById(R.id.tv_refresh_load_footer);
    }

    public void bind(int state, String endText) {
        // States 0 and 1 are the only ones that show the spinner.
        boolean loading = state == 0 || state == 1;
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            text.setText("正在加载...");
        } else if (state == 4) {
            text.setText("加载失败");
        } else if (state == 12) {
            text.setText("点击重试");
        } else if (state == 3 || state == 5) {
            // States 3 and 5 clear the text so a reused row shows nothing.
            text.setText("");
        } else {
            // Every other state shows endText, listed end state or not; a null endText shows
            // empty.
            text.setText(endText);
        }
    }
}
