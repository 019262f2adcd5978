/*
 * Shows the navigation entries in order, one item per entry. For each entry it loads the picture,
 * sets the title and passes a tap to the registered listener along with that entry. The list is
 * kept as passed in, so its size is the item count.
 */
package com.velnolin.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.nine.bean.ResponseNineNew;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * The 9.9 page's top navigation: a picture and title per entry.
 */
public class RecNineNavAdapter extends RecyclerView.Adapter<RecNineNavAdapter.NavVH> {

    public interface OnNavClickListener {
        void onNavClick(ResponseNineNew.NavBean nav);
    }

    private final Activity activity;
    private final List<ResponseNineNew.NavBean> navigation;
    /**
     * May stay null, and taps are then ignored. It is read at tap time, so a listener set after
     * binding still receives taps.
     */
    private OnNavClickListener listener;

    public RecNineNavAdapter(Activity activity, List<ResponseNineNew.NavBean> navigation) {
        this.activity = activity;
        this.navigation = navigation;
    }

    public void setOnNavClickListener(OnNavClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return navigation.size();
    }

    @Override
    public NavVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since the
        // RecyclerView attaches holders itself.
        return new NavVH(LayoutInflater.from(activity).inflate(R.layout.layout_nine_new_navigation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NavVH holder, int position) {
        final ResponseNineNew.NavBean nav = navigation.get(position);
        ImageLoader.load(activity, nav.getPic(), holder.pic);
        holder.title.setText(nav.getTitle());
        // The entry is captured on each bind, so a recycled holder reports the entry it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNavClick(nav);
                }
            }
        });
    }

    /**
     * Looks up the picture and title views once per holder, not on every bind.
     */
    static class NavVH extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;

        NavVH(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_nine_new_navigation);
            title = (TextView) itemView.findViewById(R.id.tv_nine_new_navigation);
        }
    }
}
