/*
 * Returns a CMFilter2Activity option choice to its caller and finishes with RESULT_OK. The clicked
 * TextView's text goes in "key", its String tag in "id", and the index fixed at construction in
 * "index".
 */
package cn.ralderia.shell.cmke.filters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.ralderia.shell.cmke.util.AppUtils;

final class FilterOptionClickListener
  implements android.view.View.OnClickListener
{

  FilterOptionClickListener(CMFilter2Activity activity, int index)
  {
    this.activity = activity;
    this.index = index;
  }

  public final void onClick(View view)
  {
    TextView textview = (TextView)view;
    String s = (String)textview.getTag();
    Intent intent = activity.getIntent();
    String s1;
    // One fixed label, compared after trimming, is sent as an empty key instead of its text.
    if (AppUtils.isEqualTrimmed("\u5168\u90E8", textview.getText().toString()))
      s1 = "";
    else
      s1 = textview.getText().toString();
    intent.putExtra("key", s1);
    intent.putExtra("id", s);
    intent.putExtra("index", index);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }

  final CMFilter2Activity activity;
  private final int index;
}
