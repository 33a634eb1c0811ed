/*
 * Enables SmsCodePage's next button only when the entry holds exactly six characters after spaces
 * are removed; any other length disables it.
 */
package com.zenbevio.secure.cardpay;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

final class SmsCodeWatcher extends SimpleTextWatcher {

	final SmsCodePage page;

	SmsCodeWatcher(SmsCodePage page) {
		this.page = page;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		if (s.toString().replaceAll(" ", "").length() == 6) {
			page.nextButton.setEnabled(true);
		} else {
			page.nextButton.setEnabled(false);
		}
	}

}
