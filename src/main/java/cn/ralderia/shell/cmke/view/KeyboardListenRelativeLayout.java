/*
 * Tracks the largest bottom coordinate seen across layout passes and uses it to infer the soft
 * keyboard. A later, smaller bottom is taken as the keyboard appearing, and a return to that
 * largest bottom as the keyboard hiding. The result is kept in keyboardShown.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KeyboardListenRelativeLayout extends RelativeLayout {
	private Context context;
	public KeyboardListenRelativeLayout(Context context) {
		super(context);
		this.context = context;
	}

	public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public KeyboardListenRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	private boolean initialized = false;

	private int fullHeight;
	private boolean keyboardShown = false;
	private LayoutMarker keyboardListener;

	// 软键盘监听事件
	public final void setKeyboardListener(LayoutMarker keyboardListener) {
		this.keyboardListener = keyboardListener;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// The first layout records its bottom as the full height. Later passes can only raise it,
		// so a switch to a taller size updates the baseline.
		if (!initialized) {
			initialized = true;
			fullHeight = b;
			if (keyboardListener != null) {
				LayoutMarker listener = keyboardListener;
			}
		} else {
			fullHeight = fullHeight < b ? b : fullHeight;
		}

		// Example: a first layout with bottom 1800, then a layout with bottom 1100. Since 1800 >
		// 1100, keyboardShown is set.
		if (initialized && fullHeight > b) {
			// 软键盘显现
			keyboardShown = true;
			if (keyboardListener != null) {
				LayoutMarker listener = keyboardListener;
			}
		}

		// Hiding is detected only when the bottom returns exactly to fullHeight. A partial growth,
		// for example to 1500, leaves keyboardShown set.
		if (initialized && keyboardShown && fullHeight == b) {
			// 软键盘隐藏
			keyboardShown = false;
			if (keyboardListener != null) {
				LayoutMarker listener = keyboardListener;
			}
		}
	}
}
