/*
 * Handles a tap in AppsProvinceListActivity, a two-level place picker. At level 1 a "default" row
 * returns its member area, a row with no sub-list returns its name, and any other row opens a
 * level-2 copy of the activity. At level 2 the tapped name is returned directly. Results go back
 * in the activity's own intent with RESULT_OK under "valueStr".
 */
package cn.ralderia.shell.cmke.filters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProvinceItemClickListener
  implements android.widget.AdapterView.OnItemClickListener
{
  ProvinceItemClickListener(AppsProvinceListActivity activity)
  {
    this.activity = activity;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // The position indexes activity.articles directly, so the list shown must be that same list in
    // the same order.
    AppsArticle appsarticle = (AppsArticle)activity.articles.get(position);
    String s = appsarticle.getName();
    String s1 = appsarticle.getType();
    if (activity.level == 1)
    {
      if (AppUtils.isEqualTrimmed(s1, "default"))
      {
        Intent intent2 = activity.getIntent();
        intent2.putExtra("valueStr", appsarticle.getMemberArea());
        activity.setResult(Activity.RESULT_OK, intent2);
        activity.finish();
      } else
      {
        String as[] = new String[0];
        // A row whose trimmed name equals the fixed label skips the lookup and keeps the empty
        // array.
        if (!AppUtils.isEqualTrimmed(s, "\u5168\u90E8"))
        {
          // The name maps through provincePinyinMap to a string-array resource name, and that
          // array supplies the sub-entries. A getResourceId result of -1 leaves the array empty.
          String s2 = (String)activity.provincePinyinMap.get(s);
          int j = AppUtils.getResourceId(activity.getApplicationContext(), "array", s2);
          if (j != -1)
            as = activity.getResources().getStringArray(j);
        }
        // Without sub-entries (or on the leading "all" row) the choice is final
        if ((as.length == 0) || ((activity.willShowAll) && (position == 0)))
        {
          Intent intent = activity.getIntent();
          intent.putExtra("valueStr", appsarticle.getName());
          activity.setResult(Activity.RESULT_OK, intent);
          activity.finish();
        } else
        {
          // The level-2 picker is started with request code 2 and carries over the current title.
          Intent intent1 = new Intent(activity.getApplicationContext(), AppsProvinceListActivity.class);
          intent1.putExtra("code", appsarticle.getName());
          intent1.putExtra("level", 2);
          intent1.putExtra("title", activity.title);
          activity.startActivityForResult(intent1, 2);
        }
      }
    } else
    if (activity.level == 2)
    {
      Intent intent = activity.getIntent();
      intent.putExtra("valueStr", appsarticle.getName());
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
  }

  final AppsProvinceListActivity activity;
}
