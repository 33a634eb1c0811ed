/*
 * Turns horizontal scrolls into at most one swipe callback per touch gesture. onDown clears
 * swipeFired at the start of each gesture. onScroll fires onSwipeLeft or onSwipeRight when one
 * scroll step moves at least 50 px sideways, then sets the flag so the rest of that gesture stays
 * silent. The other gesture callbacks report nothing handled.
 */
package apps.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeListener
		extends GestureDetector.SimpleOnGestureListener {
	private SwipeCallback listener;
	/**
	 * Blocks further swipe callbacks until the next onDown.
	 */
	private boolean swipeFired = false;
	public SwipeListener() {}

	public SwipeListener(SwipeCallback listener) {
		this.listener = listener;
	}

	public final boolean onDoubleTap(MotionEvent motionevent) {
		return false;
	}

	public final boolean onDown(MotionEvent motionevent) {
		this.swipeFired = false; // 用于重置标记
		return false;
	}
 
	public final boolean onFling(MotionEvent e1,
			MotionEvent e2, float velocityX, float velocityY) {

		return false;
	}
  
	public final void onLongPress(MotionEvent motionevent) {
	}

	public final boolean onScroll(MotionEvent e1,
			MotionEvent e2, float distanceX, float distanceY) {
     
		// Horizontal means |distanceX| > |distanceY|. For example, (-60, 20) fires a callback,
		// while (-60, 70) does not and returns false.
		boolean horizontal = Math.abs(distanceX) > Math.abs(distanceY);
		if (horizontal) {
			// distanceX is the previous x minus the current x for this step only, so a finger
			// moving right by 50 px or more gives -50 or less and calls onSwipeLeft.
			if (distanceX <= -50 && !this.swipeFired) {
				this.swipeFired = true;
				// With the no-argument constructor the listener is null, so a swipe only sets the
				// flag.
				if (this.listener != null)
					this.listener.onSwipeLeft();
			} else if (distanceX >= 50 && !this.swipeFired) {
				this.swipeFired = true;
				if (this.listener != null)
					this.listener.onSwipeRight();
			}
		}
		return horizontal;
	} 

	public final void onShowPress(MotionEvent motionevent) {

	}

	public final boolean onSingleTapUp(MotionEvent motionevent) {
		return false;
	}

}
