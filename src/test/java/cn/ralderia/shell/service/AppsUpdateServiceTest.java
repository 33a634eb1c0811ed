package cn.ralderia.shell.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.PrefsUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AppsUpdateServiceTest {

	@Test
	public void noticeServiceTurnsANewPushMessageIntoANotification() throws Exception {
		File seed = File.createTempFile("seed", ".json");
		Files.write(seed.toPath(), "{\"pushMessage\":[{\"id\":\"1\",\"rId\":\"7\",\"iType\":\"2\",\"content\":\"salon\"}]}"
				.getBytes(StandardCharsets.UTF_8));
		AppServer server = AppServer.start(0, seed.getPath());
		try {
			Application app = RuntimeEnvironment.getApplication();
			PrefsUtil.putPref(app, "ip", server.baseUrl(), 5);
			LoginSession.login(app, "13800138000");
			LoginSession.setCurrentMemberId(app, "7");
			Robolectric.buildService(AppsUpdateService.class).create();
			NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
			for (int i = 0; i < 500 && shadowOf(manager).size() == 0; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(1, shadowOf(manager).size());
			// A salon message also counts on the member's salon badge.
			assertEquals(1, PrefsUtil.getPref(app, Constants.badgeSalon + "7", 0, 1));
		} finally {
			server.stop();
		}
	}
}
