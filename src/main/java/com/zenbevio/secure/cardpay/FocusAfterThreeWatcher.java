/*
 * Moves focus to the card number field once this field holds exactly three characters, and posts
 * message 1 to the page handler after every edit.
 */
package com.zenbevio.secure.cardpay;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

final class FocusAfterThreeWatcher extends SimpleTextWatcher {
    
    final CardPayPage page;

    FocusAfterThreeWatcher(CardPayPage page) {
        this.page = page;
    }
    
    /* (non-Javadoc)
     * @see com.zenbevio.secure.util.SimpleTextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 3) {
            page.cardNumberInput.setFocusable(true);
            page.cardNumberInput.setFocusableInTouchMode(true);
            page.cardNumberInput.requestFocus();
        }
        page.handler.obtainMessage(1).sendToTarget();
    }
    
}
