package com.zenbevio.secure.widget;

/**
 * Receives the ticks and the end of a Countdown.
 */
public interface CountdownCallback {
    void onTick(long millisUntilFinished);

    void onFinish();
}
