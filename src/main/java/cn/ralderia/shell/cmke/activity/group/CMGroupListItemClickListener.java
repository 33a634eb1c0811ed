/*
 * Item-click listener for the group fragment's list; it keeps the fragment so it can read the
 * joined flag when the first row is tapped.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.view.View;
import android.widget.AdapterView;

final class CMGroupListItemClickListener implements AdapterView.OnItemClickListener {
	final CMGroupListFragment fragment;

	CMGroupListItemClickListener(CMGroupListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0 && !fragment.joined) {
		}
	}
}
