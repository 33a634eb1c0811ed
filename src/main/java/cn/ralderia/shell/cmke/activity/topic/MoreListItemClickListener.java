/*
 * Handles row clicks on the more-list screen only at position 0, forwarding the click to the
 * activity's advert view. Clicks at other positions do nothing here.
 */
package cn.ralderia.shell.cmke.activity.topic;

import android.view.View;
import android.widget.AdapterView;

final class MoreListItemClickListener implements AdapterView.OnItemClickListener {

	final CMTopic60SecondsMoreListActivity activity;
	
	MoreListItemClickListener(final CMTopic60SecondsMoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		if (position == 0) {
			activity.advView.clickAdvert();
		}
	}
}
