/*
 * Finishes an activity after a fixed idle period. Each onActivity call restarts the countdown;
 * shutdown cancels it, and without it the activity is finished later even if it has already been
 * left.
 */
package com.dallavex.chuanbei.util.zxing.decoding;

import android.app.Activity;
import android.os.Handler;

/**
 * 一段时间无操作后关闭扫码页
 *
 */
public final class InactivityTimer {

    /**
     * 5 × 60 × 1000 = 300000 ms, five minutes.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    /**
     * Bound to the looper of the thread that creates the timer, so finish runs on that thread.
     */
    private final Handler handler = new Handler();
    private final Runnable finisher;

    public InactivityTimer(Activity activity) {
        finisher = activity::finish;
        onActivity();
    }

    public void onActivity() {
        // Removing the old post first keeps at most one finish pending.
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finisher);
    }
}
