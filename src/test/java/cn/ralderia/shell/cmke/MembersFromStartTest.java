package cn.ralderia.shell.cmke;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;
import cn.ralderia.shell.cmke.activity.chat.CMChatShareContactListActivity;
import cn.ralderia.shell.cmke.activity.chat.CMFriendListActivity;
import cn.ralderia.shell.cmke.activity.chat.CMFriendListInviteActivity;
import cn.ralderia.shell.cmke.activity.resource.CMActivityDetailActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** Members and salons from the start: 资源's member tabs, a member's detail, follow and search, as a logged-in viewer. */
@RunWith(RobolectricTestRunner.class)
public class MembersFromStartTest {

    private AppServer server;
    private String investor;
    private String viewer;

    @Before
    public void start() throws Exception {
        AppStart.freshProcess();
        server = AppServer.start(0, "stubs/server/seed.json");
        // members registered with the fields of their own registration forms (CMSessionRegisterPhoneStep3For*Activity)
        register("13900000011", "memberType=2&memberName=王创&memberArea=杭州&sex=1&category=621&experience=2");
        register("13900000012", "memberType=2&memberName=赵创&memberArea=上海&sex=2&category=622&experience=1");
        investor = register("13900000013", "memberType=1&memberName=李投&memberArea=杭州&city=杭州&company=红杉&field=411,412");
        register("13900000014", "memberType=1&memberName=钱投&memberArea=上海&city=上海&company=启明&field=413");
        register("13900000015", "memberType=5&memberName=孙孵&memberArea=杭州&company=星火孵化器&field=411");
        register("13900000016", "memberType=5&memberName=周孵&memberArea=上海&company=云谷孵化器&field=412");
        viewer = register("13900000010", "memberType=2&memberName=吴看&memberArea=北京&category=623");
        // the viewer's profile is complete, as its editor posts it (CMSessionUserInfoEditing4CreatorActivity)
        AppStart.post(server, "v32/visitor/member/update.htm", "memberId=" + viewer + "&isInfoFinished=1");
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
        AppStart.login(home, "13900000010", "demo00");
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

    /** The view under the root that shows exactly the text. */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        View found = null;
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = find(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    /** The list of a pull-to-refresh view under the root. */
    private static ListView list(View root, int id) {
        return (ListView) ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
    }

    /** The list's rows, as its adapter draws them. */
    private static String rows(ListView list) {
        String found = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            found += "| " + texts(list.getAdapter().getView(i, null, list));
        }
        return found;
    }

    private static String rows(View page) {
        return rows(list(page, R.id.memberListView));
    }

    /** Taps the row of the page's list that shows the text and opens the detail screen it asks for. */
    private static CMResourceDetailActivity open(View page, String text) throws Exception {
        ListView list = list(page, R.id.memberListView);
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
        assertTrue(creators, creators.contains("王创") && creators.contains("擅长：技术合伙人") && !creators.contains("李投"));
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

    @Test
    public void followTurnsToFollowedAndTheServerListsTheFriend() throws Exception {
        CMResourceDetailActivity detail = open(page(resources(loggedIn()), 2), "王创");
        detail.findViewById(R.id.collectLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick(); // 是否关注ta？
        AppStart.until(() -> texts(detail.findViewById(R.id.collectTextView)).contains("已关注"));
        assertTrue(AppStart.post(server, "visitor/cms/member/friendList.htm", "memberId=" + viewer).contains("王创"));
        // a second tap unfollows, with the follow's id
        detail.findViewById(R.id.collectLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick(); // 是否取消关注Ta？
        AppStart.until(() -> !texts(detail.findViewById(R.id.collectTextView)).contains("已关注"));
        assertFalse(AppStart.post(server, "visitor/cms/member/friendList.htm", "memberId=" + viewer).contains("王创"));
    }

    /** Fills the creator search panel as a user does and submits it; the page's list reloads. */
    private static String search(Activity resources, View page, String keyword, String city, String skill) throws Exception {
        resources.findViewById(R.id.nav_rightButton_layout).performClick();
        View panel = resources.getParent().findViewById(R.id.creatorSearchView);
        ((EditText) panel.findViewById(R.id.keywordEditText)).setText(keyword);
        ((EditText) panel.findViewById(R.id.cityEditText)).setText(city);
        View tag = skill.isEmpty() ? null : find(panel.findViewById(R.id.creatorSkillTagView), skill);
        if (tag != null) {
            tag.performClick();
        }
        panel.findViewById(R.id.confirmButton).performClick();
        AppStart.settle();
        return rows(page);
    }

    @Test
    public void searchByNameCityAndSkillNarrowsTheCreatorsAndTheInvestorPanelHasItsTags() throws Exception {
        Activity resources = resources(loggedIn());
        View creators = page(resources, 2);
        String byName = search(resources, creators, "王创", "", "");
        assertTrue(byName, byName.contains("王创") && !byName.contains("赵创") && !byName.contains("吴看"));
        String byCity = search(resources, creators, "", "上海", "");
        assertTrue(byCity, byCity.contains("赵创") && !byCity.contains("王创") && !byCity.contains("吴看"));
        String bySkill = search(resources, creators, "", "", "技术合伙人");
        assertTrue(bySkill, bySkill.contains("王创") && !bySkill.contains("赵创") && !bySkill.contains("吴看"));

        page(resources, 4);
        resources.findViewById(R.id.nav_rightButton_layout).performClick();
        View investorPanel = resources.getParent().findViewById(R.id.investorSearchView);
        String tags = texts(investorPanel.findViewById(R.id.investorCityTagView)) + texts(investorPanel.findViewById(R.id.investorLingyuTagView));
        assertTrue(tags, tags.contains("北京") && tags.contains("移动互联网"));
    }

    @Test
    public void bothActivitiesShowOpenAndEnrol() throws Exception {
        // two activities posted as CMSessionActivityEditingActivity.submitArticle posts them
        for (String title : new String[] {"创业者沙龙", "投资人见面会"}) {
            AppStart.post(server, "visitor/cms/activity/create.htm", "cTitle=" + title + "&cCity=杭州&joinCount=50&holdTime=2026-12-30 14:00"
                    + "&cHoldAddress=西湖区&contactPhone=0571-88888888&cContent=交流&sponsor=创客空间&memberId=" + investor);
        }
        CMHomeTabContainerActivity home = loggedIn();
        home.findViewById(R.id.tabLayout2).performClick(); // 动态
        Activity dynamics = home.getLocalActivityManager().getActivity("Tab2");
        shadowOf(dynamics).setParent(home);
        dynamics.findViewById(R.id.tabLayout4).performClick(); // 活动
        AppStart.settle();
        ViewPager pager = dynamics.findViewById(R.id.pager);
        View page = ((FragmentActivity) dynamics).getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":3").getView();
        String rows = rows(page);
        assertTrue(rows, rows.split("报名中", -1).length == 3 && rows.contains("创业者沙龙") && !rows.contains("已结束"));

        list(page, R.id.memberListView).performItemClick(null, 0, 0);
        CMActivityDetailActivity detail = AppStart.next(CMActivityDetailActivity.class);
        AppStart.until(() -> ((TextView) detail.findViewById(R.id.applyButton)).getText().toString().equals("报名参加"));
        detail.findViewById(R.id.applyButton).performClick();
        AppStart.until(() -> ((TextView) detail.findViewById(R.id.applyButton)).getText().toString().equals("已报名"));
        assertTrue(AppStart.post(server, "visitor/activity/listByApply.htm", "memberId=" + viewer).contains("\"totalRecord\":1"));
    }

    /** The phone's address book: 王小创 is the member 王创's number, 张三 is no member. */
    private static final class Contacts extends ContentProvider {
        private static final String[][] PEOPLE = {{"1", "王小创", "139 0000 0011"}, {"2", "张三", "13800000099"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            boolean phones = uri.getPath().contains("phones");
            MatrixCursor cursor = new MatrixCursor(phones ? new String[] {Phone.NUMBER}
                    : new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (String[] person : PEOPLE) {
                if (!phones) {
                    cursor.addRow(new Object[] {person[0], person[1], "1"});
                } else if (selection.endsWith(" " + person[0])) {
                    cursor.addRow(new Object[] {person[2]});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aContactWhoIsAMemberIsShownAsAFriend() throws Exception {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        CMHomeTabContainerActivity home = loggedIn();
        home.findViewById(R.id.tabLayout1).performClick(); // 消息
        ListView chats = home.getLocalActivityManager().getActivity("Tab1").findViewById(R.id.msgListView);
        AppStart.until(() -> chats.getAdapter().getCount() > 0);
        chats.getAdapter().getView(0, null, chats).findViewById(R.id.friendLayout).performClick(); // 好友
        ActivityController<CMFriendListActivity> friends = Robolectric.buildActivity(CMFriendListActivity.class,
                AppStart.started(i -> i.getComponent().getClassName().equals(CMFriendListActivity.class.getName()))).setup();
        AppStart.settle();
        ListView friendRows = list(friends.get().getWindow().getDecorView(), R.id.project_list_view);
        friendRows.getAdapter().getView(0, null, friendRows).findViewById(R.id.inviteLayout).performClick(); // 邀请
        CMFriendListInviteActivity invite = AppStart.next(CMFriendListInviteActivity.class);
        ListView channels = list(invite.getWindow().getDecorView(), R.id.project_list_view);
        channels.getAdapter().getView(0, null, channels).findViewById(R.id.shareLayout4).performClick(); // 通讯录
        CMChatShareContactListActivity contacts = AppStart.next(CMChatShareContactListActivity.class);
        AppStart.until(() -> ArticleManager.getInstance(contacts).isPhoneFriendSent());

        friends.pause().resume(); // back on 好友
        AppStart.settle();
        String rows = rows(friendRows);
        assertTrue(rows, rows.contains("王创") && !rows.contains("张三"));
    }
}
