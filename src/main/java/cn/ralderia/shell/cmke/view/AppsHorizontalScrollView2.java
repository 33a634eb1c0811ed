/*
 * Makes a horizontal scroll view settle on whole pages of itemWidth pixels. Touch-down records the
 * finger, moves add to deltaX and deltaY, and on release onTouchEvent picks the previous, next or
 * nearest page and posts the scroll to a Handler. Both touch methods reset and update the same
 * delta fields. setItemWidth needs a nonzero width before any touch ends, since pages are found by
 * dividing by it.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.lang.reflect.Method;

/**
 * 横向滚动组件
 */
public class AppsHorizontalScrollView2 extends HorizontalScrollView {
	float lastX = 0;// 上次记录的触摸X
	int deltaX = 0;// 临时记录值
	int deltaY = 0;// 临时记录值
	int currentPage = 0;// 当前页面
	int lastPage = 0;// 上次滑动后的页面
	private float downX;// 最近一次记录的触摸X
	private float downY;// 最近一次记录的触摸Y

	private PageSelectListener listener;// 点击和滚动监听

	boolean canMove = false;
	private boolean touchEnabled = true;

	int pageCount = 0;// 总页面数
	int itemWidth = 0;

	public AppsHorizontalScrollView2(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// 设置样式
		try {
			// getMethod throws rather than returning null, so where setOverScrollMode is missing
			// the catch runs and the over-scroll mode stays as it was.
			Method method = getClass().getMethod("setOverScrollMode",
					int.class);
			if (null != method) {
				method.invoke(this, View.OVER_SCROLL_NEVER);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public AppsHorizontalScrollView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		try {
			Method method = getClass().getMethod("setOverScrollMode",
					int.class);
			if (null != method) {
				method.invoke(this, View.OVER_SCROLL_NEVER);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public AppsHorizontalScrollView2(Context context) {
		super(context);
		try {
			Method method = getClass().getMethod("setOverScrollMode",
					int.class);
			if (null != method) {
				method.invoke(this, View.OVER_SCROLL_NEVER);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 滚动到指定页
	 */
	private void scrollByPage(boolean left) {
		int scrollPage = currentPage;
		// Left stops at page 0; right stops at pageCount - 1 only when pageCount is positive.
		// Example: currentPage 2, pageCount 3, going right gives 3, which is clamped back to 2.
		if(left) {
			scrollPage--;
			if(scrollPage <= 0)
				scrollPage = 0;
		}
		else {
			scrollPage++;
			if(scrollPage > (pageCount - 1) && pageCount > 0)
				scrollPage = pageCount - 1;
		}
        
		Handler handler = new Handler();
        // A zero delay still defers the scroll until the current touch event has been handled.
        handler.postDelayed(new ScrollToItemRunnable(this, scrollPage), 0);
	}
	
	/**
	 * 滚动后更新页面
	 */
	private void updatePageFromScroll() {
		// Adding half a width rounds to the nearest page: with itemWidth 300, scrollX 440 gives
		// 590 / 300 = 1 and scrollX 460 gives 610 / 300 = 2.
		int scrollPosition = getScrollX() + itemWidth/2;
		currentPage = scrollPosition / itemWidth;
		lastPage = currentPage;
	}
	
	public final int getPageCount() {
		return this.pageCount;
	}
	
	public final void setItemWidth(int width) {
		this.itemWidth = width;
	}

	/**
	 * 设置页面滚动监听
	 */
	public final void setListener(PageSelectListener pageSelectListener) {
		this.listener = pageSelectListener;
	}

	/**
	 * 设置当前页面
	 * 
	 * @param scrollPage
	 */
	public final void setCurrentPage(int scrollPage) {
		currentPage = scrollPage;
		lastPage = currentPage;
		if (null != listener) {
			listener.onPageSelected(currentPage);
		}
	}

	public final void scrollToPage(int page) {
		// Unlike setCurrentPage, lastPage is left as it is, and the scroll is posted to run later
		// rather than done now.
		currentPage = page;

		if (null != listener) {
			listener.onPageSelected(currentPage);
		}
		
		Handler handler = new Handler();
        handler.postDelayed(new ScrollToCurrentItemRunnable(this), 0);
	}

	public final void setPageCount(int page) {
		this.pageCount = page;
	}
	
	/**
	 * 触摸事件
	 * 
	 * @param ev
	 * @return true:是否拦截事件
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			deltaX = 0;
			deltaY = 0;
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float x = ev.getX() - downX;
			float y = ev.getY() - downY;

			// downX stays at the touch-down point during interception, so each move adds its whole
			// offset from there, not the step since the last event; the int fields drop the
			// fraction.
			deltaX += x;
			deltaY += y;
		}else if (ev.getAction() == MotionEvent.ACTION_UP) {
			updatePageFromScroll();
			
			String msg = new StringBuilder("UP")
			.append(deltaX).append(" : ")
			.append(deltaY)
			.toString();
			
			if (Math.abs(deltaX) < 5 && Math.abs(deltaY) < 5) {
				if (listener != null) {
				}
			}
		}

		return super.onInterceptTouchEvent(ev);
	}

	// 触摸事件
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!touchEnabled) {
			return false;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			deltaX = 0;
			deltaY = 0;
			downX = event.getX();
			downY = event.getY();
			lastX = downX;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			new StringBuilder(String.valueOf(downX - lastX)).append(" | ")
					.append(deltaX).append(" | ").append(itemWidth / 2)
					.toString();

			// xSpan is the last move's step (newest x minus the one before), so a flick over 7
			// pixels decides the page even when the drag is short; otherwise deltaX must pass half
			// an item. A rightward drag goes back a page: with itemWidth 300, a deltaX of 160
			// exceeds 150.
			float xSpan = downX - lastX;
			if(xSpan > 7.0f || deltaX > itemWidth/2) {//向右移动半个屏幕
				scrollByPage(true);
			}
			else if(xSpan < - 7.0f || deltaX < -itemWidth/2) {//向左移动
				scrollByPage(false);
			} else {
				
				int scrollPosition = getScrollX() + itemWidth/2;
				currentPage = scrollPosition / itemWidth;
				lastPage = currentPage;

				// A tap under 5 pixels both ways keeps the position; a short drag is scrolled back
				// onto the nearest page.
				if (Math.abs(deltaX) < 5 && Math.abs(deltaY) < 5) {
					if (listener != null) {
					}
				} else {
					//移动后执行此方法，根据移动值滚动到指定页面
					updatePageFromScroll();
					scrollToPage(currentPage);
				}
			}
			
			if (listener != null) {
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float x = event.getX() - downX;
			float y = event.getY() - downY;

			deltaX += x;
			deltaY += y;
			lastX = downX;
			// downX moves forward on every event here, so deltaX sums the steps into the total
			// drag and lastX keeps the previous x.
			downX = event.getX();
			downY = event.getY();

			if (listener != null) {
			}
			return super.onTouchEvent(event);
		}

		return super.onTouchEvent(event);
	}

}
