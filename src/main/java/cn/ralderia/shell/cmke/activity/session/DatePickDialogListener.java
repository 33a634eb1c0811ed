/*
 * Dialog confirm handler that copies the picker's time into timeTextView in zero-padded form.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

import java.util.Date;

import cn.ralderia.shell.cmke.util.TimeUtils;

final class DatePickDialogListener implements DialogInterface.OnClickListener {
    final ActivityEditClickListener parent;

    DatePickDialogListener(ActivityEditClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String day = parent.activity.timePicker.getSelectedTime();
        // The picker text is parsed loosely, with single-digit fields allowed. It is then written
        // back with padding: a month of 3 and a minute of 7 become "03" and "07".
        Date date = TimeUtils.parseDate(day, "yyyy-M-d H:m");
        day = TimeUtils.formatDate(date, "yyyy-MM-dd HH:mm");

        parent.activity.timeTextView.setText(day);
    }

}
