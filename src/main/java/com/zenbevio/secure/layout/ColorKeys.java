package com.zenbevio.secure.layout;

/**
 * Text colours of the sign-card form.
 */
public final class ColorKeys {
    public static final String LABEL_COLOR = "#666666";
    public static final String TEXT_COLOR = "#333333";
}
