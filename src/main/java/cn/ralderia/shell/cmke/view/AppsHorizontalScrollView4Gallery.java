/*
 * Gallery that keeps one selected index and a list of Integer scroll offsets in positions, one per
 * item. On release or cancel, a horizontal travel over 30dp moves the selection by one item; a
 * smaller travel settles back onto the selected offset, and under 15dp it may also count as a
 * click. Each change of selection scrolls via scrollToX and calls the onItemSelected hook, and the
 * four empty hooks are for subclasses. itemCount and positions must agree, or positions.get
 * throws.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.ralderia.shell.cmke.util.DensityUtils;

import java.util.ArrayList;

/**
 * 画廊容器
 * 
 */
public class AppsHorizontalScrollView4Gallery extends
		AppsHorizontalScrollViewEx4Gallery {
	protected int itemCount = 0;// 项目总数
	protected ViewGroup container = null;// 滚动的舞台
	protected ArrayList views = null;// 所有视图
	public int selectedIndex = 0;// 当前选中

	public int lastSelected = -1;// 前一个选中
	private int touchDownX = 0;// 触摸X
	private int touchDownY = 0;// 触摸Y
	protected ArrayList positions = null;// 位移集合
	
	private Context context;

	public AppsHorizontalScrollView4Gallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

        positions = new ArrayList();
        views = new ArrayList();
		
        this.context = context;
		this.setHorizontalScrollBarEnabled(false);// 去除滚动条
	}
	
	public AppsHorizontalScrollView4Gallery(Context context, AttributeSet attrs) {
		super(context, attrs);

		positions = new ArrayList();
		views = new ArrayList();
		
		this.context = context;
		this.setHorizontalScrollBarEnabled(false);// 去除滚动条
	}
		
	/**
	 * 滚动到某个位置
	 */
	private void scrollToX(int startX) {
		// The second argument brings scrollY back to 0 while x moves to startX.
		animateScrollBy(startX - getScrollX(), 0 - getScrollY());
	}

	/**
	 * 更新选中
	 */
	private void updateSelection() {
		if (positions.size() > 0) {
			scrollToX(((Integer) positions.get(selectedIndex)).intValue());
			// onItemSelected fires only when the index changed since the last report.
			if (selectedIndex != lastSelected) {
				onItemSelected(selectedIndex);
				lastSelected = selectedIndex;
			}
		}
	}
	
	public void onItemClick() {
	}
	
	public void onItemSelected(int position) {
	}
		
	public void onTouchUp() {
	}
	
	public void onTouchMove() {
	}
	
	/**
	 * 触摸处理
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = (int) event.getX();
			touchDownY = (int) event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			onTouchMove();
			break;
		case MotionEvent.ACTION_UP:
			onTouchUp();
		// UP runs onTouchUp and falls through, so UP and CANCEL share the settling logic and
		// return true without reaching super.
		case MotionEvent.ACTION_CANCEL:
			getWidth();
			int threshold = DensityUtils.dip2px(context, 15.0F);
			int verticalThreshold = DensityUtils.dip2px(context, 5.0F);
			int inertiaGap = DensityUtils.dip2px(context, 30.0F);
			float inertiaX = Math.abs(event.getX() - touchDownX);
			float inertiaY = Math.abs(event.getY() - touchDownY);
			if (inertiaX > inertiaGap) {
				// A rightward drag selects the previous item. With density 2, inertiaGap is 60px,
				// so an 80px drag to the right from item 3 selects item 2.
				if (event.getX() - touchDownX > 0) {
					if (selectedIndex > 0) {
						selectedIndex--;
						scrollToX(((Integer) positions.get(selectedIndex))
								.intValue());
						onItemSelected(selectedIndex);
						lastSelected = selectedIndex;
					}
				} else if (selectedIndex < itemCount - 1) {
					selectedIndex++;
					scrollToX(((Integer) positions.get(selectedIndex))
							.intValue());

					onItemSelected(selectedIndex);
					lastSelected = selectedIndex;
				}
			} else if (inertiaX >= 0 && inertiaX < threshold) {
				// 移动距离很小时视为点击
				if (inertiaY >= 0 && inertiaY < verticalThreshold) {
					onItemClick();
				}
				updateSelection();
			} else {
				updateSelection();
			}
			return true;
		}

		return super.onTouchEvent(event);
	}
}
