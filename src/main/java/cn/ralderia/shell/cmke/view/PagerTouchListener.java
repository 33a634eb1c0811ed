/*
 * Touch listener that routes every touch event on its view to the pager's gesture detector and
 * returns whether the detector consumed it.
 */
package cn.ralderia.shell.cmke.view;

import android.view.MotionEvent;
import android.view.View;

final class PagerTouchListener implements View.OnTouchListener {

	final AppsLeftRightPageView view;

	PagerTouchListener(AppsLeftRightPageView view){
		this.view=view;
	}
	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		return view.gestureDetector.onTouchEvent(event);
	}
}
