package cn.ralderia.shell.cmke.activity.course;

import static cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralderia.shell.cmke.vo.AppsArticle;

@RunWith(RobolectricTestRunner.class)
public class CourseItemActionHandlerTest {

    @Test
    public void endedCourseOpensReplayButCancelledCourseDoesNot() {
        CMCourseListActivity activity = Robolectric.buildActivity(CMCourseListActivity.class).setup().get();
        CourseItemActionHandler handler = new CourseItemActionHandler(activity);
        started(activity, CMCourseDetailActivity.class);

        AppsArticle replay = AppsArticle.toAppsArticle("{\"id\":\"5\",\"status\":\"2\",\"memberId\":\"7\"}");
        handler.onArticleActionInView(replay, new View(activity));
        Intent detail = started(activity, CMCourseDetailActivity.class);
        assertNotNull(detail);
        assertEquals("5", ((AppsArticle) detail.getSerializableExtra("param")).getId());
        assertFalse(detail.getBooleanExtra("iamTeacher", true));

        AppsArticle cancelled = AppsArticle.toAppsArticle("{\"id\":\"6\",\"status\":\"3\",\"memberId\":\"7\"}");
        handler.onArticleActionInView(cancelled, new View(activity));
        assertNull(started(activity, CMCourseDetailActivity.class));
    }
}
