package cn.ralderia.shell.cmke;

import android.app.Activity;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherHandsOverToTheHomeTabsShowingTheServersData() throws Exception {
        AppServer server = AppServer.start(0, "stubs/server/seed.json");
        try {
            AppStart.populate(server);
            Activity home = AppStart.launch(server);

            assertEquals(CMHomeTabContainerActivity.class, home.getClass());
            List<String> texts = AppStart.texts(home);
            assertTrue(texts.toString(), texts.containsAll(List.of("消息", "动态", "资源", "我")));
            // the resource tab lists the project that was posted to the server
            assertTrue(texts.toString(), texts.contains("校园二手书"));
        } finally {
            server.stop();
        }
    }
}
