/*
 * Keeps the activity's selectedCount, the selectedFlags entry for this position and this row's
 * check image changing together. The activity's limit caps the count, and with a limit of one a
 * new tap replaces the old choice and finishes at once.
 */
package cn.ralderia.shell.cmke.filters;

import android.view.View;
import android.widget.ImageView;

/**
 * Toggles one skill. The check image's visibility holds the state: INVISIBLE means unselected.
 */
final class MemberSkillToggleClickListener
  implements android.view.View.OnClickListener
{

  MemberSkillToggleClickListener(CMFilterMemberSkillActivity2 activity, ImageView imageView, int position)
  {
    this.activity = activity;
    this.imageView = imageView;
    this.position = position;
  }

  public final void onClick(View view)
  {
    if (imageView.getVisibility() == View.INVISIBLE)
    {
      // At the limit a new choice is ignored unless limit and count are both one; for example,
      // with limit 3 and 3 selected, a fourth tap does nothing.
      if (activity.selectedCount >= activity.limit)
      {
        // Single-choice mode: replace the current selection
        if ((activity.limit == 1) && (activity.selectedCount == 1))
        {
          // All flags and all check images are cleared, so the previous choice is dropped wherever
          // it was.
          for (int i = 0; i < activity.selectedFlags.length; i++)
            activity.selectedFlags[i] = 0;

          for (int j = 0; j < activity.gouImageViews.size(); j++)
            ((ImageView)activity.gouImageViews.get(j)).setVisibility(View.INVISIBLE);

          activity.selectedCount = 1;
          activity.selectedFlags[position] = 1;
          imageView.setVisibility(View.VISIBLE);
          // This is always true in this branch because limit is 1, so a replaced single choice
          // finishes right away.
          if (activity.limit <= 1)
            activity.finishWithSelection();
        }
      } else
      {
        activity.selectedCount = 1 + activity.selectedCount;
        activity.selectedFlags[position] = 1;
        imageView.setVisibility(View.VISIBLE);
        if (activity.limit <= 1)
          activity.finishWithSelection();
      }
    } else
    {
      // Deselecting is never capped, so tapping a shown check always lowers the count by one.
      activity.selectedCount = -1 + activity.selectedCount;
      activity.selectedFlags[position] = 0;
      imageView.setVisibility(View.INVISIBLE);
    }
  }

  final CMFilterMemberSkillActivity2 activity;
  private final ImageView imageView;
  private final int position;
}
