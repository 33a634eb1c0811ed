package com.lee.pullrefresh.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

	/** Counts the listener calls and, like the app's listeners, marks the action as begun. */
	private static final class Listener implements j {
		final PullToRefreshListView list;
		int refreshes, loads;

		Listener(PullToRefreshListView list) {
			this.list = list;
		}

		public void a() {
			refreshes++;
			list.i();
		}

		public void b() {
			loads++;
			list.j();
		}
	}

	private PullToRefreshListView newList() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToRefreshListView list = new PullToRefreshListView(activity);
		activity.setContentView(list);
		list.c().setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1));
		return list;
	}

	@Test
	public void delayedRefreshCallsTheListenerAndCompletionReenablesPulling() {
		PullToRefreshListView list = newList();
		Listener listener = new Listener(list);
		list.a(listener);
		list.b(true);

		list.a(0L);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, listener.refreshes);
		assertFalse(list.pullRefreshEnabled);
		list.h();
		assertTrue(list.pullRefreshEnabled);
	}

	@Test
	public void scrollingToTheEndLoadsOnceUntilDoneAndNotOnTheLastPage() {
		PullToRefreshListView list = newList();
		Listener listener = new Listener(list);
		list.a(listener);
		list.d(false);

		list.onScrollStateChanged(list.c(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		list.onScrollStateChanged(list.c(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(1, listener.loads);
		assertEquals(LoadingState.REFRESHING, list.footerLayout.getState());

		list.h();
		assertEquals(LoadingState.RESET, list.footerLayout.getState());
		list.d(true);
		list.onScrollStateChanged(list.c(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(1, listener.loads);
	}
}
