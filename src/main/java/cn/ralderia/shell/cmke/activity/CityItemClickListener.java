/*
 * Handles a tap in the city list. It stores the chosen area under the "UserLocationCity"
 * preference, redraws the list, and finishes with RESULT_OK.
 */
package cn.ralderia.shell.cmke.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
   
   final CMCityListActivity activity;
   
   CityItemClickListener(CMCityListActivity cityListActivity) {
      this.activity = cityListActivity;
   }

   public void onItemClick(AdapterView parent, View view, int position, long id) {
      String city = ((AppsArticle)activity.cityList.get(position)).getArea();
      // The "全部" entry is stored as an empty string; CityListAdapter maps an empty value back to
      // that entry when it places the tick.
      if (AppUtils.isEqualTrimmed(city, "全部")) {
         city = "";
      }
      
      PrefsUtil.putPref(activity, "UserLocationCity", city, 5);
      activity.cityAdapter.notifyDataSetChanged();
      // Returns the launching intent.
      activity.setResult(Activity.RESULT_OK, activity.getIntent());
      activity.finish();
   }
}
