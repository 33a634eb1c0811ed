// Replacement for the time-picker widget library (not served by any registry): drives the date and
// time pickers of the layout view_base_timepicker and reads back the chosen moment.
package com.widget.time;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import cn.ralderia.shell.cmke.R;

public class TimePickerView {

	/** The screen height the picker is shown on; the caller sets it. */
	public int height;

	private final DatePicker datePicker;
	private final TimePicker timePicker;

	public TimePickerView(View view) {
		datePicker = (DatePicker) view.findViewById(R.id.timepicker_date);
		timePicker = (TimePicker) view.findViewById(R.id.timepicker_time);
		timePicker.setIs24HourView(true);
	}

	/** Shows the given moment; month counts from 0. */
	public void setDateTime(int year, int month, int day, int hour, int minute) {
		datePicker.updateDate(year, month, day);
		timePicker.setHour(hour);
		timePicker.setMinute(minute);
	}

	/** The chosen moment as yyyy-M-d H:m, the month counted from 1. */
	public String getSelectedTime() {
		return datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth() + " "
				+ timePicker.getHour() + ":" + timePicker.getMinute();
	}
}
