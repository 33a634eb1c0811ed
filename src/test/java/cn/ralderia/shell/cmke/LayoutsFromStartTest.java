package cn.ralderia.shell.cmke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;
import cn.ralderia.shell.cmke.activity.chat.CMFriendListActivity;
import cn.ralderia.shell.cmke.activity.group.CMGroupActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionLoginActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionPhoneLoginActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionRegisterPhoneStep15Activity;
import cn.ralderia.shell.cmke.activity.session.CMSessionRegisterPhoneStep2Activity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** What a user sees and taps, from the start: buttons carry their words and answer a finger where they stand. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class LayoutsFromStartTest {

    private AppServer server;

    @Before
    public void start() throws Exception {
        AppStart.freshProcess();
        server = AppServer.start(0, "stubs/server/seed.json");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The words shown in the view and what it holds. */
    private static String words(View view) {
        String found = view.isShown() && view instanceof TextView ? ((TextView) view).getText() + " " + ((TextView) view).getHint() + " " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += words(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /** A tap on a button: it shows the word and is big enough for a finger. */
    private static void tap(View view, String word) {
        float dp = view.getResources().getDisplayMetrics().density;
        assertTrue(word + ": " + words(view), view.isShown() && words(view).contains(word));
        assertTrue(word + " is " + view.getWidth() + "x" + view.getHeight(), view.getWidth() >= 32 * dp && view.getHeight() >= 32 * dp);
        AppStart.touch(view);
    }

    @Test
    public void theMessagesHeaderAndAMembersDetailShowTheirButtonsAndAnswerTaps() throws Exception {
        AppStart.populate(server);
        Activity home = AppStart.launch(server);
        Activity resource = ((CMHomeTabContainerActivity) home).getLocalActivityManager().getActivity("Tab3");
        assertTrue(words(resource.findViewById(R.id.nav_rightButton_layout)).contains("搜索"));
        // the investor logs in: 我, then by phone
        tap(home.findViewById(R.id.tabLayout4), "我");
        tap(AppStart.next(CMSessionLoginActivity.class).findViewById(R.id.phoneLayout), "手机号");
        CMSessionPhoneLoginActivity login = AppStart.next(CMSessionPhoneLoginActivity.class);
        ((EditText) login.findViewById(R.id.phoneEditText)).setText("13900000002");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("demo02");
        tap(login.findViewById(R.id.loginButton), "登录");
        AppStart.until(login::isFinishing);
        AppStart.settle();
        // 消息: its header row opens the friends and the groups
        tap(home.findViewById(R.id.tabLayout1), "消息");
        AppStart.settle();
        Activity messages = ((CMHomeTabContainerActivity) home).getLocalActivityManager().getActivity("Tab1");
        tap(messages.findViewById(R.id.friendLayout), "我的好友");
        AppStart.next(CMFriendListActivity.class);
        tap(messages.findViewById(R.id.groupLayout), "精彩群聊");
        AppStart.next(CMGroupActivity.class);
        tap(home.findViewById(R.id.tabLayout3), "资源");
        AppStart.settle();
        // and opens the creator from the resource tab's 创业者 page
        tap(resource.findViewById(R.id.tabLayout2), "创业者");
        AppStart.settle();
        View creators = ((android.support.v4.app.FragmentActivity) resource).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView(); // the page the tab shows
        View row = AppStart.shown(creators, "王创");
        ListView list = (ListView) ((PullToRefreshListView) creators.findViewById(R.id.memberListView)).getRefreshableView();
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        list.performItemClick(row, list.getPositionForView(row), 0); // the creator's row in the list
        CMResourceDetailActivity detail = AppStart.next(CMResourceDetailActivity.class);
        AppStart.settle();
        AppStart.until(() -> detail.findViewById(R.id.bottomLayout) != null && detail.findViewById(R.id.bottomLayout).isShown());
        AppStart.settle();
        assertTrue(words(detail.findViewById(R.id.containerScrollView)).contains("王创"));

        tap(detail.findViewById(R.id.shareLayout), "分享");
        assertEquals(46, AppStart.next(CMFilterActivity.class).getIntent().getIntExtra("filter", 0));
        tap(detail.findViewById(R.id.chatLayout), "聊天");
        // the investor's own profile is not complete: chat and follow ask for it first
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing() && words(asked.getWindow().getDecorView()).contains("对方只接受资料完善的用户交流"));
        asked.dismiss();
        tap(detail.findViewById(R.id.collectLayout), "加为好友"); // not yet followed
        assertTrue(ShadowDialog.getLatestDialog() != asked && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theRegistrationTypeStepNamesEachType() throws Exception {
        Activity home = AppStart.launch(server);
        tap(home.findViewById(R.id.tabLayout4), "我");
        tap(AppStart.next(CMSessionLoginActivity.class).findViewById(R.id.qqLayout), "QQ");
        CMSessionRegisterPhoneStep2Activity types = AppStart.next(CMSessionRegisterPhoneStep2Activity.class);
        AppStart.settle();
        assertTrue(words(types.findViewById(R.id.typeButton1)).contains("创业者"));
        assertTrue(words(types.findViewById(R.id.typeButton2)).contains("孵化器"));
        tap(types.findViewById(R.id.typeButton3), "投资人");
        assertEquals("1", ((cn.ralderia.shell.cmke.vo.AppsArticle) AppStart.started(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(CMSessionRegisterPhoneStep15Activity.class.getName())).getSerializableExtra("detail")).getMemberType());
    }
}
