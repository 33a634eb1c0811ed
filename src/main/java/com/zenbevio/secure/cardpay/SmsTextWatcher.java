/*
 * Posts message 2 to the fragment's handler after every change to the SMS code, so the SMS button
 * is rechecked against the whole form.
 */
package com.zenbevio.secure.cardpay;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

/*package*/
final class SmsTextWatcher extends SimpleTextWatcher {
    final CardPayFragment fragment;

    SmsTextWatcher(CardPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        fragment.uiHandler.obtainMessage(2).sendToTarget();
    }
}
