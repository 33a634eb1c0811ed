/*
 * Calls confirmSelection on any click, with no check here on how many types are selected.
 */
package cn.ralderia.shell.cmke.filters;

import android.view.View;

final class TypeListSubmitClickListener
  implements android.view.View.OnClickListener
{
  TypeListSubmitClickListener(CMFilterTypeListActivity2 activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    activity.confirmSelection();
  }

  final CMFilterTypeListActivity2 activity;
}
