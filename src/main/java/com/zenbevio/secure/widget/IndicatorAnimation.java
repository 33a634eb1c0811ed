package com.zenbevio.secure.widget;

/**
 * How a LockIndicator shows its pattern: at once, or cell after cell.
 */
public enum IndicatorAnimation {
    Correct, Animate
}
