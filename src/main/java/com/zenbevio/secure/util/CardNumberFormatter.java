package com.zenbevio.secure.util;

/**
 * Spaces digits into groups while typing and keeps the caret beside the digit it followed.
 */
public final class CardNumberFormatter {

    private CardNumberFormatter() {
    }

    /** Card numbers in groups of four: "62220212345" becomes "6222 0212 345". */
    public static void formatCardNumber(FormattedText edit) {
        group(edit, new int[] { 4, 4, 4, 4, 4 });
    }

    public static void format(FormattedText edit) {
        formatCardNumber(edit);
    }

    /** Phone numbers as 3-4-4: "13812345678" becomes "138 1234 5678". */
    public static void formatPhone(FormattedText edit) {
        group(edit, new int[] { 3, 4, 4 });
    }

    private static void group(FormattedText edit, int[] sizes) {
        String text = edit.text;
        int caret = Math.max(0, Math.min(edit.selection, text.length()));
        // Digits before the caret decide where it lands after re-spacing.
        int digitsBefore = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
                if (i < caret) {
                    digitsBefore++;
                }
            }
        }
        StringBuilder out = new StringBuilder();
        int newCaret = 0;
        int group = 0;
        int inGroup = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (inGroup == sizes[Math.min(group, sizes.length - 1)]) {
                out.append(' ');
                group++;
                inGroup = 0;
            }
            out.append(digits.charAt(i));
            inGroup++;
            if (i + 1 == digitsBefore) {
                newCaret = out.length();
            }
        }
        edit.text = out.toString();
        edit.selection = digitsBefore == 0 ? 0 : newCaret;
    }
}
