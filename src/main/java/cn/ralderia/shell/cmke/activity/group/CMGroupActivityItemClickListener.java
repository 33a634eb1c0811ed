/*
 * Opens the screen that matches a tapped article's data type. "Group" articles open the group list
 * with the article passed as the "detail" extra. "Class" articles open the course list with no
 * extra, and any other type does nothing.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.course.CMCourseListActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CMGroupActivityItemClickListener implements AdapterView.OnItemClickListener {
	final CMGroupActivity activity;

	CMGroupActivityItemClickListener(CMGroupActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position is used directly as an index into activity.articles, so rows must
		// line up with that list's order.
		AppsArticle article = (AppsArticle) activity.articles.get(position);
		String dataType = article.getDataType();
		Intent intent;
		if (AppUtils.isEqualTrimmed(dataType, "Group")) {
			intent = new Intent(activity, CMGroupListActivity.class);
			intent.putExtra("detail", article);
			activity.startActivity(intent);
		} else if (AppUtils.isEqualTrimmed(dataType, "Class")) {
			intent = new Intent(activity, CMCourseListActivity.class);
			activity.startActivity(intent);
		}
	}
}
