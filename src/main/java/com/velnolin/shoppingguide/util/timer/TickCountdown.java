/*
 * Countdown driven by a Handler. start() fixes a deadline on the elapsedRealtime clock and posts a
 * message. Each handled message either calls onTick with the time left and reposts itself a period
 * later, or calls onFinish once the deadline has passed. start, cancel and the handler all lock
 * this instance, so a cancel cannot land in the middle of a tick.
 */
package com.velnolin.shoppingguide.util.timer;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Must be constructed on a thread with a Looper, because the no-argument Handler binds to the
 * constructing thread. onTick and onFinish run on that thread.
 */
public abstract class TickCountdown {
    private final long period;

    private final long startDelay;

    private long deadline;

    private boolean cancelled = false;

    private boolean finished = false;

    public TickCountdown(long startDelay, long period) {
        // A period above 1000 ms adds 15 ms to the total. (60000, 2000) runs for 60015 ms, while
        // (60000, 1000) stays at 60000.
        this.startDelay = period > 1000 ? startDelay + 15 : startDelay;
        this.period = period;
    }

    /**
     * 开始计时
     */
    private synchronized TickCountdown startWithDelay(long millisInFuture) {
        cancelled = false;
        // A total of zero or less calls onFinish synchronously from start(), with no tick.
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            deadline = SystemClock.elapsedRealtime() + millisInFuture;
            // The first message is sent at once, so the first onTick arrives almost immediately
            // with nearly the full time left.
            handler.sendMessage(handler.obtainMessage(1));
        }
        return this;
    }

    public final synchronized void start() {
        startWithDelay(startDelay);
    }

    public final synchronized void cancel() {
        cancelled = true;
        // Removing queued messages stops future ticks. The flag also stops a message already taken
        // from the queue, and start() clears it so the countdown can run again.
        handler.removeMessages(1);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    // 任务内容
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (TickCountdown.this) {
                if (cancelled || finished) {
                    return;
                }

                final long millisLeft = deadline - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + period - SystemClock.elapsedRealtime();
                    // special case: user's onTick took more than period to
                    // execute, skip to next period
                    while (delay < 0) delay += period;

                    // With a period of 1000, an onTick that took 2300 ms gives a delay of -1300,
                    // which the loop raises to 700. Missed ticks are dropped and the schedule
                    // stays on the period grid.
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };
}
