/*
 * A TextView that still lets the base class handle every touch, for example link taps. While
 * consumeTouch is true it reports the value of consumed instead of the base result. consumed is
 * reset to false before each super call, so the event counts as unhandled unless it becomes true
 * during that call.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class AppsFixTouchConsumeTextView extends TextView {
    boolean consumed;

    boolean consumeTouch = true;

    public AppsFixTouchConsumeTextView(Context context) {
        super(context);
    }

    public AppsFixTouchConsumeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppsFixTouchConsumeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning false tells parents that this view holds no focusable content.
     */
    @Override
    public boolean hasFocusable() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        consumed = false;
        boolean returnValue = super.onTouchEvent(event);
        if (consumeTouch) {
            return consumed;
        }
        return returnValue;
    }

}
