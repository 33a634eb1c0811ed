/*
 * Handles taps in a two-level city list. At level 1, a province's name is mapped through
 * provinceCodes to an array resource of its cities. If that array is missing or empty, or the row
 * is the "all" entry, the tapped name is returned at once; otherwise a level-2
 * AppsCityListActivity is opened for that province with request code 2. At level 2, the tapped
 * name is returned directly.
 */
package cn.ralderia.shell.cmke.filters;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
	
	final AppsCityListActivity activity;

	CityItemClickListener(AppsCityListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		AppsArticle article = (AppsArticle)activity.articles.get(position);
		String validateCode = article.getName();
		if (activity.level == 1) {
			// Stays empty for "全部" and for provinces without a city array, which sends those taps
			// straight to the return branch.
			String[] cityStrings = new String[] {} ;
			if (!AppUtils.isEqualTrimmed(validateCode, "全部")) {
				String provinceCode = (String)AppsCityListActivity.provinceCodes.get(validateCode);
				int provinceId = AppUtils.getResourceId(activity.getApplicationContext(), "array", provinceCode);
				// getResourceId gives -1 when no array resource has that name.
				if (provinceId != -1) {
					cityStrings = activity.getResources().getStringArray(provinceId);
				}
			}
			// When willShowAll is set, row 0 is the "all" entry and is returned without going down
			// a level.
			if (cityStrings.length == 0 || (activity.willShowAll && position == 0)) {
				Intent intent = activity.getIntent();
				intent.putExtra("valueStr", article.getName());
				activity.setResult(AppsCityListActivity.RESULT_OK, intent);
				activity.finish();
			} else {
				Intent intent = new Intent(activity.getApplicationContext(), AppsCityListActivity.class);
				intent.putExtra("code", article.getName());
				intent.putExtra("level", 2);
				intent.putExtra("showTitle", activity.showTitle);
				activity.startActivityForResult(intent, 2);
			}
		} else if (activity.level == 2) {
			Intent intent = activity.getIntent();
			intent.putExtra("valueStr", article.getName());
			activity.setResult(AppsCityListActivity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
