package com.zenbevio.secure.util;

/**
 * A text being formatted, with its caret position; CardNumberFormatter rewrites both.
 */
public final class FormattedText {
    public String text;
    public int selection;

    public FormattedText(String text, int selection) {
        this.text = text;
        this.selection = selection;
    }
}
