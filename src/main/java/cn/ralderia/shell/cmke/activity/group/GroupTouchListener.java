/*
 * Touch listener that forwards every event to the GestureDetector it was built with and returns
 * that result, so the view consumes a touch only when the detector does.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GroupTouchListener implements View.OnTouchListener {
	private final GestureDetector detector;
	final GroupChatAdapter owner;

	GroupTouchListener(GroupChatAdapter adapter, GestureDetector gd) {
		owner = adapter;
		detector = gd;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return detector.onTouchEvent(event);
	}
}
