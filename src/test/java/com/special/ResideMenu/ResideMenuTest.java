package com.special.ResideMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResideMenuTest {

	@Test
	public void openedMenuReportsItsStateAndClosesOnATapOnTheContent() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ResideMenu menu = new ResideMenu(activity);
		menu.attachToActivity(activity);
		final List<Boolean> states = new ArrayList<Boolean>();
		menu.setOpenStateListener(new OnOpenStateChangeListener() {
			public void onStateChanged(boolean isOpen) {
				states.add(isOpen);
			}
		});

		menu.open(ResideMenu.DIRECTION_LEFT);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(menu.isOpened());

		menu.contentContainer.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(menu.isOpened());
		assertEquals(Arrays.asList(true, false), states);
	}
}
