/*
 * Formats the picked date as yyyy-MM-dd into the activity's currently selected dateTextView.
 */
package cn.ralderia.shell.cmke.filters;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {

	final CMFilterWorkCasesActivity activity;
	
	DateSetListener(CMFilterWorkCasesActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker datepicker, int year, int month, int day) {
		// The picker's month is zero-based, so month 0, day 5 of 2020 becomes "2020-01-05". This
		// is the pattern showDatePicker parses back.
		String dateString = year + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (day < 10 ? "0" + day : day);
		activity.dateTextView.setText(dateString);
	}
}
