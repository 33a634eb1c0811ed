package com.zenbevio.secure.cardpay;

import android.widget.Button;

import java.util.Locale;

import com.zenbevio.secure.layout.AppStrings;
import com.zenbevio.secure.widget.CountdownCallback;

/**
 * Drives the next button during the countdown: disabled with the whole seconds left, then
 * re-evaluated and relabelled at the end.
 */
final class NextButtonCountdownListener implements CountdownCallback {
    final CardPayPage cardPage;

    NextButtonCountdownListener(CardPayPage page) {
        this.cardPage = page;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Disabled on every tick so it cannot be pressed mid-count.
        this.cardPage.nextButton.setEnabled(false);
        String format = AppStrings.countdownFormat;
        Locale locale = Locale.getDefault();
        // Integer division truncates, so 4999 ms shows as 4.
        Object[] args = new Object[]{Long.valueOf(millisUntilFinished / 1000L)};
        String text = String.format(locale, format, args);
        this.cardPage.nextButton.setText(text);
    }

    @Override
    public final void onFinish() {
        // The enabled state is recomputed before the end label is set.
        CardPayPage.updateNextButton(this.cardPage);
        Button button = this.cardPage.nextButton;
        String text = AppStrings.countdownEndText;
        button.setText(text);
    }
}
