/*
 * Drives SmsCodePage's resend button from the shared countdown: disabled while ticking, enabled
 * with a fixed label when it ends.
 */
package com.zenbevio.secure.cardpay;

import com.zenbevio.secure.layout.AppStrings;
import com.zenbevio.secure.widget.CountdownCallback;

import java.util.Locale;

final class SmsCountdownListener implements CountdownCallback {

	final SmsCodePage page;

	SmsCountdownListener(SmsCodePage page) {
		this.page = page;
	}

	@Override
	public void onFinish() {
		page.resendButton.setEnabled(true);
		page.resendButton.setText("\u83b7\u53d6");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		page.resendButton.setEnabled(false);
		// Shows whole seconds left, rounded down, e.g. 59800 ms shows 59.
		page.resendButton.setText(String.format(Locale.getDefault(),  AppStrings.imageLoader, millisUntilFinished / 1000));
	}

}
