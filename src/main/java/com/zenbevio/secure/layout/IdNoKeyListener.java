package com.zenbevio.secure.layout;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Lets only the characters of an ID number be typed: digits and x.
 */
final class IdNoKeyListener extends NumberKeyListener {
    final CardInfoFormView form;

    IdNoKeyListener(CardInfoFormView form) {
        this.form = form;
    }

    @Override
    protected char[] getAcceptedChars() {
        return "0123456789xX".toCharArray();
    }

    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }
}
