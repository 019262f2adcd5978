/*
 * Runs the flash-sale screen: loadData fetches the day's rounds, and showRounds builds one list
 * page per round, the indicator row, and the links between them. The pager and the indicator stay
 * in step through the page-change listener and the indicator's click listener. Server time is kept
 * as an offset from the device's elapsed clock, so now gives the server's current second without
 * another request. A TickCountdown runs until the next state change of the current or coming
 * round; restartCountdown then refreshes the indicator states and starts the next countdown.
 * Attaching the pager restarts the countdown and detaching it cancels the countdown.
 */
package com.velnolin.shoppingguide.page.index.ddq.presenter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velnolin.shoppingguide.adapter.BaseFragmentAdapter;
import com.velnolin.shoppingguide.model.RushBuyRoundBean;
import com.velnolin.shoppingguide.model.response.ResponseRushBuyRound;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.velnolin.shoppingguide.page.index.ddq.IndexDdqView;
import com.velnolin.shoppingguide.page.index.ddq.adapter.RecDdqRoundIndicatorAdapter;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.timer.TickCountdown;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the rounds of the day (getRushBuyRound), shows them in the indicator over a pager of round
 * lists with the round on sale selected, and counts down to that round's end, when the rounds'
 * states move on.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    /**
     * Also used by IndexDdqNewListPresenterImpl for its goods requests.
     */
    static final String BASE_URL = "http://mapi.guide.example/";

    private final IndexDdqView view;
    private RecDdqRoundIndicatorAdapter indicatorAdapter;
    private TickCountdown countdown;
    /**
     * The rounds last shown, which restartCountdown scans in list order.
     */
    private List<RushBuyRoundBean> rounds;
    /** Server time minus the device's elapsed clock, both in ms. */
    private long serverOffset;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void initViewPager() {
        loadData();
    }

    @Override
    public void loadData() {
        final Activity activity = view.getHostActivity();
        // Turns the loading overlay on and any old error view off before the request.
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("ddq/round-list"));
        ApiClient.create2(BASE_URL).getRushBuyRound(ParamAssemble.createRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseRushBuyRound>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseRushBuyRound response) {
                        view.getLinearLoading().setVisibility(View.GONE);
                        // An empty round list counts as a failure, like a non-zero status, because
                        // showRounds needs at least one round to select.
                        if (response.getStatus() == 0 && response.getData() != null && !response.getData().isEmpty()) {
                            showRounds(response.getData(), response.getServer_time());
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error("IndexDdqPresenterImpl--loadData-->" + e);
                        view.getLinearLoading().setVisibility(View.GONE);
                        showError();
                    }
                });
    }

    /** The server's time now, in seconds. */
    public long now() {
        // Example: server time 1000 s arrives at elapsed 5000 ms, so serverOffset is 995000. At
        // elapsed 8000 ms this returns (8000 + 995000) / 1000 = 1003 s. The elapsed clock keeps
        // counting through deep sleep and is not moved by changes to the device's wall clock.
        return (android.os.SystemClock.elapsedRealtime() + serverOffset) / 1000;
    }

    private void showError() {
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // Each error replaces the button's listener, so one tap starts one reload.
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    private void showRounds(final List<RushBuyRoundBean> rounds, long serverTime) {
        this.rounds = rounds;
        // Taken when the reply is handled, so the time the reply spent in transit is not counted
        // and now can trail the server slightly.
        serverOffset = serverTime * 1000 - android.os.SystemClock.elapsedRealtime();
        final ViewPager viewPager = view.getViewpager();
        List<String> titles = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        int current = -1;
        for (int i = 0; i < rounds.size(); i++) {
            titles.add(rounds.get(i).getRound_show());
            fragments.add(IndexDdqNewListFragment.newInstance(rounds.get(i), i));
            // An on-sale round always wins, and a later on-sale round overrides an earlier choice.
            // A coming round is taken only if nothing was chosen before it. Example: states ended,
            // on, coming give 1; ended, ended, coming, coming give 2; all ended gives none, and
            // the check below falls back to 0.
            if (rounds.get(i).getState(serverTime) == RushBuyRoundBean.STATE_ON
                    || current < 0 && rounds.get(i).getState(serverTime) == RushBuyRoundBean.STATE_COMING) {
                current = i;
            }
        }
        if (current < 0) {
            current = 0;
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(view.getHostFragmentManager(), view.getHostActivity());
        adapter.setData(titles, fragments);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);

        // The indicator starts from the reply's server time, and restartCountdown moves it forward
        // with setNow.
        indicatorAdapter = new RecDdqRoundIndicatorAdapter(view.getHostActivity(), rounds, serverTime);
        indicatorAdapter.setOnRoundClickListener(new RecDdqRoundIndicatorAdapter.OnRoundClickListener() {
            @Override
            public void onRoundClick(int position) {
                // Jumps straight to the tapped round's page without animation.
                viewPager.setCurrentItem(position, false);
            }
        });
        view.getRecIndicator().setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        view.getRecIndicator().setAdapter(indicatorAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorAdapter.setSelected(position);
                view.getRecIndicator().scrollToPosition(position);
            }
        });
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Re-reads the time on attach, so the states and countdown are brought up to date
                // after the pager has been off screen.
                restartCountdown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (countdown != null) {
                    // Stops the ticks while the pager is detached. The attach listener starts a
                    // fresh countdown.
                    countdown.cancel();
                }
            }
        });
        // Opens on the chosen round, highlights it in the indicator and counts down for it.
        viewPager.setCurrentItem(current, false);
        indicatorAdapter.setSelected(current);
        view.getRecIndicator().scrollToPosition(current);
        startCountdown(rounds.get(current));
    }

    /** Counts down to the end of the round on sale (or the start of the next), then updates the states. */
    private void startCountdown(RushBuyRoundBean round) {
        if (countdown != null) {
            countdown.cancel();
        }
        long now = now();
        // A coming round counts down to its start, and an on-sale or ended round counts down to
        // its end. Example: at now 1003, a round on sale that ends at 1063 gives a 60000 ms
        // countdown that ticks every second.
        long until = round.getState(now) == RushBuyRoundBean.STATE_COMING ? round.getStart_time() : round.getEnd_time();
        countdown = new TickCountdown((until - now) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                indicatorAdapter.setCountdown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // At zero the states have moved on, so the round on sale or coming next is found
                // again.
                restartCountdown();
            }
        };
        countdown.start();
    }

    /** Updates the states and counts down to the round on sale or the next one to come. */
    private void restartCountdown() {
        long now = now();
        // Re-reads every round's state against the current server second and clears the countdown
        // text.
        indicatorAdapter.setNow(now);
        for (RushBuyRoundBean r : rounds) {
            // The first round in list order that is on sale or coming gets the countdown. If every
            // round has ended, no new countdown starts.
            if (r.getState(now) == RushBuyRoundBean.STATE_ON || r.getState(now) == RushBuyRoundBean.STATE_COMING) {
                startCountdown(r);
                break;
            }
        }
    }
}
