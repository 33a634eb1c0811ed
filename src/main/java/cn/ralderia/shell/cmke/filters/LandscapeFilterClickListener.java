/*
 * Handles clicks in a CMFilterLandscapeActivity option list. Only the cancel button closes it
 * without a result; every other view is treated as a TextView option and returned.
 */
package cn.ralderia.shell.cmke.filters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

final class LandscapeFilterClickListener
  implements android.view.View.OnClickListener
{
  LandscapeFilterClickListener(CMFilterLandscapeActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    if (view == activity.cancelButton)
    {
      activity.finish();
    } else
    {
      // A root-layout tap is not special-cased here, so any clicked view that is not a TextView
      // with an Integer tag throws.
      TextView textview = (TextView)view;
      Integer integer = (Integer)textview.getTag();
      Intent intent = activity.getIntent();
      intent.putExtra("key", textview.getText().toString());
      intent.putExtra("index", integer);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
  }

  final CMFilterLandscapeActivity activity;
}
