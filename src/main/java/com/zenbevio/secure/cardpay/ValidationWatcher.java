/*
 * Text watcher that posts message 2 to the card-pay page's handler after every edit, whatever the
 * new text is.
 */
package com.zenbevio.secure.cardpay;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

final class ValidationWatcher extends SimpleTextWatcher {
    final CardPayPage page;

    ValidationWatcher(CardPayPage page) {
        this.page = page;
    }
    
    /* (non-Javadoc)
     * @see com.zenbevio.secure.util.SimpleTextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public void afterTextChanged(Editable s) {
        page.handler.obtainMessage(2).sendToTarget();
    }
}
