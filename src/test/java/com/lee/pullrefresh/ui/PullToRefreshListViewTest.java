package com.lee.pullrefresh.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

	/** Counts the listener calls and, like the app's listeners, marks the action as begun. */
	private static final class Listener implements OnRefreshListener {
		final PullToRefreshListView list;
		int refreshes, loads;

		Listener(PullToRefreshListView list) {
			this.list = list;
		}

		public void onPullDownToRefresh() {
			refreshes++;
			list.beginHeaderAction();
		}

		public void onPullUpToRefresh() {
			loads++;
			list.beginFooterAction();
		}
	}

	private PullToRefreshListView newList() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToRefreshListView list = new PullToRefreshListView(activity);
		activity.setContentView(list);
		list.getRefreshableView().setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1));
		return list;
	}

	@Test
	public void delayedRefreshCallsTheListenerAndCompletionReenablesPulling() {
		PullToRefreshListView list = newList();
		Listener listener = new Listener(list);
		list.setOnRefreshListener(listener);
		list.setPullRefreshEnabled(true);

		list.refreshAfterDelay(0L);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, listener.refreshes);
		assertFalse(list.pullRefreshEnabled);
		list.restoreAfterAction();
		assertTrue(list.pullRefreshEnabled);
	}

	@Test
	public void scrollingToTheEndLoadsOnceUntilDoneAndNotOnTheLastPage() {
		PullToRefreshListView list = newList();
		Listener listener = new Listener(list);
		list.setOnRefreshListener(listener);
		list.setLastPage(false);

		list.onScrollStateChanged(list.getRefreshableView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		list.onScrollStateChanged(list.getRefreshableView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(1, listener.loads);
		assertEquals(LoadingState.REFRESHING, list.footerLayout.getState());

		list.restoreAfterAction();
		assertEquals(LoadingState.RESET, list.footerLayout.getState());
		list.setLastPage(true);
		list.onScrollStateChanged(list.getRefreshableView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(1, listener.loads);
	}

	/** A finger that lands on the list and moves 300 px down before it lifts. */
	private static void pullDown(PullToRefreshListView list) {
		long t = SystemClock.uptimeMillis();
		int[] ys = {100, 250, 400};
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
		for (int k = 1; k < ys.length; k++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 20, MotionEvent.ACTION_MOVE, 50, ys[k], 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, ys[ys.length - 1], 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pullingDownRefreshesOnlyFromTheFirstRow() {
		PullToRefreshListView list = newList();
		Activity activity = (Activity) list.getContext();
		List<String> rows = new ArrayList<String>();
		for (int k = 0; k < 50; k++) {
			rows.add("row " + k);
		}
		list.getRefreshableView().setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		Listener listener = new Listener(list);
		list.setOnRefreshListener(listener);
		list.setPullRefreshEnabled(true);

		// Scrolled into the middle, a row sits exactly at the top edge.
		list.getRefreshableView().setSelection(20);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(20, list.getRefreshableView().getFirstVisiblePosition());
		assertEquals(0, list.getRefreshableView().getChildAt(0).getTop());
		pullDown(list);
		assertEquals(0, listener.refreshes);

		list.getRefreshableView().setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		pullDown(list);
		assertEquals(1, listener.refreshes);
	}
}
