/*
 * A Gallery meant to sit among touchable children. A fling steps exactly one item, as a D-pad key
 * would. onInterceptTouchEvent takes over a gesture from the children only once it is plainly a
 * horizontal drag beyond the system touch slop. onScroll keeps selectedPosition and lastPosition
 * in step with the selected item.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Gallery;

public class AppsGallery2 extends Gallery {
    private Context context;
    private int selectedPosition = 0;
    private int lastPosition = 0;
    private float downX;
    private float downY;
    /**
     * Slop distance in pixels, scaled for the screen and read from ViewConfiguration in every
     * constructor.
     */
    private int touchSlop;
    private boolean hasMoved = false;
    private boolean hasSwiped = false;

    public AppsGallery2(Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.context = context;
    }

    public AppsGallery2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.context = context;
    }

    public AppsGallery2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.context = context;
    }

    /**
     * A rightward swipe maps to a left key and a leftward swipe to a right key. Returning true
     * skips the base fling, so only one item moves.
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

    float totalDx = 0;
    float lastX = 0;
    float curX = 0;

    public boolean onInterceptTouchEvent(final MotionEvent event) {
        boolean mIntercept = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down event is fed to this view's own onTouchEvent so the Gallery has a start
                // point if it intercepts a later move.
                onTouchEvent(event);
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Both distances are measured from the down point, not from the previous move.
                final float deltaX = Math.abs(event.getX() - downX);
                final float deltaY = Math.abs(event.getY() - downY);
                // take over only clearly horizontal drags
                if (deltaY > deltaX && deltaY > touchSlop) {
                    mIntercept = false;
                } else if (deltaX > touchSlop) {
                    // Example with a slop of 16: down at (100,100) and a move to (120,140) gives
                    // dy 40 > dx 20, so the child keeps the gesture; a move to (140,105) gives dx
                    // 40 > 16, so the Gallery intercepts. Below the slop on both axes, nothing is
                    // intercepted yet.
                    mIntercept = true;
                }
                break;
        }
        // Down, up and any other action return false, so only a qualifying move is taken.
        return mIntercept;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        selectedPosition = getSelectedItemPosition();
        if (selectedPosition != lastPosition) {
            lastPosition = selectedPosition;
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
