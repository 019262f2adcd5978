/*
 * Binds the day's flash-sale rounds into an indicator row. Each item shows the round's label and a
 * state text worked out against the server time in now; rounds on sale also show the shared
 * countdown string. setSelected, setNow and setCountdown each store one value and rebind every
 * item, so the owner drives the highlighting and the ticking from outside. Taps are passed on as
 * the item's position through OnRoundClickListener.
 */
package com.velnolin.shoppingguide.page.index.ddq.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.model.RushBuyRoundBean;

import java.util.List;
import java.util.Locale;

/**
 * The rounds of the day in the flash-sale indicator: each round's time and state (ended, on sale,
 * coming), the selected round highlighted, and the countdown on the round on sale.
 */
public class RecDdqRoundIndicatorAdapter extends RecyclerView.Adapter<RecDdqRoundIndicatorAdapter.RoundVH> {

    public interface OnRoundClickListener {
        void onRoundClick(int position);
    }

    private final Activity activity;
    private final List<RushBuyRoundBean> rounds;
    /**
     * Server time in seconds. Each bind reads every round's state against it.
     */
    private long now;
    /**
     * Index of the highlighted round, starting at 0.
     */
    private int selected;
    /**
     * Shared by every on-sale item, and empty until the first setCountdown.
     */
    private String countdown = "";
    private OnRoundClickListener listener;

    public RecDdqRoundIndicatorAdapter(Activity activity, List<RushBuyRoundBean> rounds, long now) {
        this.activity = activity;
        this.rounds = rounds;
        this.now = now;
    }

    public void setOnRoundClickListener(OnRoundClickListener listener) {
        this.listener = listener;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    /** The server time (seconds) the states are read against. */
    public void setNow(long now) {
        this.now = now;
        // Cleared, so on-sale items show an empty countdown until the next setCountdown.
        countdown = "";
        notifyDataSetChanged();
    }

    public void setCountdown(long millis) {
        // Example: 3725000 ms gives 3725 s. 3725 / 3600 = 1 hour, 3725 / 60 % 60 = 2 minutes and
        // 3725 % 60 = 5 seconds, shown as 01:02:05. Any remainder under one second is dropped.
        long s = millis / 1000;
        countdown = String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        notifyDataSetChanged();
    }

    /**
     * Only STATE_ENDED and STATE_ON get their own text. Any other state, STATE_COMING included,
     * falls to the default.
     */
    public static String stateText(int state) {
        switch (state) {
            case RushBuyRoundBean.STATE_ENDED:
                return "已开抢";
            case RushBuyRoundBean.STATE_ON:
                return "抢购中";
            default:
                return "即将开始";
        }
    }

    @Override
    public int getItemCount() {
        return rounds.size();
    }

    @Override
    public RoundVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoundVH(LayoutInflater.from(activity).inflate(R.layout.layout_ddq_round_indicator_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RoundVH holder, final int position) {
        RushBuyRoundBean round = rounds.get(position);
        int state = round.getState(now);
        holder.time.setText(round.getRound_show());
        holder.state.setText(stateText(state));
        holder.countdown.setText(countdown);
        // Only on-sale rows show the countdown. If several rounds are on sale, they all show the
        // same text.
        holder.countdown.setVisibility(state == RushBuyRoundBean.STATE_ON ? View.VISIBLE : View.GONE);
        // The selected round is drawn in white and the others in a fixed pale colour. The item
        // view is also marked selected.
        int color = position == selected ? Color.WHITE : Color.parseColor("#FFD7D7");
        holder.time.setTextColor(color);
        holder.state.setTextColor(color);
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position this holder was last bound with.
                    listener.onRoundClick(position);
                }
            }
        });
    }

    static class RoundVH extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView state;
        final TextView countdown;

        RoundVH(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_ddq_round_time);
            state = (TextView) itemView.findViewById(R.id.tv_ddq_round_state);
            countdown = (TextView) itemView.findViewById(R.id.tv_ddq_round_countdown);
        }
    }
}
