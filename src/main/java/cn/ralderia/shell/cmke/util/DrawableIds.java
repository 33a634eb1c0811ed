/*
 * Table of the 28 comment_01 to comment_28 drawable IDs, looked up by position; SmileyParser reads
 * every entry through getCommentIcon to pair icons with its smiley words.
 */
package cn.ralderia.shell.cmke.util;

import cn.ralderia.shell.cmke.R;

final class DrawableIds {
    /**
     * Position matters: with the index fields at their initial values, entry i pairs with the i-th
     * word of the smiley text resource, so reordering changes which icon a word shows.
     */
    private static final int commentIcons[] = {R.drawable.comment_01, R.drawable.comment_02,
            R.drawable.comment_03, R.drawable.comment_04, R.drawable.comment_05, R.drawable.comment_06,
            R.drawable.comment_07, R.drawable.comment_08, R.drawable.comment_09, R.drawable.comment_10,
            R.drawable.comment_11, R.drawable.comment_12, R.drawable.comment_13, R.drawable.comment_14,
            R.drawable.comment_15, R.drawable.comment_16, R.drawable.comment_17, R.drawable.comment_18,
            R.drawable.comment_19, R.drawable.comment_20, R.drawable.comment_21, R.drawable.comment_22,
            R.drawable.comment_23, R.drawable.comment_24, R.drawable.comment_25, R.drawable.comment_26,
            R.drawable.comment_27, R.drawable.comment_28};

    /**
     * The index fields are plain public static ints, not final, so any code can reassign them
     * before SmileyParser builds its icon array.
     */
    public static int index0 = 0;
    public static int index1 = 1;
    public static int index2 = 2;
    public static int index3 = 3;
    public static int index4 = 4;
    public static int index5 = 5;
    public static int index6 = 6;
    public static int index7 = 7;
    public static int index8 = 8;
    public static int index9 = 9;
    public static int index10 = 10;
    public static int index11 = 11;
    public static int index12 = 12;
    public static int index13 = 13;
    public static int index14 = 14;
    public static int index15 = 15;
    public static int index16 = 16;
    public static int index17 = 17;
    public static int index18 = 18;
    public static int index19 = 19;
    public static int index20 = 20;
    public static int index21 = 21;
    public static int index22 = 22;
    public static int index23 = 23;
    public static int index24 = 24;
    public static int index25 = 25;
    public static int index26 = 26;
    public static int index27 = 27;

    /**
     * Returns the ID at that position; an index outside 0 to 27 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getCommentIcon(int index) {
        return commentIcons[index];
    }
}
