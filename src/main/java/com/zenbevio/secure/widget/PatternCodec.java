package com.zenbevio.secure.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a pattern (cells 0-8, row by row) into the text the server keeps and back: one digit a
 * cell, 1-9, in drawing order.
 */
public final class PatternCodec {

    private PatternCodec() {
    }

    public static String patternToString(List cells) {
        StringBuilder sb = new StringBuilder();
        for (Object cell : cells) {
            sb.append((char) ('1' + ((Integer) cell).intValue()));
        }
        return sb.toString();
    }

    public static List stringToPattern(String text) {
        List<Integer> cells = new ArrayList<Integer>();
        for (int i = 0; i < text.length(); i++) {
            cells.add(Integer.valueOf(text.charAt(i) - '1'));
        }
        return cells;
    }
}
