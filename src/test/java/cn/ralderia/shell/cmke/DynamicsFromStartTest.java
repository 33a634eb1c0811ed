package cn.ralderia.shell.cmke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;
import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicPublishActivity;
import cn.ralderia.shell.cmke.activity.dynamic.CMTabShareActivity;
import cn.ralderia.shell.cmke.data.ChatManager;
import cn.ralderia.shell.cmke.data.DynamicOperationCache;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import server.AppServer;

/** Dynamics, ties, topics and the notices of them, from the start: a member logs in through the login prompt. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsFromStartTest {

    private AppServer server;
    private String me;

    @Before
    public void start() throws Exception {
        AppStart.freshProcess();
        // the notice poll and the notice cache's database are static too: a fresh process has neither
        java.lang.reflect.Field poll = ChatManager.class.getDeclaredField("instance");
        java.lang.reflect.Field database = DynamicOperationCache.class.getDeclaredField("dbHelper");
        poll.setAccessible(true);
        database.setAccessible(true);
        if (poll.get(null) != null) {
            ((ChatManager) poll.get(null)).stopRefresh();
        }
        poll.set(null, null);
        database.set(null, null);
        server = AppServer.start(0, "stubs/server/seed.json");
        // a creator whose profile is complete (as its editor leaves it)
        me = id(AppStart.post(server, "visitor/member/register.htm",
                "phone=13900000011&password=demo11&memberName=张动&memberType=2&memberArea=杭州&isInfoFinished=1"), "memberId");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The home tabs after a login through the login prompt (我, then by phone). */
    private CMHomeTabContainerActivity login() throws Exception {
        CMHomeTabContainerActivity home = (CMHomeTabContainerActivity) AppStart.launch(server);
        AppStart.login(home, "13900000011", "demo11");
        return home;
    }

    /** The 动态 tab's screen. */
    private static CMTabShareActivity shareTab(CMHomeTabContainerActivity home) throws Exception {
        home.findViewById(R.id.tabLayout2).performClick();
        AppStart.settle();
        CMTabShareActivity share = (CMTabShareActivity) home.getLocalActivityManager().getActivity("Tab2");
        shadowOf(share).setParent(home);
        return share;
    }

    /** The list of the share tab's page at the position (动态 0, 找伙伴 1). */
    private static ListView page(CMTabShareActivity share, int position) {
        ViewPager pager = share.findViewById(R.id.pager);
        View page = ((FragmentActivity) pager.getContext()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
        return (ListView) ((PullToRefreshListView) page.findViewById(position == 0 ? R.id.dynamic_list_view : R.id.dataListView)).getRefreshableView();
    }

    /** The tie chooser, from 找伙伴's publish button. */
    private static Activity tieChooser(CMTabShareActivity share) throws Exception {
        share.findViewById(R.id.tabLayout2).performClick();
        share.findViewById(R.id.nav_rightButton_layout).performClick();
        Activity chooser = AppStart.next(cn.ralderia.shell.cmke.activity.tie.CMTiePostActivity.class);
        AppStart.settle();
        return chooser;
    }

    /** The texts of the view and all in it, shown or not, each followed by a space. */
    private static String texts(View view) {
        String found = view instanceof TextView ? ((TextView) view).getText() + " " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += texts(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /** Taps 确定 on the dialog that says the message, once it shows. */
    private static void confirm(String message) throws Exception {
        AppStart.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
    }

    private static String photo(String name) throws Exception {
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void theWallShowsATwoPhotoDynamicAndBothPhotosOpen() throws Exception {
        CMTabShareActivity share = shareTab(login());
        share.findViewById(R.id.nav_rightButton_layout).performClick();
        CMDynamicPublishActivity publish = AppStart.next(CMDynamicPublishActivity.class);
        ((EditText) publish.findViewById(R.id.contentEditText)).setText("今天路演结束");
        publish.findViewById(R.id.takePhoteImageView).performClick();
        CMFilterActivity choice = AppStart.next(CMFilterActivity.class);
        ((ViewGroup) choice.findViewById(R.id.contentLayout)).getChildAt(2).performClick(); // 从相册中选择 (below a separator)
        publish.onActivityResult(29, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        // the album answers the two photos picked
        AppStart.started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("PhotoAlbumActivity"));
        publish.onActivityResult(55555, Activity.RESULT_OK, new Intent().putExtra("url", photo("a.jpg") + "," + photo("b.jpg")));
        AppStart.settle();
        publish.findViewById(R.id.nav_rightButton_layout).performClick();
        confirm("发布成功啦！^_^");
        AppStart.until(publish::isFinishing);
        share.onActivityResult(1111, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());

        ListView wall = page(share, 0);
        AppStart.until(() -> wall.getChildCount() > 0 && AppStart.texts(share).contains("今天路演结束"));
        View row = wall.getChildAt(0);
        assertTrue(wall.getHeight() > 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img2).getVisibility());
        row.findViewById(R.id.img2).performClick();
        ViewPager photos = AppStart.next(CMBrowsePhotoActivity.class).findViewById(R.id.viewer);
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(1, photos.getCurrentItem()); // the second photo
    }

    /** Another member, registered as the app registers one; its id. */
    private String member(String phone, String name) throws Exception {
        return id(AppStart.post(server, "visitor/member/register.htm", "phone=" + phone + "&password=demo&memberName=" + name + "&memberType=1"), "memberId");
    }

    private static String id(String answer, String key) {
        return answer.replaceFirst("(?s).*\"" + key + "\":\"?([0-9]+).*", "$1");
    }

    /** My dynamic, and another member's comment on it and like of it, posted as the app posts them. */
    private void commentedAndLiked(String other) throws Exception {
        String dynamic = id(AppStart.post(server, "v32/visitor/member/qanda/create.htm",
                "parentId=1&qType=1&desc=新产品上线&imgs=&coverImg=&memberId=" + me + "&moderatorId=" + me), "id");
        AppStart.post(server, "v32/visitor/member/qanda/create.htm",
                "parentId=" + dynamic + "&qType=1&desc=恭喜恭喜&embracerId=&moderatorId=" + me + "&memberId=" + other);
        AppStart.post(server, "v32/visitor/member/qanda/changeSupport.htm",
                "qaMemberId=" + me + "&qaId=" + dynamic + "&isSupport=1&memberId=" + other);
    }

    @Test
    public void aCommentAndALikeShowOnceInTheNotices() throws Exception {
        commentedAndLiked(member("13900000012", "李评"));
        CMTabShareActivity share = shareTab(login());
        ViewPager pager = share.findViewById(R.id.pager);
        View wall = share.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":0").getView();
        TextView badge = wall.findViewById(R.id.operationTextView);
        AppStart.until(() -> badge.isShown() && badge.getText().toString().equals("2条动态通知"));
        for (int i = 0; i < 4; i++) {
            AppStart.settle(); // the next polls, 10 s apart, bring nothing new
        }
        assertEquals("2条动态通知", badge.getText().toString());

        wall.findViewById(R.id.operationLayout).performClick();
        Activity notices = AppStart.next(cn.ralderia.shell.cmke.activity.dynamic.CMDynamicOperationActivity.class);
        AppStart.settle();
        String shown = String.join(" ", AppStart.texts(notices));
        assertEquals(shown, 1, shown.split("恭喜恭喜", -1).length - 1);
        assertEquals(shown, 1, shown.split("赞了你的动态", -1).length - 1);
        assertTrue(shown, shown.contains("李评") && shown.contains("新产品上线"));
    }

    /** The rows of a push message list once it has loaded, as the list shows them. */
    private static ListView people(Activity list) throws Exception {
        ListView rows = (ListView) ((PullToRefreshListView) list.findViewById(R.id.project_list_view)).getRefreshableView();
        AppStart.until(() -> rows.getChildCount() > 0);
        return rows;
    }

    @Test
    public void commentsLikesAndVisitsLeaveTheOwnerAPushMessage() throws Exception {
        String other = member("13900000013", "赵访");
        commentedAndLiked(other);
        AppStart.post(server, "visitor/cms/member/get.htm", "id=" + me + "&memberId=" + other); // the other member opens my page
        CMHomeTabContainerActivity home = login();

        ShadowView.setUseRealViewAnimations(true); // the 我 tab's endless animation would spin the paused clock
        home.findViewById(R.id.tabLayout4).performClick(); // 我 → 我的访客
        AppStart.settle();
        home.getLocalActivityManager().getActivity("Tab4").findViewById(R.id.touchLayout2).performClick();
        ListView visitors = people(AppStart.next(cn.ralderia.shell.cmke.activity.interact.CMInteractPeopleListActivity.class));
        assertEquals(1, visitors.getAdapter().getCount());
        assertTrue(texts(visitors).contains("赵访"));

        // 评我动态的人, on the interaction screen
        AppStart.open(home, "activity.chat.CMChatInteractListActivity", "").findViewById(R.id.touchLayout2).performClick();
        ListView commenters = people(AppStart.next(cn.ralderia.shell.cmke.activity.interact.CMInteractPeopleListActivity.class));
        assertEquals(2, commenters.getAdapter().getCount()); // the comment and the like
        assertTrue(texts(commenters).contains("赵访"));
    }

    @Test
    public void theChoosersSayWhatEachChoiceOpens() throws Exception {
        CMHomeTabContainerActivity home = login();
        Activity ties = tieChooser(shareTab(home));
        assertTrue(AppStart.texts(ties).containsAll(java.util.List.of("项目找人才", "人才找项目")));
        assertEquals("返回", texts(ties.findViewById(R.id.nav_backButton_layout)).trim());
        Activity posts = AppStart.open(home, "activity.dynamic.CMPostActivity", "");
        assertTrue(AppStart.texts(posts).toString(), AppStart.texts(posts).containsAll(java.util.List.of("发布动态", "发布即时贴", "发布活动", "线下活动")));
    }

    @Test
    public void peopleByProjectOpensTheEditorForAMemberWithAProject() throws Exception {
        AppStart.post(server, "visitor/cms/project/create.htm", "projectName=校园二手书&miniContent=毕业生的书&fund=50&memberId=" + me);
        tieChooser(shareTab(login())).findViewById(R.id.layout1).performClick(); // 项目找人才
        AppStart.next(cn.ralderia.shell.cmke.activity.tie.CMTieFindPeopleByProjectActivity.class);
    }

    @Test
    public void tieRowsAndCommentCountsShowTheirValues() throws Exception {
        AppStart.post(server, "visitor/cms/project/create.htm", "projectName=校园二手书&miniContent=毕业生的书&fund=50&memberId=" + me);
        AppStart.post(server, "v32/visitor/tips/create.htm", "memberId=" + me + "&columnId=2&tType=1&desc=找个技术合伙人&tStyle=1&fund=1&tipVersion=1");
        String other = id(AppStart.post(server, "visitor/member/register.htm",
                "phone=13900000014&password=demo&memberName=钱技&memberType=2&memberArea=上海&category=2&experience=2"), "memberId");
        AppStart.post(server, "v32/visitor/tips/create.htm", "memberId=" + other + "&columnId=3&tType=2&desc=想做产品&tStyle=1&tipVersion=1");
        commentedAndLiked(other);

        CMTabShareActivity share = shareTab(login());
        ListView wall = page(share, 0);
        AppStart.until(() -> wall.getChildCount() > 0);
        assertEquals("1", ((TextView) wall.getChildAt(0).findViewById(R.id.commentCountTextView)).getText().toString());

        share.findViewById(R.id.tabLayout2).performClick();
        ListView ties = page(share, 1);
        AppStart.until(() -> ties.getAdapter().getCount() == 2);
        String rows = texts(ties.getAdapter().getView(0, null, ties)) + texts(ties.getAdapter().getView(1, null, ties));
        assertTrue(rows, rows.contains("校园二手书") && rows.contains("在杭州找技术"));
        assertTrue(rows, rows.contains("技术人才") && rows.contains("1年以上工作经验") && rows.contains("在上海想加入产品项目"));
    }

    @Test
    public void aTopicCountsOneVoteAMemberAPoint() throws Exception {
        Activity topic = AppStart.open(login(), "activity.topic.CMTopicHeatActivity", "id=341");
        TextView red = topic.findViewById(R.id.redCountTextView);
        topic.findViewById(R.id.redZanButton).performClick();
        AppStart.until(() -> red.getText().toString().equals("1"));
        topic.findViewById(R.id.redZanButton).performClick();
        assertEquals("你已经投过票了 ", texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()));
        // the same vote again, as from another device, is not counted; another member's is
        String vote = "v3/visitor/cms/topicSupport/support.htm";
        assertTrue(AppStart.post(server, vote, "topicId=341&supportPoint=1&memberId=" + me).contains("\"status\":\"2\""));
        AppStart.post(server, vote, "topicId=341&supportPoint=1&memberId=" + member("13900000015", "孙投"));
        String counted = AppStart.post(server, "v3/visitor/cms/topic/get.htm", "id=341&memberId=" + me);
        assertTrue(counted, counted.contains("\"supportOne\":\"2\"") && counted.contains("\"supportTwo\":\"0\"") && counted.contains("\"supportPoin\":\"1\""));
    }

    @Test
    public void theSixtySecondAndVoiceScreensShowTheirTitles() throws Exception {
        CMHomeTabContainerActivity home = login();
        Activity topic = AppStart.open(home, "activity.topic.CMTopicHeatActivity", "id=341");
        topic.findViewById(R.id.voiceButton).performClick();
        Activity sixty = AppStart.next(cn.ralderia.shell.cmke.activity.topic.CMTopic60SecondsActivity.class);
        AppStart.until(() -> ((TextView) sixty.findViewById(R.id.nav_titleTextView)).getText().toString().equals("60秒讲清你的项目"));
        assertEquals("返回", texts(sixty.findViewById(R.id.nav_backButton_layout)).trim());
        assertEquals("往期60秒", texts(sixty.findViewById(R.id.nav_rightButton_layout)).trim());
        AppStart.touch(sixty.findViewById(R.id.nav_rightButton_layout));
        AppStart.next(cn.ralderia.shell.cmke.activity.CMMoreListActivity.class);

        Activity voices = AppStart.open(home, "activity.voice.CMVoiceListActivity", "");
        ListView list = (ListView) ((PullToRefreshListView) voices.findViewById(R.id.dataListView)).getRefreshableView();
        AppStart.until(() -> list.getChildCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity voice = AppStart.next(cn.ralderia.shell.cmke.activity.voice.CMVoiceDetailActivity.class);
        AppStart.until(() -> ((TextView) voice.findViewById(R.id.nav_titleTextView)).getText().toString().equals("60秒讲清你的项目"));
        assertEquals("返回", texts(voice.findViewById(R.id.nav_backButton_layout)).trim());
        AppStart.touch(voice.findViewById(R.id.nav_backButton_layout));
        assertTrue(voice.isFinishing());
    }
}
