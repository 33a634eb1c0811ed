package com.zenbevio.secure.cardpay;

import android.widget.Button;

import com.zenbevio.secure.layout.AppStrings;
import com.zenbevio.secure.widget.CountdownCallback;

import java.util.Locale;

/**
 * Drives the pay button during a countdown: disabled with the whole seconds left, then
 * re-evaluated and relabelled when it ends.
 */
final class ResendCountdownListener implements CountdownCallback {
    final CardPayFragment activity;

    ResendCountdownListener(CardPayFragment page) {
        this.activity = page;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Disabled on every tick so the button cannot be pressed while counting.
        this.activity.payButton.setEnabled(false);
        String format = AppStrings.countdownFormat;
        java.util.Locale locale = Locale.getDefault();
        // Integer division truncates, so 59999 ms shows as 59.
        Object[] args = new Object[]{Long.valueOf(millisUntilFinished / 1000L)};
        String text = String.format(locale, format, args);
        this.activity.payButton.setText(text);
    }

    @Override
    public final void onFinish() {
        // The enabled state is recomputed before the end label is set.
        this.activity.uiHandler.handleMessage(this.activity.uiHandler.obtainMessage(1));
        Button button = this.activity.payButton;
        String text = AppStrings.countdownEndText;
        button.setText(text);
    }
}
