/*
 * Opens the detail page for a tapped search result and records on the activity which article was
 * chosen.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {

	SearchItemClickListener(CMProjectSearchNewActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes activity.projects directly, which assumes no header rows shift the
		// positions.
		AppsArticle detail = (AppsArticle) activity.projects.get(position);
		Intent intent = new Intent(activity, CMProjectDetailNewActivity.class);
		intent.putExtra("detail", detail);
		activity.startActivityForResult(intent, 1234);
		// Assigned after startActivityForResult. Because the launch is asynchronous, the field is
		// already set before any result for request code 1234 can arrive.
		activity.selectedArticle = detail;
	}
	
	final CMProjectSearchNewActivity activity;
}
