/*
 * Holds the attribute id arrays that custom views pass when reading styled attributes. The
 * position of each id in an array is the index used to fetch its value from the returned
 * TypedArray.
 */
package cn.ralderia.shell.cmke;

/**
 * Attribute id arrays of the styleable declarations.
 */
public final class StyleableAttrIds {

    /**
     * Same ids as attrSet2 under layout-prefixed names; autofitLayoutAttrs points to this array.
     */
    public static final int attrSet1[] = {
        R.attr.layoutMinTextSize, R.attr.layoutPrecision, R.attr.layoutSizeToFit
    };
    public static final int attrSet10[] = {
        R.attr.attr00, R.attr.attr01, R.attr.attr02, R.attr.attr03, R.attr.attr04, R.attr.attr05
    };
    public static final int attrSet2[] = {
        R.attr.minTextSize, R.attr.precision, R.attr.sizeToFit
    };
    /**
     * Mixes platform ids with app ids: index 0 is orientation, 1 is background, and attr06 sits at
     * 2.
     */
    public static final int attrSet3[] = {
        android.R.attr.orientation, android.R.attr.background, R.attr.attr06, R.attr.attr08, R.attr.attr10, R.attr.attr11, R.attr.attr12, R.attr.attr13, R.attr.attr14
    };
    public static final int attrSet4[] = {
        R.attr.attr46, R.attr.attr47, R.attr.attr48, R.attr.attr49, R.attr.attr50
    };
    public static final int attrSet5[] = {
        android.R.attr.background, R.attr.attr06, R.attr.attr07, R.attr.attr08, R.attr.attr09, R.attr.attr15, R.attr.attr16
    };
    public static final int attrSet6[] = {
        R.attr.ptrMode
    };
    /**
     * roundProgressBar is this same array object, not a copy, so a change made through either name
     * shows in both.
     */
    public static final int attrSet7[] = {
        R.attr.roundColor, R.attr.roundProgressColor, R.attr.roundWidth, R.attr.progressTextColor, R.attr.progressTextSize, R.attr.max, R.attr.textIsDisplayable, R.attr.progressStyle
    };
    /**
     * Holds fifteen ids; for example, textColor is read at index 1 and attr17 at index 4.
     */
    public static final int attrSet8[] = {
        android.R.attr.textSize, android.R.attr.textColor, android.R.attr.background, R.attr.attr07, R.attr.attr17, R.attr.attr18, R.attr.attr19, R.attr.attr20, 
        R.attr.attr21, R.attr.attr22, R.attr.attr23, R.attr.attr24, R.attr.attr25, R.attr.attr26, R.attr.attr27
    };
    public static final int attrSet9[] = {
        android.R.attr.background, R.attr.attr07, R.attr.attr28, R.attr.attr29, R.attr.attr30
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
