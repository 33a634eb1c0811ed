package com.zenbevio.secure.cardpay;

import android.text.Editable;

import com.zenbevio.secure.util.CardNumberFormatter;
import com.zenbevio.secure.util.FormattedText;
import com.zenbevio.secure.util.SimpleTextWatcher;

final class FormattedFieldWatcher extends SimpleTextWatcher {
    final CardPayFragment activity;

    FormattedFieldWatcher(CardPayFragment page) {
        this.activity = page;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Detached so the rewrite below does not re-trigger this watcher.
        this.activity.phoneInput.removeTextChangedListener(this);
        FormattedText edit = new FormattedText(editable.toString(), this.activity.phoneInput.getSelectionStart());
        CardNumberFormatter.formatPhone(edit);
        this.activity.phoneInput.setText(edit.text);
        // The caret comes from the formatter so separators do not push it out of place.
        this.activity.phoneInput.setSelection(edit.selection);
        this.activity.phoneInput.addTextChangedListener(this);
        // Length 13 is measured on the Editable passed in, separators included; reaching it moves
        // focus to the SMS field.
        if(editable.length() == 13) {
            this.activity.smsInput.setFocusable(true);
            this.activity.smsInput.setFocusableInTouchMode(true);
            this.activity.smsInput.requestFocus();
        }

        this.activity.uiHandler.obtainMessage(1).sendToTarget();
    }
}
