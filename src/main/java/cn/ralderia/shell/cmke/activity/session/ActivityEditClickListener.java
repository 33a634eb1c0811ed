/*
 * Routes taps on a CMSessionActivityEditingActivity's views. The right button submits, and the
 * city row opens AppsProvinceListActivity for a result with request code 1. The time row shows a
 * picker dialog seeded from the activity's current time text. The listener writes the inflated
 * picker view and the TimePickerView into the activity's mainView and timePicker fields, and it
 * does this before the dialog and its DatePickDialogListener are created.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.filters.AppsProvinceListActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.TimeUtils;

import com.widget.time.TimePickerBuilder;
import com.widget.time.TimePickerView;

import java.util.Date;

final class ActivityEditClickListener implements View.OnClickListener {
	final CMSessionActivityEditingActivity activity;

	ActivityEditClickListener(final CMSessionActivityEditingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		AppUtils.disableViewTemporarily(v);
		if (v == activity.rightButtonLayout)
			activity.confirmSubmit();
		else if (v == activity.cityLayout) {
			final Intent i = new Intent(activity, AppsProvinceListActivity.class);
			// These extras configure the list screen. Its answer returns to the activity under
			// request code 1.
			i.putExtra("willShowAll", false);
			i.putExtra("title", "选择城市");
			activity.startActivityForResult(i, 1);
		} else if (v == activity.timeLayout) {
			activity.hideKeyboards();
			final LayoutInflater factory = LayoutInflater.from(activity);
			final TimePickerBuilder builder1 = new TimePickerBuilder(activity);
			activity.mainView = factory.inflate(
					R.layout.view_base_timepicker, null);
			activity.timePicker = new TimePickerView(activity.mainView);
			// The picker's height comes from a TimePickerBuilder, which is used only to measure
			// it.
			activity.timePicker.height = builder1.getHeight();
			// If the text doesn't parse with this pattern, for example when it is empty,
			// parseDate's null falls back to the current moment.
			Date date = TimeUtils.parseDate(
					activity.timeTextView.getText().toString(),
					"yyyy-MM-dd HH:mm");
			if (date == null)
				date = new Date();
			// Each field is read by formatting the date with a one-field pattern and converting
			// that text to an int. For example, December formats as "12" and becomes month 11
			// after the shift.
			final int year = AppUtils.toInteger(TimeUtils.formatDate(date,
					"yyyy"));
			// the picker takes a zero-based month
			final int month = AppUtils.toInteger(TimeUtils
					.formatDate(date, "M")) - 1;
			final int day = AppUtils.toInteger(TimeUtils
					.formatDate(date, "d"));
			final int hour = AppUtils.toInteger(TimeUtils
					.formatDate(date, "H"));
			final int minute = AppUtils.toInteger(TimeUtils.formatDate(date,
					"m"));
			activity.timePicker.setDateTime(year, month, day, hour, minute);
			// The positive button hands off to DatePickDialogListener and the negative button to
			// NoOpDialogListener. Both receive this listener.
			new AlertDialog.Builder(activity).setTitle("选择时间")
					.setView(activity.mainView)
					.setPositiveButton("确定", new DatePickDialogListener(this))
					.setNegativeButton("取消", new NoOpDialogListener(this))
					.show();
		}
	}
}
