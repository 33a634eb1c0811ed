package com.zenbevio.secure.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.zenbevio.secure.layout.ConfigHolder;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * The library's helpers: its look ("ll_" colours, sizes, texts and drawables, taken from the
 * app's resources by name), dp conversion, dialog dismissal and the masks and formats of card,
 * name and ID values.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        dismiss(dialog);
    }

    public static int dipToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dpToPx(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static int dipToPixelSize(Context context, float dp) {
        return dipToPx(context, dp);
    }

    private static int id(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getColor(Context context, String name) {
        int id = id(context, name, "color");
        return id == 0 ? Color.GRAY : context.getResources().getColor(id);
    }

    public static int getDimension(Context context, String name) {
        int id = id(context, name, "dimen");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    public static String getString(Context context, String name) {
        int id = id(context, name, "string");
        return id == 0 ? "" : context.getString(id);
    }

    public static Drawable getDrawable(Context context, String name) {
        int id = id(context, name, "drawable");
        return id == 0 ? null : context.getResources().getDrawable(id);
    }

    /** The library's numbered drawables: 300102 input box, 300103 button, 300104 clear, 300105 help. */
    public static Drawable getDrawable(Context context, int code) {
        switch (code) {
            case 300102: return getDrawable(context, "ll_input_bg");
            case 300103: return getDrawable(context, "ll_button_bg");
            case 300104: return getDrawable(context, "ll_icon_clear");
            default: return getDrawable(context, "ll_help_hint");
        }
    }

    public static Drawable getDrawableByCode(Context context, int code) {
        return getDrawable(context, code);
    }

    public static Drawable loadDrawable(Context context, String name) {
        return getDrawable(context, name);
    }

    public static String loadString(Context context, String name) {
        return getString(context, name);
    }

    /** The merchant's settings over the defaults. */
    public static Map<String, Object> getConfig(Context context) {
        return ConfigHolder.getInstance().config;
    }

    /** White on enabled buttons, grey on disabled ones. */
    public static ColorStateList getButtonTextColors(Context context) {
        return new ColorStateList(new int[][] { { -android.R.attr.state_enabled }, {} },
                new int[] { Color.parseColor("#cccccc"), Color.WHITE });
    }

    public static ColorStateList getButtonTextColor(Context context) {
        return getButtonTextColors(context);
    }

    /** Yuan with two decimals: "12.5" gives "12.50元". */
    public static String formatAmount(String amount) {
        try {
            return new DecimalFormat("0.00").format(Double.parseDouble(amount)) + "元";
        } catch (RuntimeException e) {
            return amount;
        }
    }

    /** Groups of four: "6222021234567890" gives "6222 0212 3456 7890". */
    public static String formatCardNumber(String cardNo) {
        FormattedText text = new FormattedText(cardNo == null ? "" : cardNo, 0);
        CardNumberFormatter.formatCardNumber(text);
        return text.text;
    }

    /** "1" is a credit card, anything else a debit card. */
    public static String formatCardType(String cardType) {
        return "1".equals(cardType) ? "信用卡" : "储蓄卡";
    }

    public static String formatCardTail(String cardNo) {
        if (isEmpty(cardNo)) {
            return "";
        }
        return cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
    }

    /** First six and last four digits shown: "622202******7890". */
    public static String maskCardNumber(String cardNo) {
        if (isEmpty(cardNo) || cardNo.length() <= 10) {
            return cardNo == null ? "" : cardNo;
        }
        return cardNo.substring(0, 6) + stars(cardNo.length() - 10) + cardNo.substring(cardNo.length() - 4);
    }

    /** All but the last character hidden: "张三" gives "*三". */
    public static String maskName(String name) {
        if (isEmpty(name)) {
            return "";
        }
        return stars(name.length() - 1) + name.substring(name.length() - 1);
    }

    /** First and last four characters shown: 18 characters give "1101**********123x". */
    public static String maskIdNumber(String idNo) {
        if (isEmpty(idNo) || idNo.length() <= 8) {
            return idNo == null ? "" : idNo;
        }
        return idNo.substring(0, 4) + stars(idNo.length() - 8) + idNo.substring(idNo.length() - 4);
    }

    private static String stars(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
