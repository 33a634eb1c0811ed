/*
 * A ViewPager that never pages by touch, so pages change only through setCurrentItem; once
 * disableScroll is called, scrollTo calls are dropped and the pager stays at its current offset.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AppsViewPager extends ViewPager {

	private boolean scrollEnabled = true;
	
	public AppsViewPager(Context context) {
		super(context);
	}

	public AppsViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置不可滑动
	 */
	public final void disableScroll() {
		scrollEnabled = false;
	}
	
	/**
	 * Stays off for the life of the view, because nothing sets scrollEnabled back to true.
	 */
	@Override
	public void scrollTo(int x, int y) {
		if (scrollEnabled)
			super.scrollTo(x, y);
	}

	// Touch swiping is always ignored; pages change only through setCurrentItem
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}
	
	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

}
