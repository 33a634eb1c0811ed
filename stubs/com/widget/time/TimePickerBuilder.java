// Replacement for the time-picker widget library (not served by any registry): reads the screen
// size the picker is laid out for.
package com.widget.time;

import android.app.Activity;
import android.util.DisplayMetrics;

public class TimePickerBuilder {

	private final Activity activity;

	public TimePickerBuilder(Activity activity) {
		this.activity = activity;
	}

	/** The screen height in pixels. */
	public int getHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}
}
