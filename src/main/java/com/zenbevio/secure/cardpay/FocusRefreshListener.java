package com.zenbevio.secure.cardpay;

import android.view.View;

final class FocusRefreshListener implements View.OnFocusChangeListener {
    final CardPayFragment activity;

    FocusRefreshListener(CardPayFragment page) {
        this.activity = page;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Fires only when the field gains focus.
        if (hasFocus) {
            this.activity.showDatePicker();
        }
    }
}
