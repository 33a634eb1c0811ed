package com.zenbevio.secure.cardpay;

import android.text.Editable;
import android.view.inputmethod.InputMethodManager;

import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * Any change moves focus to the CVV field if its row is visible, otherwise to the phone field.
 */
final class NextFieldKeyboardWatcher extends SimpleTextWatcher {
    final CardPayFragment activity;

    NextFieldKeyboardWatcher(CardPayFragment page) {
        this.activity = page;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if(this.activity.cvvLayout.getVisibility() == 0) {
            this.activity.cvvInput.setFocusable(true);
            this.activity.cvvInput.setFocusableInTouchMode(true);
            this.activity.cvvInput.requestFocus();
        } else {
            this.activity.phoneInput.setFocusable(true);
            this.activity.phoneInput.setFocusableInTouchMode(true);
            this.activity.phoneInput.requestFocus();
        }

        // The soft keyboard is toggled, not forced open or closed.
        InputMethodManager tm = (InputMethodManager)this.activity.activity.getSystemService("input_method");
        // Show flags 0; hide flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        tm.toggleSoftInput(0, 2);
    }
}
