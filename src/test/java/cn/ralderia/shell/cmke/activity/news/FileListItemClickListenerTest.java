package cn.ralderia.shell.cmke.activity.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.vo.AppsArticle;

@RunWith(RobolectricTestRunner.class)
public class FileListItemClickListenerTest {

    @Test
    public void tappedFileOpensItsDetailWithTheListAdvertKey() {
        CMFileListActivity activity = Robolectric.buildActivity(CMFileListActivity.class).setup().get();
        AppsArticle file = AppsArticle.toAppsArticle("{\"id\":\"9\",\"title\":\"plan\"}");
        activity.articles.clear();
        activity.articles.add(file);

        new FileListItemClickListener(activity).onItemClick(null, null, 0, 0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && !CMFileDetailActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("9", ((AppsArticle) intent.getSerializableExtra("detail")).getId());
        assertEquals("news", intent.getStringExtra("advKey"));
    }

    @Test
    public void studyBannerMovesItsPicturesToANewlyBuiltCell() {
        CMFileListActivity activity = Robolectric.buildActivity(CMFileListActivity.class).setup().get();
        StudyBannerAdapter banner = new StudyBannerAdapter(activity, new java.util.ArrayList());
        banner.setArticles(java.util.Collections.singletonList(AppsArticle.toAppsArticle("{\"id\":\"1\",\"img\":\"\"}")));
        banner.getView(0, null, null);
        View second = banner.getView(0, null, null);
        assertEquals(1, ((LinearLayout) second.findViewById(R.id.main_adv_layout)).getChildCount());
    }
}
