/*
 * Item click listener for the score list; onItemClick has an empty body, so tapping a row triggers
 * nothing.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;
import android.widget.AdapterView;

final class ScoreItemClickListener implements AdapterView.OnItemClickListener {
	final CMSessionScoreListActivity activity;

	ScoreItemClickListener(CMSessionScoreListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

	}
}
