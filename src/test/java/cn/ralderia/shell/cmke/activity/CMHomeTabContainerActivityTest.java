package cn.ralderia.shell.cmke.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

@RunWith(RobolectricTestRunner.class)
public class CMHomeTabContainerActivityTest {

    /** Returns the last started activity of the given class, draining the others. */
    public static Intent started(android.app.Activity activity, Class<?> target) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && target.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }

    @org.junit.Before
    public void host() {
        cn.ralderia.shell.cmke.LocalActivityHost.install();
    }

    @Test
    public void opensOnResourceTabAndSwitchesOnTap() {
        CMHomeTabContainerActivity activity = Robolectric.buildActivity(CMHomeTabContainerActivity.class).setup().get();

        assertEquals("资源", ((TextView) activity.findViewById(R.id.tabTextView3)).getText().toString());
        assertEquals(2, activity.selectedTab);

        activity.shareTabLayout.performClick();

        assertEquals(1, activity.selectedTab);
        assertFalse(activity.shareTabLayout.isClickable());
        assertTrue(activity.resourceTabLayout.isClickable());
    }

    @Test
    public void newsNotificationOpensTheArticleOnlyOnce() {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("fromNewsActive", true).putExtra("itypeId", "42");
        ActivityController<CMHomeTabContainerActivity> controller =
                Robolectric.buildActivity(CMHomeTabContainerActivity.class, intent).setup();
        CMHomeTabContainerActivity activity = controller.get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        Intent detail = started(activity, CMStudyDetailActivity.class);
        assertNotNull(detail);
        assertEquals("42", ((AppsArticle) detail.getSerializableExtra("detail")).getId());
        assertFalse(activity.fromNewsActive);

        controller.pause().resume();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(started(activity, CMStudyDetailActivity.class));
    }
}
