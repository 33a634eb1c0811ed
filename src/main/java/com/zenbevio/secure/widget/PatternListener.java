package com.zenbevio.secure.widget;

import java.util.List;

/**
 * Told when the finger leaves a LockPatternView, with the cells (Integer 0-8) it joined.
 */
public interface PatternListener {
    void onPatternComplete(List cells);
}
