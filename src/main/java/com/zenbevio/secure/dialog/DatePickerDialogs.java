package com.zenbevio.secure.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * The expiry-date picker: a date dialog opened at the given year and month (1-12); the day is
 * ignored.
 */
public final class DatePickerDialogs {

    private DatePickerDialogs() {
    }

    public static Dialog show(Context context, int year, int month, final DateSetListener listener) {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int y, int monthOfYear, int dayOfMonth) {
                listener.onDateSet(y, monthOfYear + 1);
            }
        }, year, month - 1, 1);
        dialog.show();
        return dialog;
    }
}
