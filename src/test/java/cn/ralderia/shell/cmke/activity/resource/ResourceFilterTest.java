package cn.ralderia.shell.cmke.activity.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;
import cn.ralderia.shell.cmke.util.PrefsUtil;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ResourceFilterTest {

	private static CMResourceFilterActivity openFilter(int memberType) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CMResourceFilterActivity.class)
				.putExtra("memberType", memberType).putExtra("showTitle", "投资人");
		return Robolectric.buildActivity(CMResourceFilterActivity.class, intent).setup().get();
	}

	@Test
	public void investorFilterOpensItsPickerAndSavesThePicksOnConfirm() {
		CMResourceFilterActivity filter = openFilter(1);
		filter.findViewById(R.id.touchLayout4).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(filter).getNextStartedActivityForResult();
		assertEquals(CMFilterMemberSkillActivity.class.getName(), picker.intent.getComponent().getClassName());
		assertEquals(4, picker.requestCode);

		filter.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("key", "北京"));
		filter.onActivityResult(4, Activity.RESULT_OK, new Intent().putExtra("CMResourceFilterActivity_ZhuTi", "教育")
				.putExtra("CMResourceFilterActivity_ZhuTi:id", "12"));
		filter.findViewById(R.id.submitButton).performClick();

		assertEquals("北京", PrefsUtil.getPref(filter, "CM_FILTER_RESOURCE_CITY", "", 5));
		assertEquals("教育", PrefsUtil.getPref(filter, "CM_FILTER_RESOURCE_TOUZI_ZHUTI", "", 5));
		assertEquals("12", PrefsUtil.getPref(filter, "CM_FILTER_RESOURCE_TOUZI_ZHUTI:id", "", 5));
		assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
		assertTrue(filter.isFinishing());
	}

	@Test
	public void salonCityRowPicksFromTheCityListAndSubmitsAtOnce() {
		CMResourceFilterActivity filter = openFilter(4);
		filter.findViewById(R.id.touchLayout11).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(filter).getNextStartedActivityForResult();
		assertEquals(CMResourceFilterShaLongCityListActivity.class.getName(), picker.intent.getComponent().getClassName());
		assertEquals(11, picker.requestCode);

		CMResourceFilterShaLongCityListActivity cities = Robolectric
				.buildActivity(CMResourceFilterShaLongCityListActivity.class, picker.intent).setup().get();
		ListView list = (ListView) ((PullToRefreshListView) cities.findViewById(R.id.project_list_view)).getRefreshableView();
		assertEquals(4, cities.cityList.size());
		list.performItemClick(null, 2, 2);
		Intent picked = shadowOf(cities).getResultIntent();
		assertEquals("上海", picked.getStringExtra("key"));

		assertFalse(filter.isFinishing());
		filter.onActivityResult(11, Activity.RESULT_OK, picked);
		assertEquals("上海", PrefsUtil.getPref(filter, "CM_FILTER_RESOURCE_SHALONG_CITY", "", 5));
		assertTrue(filter.isFinishing());
	}
}
