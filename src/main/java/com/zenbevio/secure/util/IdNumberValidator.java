package com.zenbevio.secure.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a resident ID number: 18 characters (17 digits and a digit or x as check character, the
 * birth date valid and not in the future, the ISO 7064 MOD 11-2 check right) or the old 15 digits.
 */
public final class IdNumberValidator {
    private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
    private static final String CHECKS = "10X98765432";

    private IdNumberValidator() {
    }

    public static boolean isValid(String idNo) {
        if (idNo == null) {
            return false;
        }
        if (idNo.matches("\\d{15}")) {
            return isDate("19" + idNo.substring(6, 12));
        }
        if (!idNo.matches("\\d{17}[\\dxX]")) {
            return false;
        }
        if (!isDate(idNo.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECKS.charAt(sum % 11) == Character.toUpperCase(idNo.charAt(17));
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
