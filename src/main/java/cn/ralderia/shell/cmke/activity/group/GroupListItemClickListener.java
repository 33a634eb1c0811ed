/*
 * Item click listener for CMGroupListActivity that has no effect in any case. Its only branch,
 * position 0 while joined, just returns.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.view.View;
import android.widget.AdapterView;

final class GroupListItemClickListener implements
		AdapterView.OnItemClickListener {
	final CMGroupListActivity activity;

	GroupListItemClickListener(CMGroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		if (i == 0) {
			if (activity.joined) {
				return;
			}
		}
	}
}
