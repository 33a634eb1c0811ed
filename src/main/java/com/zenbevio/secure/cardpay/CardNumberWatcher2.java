package com.zenbevio.secure.cardpay;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

final class CardNumberWatcher2 extends SimpleTextWatcher {

	final CardNumberPage page;

	CardNumberWatcher2(CardNumberPage page) {
		this.page = page;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		// An x or X is removed while fewer than four characters are typed, and at four an
		// upper-case X is lowered. A lower-case x can therefore stay only once four characters are
		// present.
		if (s.toString().contains("x") && s.toString().length() < 4) {
			page.cardInput.setText(s.toString().replaceAll("x", ""));
		}
		if (s.toString().contains("X") && s.toString().length() < 4) {
			page.cardInput.setText(s.toString().replaceAll("X", ""));
		}
		if (s.toString().contains("X") && s.toString().length() == 4) {
			page.cardInput.setText(s.toString().replace("X", "x"));
		}
		// Enabled only at exactly four characters once spaces are ignored.
		if (s.toString().replaceAll(" ", "").length() == 4) {
			page.nextButton.setEnabled(true);
		} else {
			page.nextButton.setEnabled(false);
		}
	}

}
