/*
 * Receives the year and month picked for the card expiry and writes them to the fragment's expiry
 * text, replacing any month earlier than the one in the fragment's calendar with that month.
 */
package com.zenbevio.secure.cardpay;

import java.util.Locale;

import com.zenbevio.secure.dialog.DateSetListener;
import com.zenbevio.secure.layout.AppStrings;

import java.util.Calendar;

/*package*/
final class DatePickerListener2 implements DateSetListener {
    final CardPayFragment fragment;
    DatePickerListener2(CardPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(int year, int month) {
        String month1 = month < 10 ? "0" + month : month + "";
        String year1 = year + "";
        String month2 = fragment.calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (fragment.calendar.get(Calendar.MONTH) + 1)
                : (fragment.calendar.get(Calendar.MONTH) + 1) + "";
        String year2 = fragment.calendar.get(Calendar.YEAR) + month2;
        // Year and zero-padded month join into six-digit numbers, so a plain integer compare
        // follows calendar order; e.g. month 5 adds "05", which sorts after "04" in the same year.
        int y = Integer.parseInt(year1 + month1);
        int z = Integer.parseInt(year2);
        // 选择的日期早于当前年月时，显示当前年月
        if (y < z) {
            fragment.expiryText.setText(String.format(Locale.getDefault(), AppStrings.EXPIRY_FORMAT, month2, fragment.calendar.get(Calendar.YEAR)));
        } else {
            fragment.expiryText.setText(String.format(Locale.getDefault(), AppStrings.EXPIRY_FORMAT, month1, year1));
        }
    }
}
