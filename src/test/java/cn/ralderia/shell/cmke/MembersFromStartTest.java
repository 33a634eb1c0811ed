package cn.ralderia.shell.cmke;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionLoginActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionPhoneLoginActivity;
import cn.ralderia.shell.cmke.data.LoginSession;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** Members and salons from the start: 资源's member tabs, a member's detail, follow and search, as a logged-in viewer. */
@RunWith(RobolectricTestRunner.class)
public class MembersFromStartTest {

    private AppServer server;
    private String investor;

    @Before
    public void start() throws Exception {
        AppStart.freshProcess();
        server = AppServer.start(0, "stubs/server/seed.json");
        // members registered with the fields of their own registration forms (CMSessionRegisterPhoneStep3For*Activity)
        register("13900000011", "memberType=2&memberName=王创&memberArea=杭州&sex=1&category=2&experience=2");
        register("13900000012", "memberType=2&memberName=赵创&memberArea=上海&sex=2&category=3&experience=1");
        investor = register("13900000013", "memberType=1&memberName=李投&memberArea=杭州&city=杭州&company=红杉&field=411,412");
        register("13900000014", "memberType=1&memberName=钱投&memberArea=上海&city=上海&company=启明&field=413");
        register("13900000015", "memberType=5&memberName=孙孵&memberArea=杭州&company=星火孵化器&field=411");
        register("13900000016", "memberType=5&memberName=周孵&memberArea=上海&company=云谷孵化器&field=412");
        register("13900000010", "memberType=2&memberName=吴看&memberArea=北京&category=4");
        // the investor's 微访谈 answers, as CMSessionQAndAActivity posts them
        AppStart.post(server, "visitor/cms/member/updateAnswer.htm", "memberId=" + investor
                + "&sysTipsId1=451&answer1=看早期消费项目&sysTipsId2=452&answer2=能落地的团队&index=2");
    }

    @After
    public void stop() {
        server.stop();
    }

    private String register(String phone, String fields) throws Exception {
        String answer = AppStart.post(server, "visitor/member/register.htm", "phone=" + phone + "&password=demo00&" + fields);
        return answer.replaceFirst("(?s).*\"memberId\":\"?([0-9]+).*", "$1");
    }

    /** The viewer logs in through the app's login prompt (我 → 手机登录). */
    private CMHomeTabContainerActivity loggedIn() throws Exception {
        CMHomeTabContainerActivity home = (CMHomeTabContainerActivity) AppStart.launch(server);
        home.findViewById(R.id.tabLayout4).performClick();
        AppStart.next(CMSessionLoginActivity.class).findViewById(R.id.phoneLayout).performClick();
        CMSessionPhoneLoginActivity login = AppStart.next(CMSessionPhoneLoginActivity.class);
        ((EditText) login.findViewById(R.id.phoneEditText)).setText("13900000010");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("demo00");
        login.findViewById(R.id.loginButton).performClick();
        AppStart.until(() -> LoginSession.isLoggedIn(home));
        AppStart.settle();
        return home;
    }

    /** 资源 opened from the bottom tabs: 好项目, 创业者, 孵化器, 投资人 over one pager. */
    private static Activity resources(CMHomeTabContainerActivity home) throws Exception {
        home.findViewById(R.id.tabLayout3).performClick();
        Activity tab = home.getLocalActivityManager().getActivity("Tab3");
        shadowOf(tab).setParent(home);
        return tab;
    }

    /** The page of the tab (1 to 4), once tapped: a tap loads a list that the login emptied. */
    private static View page(Activity resources, int tab) throws Exception {
        resources.findViewById(new int[] {R.id.tabLayout1, R.id.tabLayout2, R.id.tabLayout3, R.id.tabLayout4}[tab - 1]).performClick();
        AppStart.settle();
        ViewPager pager = resources.findViewById(R.id.pager);
        return ((FragmentActivity) resources).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + (tab - 1)).getView();
    }

    /** The texts of the view and its visible children, in layout order. */
    static String texts(View view) {
        String found = view.getVisibility() != View.VISIBLE ? "" : view instanceof TextView ? ((TextView) view).getText() + " " : "";
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += texts(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /** The rows of the page's member list, as its adapter draws them. */
    private static String rows(View page) {
        ListView list = (ListView) ((PullToRefreshListView) page.findViewById(R.id.memberListView)).c();
        String found = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            found += "| " + texts(list.getAdapter().getView(i, null, list));
        }
        return found;
    }

    /** Taps the row of the page's list that shows the text and opens the detail screen it asks for. */
    private static CMResourceDetailActivity open(View page, String text) throws Exception {
        ListView list = (ListView) ((PullToRefreshListView) page.findViewById(R.id.memberListView)).c();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                list.performItemClick(null, i, i);
                CMResourceDetailActivity detail = AppStart.next(CMResourceDetailActivity.class);
                AppStart.settle();
                return detail;
            }
        }
        throw new AssertionError(text + " not in " + rows(page));
    }

    @Test
    public void eachTabListsItsTypeWithSkillsAndFields() throws Exception {
        Activity resources = resources(loggedIn());
        String creators = rows(page(resources, 2));
        String incubators = rows(page(resources, 3));
        String investors = rows(page(resources, 4));
        assertTrue(creators, creators.contains("王创") && creators.contains("擅长：技术") && !creators.contains("李投"));
        assertTrue(incubators, incubators.contains("星火孵化器") && incubators.contains("云谷孵化器") && !incubators.contains("王创") && !incubators.contains("李投"));
        assertTrue(investors, investors.contains("李投") && investors.contains("投资领域：移动互联网,教育") && !investors.contains("星火孵化器"));
    }

    @Test
    public void detailsShowSkillsFieldsAndTheInvestorsAnswers() throws Exception {
        Activity resources = resources(loggedIn());
        String investorDetail = texts(open(page(resources, 4), "李投").getWindow().getDecorView());
        assertTrue(investorDetail, investorDetail.contains("看早期消费项目") && investorDetail.contains("移动互联网"));
        assertFalse(investorDetail, investorDetail.contains("正在努力加载中"));
        String creatorDetail = texts(open(page(resources, 2), "王创").getWindow().getDecorView());
        assertTrue(creatorDetail, creatorDetail.contains("技术") && !creatorDetail.contains("已关注"));
    }
}
