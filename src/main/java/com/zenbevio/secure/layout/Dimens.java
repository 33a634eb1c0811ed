package com.zenbevio.secure.layout;

/**
 * Sizes of the sign-card form, in dp.
 */
public final class Dimens {
    public static final float INNER_PADDING_LEFT = 10.0F;
    public static final float INPUT_HEIGHT = 45.0F;
    public static final float INPUT_MARGIN_TOP = 10.0F;
    public static final float LABEL_WIDTH = 80.0F;
    public static final float ROW_MARGIN_TOP = 10.0F;
    public static final float SIDE_MARGIN = 15.0F;
    public static final float TEXT_SIZE = 15.0F;
    public static final float SMALL_TEXT_SIZE = 12.0F;
    public static final float BUTTON_TEXT_SIZE = 16.0F;
}
