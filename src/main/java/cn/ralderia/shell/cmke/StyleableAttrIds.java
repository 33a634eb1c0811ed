package cn.ralderia.shell.cmke;

/**
 * Attribute id arrays of the styleable declarations.
 */
public final class StyleableAttrIds {

    /**
     * Each array is sorted by ascending id, which styled-attribute lookup requires. Values read
     * back are indexed by position in the array, so inserting or reordering an entry shifts every
     * index after it.
     */
    public static final int attrSet1[] = {
        0x7f010022, 0x7f010023, 0x7f010024
    };
    public static final int attrSet10[] = {
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005
    };
    public static final int attrSet2[] = {
        0x7f01001f, 0x7f010020, 0x7f010021
    };
    public static final int attrSet3[] = {
        0x10100c4, 0x10100d4, 0x7f010006, 0x7f010008, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e
    };
    public static final int attrSet4[] = {
        0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032
    };
    public static final int attrSet5[] = {
        0x10100d4, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000f, 0x7f010010
    };
    public static final int attrSet6[] = {
        0x7f01002d
    };
    public static final int attrSet7[] = {
        0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c
    };
    public static final int attrSet8[] = {
        0x1010095, 0x1010098, 0x10100d4, 0x7f010007, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 
        0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b
    };
    public static final int attrSet9[] = {
        0x10100d4, 0x7f010007, 0x7f01001c, 0x7f01001d, 0x7f01001e
    };

    /** minTextSize, precision, sizeToFit of AutofitTextView. */
    public static final int autofitAttrs[] = attrSet2;
    /** The same three of AutofitLayout. */
    public static final int autofitLayoutAttrs[] = attrSet1;
    /** The eight values that AppsRoundProgressBar reads. */
    public static final int roundProgressBar[] = attrSet7;

    public StyleableAttrIds() {
    }
}
