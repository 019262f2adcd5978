/*
 * Feeds a RecyclerView with snap-up goods rows followed by one footer that shows the load status.
 * When the list is empty, a reminder text is set and nothing is loading, it shows a single empty
 * row instead. Rank numbers, the round state behind the button label, and the load status are all
 * adapter state read at bind time. setData and addData change the goods list and refresh the whole
 * view. A tap on a row copies that row's goods fields into a detail request and opens the goods
 * detail.
 */
package com.velnolin.shoppingguide.page.rank.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.adapter.holder.FooterViewHolder;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.model.RushBuyRoundBean;
import com.velnolin.shoppingguide.page.ddq.adapter.vh.EmptyDdqVH;
import com.velnolin.shoppingguide.page.rank.bean.SnapUpGoodsBean;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods rows of the flash-sale, 9.9 and snap-up lists, then a load-status footer; an empty list
 * shows one empty row instead. A tap on a row opens the goods detail.
 */
public class RecSnapUpGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Load states shown in the footer. */
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_IDLE = 3;
    /**
     * The footer receives whichever value is set. Of these values, only STATUS_LOADING changes the
     * row layout, by suppressing the empty row.
     */
    public static final int STATUS_END = 19;

    /**
     * Negative types mark the footer and the empty row, so they never collide with the goods type
     * 0.
     */
    private static final int TYPE_GOODS = 0;
    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_EMPTY = -2;

    private final Activity activity;
    private final List<SnapUpGoodsBean> goods = new ArrayList<>();
    private int status = STATUS_IDLE;
    /**
     * Read only when rows are bound, so a change appears the next time those rows are bound.
     */
    private boolean ranked;
    /**
     * Starts at -1, which matches no named case in buttonText, so the button shows the default
     * label.
     */
    private int roundState = -1;
    private String emptyReminder;

    public RecSnapUpGoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    /** Rows numbered by rank (the snap-up lists). */
    public void setRanked(boolean ranked) {
        this.ranked = ranked;
    }

    /** The flash-sale round's state (RushBuyRoundBean.STATE_*), which names the buy button. */
    public void setRoundState(int roundState) {
        this.roundState = roundState;
        // Refreshes the rows so each button label is recomputed from the new state.
        notifyDataSetChanged();
    }

    /** Text of the empty row; null shows no empty row but an empty list. */
    public void setEmptyReminder(String emptyReminder) {
        // Does not refresh the rows by itself; the value takes effect on the next data or status
        // change.
        this.emptyReminder = emptyReminder;
    }

    public void setData(List<SnapUpGoodsBean> list) {
        goods.clear();
        // Clearing first and then reusing addData means a null list leaves the adapter empty and
        // still triggers a single refresh.
        addData(list);
    }

    public void addData(List<SnapUpGoodsBean> list) {
        // A null page appends nothing, but the view is refreshed anyway.
        if (list != null) {
            goods.addAll(list);
        }
        notifyDataSetChanged();
    }

    public int getGoodsCount() {
        return goods.size();
    }

    public int getLoadStatus() {
        return status;
    }

    public void setLoadStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    private boolean showEmpty() {
        // All three conditions must hold. An empty list with a reminder therefore shows only the
        // footer while status is STATUS_LOADING, and switches to the empty row once status becomes
        // STATUS_IDLE or STATUS_END.
        return goods.isEmpty() && emptyReminder != null && status != STATUS_LOADING;
    }

    @Override
    public int getItemCount() {
        // Example: with 5 goods there are 6 rows, 0 to 4 for goods and 5 for the footer. With no
        // goods and no empty row, the count is 1, the footer alone.
        return showEmpty() ? 1 : goods.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) {
            return TYPE_EMPTY;
        }
        // Any position at or past the goods count is the footer, which is always the last row.
        return position < goods.size() ? TYPE_GOODS : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_EMPTY) {
            // The empty row and the footer receive the activity, while goods rows take only their
            // inflated view.
            return new EmptyDdqVH(inflater.inflate(R.layout.layout_ddq_list_empty, parent, false), activity);
        }
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.layout_refresh_load_footer, parent, false), activity);
        }
        return new GoodsVH(inflater.inflate(R.layout.layout_snap_up_goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class. Anything that is neither the empty holder nor a goods
        // holder is treated as the footer and gets the current status with the no-more text.
        if (holder instanceof EmptyDdqVH) {
            ((EmptyDdqVH) holder).bindReminder(emptyReminder);
        } else if (holder instanceof GoodsVH) {
            ((GoodsVH) holder).bind(goods.get(position), position);
        } else {
            ((FooterViewHolder) holder).bind(status, "没有更多了！");
        }
    }

    private String buttonText() {
        // Only the ended and coming states have their own labels. Every other value, including the
        // initial -1, shows the buy-now label.
        switch (roundState) {
            case RushBuyRoundBean.STATE_ENDED:
                return "已结束";
            case RushBuyRoundBean.STATE_COMING:
                return "即将开始";
            default:
                return "马上抢";
        }
    }

    class GoodsVH extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView rank;
        final TextView name;
        final TextView price;
        final TextView original;
        final TextView coupon;
        final TextView sales;
        final TextView button;

        GoodsVH(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_snap_up_goods_pic);
            rank = (TextView) itemView.findViewById(R.id.tv_snap_up_goods_rank);
            name = (TextView) itemView.findViewById(R.id.tv_snap_up_goods_name);
            price = (TextView) itemView.findViewById(R.id.tv_snap_up_goods_price);
            original = (TextView) itemView.findViewById(R.id.tv_snap_up_goods_original);
            coupon = (TextView) itemView.findViewById(R.id.tv_snap_up_goods_coupon);
            sales = (TextView) itemView.findViewById(R.id.tv_snap_up_goods_sales);
            button = (TextView) itemView.findViewById(R.id.tv_snap_up_goods_button);
        }

        /**
         * Position is used as the rank, so row 0 displays 1.
         */
        void bind(final SnapUpGoodsBean bean, int position) {
            ImageLoader.load(activity, bean.getImage(), pic);
            rank.setVisibility(ranked ? View.VISIBLE : View.GONE);
            // The rank text is set even when the view is hidden, so turning ranking on needs no
            // extra binding step.
            rank.setText(String.valueOf(position + 1));
            name.setText(bean.getTitle());
            price.setText("￥" + bean.getPrice());
            original.setText("￥" + bean.getOriginal_price());
            coupon.setText(bean.getCoupon_value() + "元券");
            sales.setText("已抢" + bean.getSell_num() + "件");
            button.setText(buttonText());
            // A fresh listener is set on every bind, so a recycled row always opens the goods it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentGoodsDetailBean detail = new IntentGoodsDetailBean();
                    detail.setId(bean.getId());
                    detail.setImage(bean.getImage());
                    detail.setGoodsName(bean.getTitle());
                    detail.setFromType(20011);
                    detail.setPrice(bean.getPrice());
                    detail.setCoupon_value(bean.getCoupon_value());
                    // Prepending an empty string converts the sell count to text for the detail
                    // bean.
                    detail.setSell_num("" + bean.getSell_num());
                    IntentDetailUtils.openDetail(activity, detail);
                }
            });
        }
    }
}
