package cn.ralderia.shell.cmke.activity.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterCityDistrictActivity;
import cn.ralderia.shell.cmke.filters.CMFilterEmailActivity;
import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;
import cn.ralderia.shell.cmke.filters.CMFilterTypeListActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FilterScreensTest {

	private static CMFilterActivity openFilter(int filter, boolean withAllRow) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CMFilterActivity.class)
				.putExtra("filter", filter).putExtra("radio", withAllRow);
		return Robolectric.buildActivity(CMFilterActivity.class, intent).setup().get();
	}

	@Test
	public void filterListReturnsThePickedOptionAndItsIndex() {
		CMFilterActivity filter = openFilter(4, false);
		LinearLayout rows = filter.findViewById(R.id.contentLayout);
		assertEquals("创意阶段", ((TextView) rows.getChildAt(0)).getText().toString());

		rows.getChildAt(2).performClick(); // rows are separated by a line view
		ShadowActivity result = shadowOf(filter);
		assertEquals(Activity.RESULT_OK, result.getResultCode());
		assertEquals("产品成型", result.getResultIntent().getStringExtra("key"));
		assertEquals(1, result.getResultIntent().getIntExtra("index", -1));
	}

	@Test
	public void filterListWithTheAllRowPutsItFirst() {
		LinearLayout rows = openFilter(4, true).findViewById(R.id.contentLayout);
		TextView all = (TextView) rows.getChildAt(0);
		assertEquals("", all.getText().toString());
		assertEquals("全部", all.getHint().toString());
		assertEquals("创意阶段", ((TextView) rows.getChildAt(2)).getText().toString());
	}

	@Test
	public void typeListConfirmsACityTypedWithoutPickingARow() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CMFilterTypeListActivity2.class)
				.putExtra("from", "city").putExtra("limit", 3).putExtra("radio", false).putExtra("showInput", true);
		CMFilterTypeListActivity2 picker = Robolectric.buildActivity(CMFilterTypeListActivity2.class, intent).setup().get();
		picker.populateArticles(false, "cities", "[{\"id\":\"1\",\"columnName\":\"北京\"},{\"id\":\"2\",\"columnName\":\"上海\"}]", false);
		LinearLayout rows = picker.findViewById(R.id.contentLayout);
		((EditText) rows.getChildAt(rows.getChildCount() - 1)).setText("苏州 无锡");
		picker.findViewById(R.id.sureButton).performClick();
		assertEquals("苏州,无锡", shadowOf(picker).getResultIntent().getStringExtra("city"));
	}

	@Test
	public void skillPickerKeepsOnlyTheTypedTextBesideAPickedColumnWithBrackets() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CMFilterMemberSkillActivity.class).putExtra("from", "skill")
				.putExtra("limit", 2).putExtra("radio", false).putExtra("showInput", true).putExtra("defaultText", "企业服务(B2B),苏州");
		CMFilterMemberSkillActivity picker = Robolectric.buildActivity(CMFilterMemberSkillActivity.class, intent).setup().get();
		picker.applyColumns(false, "skills", "[{\"id\":\"1\",\"columnName\":\"企业服务(B2B)\"}]", false);
		picker.findViewById(R.id.nav_rightButton_layout).performClick();
		assertEquals("企业服务(B2B),苏州", shadowOf(picker).getResultIntent().getStringExtra("skill"));
	}

	@Test
	public void emailJoinsNameAndDomainButRefusesAnAt() {
		CMFilterEmailActivity email = Robolectric.buildActivity(CMFilterEmailActivity.class).setup().get();
		EditText name = email.findViewById(R.id.editText1);
		((EditText) email.findViewById(R.id.editText2)).setText("qq.com");

		name.setText("bob@");
		email.findViewById(R.id.confirmButton).performClick();
		assertFalse(email.isFinishing());

		name.setText("bob");
		email.findViewById(R.id.confirmButton).performClick();
		assertEquals("bob@qq.com", shadowOf(email).getResultIntent().getStringExtra("email"));
	}

	@Test
	public void cityDistrictPickerReadsTheAssetAndReturnsTheJoinedNames() {
		CMFilterCityDistrictActivity picker = Robolectric.buildActivity(CMFilterCityDistrictActivity.class)
				.setup().get();
		picker.findViewById(R.id.btn_confirm).performClick();
		assertEquals("北京市-北京市-东城区", shadowOf(picker).getResultIntent().getStringExtra("result"));
	}
}
