package cn.ralderia.shell.cmke.activity.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicListActivity;
import cn.ralderia.shell.cmke.activity.people.CMPeopleRecommendationActivity;
import cn.ralderia.shell.cmke.activity.salon.CMSalonDetailLocationActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {

	private static Map paging(int totalRecord, int pageNum, int pageSize) {
		Map map = new HashMap();
		map.put("totalRecord", String.valueOf(totalRecord));
		map.put("pageNum", String.valueOf(pageNum));
		map.put("pageSize", String.valueOf(pageSize));
		return map;
	}

	@Test
	public void memberListsCountPagesRoundingUpAndStopAtTheLast() {
		CMResourceCooperateMemberFragment members = new CMResourceCooperateMemberFragment();
		assertTrue(members.isLastPage());
		members.updatePaging(paging(45, 4, 10));
		assertFalse(members.isLastPage());
		members.updatePaging(paging(45, 5, 10));
		assertTrue(members.isLastPage());

		// The investor list is updated through the fragment base type, as its page callback does.
		CMRootFragment investors = new CMResourceCooperateMemberFragment4Investor();
		investors.updatePaging(paging(45, 2, 20));
		assertFalse(investors.isLastPage());
		investors.updatePaging(paging(40, 2, 20));
		assertTrue(investors.isLastPage());
	}

	@Test
	public void peopleRecommendationLinksOpenTheMemberAndDynamics() {
		CMPeopleRecommendationActivity people = Robolectric.buildActivity(CMPeopleRecommendationActivity.class,
				new Intent().putExtra("id", "3")).setup().get();

		people.findViewById(R.id.peoplePhotoImageView).performClick();
		assertEquals(CMResourceDetailActivity.class.getName(),
				shadowOf(people).getNextStartedActivity().getComponent().getClassName());

		people.findViewById(R.id.chatButton).performClick();
		assertEquals(CMResourceDetailActivity.class.getName(),
				shadowOf(people).getNextStartedActivity().getComponent().getClassName());

		people.findViewById(R.id.salonButton).performClick();
		assertEquals(CMDynamicListActivity.class.getName(),
				shadowOf(people).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void salonMapTitlesItsInfoWindowsWithTheMarkerTitle() {
		AppsArticle salon = new AppsArticle();
		salon.setLbsX("22.5");
		salon.setLbsY("113.9");
		salon.setcHoldAddress("深圳湾");
		CMSalonDetailLocationActivity map = Robolectric.buildActivity(CMSalonDetailLocationActivity.class,
				new Intent().putExtra("detail", salon)).setup().get();
		assertEquals("沙龙位置", ((TextView) map.findViewById(R.id.nav_titleTextView)).getText().toString());

		Marker pin = ((MapView) map.findViewById(R.id.map)).getMap().addMarker(new MarkerOptions().title("深圳湾"));
		assertEquals("深圳湾", ((TextView) map.getInfoWindow(pin).findViewById(R.id.title)).getText().toString());
		Marker untitled = ((MapView) map.findViewById(R.id.map)).getMap().addMarker(new MarkerOptions());
		assertEquals("", ((TextView) map.getInfoContents(untitled).findViewById(R.id.title)).getText().toString());
	}
}
