package com.zenbevio.secure.cardpay;

import android.view.View;

final class FocusRefreshListener implements View.OnFocusChangeListener {
    final CardPayFragment activity;

    FocusRefreshListener(CardPayFragment page) {
        this.activity = page;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Fires on both gaining and losing focus, since hasFocus is not checked.
        this.activity.showDatePicker();
    }
}
