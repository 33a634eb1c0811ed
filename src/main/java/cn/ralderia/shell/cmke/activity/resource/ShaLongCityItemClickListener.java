/*
 * Records the tapped city as the ShaLong filter: it saves the area to preferences, returns it in
 * the key extra of the launching intent with RESULT_OK, then closes the list.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ShaLongCityItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CMResourceFilterShaLongCityListActivity activity;

  ShaLongCityItemClickListener(CMResourceFilterShaLongCityListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
  {
    String city = ((AppsArticle)this.activity.cityList.get(position)).getArea();
    // A "全部" entry maps to an empty string in both the preference and the extra.
    if (AppUtils.isEqualTrimmed(city, "全部"))
      city = "";
    PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_SHALONG_CITY", city, 5);
    this.activity.adapter.notifyDataSetChanged();
    Intent intent = this.activity.getIntent();
    intent.putExtra("key", city);
    this.activity.setResult(Activity.RESULT_OK, intent);
    this.activity.finish();
  }
}
