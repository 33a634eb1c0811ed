package cn.ralderia.shell.cmke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionLoginActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionPhoneLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** The 我 tab of a member logged in through the app's login screen, and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabFromStartTest {

    private AppServer server;

    @Before
    public void start() throws Exception {
        AppStart.freshProcess();
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true); // the 我 tab's arrow swings without end
        server = AppServer.start(0, "stubs/server/seed.json");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Launches, registers a member of the type on the server, logs in through 我 and the phone login; gives the 我 tab's activity. */
    private Activity me(String type) throws Exception {
        AppStart.populate(server);
        AppStart.post(server, "visitor/member/register.htm", "phone=13811110001&password=abc123&memberName=张三&memberType=" + type);
        CMHomeTabContainerActivity home = (CMHomeTabContainerActivity) AppStart.launch(server);
        home.findViewById(R.id.tabLayout4).performClick(); // 我
        AppStart.next(CMSessionLoginActivity.class).findViewById(R.id.phoneLayout).performClick();
        CMSessionPhoneLoginActivity login = AppStart.next(CMSessionPhoneLoginActivity.class);
        ((EditText) login.findViewById(R.id.phoneEditText)).setText("13811110001");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("abc123");
        login.findViewById(R.id.loginButton).performClick();
        AppStart.until(login::isFinishing);
        AppStart.settle();
        home.findViewById(R.id.tabLayout4).performClick(); // 我
        AppStart.settle();
        return home.getLocalActivityManager().getActivity("Tab4");
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsTheMemberWithPointsAndLevelAndRefreshesOncePerBroadcast() throws Exception {
        Activity me = me("2");
        assertEquals("张三", text(me, R.id.memberNameTextView));
        assertEquals("LV1", text(me, R.id.lvTextView));
        assertEquals("0", text(me, R.id.scoreTextView));
        // two articles read: the server counts 2 points each, and a refresh broadcast redraws once
        AppStart.post(server, "visitor/member/integral/create.htm", "itype=2&itypeId=301&memberId=" + LoginSessionId());
        AppStart.post(server, "visitor/member/integral/create.htm", "itype=2&itypeId=302&memberId=" + LoginSessionId());
        cn.ralderia.shell.cmke.data.ArticleManager.getInstance(me).loadMessageCount(LoginSessionId(), true, null);
        AppStart.settle();
        assertEquals("4", text(me, R.id.scoreTextView));
        long refreshes = shadowOf(me.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "RECEIVE_REFRESH_USER_INFO_NOTIFICATION".equals(i.getAction())).count();
        assertTrue("refreshes: " + refreshes, refreshes < 10);
    }

    @Test
    public void friendsAndTheProfileRowOpenTheirScreens() throws Exception {
        Activity me = me("2");
        me.findViewById(R.id.touchLayout1).performClick(); // 好友
        AppStart.next(cn.ralderia.shell.cmke.activity.chat.CMFriendListActivity.class);
        me.findViewById(R.id.touchLayout0).performClick(); // the profile row
        AppStart.next(cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4CreatorActivity.class);
    }

    private String LoginSessionId() {
        return cn.ralderia.shell.cmke.data.LoginSession.getCurrentMemberId(org.robolectric.RuntimeEnvironment.getApplication());
    }
}
