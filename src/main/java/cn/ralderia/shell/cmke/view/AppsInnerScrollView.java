/*
 * Vertical scroll view that never intercepts touches, so children always get a gesture first; it
 * scrolls only on events they leave unconsumed.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 不拦截子视图触摸事件的滚动视图
 * 
 */
public class AppsInnerScrollView extends ScrollView {

	public AppsInnerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}
}
