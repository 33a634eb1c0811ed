package cn.ralderia.shell.cmke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectAddStep1Activity;
import cn.ralderia.shell.cmke.activity.project.CMProjectAddStep2Activity;
import cn.ralderia.shell.cmke.activity.project.CMProjectBusinessListViewActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectBussinessPlanDetailActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4CreatorActivity;
import cn.ralderia.shell.cmke.filters.AppsCityListActivity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterWorkCasesActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** Project screens from the start: detail, list filters, business plans, a creator's work case, step 2's salon choice. */
@RunWith(RobolectricTestRunner.class)
public class ProjectSlipsFromStartTest {

    private AppServer server;

    @Before
    public void start() throws Exception {
        AppStart.freshProcess();
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true); // the loading dialogs spin
        server = AppServer.start(0, "stubs/server/seed.json");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A member registered as the app registers one; gives its id. */
    private String member(String phone, String type, String more) throws Exception {
        String answer = AppStart.post(server, "visitor/member/register.htm", "phone=" + phone + "&password=pw" + phone + "&memberName=成员" + type + "&memberType=" + type + "&memberArea=杭州" + more);
        return answer.replaceFirst("(?s).*\"memberId\":\"?([0-9]+).*", "$1");
    }

    private String project(String memberId, String name, String form) throws Exception {
        String answer = AppStart.post(server, "visitor/cms/project/create.htm", "projectName=" + name + "&miniContent=城里人种菜&content=认领一块地。&memberId=" + memberId + form);
        return answer.replaceFirst("(?s).*\"id\":\"?([0-9]+).*", "$1");
    }

    /** From the start, 我 and the login prompt, logged in by phone; gives the home tabs. */
    private CMHomeTabContainerActivity loggedIn(String phone) throws Exception {
        CMHomeTabContainerActivity home = (CMHomeTabContainerActivity) AppStart.launch(server);
        AppStart.login(home, phone, "pw" + phone);
        home.findViewById(R.id.tabLayout4).performClick(); // 我, now as the member
        AppStart.until(() -> home.getLocalActivityManager().getActivity("Tab4") != null);
        return home;
    }

    /** Taps the option with the text, as a user picks it. */
    private static void pick(Activity picker, int container, String text) {
        ViewGroup options = picker.findViewById(container);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (options.getChildAt(i) instanceof TextView && text.equals(((TextView) options.getChildAt(i)).getText().toString())) {
                options.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }

    private static void answer(Activity asker, int requestCode, Activity answering) throws Exception {
        assertTrue(answering.isFinishing());
        asker.getClass().getMethod("onActivityResult", int.class, int.class, Intent.class)
                .invoke(asker, requestCode, shadowOf(answering).getResultCode(), shadowOf(answering).getResultIntent());
    }

    private static ListView rows(Activity activity, int id) {
        return (ListView) ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    @Test
    public void theDetailShowsPlacingAndManifestoEachInItsOwnField() throws Exception {
        project(member("13700000001", "2", ""), "共享农场", "&placing=校园里的种菜平台&manifesto=让每个人吃上自己种的菜");
        CMHomeTabContainerActivity home = loggedIn("13700000001");
        home.findViewById(R.id.tabLayout3).performClick(); // 资源, 好项目
        Activity resource = home.getLocalActivityManager().getActivity("Tab3");
        ListView projects = rows(resource, R.id.projectListView);
        AppStart.until(() -> projects.getChildCount() > 0);
        projects.performItemClick(projects.getChildAt(0), 0, 0);
        CMProjectDetailNewActivity detail = AppStart.next(CMProjectDetailNewActivity.class);
        AppStart.until(() -> ((TextView) detail.findViewById(R.id.manifestoTextView)).getText().length() > 0);
        assertEquals("校园里的种菜平台", ((TextView) detail.findViewById(R.id.placingTextView)).getText().toString());
        assertEquals("让每个人吃上自己种的菜", ((TextView) detail.findViewById(R.id.manifestoTextView)).getText().toString());
    }

    @Test
    public void threeFilterPicksInARowEachShowTheirRows() throws Exception {
        String creator = member("13700000002", "2", "");
        project(creator, "共享农场", "&progress=1");
        project(creator, "共享车库", "&progress=2");
        Activity list = AppStart.open(AppStart.launch(server), "activity.project.CMProjectListActivity", "");
        ListView projects = rows(list, R.id.projectListView);
        assertEquals(3, projects.getAdapter().getCount()); // a placeholder row, then the two projects

        list.findViewById(R.id.areaLayout).performClick();
        AppsCityListActivity provinces = AppStart.next(AppsCityListActivity.class);
        ((ListView) provinces.findViewById(R.id.listView)).performItemClick(null, 4, 4); // 浙江, after 全部
        AppsCityListActivity cities = AppStart.next(AppsCityListActivity.class);
        ((ListView) cities.findViewById(R.id.listView)).performItemClick(null, 0, 0); // 杭州
        answer(provinces, 2, cities);
        answer(list, 1, provinces);
        AppStart.until(() -> projects.getAdapter().getCount() == 3);

        for (String[] stage : new String[][] {{"产品成型", "共享农场"}, {"已有用户", "共享车库"}}) {
            list.findViewById(R.id.progressLayout).performClick();
            CMFilterActivity progress = AppStart.next(CMFilterActivity.class);
            pick(progress, R.id.contentLayout, stage[0]);
            answer(list, 4, progress);
            AppStart.until(() -> projects.getAdapter().getCount() == 2);
            assertEquals(stage[1], ((AppsArticle) projects.getAdapter().getItem(1)).getTitle());
        }
    }

    @Test
    public void anInvestorOpensTheBusinessPlanListAndAPlan() throws Exception {
        String farm = project(member("13700000003", "2", ""), "共享农场", "&bpStatus=2&projectBP2=" + server.baseUrl() + "/files/bp.html");
        // the plan sent to the investor (status 9), as the investor's business plan list asks
        AppStart.post(server, "visitor/cms/interation/create.htm", "itype=1&status=9&itypeId=" + farm + "&memberId=" + member("13700000004", "1", ""));
        CMHomeTabContainerActivity home = loggedIn("13700000004");
        AppStart.touch(AppStart.me(home, R.id.bpLayout)); // 商业计划书
        CMProjectBusinessListViewActivity plans = AppStart.next(CMProjectBusinessListViewActivity.class);
        ListView projects = rows(plans, R.id.bpListView);
        AppStart.until(() -> projects.getChildCount() > 0);
        AppsArticle farmRow = (AppsArticle) projects.getAdapter().getItem(0);
        AppStart.touch(AppStart.shown(projects.getChildAt(0), "很有意向")); // a finger on the row's word marks the plan
        AppStart.until(() -> AppUtils.toInteger(farmRow.getIsInterest(), 0) > 0); // the id of the interest the server kept
        AppStart.touch(projects.getChildAt(0).findViewById(R.id.flagButton)); // 标记 opens the row's menu
        AppStart.touch(AppStart.shown(projects.getChildAt(0), "商业计划书"));
        CMProjectBussinessPlanDetailActivity plan = AppStart.next(CMProjectBussinessPlanDetailActivity.class);
        assertEquals(server.baseUrl() + "/files/bp.html", plan.getIntent().getStringExtra("bpUrl"));
        assertEquals("共享农场", plan.getIntent().getStringExtra("projectName"));
    }

    @Test
    public void aWorkCaseShowsDateCompanyAndPositionInTheirPlaces() throws Exception {
        member("13700000005", "2", "&cases=星河科技~~%23~~产品经理~~%23~~7~~%23~~2015-03-01");
        CMHomeTabContainerActivity home = loggedIn("13700000005");
        AppStart.me(home, R.id.touchLayout0).performClick(); // own profile
        CMSessionUserInfoEditing4CreatorActivity editor = AppStart.next(CMSessionUserInfoEditing4CreatorActivity.class);
        TextView cases = editor.findViewById(R.id.casesTextView);
        AppStart.until(() -> cases.getText().toString().contains("星河科技"));
        assertEquals("产品经理 星河科技-2015-03-01", cases.getText().toString());

        editor.findViewById(R.id.casesLayout).performClick(); // the picker keeps the case as it was
        CMFilterWorkCasesActivity picker = AppStart.next(CMFilterWorkCasesActivity.class);
        picker.findViewById(R.id.saveButton).performClick();
        answer(editor, 444, picker);
        assertEquals("产品经理 星河科技-2015-03-01", cases.getText().toString());
    }

    @Test
    public void stepTwoSavesTheSalonChoiceAsPicked() throws Exception {
        String creator = member("13700000006", "2", "");
        project(creator, "共享农场", "&progress=1&fund=3&columnId=3&columnName=产品&demand=2&demandStr=技术&personNeed=1&notice=2");
        CMHomeTabContainerActivity home = loggedIn("13700000006");
        // nothing in the app opens the project form: it is opened as the start command opens a screen
        Activity step1 = Robolectric.buildActivity(CMProjectAddStep1Activity.class,
                new Intent(home, CMProjectAddStep1Activity.class).putExtra("isEditing", true)).setup().get();
        AppStart.until(() -> step1.findViewById(R.id.nav_rightButton).getVisibility() == View.VISIBLE);
        ((EditText) step1.findViewById(R.id.projectContentEditText)).setText("认领一块地，自己种菜。");
        step1.findViewById(R.id.nav_rightButton).performClick(); // 下一步
        CMProjectAddStep2Activity step2 = AppStart.next(CMProjectAddStep2Activity.class);
        TextView notice = step2.findViewById(R.id.filterTextView6);
        assertEquals("[不通知]", notice.getText().toString());
        step2.findViewById(R.id.touchLayout6).performClick(); // 线下沙龙
        CMFilterActivity salon = AppStart.next(CMFilterActivity.class);
        pick(salon, R.id.contentLayout, "通知");
        answer(step2, 6, salon);
        step2.findViewById(R.id.nav_rightButton).performClick(); // 保 存
        AppStart.until(step2::isFinishing);
        String kept = AppStart.post(server, "visitor/cms/project/getByMyself.htm", "memberId=" + creator);
        assertEquals("1", new JSONObject(kept.substring(kept.indexOf('{'), kept.lastIndexOf('}') + 1)).getString("notice"));
    }
}
