/*
 * Confirms the CMFilterMemberSkillActivity2 skill selection. With nothing selected it shows a
 * toast and keeps the screen open; otherwise it calls finishWithSelection.
 */
package cn.ralderia.shell.cmke.filters;

import android.view.View;

import cn.ralderia.shell.cmke.view.ToastHelper;

final class MemberSkillCheckClickListener
  implements android.view.View.OnClickListener
{
  MemberSkillCheckClickListener(CMFilterMemberSkillActivity2 activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    if (activity.selectedCount <= 0)
      ToastHelper.showMessage(activity, "\u8BF7\u81F3\u5C11\u9009\u62E9\u4E00\u9879");
    else
      activity.finishWithSelection();
  }

  final CMFilterMemberSkillActivity2 activity;
}
