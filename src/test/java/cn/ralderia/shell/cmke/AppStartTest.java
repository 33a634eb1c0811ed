package cn.ralderia.shell.cmke;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;
import cn.ralderia.shell.cmke.activity.CMShareActivity;
import cn.ralderia.shell.cmke.activity.people.CMPeopleRecommendationActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionLoginActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionPhoneLoginActivity;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void freshProcess() throws Exception {
        AppStart.freshProcess();
    }

    /** The texts of the resource tab's page at the position (its pager adapter tags each page's fragment by position). */
    private static String page(ViewPager pager, int position) {
        return texts(((FragmentActivity) pager.getContext()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView());
    }

    private static String texts(View view) {
        String found = view instanceof TextView ? ((TextView) view).getText() + " " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += texts(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    @Test
    public void launcherHandsOverToTheHomeTabsShowingTheServersData() throws Exception {
        AppServer server = AppServer.start(0, "stubs/server/seed.json");
        try {
            AppStart.populate(server);
            Activity home = AppStart.launch(server);

            assertEquals(CMHomeTabContainerActivity.class, home.getClass());
            List<String> texts = AppStart.texts(home);
            assertTrue(texts.toString(), texts.containsAll(List.of("消息", "动态", "资源", "我")));
            // the resource tab lists the project that was posted to the server, with its stage and fund
            assertTrue(texts.toString(), texts.containsAll(List.of("校园二手书", "杭州 / 创意阶段 / ", "融资50万 / 出让股权")));
            // and the creator under 创业者 (page 1), the investor under 投资人 (page 3)
            ViewPager pager = ((CMHomeTabContainerActivity) home).getLocalActivityManager().getActivity("Tab3").findViewById(R.id.pager);
            assertTrue(page(pager, 1), page(pager, 1).contains("王创") && !page(pager, 1).contains("李投"));
            assertTrue(page(pager, 3), page(pager, 3).contains("李投") && !page(pager, 3).contains("王创"));

            // the old home's talent tile, its recommendation's 分享: the share sheet gets the recommendation's link
            Activity tiles = AppStart.open(home, "activity.CMHomeActivity", "");
            ListView list = (ListView) ((PullToRefreshListView) tiles.findViewById(R.id.dataListView)).getRefreshableView();
            AppStart.until(() -> list.getChildCount() == 1);
            list.getChildAt(0).findViewById(R.id.peopleLayout).performClick();
            CMPeopleRecommendationActivity people = AppStart.next(CMPeopleRecommendationActivity.class);
            AppStart.until(() -> AppStart.texts(people).contains("第1期："));
            assertTrue(AppStart.texts(people).toString(), AppStart.texts(people).contains("杭州-技术"));
            AppStart.touch(people.findViewById(R.id.shareButton));
            assertEquals(server.baseUrl() + "/share/361", AppStart.next(CMShareActivity.class).getIntent().getStringExtra("shareLink"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aChangedServerAddressTakesTheNextVisitReportAndItsOptionalUpdate() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        Files.writeString(seed.toPath(), "{\"config\": [{\"version\": \"2.0\", \"url\": \"http://127.0.0.1/cmke.apk\", \"force\": \"0\"}]}");
        AppServer first = AppServer.start(0, "stubs/server/seed.json");
        AppServer moved = AppServer.start(0, seed.getPath());
        try {
            AppStart.post(moved, "visitor/member/register.htm", "phone=13900000009&password=demo09&memberType=2");
            Activity home = AppStart.launch(first);

            CMIPActivity ip = Robolectric.setupActivity(CMIPActivity.class);
            ((EditText) ip.findViewById(R.id.commentEditText)).setText("");
            ip.findViewById(R.id.nav_submitButton).performClick();
            assertFalse(ip.isFinishing()); // an empty address is refused
            ((EditText) ip.findViewById(R.id.commentEditText)).setText(moved.baseUrl());
            ip.findViewById(R.id.nav_submitButton).performClick();
            assertTrue(ip.isFinishing());

            // a login makes the home report the visit and check the version again
            home.findViewById(R.id.tabLayout4).performClick(); // 我
            AppStart.next(CMSessionLoginActivity.class).findViewById(R.id.phoneLayout).performClick();
            CMSessionPhoneLoginActivity login = AppStart.next(CMSessionPhoneLoginActivity.class);
            ((EditText) login.findViewById(R.id.phoneEditText)).setText("13900000009");
            ((EditText) login.findViewById(R.id.passwordEditText)).setText("demo09");
            login.findViewById(R.id.loginButton).performClick();
            AppStart.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn) != null);
            assertTrue(AppStart.post(moved, "visitor/common/vistor/visit/list.htm", "").contains("\"totalRecord\":1"));

            Dialog update = ShadowDialog.getLatestDialog();
            TextView later = update.findViewById(R.id.cancel_btn);
            assertEquals(View.VISIBLE, later.getVisibility());
            assertEquals("回头再说", later.getText().toString());
            later.performClick();
            assertFalse(update.isShowing());
            assertFalse(home.isFinishing());
        } finally {
            first.stop();
            moved.stop();
        }
    }
}
