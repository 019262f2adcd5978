/*
 * Binds a list of DetailRecommendBean goods to RecyclerView cells showing picture, title and
 * price, using whichever item layout its constructor was given. The list reference is held as
 * passed and can be swapped with refreshData; a null list shows no rows. Row taps go to an
 * optional RecommendItemClickListener, which receives the row's position at tap time and can look
 * the goods up with getItem.
 */
package com.velnolin.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.detail.bean.DetailRecommendBean;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/** Goods of the detail page's horizontal recommend strip. */
public class RecGoodsDetailRecommendAdapter extends RecyclerView.Adapter<RecGoodsDetailRecommendAdapter.ItemVH> {

    public interface RecommendItemClickListener {
        void onItemClick(View v, int position);
    }

    private final Activity activity;
    /**
     * Layout resource inflated for every row; any layout passed here must contain the three view
     * ids ItemVH looks up.
     */
    private final int itemLayout;
    private List<DetailRecommendBean> items;
    private RecommendItemClickListener listener;

    public RecGoodsDetailRecommendAdapter(Activity activity, List<DetailRecommendBean> items) {
        // The public constructor uses the recommend-strip row layout; the package-private one lets
        // a subclass such as the hot-sale adapter use another layout.
        this(activity, items, R.layout.layout_goods_detail_modules_recommend_item);
    }

    /** The same goods cells in another item layout (with the same view ids). */
    RecGoodsDetailRecommendAdapter(Activity activity, List<DetailRecommendBean> items, int itemLayout) {
        this.activity = activity;
        this.items = items;
        this.itemLayout = itemLayout;
    }

    public void refreshData(List<DetailRecommendBean> items) {
        this.items = items;
        // Redraws every row; passing null empties the view because getItemCount treats a null list
        // as zero rows.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RecommendItemClickListener listener) {
        this.listener = listener;
    }

    public DetailRecommendBean getItem(int position) {
        // No null or bounds check: a null list, or a position outside 0..size-1, throws.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemVH(LayoutInflater.from(activity).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemVH holder, int position) {
        DetailRecommendBean item = items.get(position);
        holder.title.setText(item.getTitle());
        // A null price shows nothing, otherwise the yuan sign is put in front of the text as is,
        // e.g. "9.9" becomes "¥9.9".
        holder.price.setText(item.getPrice() == null ? "" : "¥" + item.getPrice());
        ImageLoader.loadImage(activity, item.getPic(), holder.pic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Listener and position are read when tapped rather than at bind time, so a
                    // listener set later still fires and a moved row reports its current position.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    static class ItemVH extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;

        ItemVH(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_goods_detail_rec_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_detail_rec_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_detail_rec_price);
        }
    }
}
