/*
 * Horizontal scroll view whose scroll animation is driven by its own ScrollerStrategy, which is
 * placed into the platform's private scroller field by reflection. animateScrollBy animates when
 * more than 250 ms have passed since its last call and jumps otherwise; if the reflection failed,
 * it always jumps.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.HorizontalScrollView;

import java.lang.reflect.Field;

/**
 * 横向扩展
 * 
 */
public class AppsHorizontalScrollViewEx4Gallery extends HorizontalScrollView {
	private long lastScrollTime;// 上次滚动的时间

	ScrollerStrategy scroller = null;// 画廊滚动器
	private Field scrollerField;

	public AppsHorizontalScrollViewEx4Gallery(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 滚动设置
		setSmoothScrollingEnabled(false);
		initScroller();
	}

	public AppsHorizontalScrollViewEx4Gallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 滚动设置
		setSmoothScrollingEnabled(false);
		initScroller();
	}

	/**
	 * 初始化调节器
	 */
	private void initScroller() {
		// The private mScroller field is reached by reflection, and the wrapper is chosen by the
		// field's type name. If the lookup fails, scroller stays null, and animateScrollBy
		// scrolls directly without animating.
		try {
			scrollerField = HorizontalScrollView.class
					.getDeclaredField("mScroller");
			scrollerField.setAccessible(true);
			String scrollerName = scrollerField.getType().getSimpleName();
			if ("OverScroller".equals(scrollerName)) {
				scroller = new GalleryOverScroller(this);
			} else {
				scroller = new GalleryScroller(this);
			}
		} catch (Exception e) {
		}
	}
	
	public final void animateScrollBy(int dx, int dy) {
		if (scroller == null) {
			scrollBy(dx, dy);
			return;
		}
		scroller.abort();// 停止现有的scroller
		// A tension of 0 gives an ease-out curve that slows into the target without overshooting
		// it.
		OvershootInterpolator interpolator = new OvershootInterpolator(0.0f);
		scroller.init(getContext(), interpolator);

		try {// 强行替换现有的Scroller
			// This is reinstalled on every call, so the scroll view's own computeScroll advances
			// this scroller and not its built-in one.
			scrollerField.set(this, scroller.getScroller());
		} catch (Exception e) {
		}

		long duration = AnimationUtils.currentAnimationTimeMillis()
				- lastScrollTime;
		// For calls at 0 ms and 100 ms, the first animates and the second jumps; lastScrollTime is
		// updated on both paths, so a rapid series of calls keeps jumping.
		if (duration > 250) {// 距上次滚动超过250毫秒时平滑滚动
			scroller.startScroll(getScrollX(), getScrollY(), dx, dy);
			awakenScrollBars();
			invalidate();
		} else {
			if (!scroller.isFinished()) {
				scroller.abort();
			}
			
			scrollBy(dx, dy);
		}

		// 更新上次滚动时间
		lastScrollTime = AnimationUtils.currentAnimationTimeMillis();
	}
}
