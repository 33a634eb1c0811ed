// Replacement for the side-menu library's content holder: it holds the activity's content view,
// fills itself with it, and swallows the content's touches while the menu is open.
package com.special.ResideMenu;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class TouchDisableView extends ViewGroup {

	private View content;
	private boolean touchDisabled;

	public TouchDisableView(Context context) {
		super(context);
	}

	/** Sets the content view, replacing the previous one. */
	public void setContent(View view) {
		if (content != null) {
			removeView(content);
		}
		content = view;
		addView(content);
	}

	/** While disabled, touches reach this view (and its click listener) instead of the content. */
	public void setTouchDisabled(boolean disabled) {
		touchDisabled = disabled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		if (content != null) {
			content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (content != null) {
			content.layout(0, 0, r - l, b - t);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return touchDisabled;
	}
}
