/*
 * Fills the project editor's dateText with the date picked in a DatePickerDialog, padding month
 * and day to two digits. For example, monthOfYear 2 and dayOfMonth 7 become "-03-07" after the
 * year.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class SessionProjectDatePickerListener implements DatePickerDialog.OnDateSetListener {
    final CMSessionProjectEditingActivity activity;

    SessionProjectDatePickerListener(CMSessionProjectEditingActivity activity) {
        this.activity = activity;
    }

    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Format as yyyy-MM-dd; monthOfYear is zero-based
        String dateStr = year + "-" + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : monthOfYear + 1) + "-"
                + (dayOfMonth < 10 ? "0" +  dayOfMonth : dayOfMonth);
        this.activity.dateText.setText(dateStr);
    }
}
