/*
 * Calls finishWithSelection on any click, without the at-least-one check that the check listener
 * makes.
 */
package cn.ralderia.shell.cmke.filters;

import android.view.View;

final class MemberSkillSubmitClickListener
  implements android.view.View.OnClickListener
{
  MemberSkillSubmitClickListener(CMFilterMemberSkillActivity2 activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    activity.finishWithSelection();
  }

  final CMFilterMemberSkillActivity2 activity;
}
