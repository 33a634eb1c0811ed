package com.zenbevio.secure.cardpay;

import android.text.Editable;
import android.view.inputmethod.InputMethodManager;

import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * Any change to the expiry text moves focus on and toggles the soft keyboard.
 */
final class NextFieldWatcher extends SimpleTextWatcher {
    final CardPayPage cardPage;

    NextFieldWatcher(CardPayPage page) {
        this.cardPage = page;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A visible expiry row sends focus to the CVV field; otherwise it goes to the card number.
        if(this.cardPage.expiryRow.getVisibility() == 0) {
            this.cardPage.cvvInput.setFocusable(true);
            this.cardPage.cvvInput.setFocusableInTouchMode(true);
            this.cardPage.cvvInput.requestFocus();
        } else {
            this.cardPage.cardNumberInput.setFocusable(true);
            this.cardPage.cardNumberInput.setFocusableInTouchMode(true);
            this.cardPage.cardNumberInput.requestFocus();
        }

        InputMethodManager tm = (InputMethodManager)this.cardPage.activity.getSystemService("input_method");
        // Toggles rather than forces; hide flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        tm.toggleSoftInput(0, 2);
    }
}
