/*
 * Keeps the page indicator in step with the guide gallery, and arms the skip timer only on the
 * last page.
 */
package cn.ralderia.shell.cmke;

import android.view.View;
import android.widget.AdapterView;

final class SplashItemSelectedListener implements
		AdapterView.OnItemSelectedListener {

	final CMSplashActivity activity;

	SplashItemSelectedListener(CMSplashActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view,
			int position, long id) {
		activity.pageControl.setCurrentPage(position);
		if (position == 3) {
			activity.skipHandler.removeMessages(0);
			// On page 3, a pending skip is replaced by one 5000 ms out. Earlier pages hide the
			// skip button and cancel the timer.
			activity.skipHandler.sendEmptyMessageDelayed(0, 5000);
		} else {
			activity.skipButton.setVisibility(View.GONE);
			activity.skipHandler.removeMessages(0);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {

	}
}
