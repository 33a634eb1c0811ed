package com.zenbevio.secure.cardpay;

import android.text.Editable;

import com.zenbevio.secure.util.CardNumberFormatter;
import com.zenbevio.secure.util.FormattedText;
import com.zenbevio.secure.util.SimpleTextWatcher;

final class CardNumberFormatWatcher extends SimpleTextWatcher {
    final CardPayFragment activity;

    CardNumberFormatWatcher(CardPayFragment page) {
        this.activity = page;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Detached while rewriting, or setText below would re-enter this method.
        this.activity.cardNumberInput.removeTextChangedListener(this);
        FormattedText edit = new FormattedText(editable.toString(), this.activity.cardNumberInput.getSelectionStart());
        CardNumberFormatter.formatCardNumber(edit);
        this.activity.cardNumberInput.setText(edit.text);
        // The formatter supplies the caret position, so it stays beside the typed digit after
        // separators move.
        this.activity.cardNumberInput.setSelection(edit.selection);
        this.activity.cardNumberInput.addTextChangedListener(this);
        // Runs only after the listener is back, with the formatted number in place.
        this.activity.refreshBinInfo();
    }
}
