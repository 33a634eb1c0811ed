/*
 * Tapping the last guide page, position 3, fires the skip handler at once.
 */
package cn.ralderia.shell.cmke;

import android.view.View;
import android.widget.AdapterView;

final class SplashItemClickListener implements AdapterView.OnItemClickListener {

	final CMSplashActivity activity;

	SplashItemClickListener(CMSplashActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if (position == 3) {
			// Any pending delayed message is removed first, so the jump is not queued twice.
			activity.skipHandler.removeMessages(0);
			activity.skipHandler.sendEmptyMessageDelayed(0, 0);
		}
	}
}
