/*
 * Reformats the card number field as the user types, moves focus to the SMS code field at a set
 * length, and posts message 1 to the page's handler after each edit.
 */
package com.zenbevio.secure.cardpay;

import android.text.Editable;

import com.zenbevio.secure.util.CardNumberFormatter;
import com.zenbevio.secure.util.FormattedText;
import com.zenbevio.secure.util.SimpleTextWatcher;

final class CardNumberWatcher extends SimpleTextWatcher {
    
    final CardPayPage page;

    CardNumberWatcher(CardPayPage page) {
        super();
        this.page = page;
    }
    
    /* (non-Javadoc)
     * @see com.zenbevio.secure.util.SimpleTextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The watcher is detached while the text is rewritten, since setText would otherwise fire
        // this watcher again and recurse.
        page.cardNumberInput.removeTextChangedListener(this);
        // The cursor position goes in with the text, so the formatter can return a matching
        // position for the reformatted text.
        FormattedText cardNumberFormat = new FormattedText(s.toString(), page.cardNumberInput.getSelectionStart());
        CardNumberFormatter.format(cardNumberFormat);
        page.cardNumberInput.setText(cardNumberFormat.text);
        page.cardNumberInput.setSelection(cardNumberFormat.selection);
        page.cardNumberInput.addTextChangedListener(this);
        
        // At exactly 13 characters in s, the SMS code field is made focusable and takes focus.
        if (s.length() == 13) {
            page.smsCodeInput.setFocusable(true);
            page.smsCodeInput.setFocusableInTouchMode(true);
            page.smsCodeInput.requestFocus();
        }
        page.handler.obtainMessage(1).sendToTarget();
    }
    
}
