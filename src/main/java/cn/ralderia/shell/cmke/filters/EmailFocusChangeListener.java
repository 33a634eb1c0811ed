/*
 * Shows the activity's domain picker button again when the watched view loses focus; gaining focus
 * changes nothing.
 */
package cn.ralderia.shell.cmke.filters;

import android.view.View;

final class EmailFocusChangeListener
  implements android.view.View.OnFocusChangeListener
{

  EmailFocusChangeListener(CMFilterEmailActivity activity)
  {
    this.activity = activity;
  }

  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (!hasFocus)
      activity.domainPickerButton.setVisibility(View.VISIBLE);
  }

  final CMFilterEmailActivity activity;
}
