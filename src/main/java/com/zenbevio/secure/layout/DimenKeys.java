package com.zenbevio.secure.layout;

/**
 * Names of the dimensions DialogUtils.getDimension looks up, and text sizes in dp.
 */
public final class DimenKeys {
    public static final String INNER_PADDING = "ll_inner_padding";
    public static final String LABEL_WIDTH = "ll_label_width";
    public static final String ROW_HEIGHT = "ll_row_height";
    public static final String ROW_MARGIN_HORIZONTAL = "ll_row_margin_horizontal";
    public static final String ROW_MARGIN_TOP = "ll_row_margin_top";
    public static final float TEXT_SIZE_BUTTON = 16.0F;
    public static final float TEXT_SIZE_HEADER_SIDE = 12.0F;
    public static final float TEXT_SIZE_LABEL = 15.0F;
    public static final float TEXT_SIZE_NOTE = 12.0F;
    public static final float TEXT_SIZE_TIP = 13.0F;
}
