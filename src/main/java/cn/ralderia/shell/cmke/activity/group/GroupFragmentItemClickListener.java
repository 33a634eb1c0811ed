/*
 * Routes taps on the group fragment's list. A "Group" item opens CMGroupListActivity with the
 * article as the "detail" extra. A "Class" item opens CMCourseListActivity without extras.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.course.CMCourseListActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class GroupFragmentItemClickListener implements
		AdapterView.OnItemClickListener {
	final CMGroupFragment fragment;

	GroupFragmentItemClickListener(CMGroupFragment f) {
		fragment = f;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		// The position indexes articles directly, so rows must match articles one to one. The
		// leading "Empty" entry that GroupLoadCallback inserts matches neither type, so tapping it
		// does nothing.
		AppsArticle article = (AppsArticle) fragment.articles.get(i);
		String dataType = article.getDataType();
		if (AppUtils.isEqualTrimmed(dataType, "Group")) {
			Intent intent = new Intent(fragment.getActivity(),
					CMGroupListActivity.class);
			intent.putExtra("detail", article);
			fragment.startActivity(intent);
		} else if (AppUtils.isEqualTrimmed(dataType, "Class")) {
			Intent intent = new Intent(fragment.getActivity(),
					CMCourseListActivity.class);
			fragment.startActivity(intent);
		}
	}
}
