package cn.ralderia.shell.cmke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;
import cn.ralderia.shell.cmke.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CMSplashActivityTest {

	@Test
	public void splashGoesOnToTheHomeTabs() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Not a first install: the stored version is the app's own.
		PrefsUtil.putPref(app, "cmke.data", "version", app.getString(R.string.app_version), 5);
		CMSplashActivity splash = Robolectric.setupActivity(CMSplashActivity.class);
		for (int i = 0; i < 500 && !splash.isFinishing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(CMHomeTabContainerActivity.class.getName(), next.getComponent().getClassName());
	}

}
