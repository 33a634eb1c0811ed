package com.zenbevio.secure.cardpay;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

final class RefreshOnChangeWatcher extends SimpleTextWatcher {
    final CardPayFragment activity;

    RefreshOnChangeWatcher(CardPayFragment page) {
        this.activity = page;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Defers the button refresh to the page handler as message 1.
        this.activity.uiHandler.obtainMessage(1).sendToTarget();
    }
}
