/*
 * Gesture listener that consumes the down, scroll, fling and double-tap gestures by returning
 * true. It forwards only single taps and long presses, and only to an optional GestureCallback.
 */
package cn.ralderia.shell.cmke.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
	private GestureCallback	listener;
	
	/**
	 * With no callback, every gesture is still consumed, but nothing is forwarded.
	 */
	public GestureListener() {
		super();
	}
	
	public GestureListener(final GestureCallback listener) {
		super();
		this.listener = listener;
	}
	
	@Override
	public boolean onDoubleTap(final MotionEvent e) {
		return true;
	}
	
	@Override
	public boolean onDown(final MotionEvent e) {
		// Returning true from onDown lets GestureDetector go on to report taps, scrolls and flings
		// for this touch.
		return true;
	}
	
	@Override
	public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		return true;
	}
	
	@Override
	public void onLongPress(final MotionEvent e) {
		if (listener != null) {
			listener.onLongTap();
		}
	}
	
	@Override
	public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
		return true;
	}
	
	@Override
	public void onShowPress(final MotionEvent e) {
		
	}
	
	@Override
	public boolean onSingleTapUp(final MotionEvent e) {
		// The tap is consumed even when no callback is set.
		if (listener != null) {
			listener.onSingleTap();
		}
		return true;
	}
}
