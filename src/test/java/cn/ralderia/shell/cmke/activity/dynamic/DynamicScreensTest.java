package cn.ralderia.shell.cmke.activity.dynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.resource.CMActivityTabListFragment;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.activity.topic.CMTopic60SecondsMoreListActivity;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamicScreensTest {

	@Test
	public void shareTabSwitchesToTheTiePage() {
		CMTabShareActivity share = Robolectric.buildActivity(CMTabShareActivity.class).setup().get();
		share.findViewById(R.id.tabLayout2).performClick();
		assertEquals(View.VISIBLE, share.findViewById(R.id.tabSelectLayout2).getVisibility());
		assertEquals(View.GONE, share.findViewById(R.id.tabSelectLayout1).getVisibility());
	}

	@Test
	public void areaPickedWithOnlyTheActivityTabFiltersTheActivityPage() {
		PrefsUtil.putPref(RuntimeEnvironment.getApplication(), "showActivityTab", "1", 5);
		CMTabShareActivity share = Robolectric.buildActivity(CMTabShareActivity.class).setup().get();
		share.onActivityResult(11111, Activity.RESULT_OK, new Intent().putExtra("valueStr", "Beijing"));
		assertEquals("Beijing", ((CMActivityTabListFragment) share.fragments.get(2)).area);
	}

	@Test
	public void wallPageReplacesTheRowsAndKeepsTheReadCursor() throws Exception {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		CMDynamicFragment wall = new CMDynamicFragment();
		host.getSupportFragmentManager().beginTransaction().add(wall, "wall").commit();
		host.getSupportFragmentManager().executePendingTransactions();
		wall.articles.add(new java.util.HashMap());

		wall.handlePageResult(true, "qanda/list", "{\"pageNum\":1,\"pageSize\":10,\"totalRecord\":2,"
				+ "\"pageList2\":[{\"id\":\"4\"},{\"id\":\"9\"}]}", 1, false);
		for (int i = 0; i < 200 && !"9".equals(wall.readId); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, wall.articles.size());
		assertEquals("9", wall.readId);
	}

	@Test
	public void withdrawingSupportKeepsAnotherMembersSupport() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		CMDynamicFragment wall = new CMDynamicFragment();
		host.getSupportFragmentManager().beginTransaction().add(wall, "wall").commit();
		host.getSupportFragmentManager().executePendingTransactions();
		LoginSession.setCurrentMemberId(host, "5");
		AppsArticle other = new AppsArticle();
		other.setId("70");
		other.setMemberId("7");
		wall.comments = new ArrayList(Arrays.asList(other));
		wall.currentArticle = new AppsArticle();
		wall.currentArticle.setZanCount("1");

		wall.updateSupport("71", "2");
		assertEquals(1, wall.comments.size());
		assertEquals("7", ((AppsArticle) wall.comments.get(0)).getMemberId());
	}

	@Test
	public void sixtySecondsNextPageAddsItsRowsOnce() {
		CMTopic60SecondsMoreListActivity more = Robolectric.buildActivity(CMTopic60SecondsMoreListActivity.class).setup().get();
		ListView list = (ListView) ((PullToRefreshListView) more.findViewById(R.id.dataListView)).getRefreshableView();
		List first = new ArrayList();
		List next = new ArrayList();
		for (int i = 0; i < 6; i++) {
			AppsArticle article = new AppsArticle();
			article.setId(String.valueOf(i));
			(i < 3 ? first : next).add(article);
		}
		more.appendArticles(first, true);
		int firstPage = list.getAdapter().getCount();
		more.appendArticles(next, false);
		assertEquals(firstPage + 1, list.getAdapter().getCount()); // six entries fill one more row of three
	}
}
