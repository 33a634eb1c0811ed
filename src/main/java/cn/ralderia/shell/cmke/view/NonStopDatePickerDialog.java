/*
 * Date picker dialog whose onStop is overridden with an empty body, so DatePickerDialog's own stop
 * handling does not run.
 */
package cn.ralderia.shell.cmke.view;

import android.app.DatePickerDialog;
import android.content.Context;

public final class NonStopDatePickerDialog extends DatePickerDialog {
  public NonStopDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth)
  {
    super(context, listener, year, monthOfYear, dayOfMonth);
  }

  @Override
  protected final void onStop()
  {
  }
}
