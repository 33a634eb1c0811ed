package cn.ralderia.shell.cmke.activity.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.vo.CMProject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProjectScreensTest {

	static String lastToast() {
		View view = ShadowToast.getLatestToast().getView();
		return ((TextView) view.findViewById(R.id.toast_text_view)).getText().toString();
	}

	@Test
	public void listAreaFilterIsStoredAndAllResetsTheLabel() {
		CMProjectListActivity list = Robolectric.buildActivity(CMProjectListActivity.class).setup().get();
		TextView area = list.findViewById(R.id.areaTextView);

		list.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("valueStr", "上海"));
		assertEquals("上海", area.getText().toString());
		assertEquals("上海", PrefsUtil.getPref(list, "CM_FILTER_PROJECT_CITY", "", 5));

		list.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("valueStr", "全部"));
		assertEquals("城市", area.getText().toString());
		assertEquals("", PrefsUtil.getPref(list, "CM_FILTER_PROJECT_CITY", "", 5));
	}

	@Test
	public void detailShowsStageTextAndOneCellPerSupporter() {
		AppsArticle opened = new AppsArticle();
		opened.setProjectId("7");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CMProjectDetailNewActivity.class)
				.putExtra("detail", opened);
		CMProjectDetailNewActivity detail = Robolectric.buildActivity(CMProjectDetailNewActivity.class, intent)
				.setup().get();

		AppsArticle project = new AppsArticle();
		project.setTitle("智能农场");
		project.setProgress("1");
		project.setIds("12,34");
		project.setMemberImgs("a.jpg,b.jpg");
		CMProjectDetailNewActivity.showProjectDetail(detail, project, true);
		assertEquals("智能农场", detail.titleTextView.getText().toString());
		assertEquals("产品成型", detail.progressTextView.getText().toString());
		assertEquals(2, detail.supportGalleryLayout.getChildCount());
		assertEquals(View.VISIBLE, detail.zanPeopleLayout.getVisibility());

		// a supporter without a photo still gets a cell
		project.setMemberImgs("a.jpg");
		CMProjectDetailNewActivity.showProjectDetail(detail, project, false);
		assertEquals(2, detail.supportArticles.size());

		project.setIds("");
		CMProjectDetailNewActivity.showProjectDetail(detail, project, false);
		assertEquals(0, detail.supportGalleryLayout.getChildCount());
		assertEquals(View.GONE, detail.zanPeopleLayout.getVisibility());
	}

	@Test
	public void detailOpenedFromAListSwipesToTheNextProject() {
		AppsArticle opened = new AppsArticle();
		opened.setProjectId("7");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CMProjectDetailNewActivity.class)
				.putExtra("detail", opened).putExtra("fromList", true);
		CMProjectDetailNewActivity detail = Robolectric.buildActivity(CMProjectDetailNewActivity.class, intent)
				.setup().get();
		AppsArticle shown = new AppsArticle();
		shown.setProgress("1");
		shown.setNext("8");
		CMProjectDetailNewActivity.showProjectDetail(detail, shown, true);

		detail.leftRightPageView.onSwipeRight();
		assertEquals("8", detail.article.getProjectId());
		assertEquals(View.GONE, detail.containerScrollView.getVisibility());
	}

	@Test
	public void addStepOneNeedsATitleThenHandsTheProjectToStepTwo() {
		CMProjectAddStep1Activity step1 = Robolectric.buildActivity(CMProjectAddStep1Activity.class).setup().get();
		step1.nextButton.performClick();
		assertEquals("请输入项目名称", lastToast());
		assertNull(shadowOf(step1).getNextStartedActivity());

		step1.projectNameEditText.setText("智能农场");
		step1.contentEditText.setText("用手机种菜");
		step1.nextButton.performClick();
		Intent next = shadowOf(step1).getNextStartedActivity();
		assertEquals(CMProjectAddStep2Activity.class.getName(), next.getComponent().getClassName());
		assertEquals("智能农场", ((CMProject) next.getSerializableExtra("step1Project")).projectName);
	}

	@Test
	public void searchRefusesABlankKeyword() {
		CMProjectSearchNewActivity search = Robolectric.buildActivity(CMProjectSearchNewActivity.class).setup().get();
		search.onSearch();
		assertEquals("请输入项目名称", lastToast());
	}

	@Test
	public void reportNeedsAReasonAndTextForOther() {
		CMReportActivity report = Robolectric.buildActivity(CMReportActivity.class).setup().get();
		report.submitButton.performClick();
		assertEquals("请选择举报原因", lastToast());

		report.reasonLayout4.performClick();
		assertEquals(View.VISIBLE, report.reasonEditText.getVisibility());
		report.submitButton.performClick();
		assertEquals("请详细说明原因", lastToast());
	}
}
