package com.zenbevio.secure.cardpay;

import android.text.Editable;

import com.zenbevio.secure.util.FormattedText;
import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * Normalizes the ID number's letter x, then moves focus on once all 18 characters are in.
 */
final class IdNumberWatcher extends SimpleTextWatcher {
    final CardPayFragment activity;

    IdNumberWatcher(CardPayFragment page) {
        this.activity = page;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        FormattedText edit = new FormattedText(editable.toString(), this.activity.idInput.getSelectionStart());
        // All checks read this snapshot, but each setText re-enters this watcher, which stays
        // attached, with the new text.
        if(edit.text.contains("x") && edit.text.length() < 18) {
            this.activity.idInput.setText(edit.text.replaceAll("x", ""));
            // Steps the caret back by one, matching a single removed letter.
            this.activity.idInput.setSelection(edit.selection - 1);
        }

        if(edit.text.contains("X") && edit.text.length() < 18) {
            this.activity.idInput.setText(edit.text.replaceAll("X", ""));
            this.activity.idInput.setSelection(edit.selection - 1);
        }

        // At full length an uppercase X is kept but lowercased.
        if(edit.text.contains("X") && edit.text.length() == 18) {
            this.activity.idInput.setText(edit.text.replace("X", "x"));
            this.activity.idInput.setSelection(edit.selection);
        }

        // Jumps only while the user is typing here and the number is full; the target depends on
        // which optional rows are visible (0 is View.VISIBLE).
        if(this.activity.idInput.isFocused() && edit.text.length() == 18) {
            if(this.activity.phoneLayout.getVisibility() == 0) {
                this.activity.expiryText.setFocusable(true);
                this.activity.expiryText.setFocusableInTouchMode(true);
                this.activity.expiryText.requestFocus();
            } else if(this.activity.cvvLayout.getVisibility() == 0) {
                this.activity.cvvInput.setFocusable(true);
                this.activity.cvvInput.setFocusableInTouchMode(true);
                this.activity.cvvInput.requestFocus();
            } else {
                this.activity.phoneInput.setFocusable(true);
                this.activity.phoneInput.setFocusableInTouchMode(true);
                this.activity.phoneInput.requestFocus();
            }
        }

        // Refreshes buttons even when nothing was rewritten.
        this.activity.uiHandler.obtainMessage(1).sendToTarget();
    }
}
