/*
 * A Gallery that moves exactly one item per fling and arms a switch gesture at item position 3.
 * onScroll stores the selected position, which onTouchEvent reads. Lifting the finger while at
 * position 3 sets pendingSwitch. A later leftward drag of more than 100 px at that position then
 * sets switched.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class AppsGallery extends Gallery {
    private Context context;
    private int selectedPosition = 0;
    private int lastPosition = 0;
    private ViewTag listener;
    private boolean pendingSwitch = false;
    private boolean switched = false;

    public AppsGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public AppsGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AppsGallery(Context context) {
        super(context);
        this.context = context;
    }

    public final void setGalleryListener(ViewTag l) {
        this.listener = l;
    }

    /**
     * A rightward swipe becomes a left D-pad key (the previous item) and a leftward swipe becomes
     * a right key. Returning true without calling super stops the fling from coasting over several
     * items.
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int keyCode;
        if (e2.getX() > e1.getX()) {
            keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        } else {
            keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        onKeyDown(keyCode, null);
        return true;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        selectedPosition = getSelectedItemPosition();
        if (selectedPosition != lastPosition) {
            lastPosition = selectedPosition;
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    /**
     * Signed sum of x movement since the last ACTION_DOWN; a negative value means a leftward drag.
     */
    float pickDeltaX = 0;
    float lastX = 0;
    float curX = 0;

    public boolean onTouchEvent(MotionEvent event) {

        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            pickDeltaX = 0;
            curX = event.getX();
            lastX = event.getX();
        }
        curX = event.getX();
        // Example: down at x=300, then moves to 250 and to 180 give -50 and then -120, which
        // passes the -100 threshold.
        pickDeltaX = pickDeltaX + (curX - lastX);
        lastX = event.getX();
        if(selectedPosition == 3 && pickDeltaX < -100 && pendingSwitch) {
            if(!switched) {
                if(listener != null) {
                    ViewTag l = listener;
                }
                // Nothing in this class resets switched, so this branch acts only on the first
                // qualifying move.
                switched = true;
            }

        } else if(selectedPosition == 3) {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                pendingSwitch = true;
            }
        } else {
            // Leaving position 3 disarms the gesture.
            pendingSwitch = false;
        }

        // The base Gallery still handles every event, so normal scrolling continues alongside the
        // tracking.
        return super.onTouchEvent(event);
    }
}
