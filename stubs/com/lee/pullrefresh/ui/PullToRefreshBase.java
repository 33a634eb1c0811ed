// Replacement for the pull-to-refresh library (not served by any registry): a vertical layout
// holding a header row, the refreshable view and a footer row. Pulling the view down past the
// header refreshes it (listener onPullDownToRefresh()), pulling it up past the footer or scrolling
// to its end loads more (listener onPullUpToRefresh()).
package com.lee.pullrefresh.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase extends LinearLayout {

	private static final int NONE = 0;
	private static final int DOWN = 1;
	private static final int UP = 2;

	protected boolean pullRefreshEnabled = true;
	protected boolean pullLoadEnabled = false;
	protected boolean scrollLoadEnabled = false;

	private final LoadingLayout headerLayout;
	private final LoadingLayout footerLayout;
	private final View refreshableView;
	private final int touchSlop;
	private OnRefreshListener refreshListener;
	private ValueAnimator scrollAnimator;
	private float lastY;
	private int dragDirection = NONE;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerLayout = createHeaderLoadingLayout(context);
		footerLayout = new FooterLoadingLayout(context);
		refreshableView = createListView(context);
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, headerLayout.getContentSize()));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, footerLayout.getContentSize()));
		// Both rows sit outside the visible area until the view is pulled.
		setPadding(0, -headerLayout.getContentSize(), 0, -footerLayout.getContentSize());
	}

	protected abstract View createListView(Context context);

	protected abstract LoadingLayout createHeaderLoadingLayout(Context context);

	protected abstract boolean isAtTop();

	protected abstract boolean isAtBottom();

	/** The refreshable view. */
	public View getRefreshableView() {
		return refreshableView;
	}

	/** Sets the listener told about refreshes and loads. */
	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	/** Enables pulling the view up to load more. */
	public void setPullLoadEnabled(boolean enabled) {
		pullLoadEnabled = enabled;
	}

	/** Enables pulling the view down to refresh. */
	public void setPullRefreshEnabled(boolean enabled) {
		pullRefreshEnabled = enabled;
	}

	/** On the last page nothing more is loaded; before it, scrolling to the end loads more. */
	public void setLastPage(boolean lastPage) {
		setMoreLoading(!lastPage);
	}

	/** Starts a refresh after the delay, as if the view had been pulled down. */
	public void refreshAfterDelay(long delayMillis) {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				startRefreshing();
			}
		}, delayMillis);
	}

	public void setMoreLoading(boolean enabled) {
		scrollLoadEnabled = enabled;
	}

	protected void setLastUpdateTime(CharSequence time) {
		if (headerLayout instanceof RotateLoadingLayout) {
			((RotateLoadingLayout) headerLayout).setLastUpdatedLabel(time);
		}
	}

	/** Ends a refresh: the header goes back out of sight. */
	protected void finishHeaderRefresh() {
		headerLayout.setState(LoadingState.RESET);
		smoothScrollTo(0);
	}

	/** Ends a load: the footer goes back out of sight. */
	public void onReset() {
		footerLayout.setState(LoadingState.RESET);
		smoothScrollTo(0);
	}

	/** Starts loading more, unless a load is already running. */
	protected void onRefreshStart() {
		if (footerLayout.getState() == LoadingState.REFRESHING) {
			return;
		}
		footerLayout.setState(LoadingState.REFRESHING);
		if (refreshListener != null) {
			refreshListener.onPullUpToRefresh();
		}
	}

	private void startRefreshing() {
		if (headerLayout.getState() == LoadingState.REFRESHING) {
			return;
		}
		headerLayout.setState(LoadingState.REFRESHING);
		smoothScrollTo(-headerLayout.getContentSize());
		if (refreshListener != null) {
			refreshListener.onPullDownToRefresh();
		}
	}

	private void smoothScrollTo(int y) {
		if (scrollAnimator != null) {
			scrollAnimator.cancel();
		}
		if (getScrollY() == y) {
			return;
		}
		scrollAnimator = ValueAnimator.ofInt(getScrollY(), y);
		scrollAnimator.setDuration(200);
		scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				scrollTo(0, (Integer) animation.getAnimatedValue());
			}
		});
		scrollAnimator.start();
	}

	/** Decides from a move whether the user pulls the header down or the footer up. */
	private void detectDrag(MotionEvent ev) {
		float dy = ev.getY() - lastY;
		if (dragDirection != NONE || Math.abs(dy) <= touchSlop) {
			return;
		}
		if (dy > 0 && pullRefreshEnabled && headerLayout.getState() != LoadingState.REFRESHING && isAtTop()) {
			dragDirection = DOWN;
		} else if (dy < 0 && pullLoadEnabled && footerLayout.getState() != LoadingState.REFRESHING && isAtBottom()) {
			dragDirection = UP;
		}
		if (dragDirection != NONE) {
			lastY = ev.getY();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			dragDirection = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			detectDrag(ev);
			break;
		default:
			dragDirection = NONE;
			break;
		}
		return dragDirection != NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			return pullRefreshEnabled || pullLoadEnabled;
		case MotionEvent.ACTION_MOVE:
			detectDrag(ev);
			if (dragDirection == NONE) {
				return true;
			}
			// The view follows half the finger's travel.
			int y = getScrollY() - Math.round((ev.getY() - lastY) / 2f);
			lastY = ev.getY();
			if (dragDirection == DOWN) {
				y = Math.min(0, y);
				scrollTo(0, y);
				headerLayout.setState(-y > headerLayout.getContentSize() ? LoadingState.RELEASE_TO_REFRESH
						: LoadingState.PULL_TO_REFRESH);
			} else {
				y = Math.max(0, y);
				scrollTo(0, y);
				footerLayout.setState(y > footerLayout.getContentSize() ? LoadingState.RELEASE_TO_REFRESH
						: LoadingState.PULL_TO_REFRESH);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int direction = dragDirection;
			dragDirection = NONE;
			if (direction == DOWN && headerLayout.getState() == LoadingState.RELEASE_TO_REFRESH) {
				startRefreshing();
			} else if (direction == UP && footerLayout.getState() == LoadingState.RELEASE_TO_REFRESH) {
				smoothScrollTo(footerLayout.getContentSize());
				onRefreshStart();
			} else if (direction != NONE) {
				headerLayout.setState(LoadingState.RESET);
				footerLayout.setState(LoadingState.RESET);
				smoothScrollTo(0);
			}
			return direction != NONE;
		default:
			return false;
		}
	}
}
