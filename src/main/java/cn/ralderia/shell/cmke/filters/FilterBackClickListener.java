/*
 * Closes the owning CMFilter2Activity on any click of the view it is attached to, setting no
 * result itself.
 */
package cn.ralderia.shell.cmke.filters;

import android.view.View;

final class FilterBackClickListener
  implements android.view.View.OnClickListener
{
  FilterBackClickListener(CMFilter2Activity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    activity.finish();
  }

  final CMFilter2Activity activity;
}
