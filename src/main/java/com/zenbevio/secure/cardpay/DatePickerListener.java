/*
 * Writes a chosen card expiry month and year into the page's expiry view. A choice earlier than
 * the page calendar's current month is replaced by the current month and year.
 */
package com.zenbevio.secure.cardpay;

import java.util.Calendar;
import java.util.Locale;

import com.zenbevio.secure.dialog.DateSetListener;
import com.zenbevio.secure.layout.AppStrings;

final class DatePickerListener implements DateSetListener {
    final CardPayPage page;

    DatePickerListener(CardPayPage page) {
        this.page = page;
    }
    
    /* (non-Javadoc)
     * @see com.zenbevio.secure.dialog.DateSetListener#onDateSet(int, int)
     */
    @Override
    public void onDateSet(int year, int month) {
        String monthStr = month < 10 ? ("0" + month) : ("" + month);
        String strYear = "" + year;
        // Calendar months count from zero, hence the +1. Months below 10 get a leading zero, so
        // year and month concatenate into a yyyyMM number that orders like the dates.
        String currentMonth = (page.calendar.get(Calendar.MONTH) + 1) < 10 ? ("0" + (page.calendar.get(Calendar.MONTH) + 1)) : ("" + (page.calendar.get(Calendar.MONTH) + 1));
        String currentTime = page.calendar.get(Calendar.YEAR) + currentMonth;
        // For example, a chosen month 3 in the current year against a current month 5 compares
        // ...03 < ...05, so the current month is shown instead.
        if (Integer.parseInt(strYear + monthStr) < Integer.parseInt(currentTime)) {
            page.expiryDateView.setText(String.format(Locale.getDefault(), AppStrings.expiryDateFormat, currentMonth, 
                    page.calendar.get(Calendar.YEAR)));
        } else {
            page.expiryDateView.setText(String.format(Locale.getDefault(), AppStrings.expiryDateFormat, monthStr, strYear));
        }
    }

}
