/*
 * Saves the tapped news column as the ZhiXun filter, both its id and its name, under the
 * preference keys the filter screen's submit writes for type 5. It then closes with RESULT_OK and
 * no extras.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ResourceNewsItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CMResourceFilterNewsActivity activity;

  ResourceNewsItemClickListener(CMResourceFilterNewsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
  {
    AppsArticle article = (AppsArticle)this.activity.newsList.get(position);
    String title = article.getColumnName();
    // The "全部" placeholder is stored with an empty name, while its id is whatever getId returns
    // for that entry.
    if (AppUtils.isEqualTrimmed(title, "全部"))
      title = "";
    String id = article.getId();
    PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_ZHIXUN:id", id, 5);
    PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_ZHIXUN", title, 5);
    Intent intent = this.activity.getIntent();
    this.activity.setResult(Activity.RESULT_OK, intent);
    this.activity.finish();
  }
}
