package com.zenbevio.secure.util;

/**
 * Plain checks of typed card and phone numbers (spaces already removed).
 */
public final class ValidationUtils {

    private ValidationUtils() {
    }

    /** 14 to 19 digits, the lengths bank cards have. */
    public static boolean isValidCardNumber(String cardNo) {
        return cardNo != null && cardNo.matches("\\d{14,19}");
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
