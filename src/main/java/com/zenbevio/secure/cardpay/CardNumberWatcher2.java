/*
 * Normalizes the entry on CardNumberPage after each edit: any x or X is dropped while under four
 * characters, an X at exactly four becomes lowercase, and the next button is enabled only at four
 * non-space characters.
 */
package com.zenbevio.secure.cardpay;

import android.text.Editable;
import android.text.Selection;

import com.zenbevio.secure.util.SimpleTextWatcher;

final class CardNumberWatcher2 extends SimpleTextWatcher {

	final CardNumberPage page;

	CardNumberWatcher2(CardNumberPage page) {
		this.page = page;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		if (s.toString().contains("x") && s.toString().length() < 4) {
			replaceKeepingCaret(s, "x", "");
		}
		if (s.toString().contains("X") && s.toString().length() < 4) {
			replaceKeepingCaret(s, "X", "");
		}
		if (s.toString().contains("X") && s.toString().length() == 4) {
			replaceKeepingCaret(s, "X", "x");
		}
		if (s.toString().replaceAll(" ", "").length() == 4) {
			page.nextButton.setEnabled(true);
		} else {
			page.nextButton.setEnabled(false);
		}
	}

	private void replaceKeepingCaret(Editable s, String target, String replacement) {
		// The caret is clamped into 0..length, then the length of the replaced prefix gives the
		// new caret, e.g. "1X2" with caret 2 becomes "12" with caret 1.
		int caret = Math.min(Math.max(0, Selection.getSelectionEnd(s)), s.length());
		String head = s.subSequence(0, caret).toString().replace(target, replacement);
		page.cardInput.setText(s.toString().replace(target, replacement));
		// setText re-enters this watcher, which may shorten the text again.
		page.cardInput.setSelection(Math.min(head.length(), page.cardInput.length()));
	}

}
