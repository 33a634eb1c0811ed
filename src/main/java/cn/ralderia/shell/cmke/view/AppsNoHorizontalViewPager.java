/*
 * ViewPager that ignores all touch input: intercepting and handling both return false, so swipes
 * never change pages and events go on to other views. Pages change only through setCurrentItem.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能进行水平滑动的ViewPager
 */
public class AppsNoHorizontalViewPager extends ViewPager {
	public AppsNoHorizontalViewPager(Context context) {
		super(context);
	}

	public AppsNoHorizontalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}

	/**
	 * Programmatic paging is the only way to move between pages; these overrides just delegate.
	 */
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}
}
