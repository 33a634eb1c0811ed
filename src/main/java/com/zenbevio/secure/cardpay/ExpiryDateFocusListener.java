package com.zenbevio.secure.cardpay;

import android.view.View;

final class ExpiryDateFocusListener implements View.OnFocusChangeListener {
    final CardPayPage cardPage;

    ExpiryDateFocusListener(CardPayPage page) {
        this.cardPage = page;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Opens the picker only when the field gains focus.
        if (hasFocus) {
            this.cardPage.showExpiryPicker();
        }
    }
}
