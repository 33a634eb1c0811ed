package com.zenbevio.secure.widget;

import android.os.CountDownTimer;
import android.util.SparseArray;

/**
 * Numbered 60-second countdowns (one per number, shared by the pages) that lock a send button
 * until they end; the page showing it sets the callback.
 */
public final class Countdown {
    private static final SparseArray<Countdown> INSTANCES = new SparseArray<Countdown>();
    static final long DURATION = 60000L;

    private CountdownCallback callback;
    private CountDownTimer timer;
    private boolean running;

    private Countdown() {
    }

    public static synchronized Countdown getInstance(int number) {
        Countdown countdown = INSTANCES.get(number);
        if (countdown == null) {
            countdown = new Countdown();
            INSTANCES.put(number, countdown);
        }
        return countdown;
    }

    public static Countdown get(int number) {
        return getInstance(number);
    }

    public void setCallback(CountdownCallback callback) {
        this.callback = callback;
    }

    /** Starts from the full time again, also when it is running. */
    public void start() {
        cancel();
        running = true;
        timer = new CountDownTimer(DURATION, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (callback != null) {
                    callback.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                running = false;
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        timer.start();
    }

    /** Ends it now, telling the callback as if the time had run out. */
    public void stop() {
        cancel();
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** Ends it now without telling the callback. */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        running = false;
    }

    /** The locked button is opened again (the countdown ended early) after a code the user may fix. */
    public boolean isExpanded() {
        return !running;
    }

    public void expand() {
        stop();
    }

    public boolean isStopped() {
        return !running;
    }

    public boolean isIdle() {
        return !running;
    }
}
