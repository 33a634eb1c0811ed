package com.zenbevio.secure.cardpay;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

final class CvvLengthWatcher extends SimpleTextWatcher {
    final CardPayFragment activity;

    CvvLengthWatcher(CardPayFragment page) {
        this.activity = page;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only exactly three characters moves focus to the phone field.
        if(editable.length() == 3) {
            this.activity.phoneInput.setFocusable(true);
            this.activity.phoneInput.setFocusableInTouchMode(true);
            this.activity.phoneInput.requestFocus();
        }

        // Buttons are refreshed on every change, including deletions.
        this.activity.uiHandler.obtainMessage(1).sendToTarget();
    }
}
