package com.zenbevio.secure.layout;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Lets only digits (and the spaces the formatter puts in) be typed into the phone number field.
 */
final class SendCallback extends NumberKeyListener {
    final CardInfoFormView form;

    SendCallback(CardInfoFormView form) {
        this.form = form;
    }

    @Override
    protected char[] getAcceptedChars() {
        return "0123456789 ".toCharArray();
    }

    public int getInputType() {
        return InputType.TYPE_CLASS_PHONE;
    }
}
