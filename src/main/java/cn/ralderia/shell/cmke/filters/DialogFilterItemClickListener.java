/*
 * Handles clicks in a CMFilterActivity2 option dialog: the cancel button or the root layout closes
 * it with no result. Any other clicked view is treated as a TextView option whose text and tag are
 * returned to the caller.
 */
package cn.ralderia.shell.cmke.filters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

final class DialogFilterItemClickListener
  implements android.view.View.OnClickListener
{

  DialogFilterItemClickListener(CMFilterActivity2 activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    if ((view == activity.cancelButton) || (view == activity.rootLayout))
    {
      activity.finish();
    } else
    {
      TextView textview = (TextView)view;
      // The tag must be an Integer or null, or this cast throws ClassCastException.
      Integer integer = (Integer)textview.getTag();
      // The starting intent is reused, so its original extras come back with key and index.
      Intent intent = activity.getIntent();
      intent.putExtra("key", textview.getText().toString());
      intent.putExtra("index", integer);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
  }

  final CMFilterActivity2 activity;
}
