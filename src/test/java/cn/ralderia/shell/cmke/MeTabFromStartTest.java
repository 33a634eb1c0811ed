package cn.ralderia.shell.cmke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionLoginActivity;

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

    private CMHomeTabContainerActivity home;

    /** Launches, registers a member of the type on the server, logs in through 我 and the phone login; gives the 我 tab's activity. */
    private Activity me(String type) throws Exception {
        return me(type, "");
    }

    /** As above, for a member whose profile already holds the fields (a form of key=value pairs). */
    private Activity me(String type, String profile) throws Exception {
        AppStart.populate(server);
        AppStart.post(server, "visitor/member/register.htm", "phone=13811110001&password=abc123&memberName=张三&isInfoFinished=1&memberType=" + type + profile);
        home = (CMHomeTabContainerActivity) AppStart.launch(server);
        AppStart.login(home, "13811110001", "abc123");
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
        cn.ralderia.shell.cmke.data.ArticleManager.getInstance(me).createIntegral("2", "301"); // as reading an article does
        cn.ralderia.shell.cmke.data.ArticleManager.getInstance(me).createIntegral("2", "302");
        AppStart.settle(); // both points are stored before the count is asked for
        cn.ralderia.shell.cmke.data.ArticleManager.getInstance(me).loadMessageCount(memberId(), true, null);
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
        // 信息管理: nothing starts it, so it is opened by class; each of its seven rows shows its word
        Activity manage = org.robolectric.Robolectric.buildActivity(cn.ralderia.shell.cmke.activity.session.CMSessionUserCenterInfoManageActivity.class).setup().get();
        for (int row : new int[] {R.id.touchLayout1, R.id.touchLayout2, R.id.touchLayout3, R.id.touchLayout4, R.id.touchLayout5, R.id.touchLayout6, R.id.touchLayout7}) {
            assertTrue(texts(manage.findViewById(row)), texts(manage.findViewById(row)).length() > 0 && manage.findViewById(row).isShown());
        }
        AppStart.until(() -> "张三".equals(text(manage, R.id.user_name_text_view))); // the member logged in
    }

    @Test
    public void theCreatorListKeepsItsAdvertAndACreatorsChatButtonOpensTheChat() throws Exception {
        org.json.JSONObject seed = new org.json.JSONObject(java.nio.file.Files.readString(java.nio.file.Path.of("stubs/server/seed.json")));
        seed.getJSONArray("advert").put(new org.json.JSONObject().put("id", "313").put("key", "app03").put("status", "1").put("title", "合伙人专场").put("articleId", "305"));
        java.io.File file = java.io.File.createTempFile("seed", ".json");
        java.nio.file.Files.writeString(file.toPath(), seed.toString());
        server.stop();
        server = AppServer.start(0, file.getPath());
        me("2");
        home.findViewById(R.id.tabLayout3).performClick(); // 资源
        android.support.v4.view.ViewPager pager = home.getLocalActivityManager().getActivity("Tab3").findViewById(R.id.pager);
        pager.setCurrentItem(1); // 创业者
        com.lee.pullrefresh.ui.PullToRefreshListView pull = ((android.support.v4.app.FragmentActivity) pager.getContext())
                .getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":1").getView().findViewById(R.id.memberListView);
        pull.refreshAfterDelay(0L); // pulled down: the list a member sees
        android.widget.ListView list = (android.widget.ListView) pull.getRefreshableView();
        AppStart.until(() -> list.getAdapter().getCount() > 2);
        assertEquals("合伙人专场", ((cn.ralderia.shell.cmke.vo.AppsArticle) list.getAdapter().getItem(0)).getTitle()); // the advert row on top
        int at = 1;
        while (!"王创".equals(((cn.ralderia.shell.cmke.vo.AppsArticle) list.getAdapter().getItem(at)).getMemberName())) {
            at++;
        }
        list.performItemClick(null, at, at);
        cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity detail = AppStart.next(cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity.class);
        AppStart.settle();
        detail.findViewById(R.id.chatLayout).performClick();
        android.content.Intent chat = AppStart.started(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith(".CMChatActivity"));
        assertEquals("王创", ((cn.ralderia.shell.cmke.vo.AppsArticle) chat.getSerializableExtra("detail")).getMemberName());
    }

    /** Changes name and company in the editor the profile row opens, saves, and reopens it. */
    private Activity editNameAndCompany(Activity me, Class<? extends Activity> editorType) throws Exception {
        me.findViewById(R.id.touchLayout0).performClick(); // the profile row
        Activity editor = AppStart.next(editorType);
        AppStart.settle();
        ((EditText) editor.findViewById(R.id.userNameEditText)).setText("张四");
        ((EditText) editor.findViewById(R.id.companyEditText)).setText("乙公司");
        editor.findViewById(R.id.nav_rightButton_layout).performClick(); // 保存
        AppStart.settle();
        assertEquals("张四", text(me, R.id.memberNameTextView));
        me.findViewById(R.id.touchLayout0).performClick();
        Activity again = AppStart.next(editorType);
        AppStart.settle();
        assertEquals("张四", text(again, R.id.userNameEditText));
        assertEquals("乙公司", text(again, R.id.companyEditText));
        return again;
    }

    @Test
    public void theInvestorEditorSavesAndReopensWithTheChangesAndItsReviewStatus() throws Exception {
        Activity me = me("1", "&sex=" + cn.ralderia.shell.cmke.data.CodeConverter.genderToCode("男") + "&memberArea=杭州&schoolName=北京大学&schoolId=441"
                + "&email=zs@example.com&company=甲公司&eJob=1&eJobStr=合伙人&field=411&fieldStr=移动互联网&financing=421&financingStr=种子期&yInvestCount=1"
                + "&yInvestCountStr=1-5个&sInvestLimit=1&sInvestLimitStr=50万&city=杭州&cases=校园二手书&identityCard=" + server.baseUrl() + "/files/card.jpg"
                + "&memberImg=" + server.baseUrl() + "/files/me.jpg");
        Activity again = editNameAndCompany(me, cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4InvestorActivity.class);
        assertEquals("您的身份信息正在审核中...", text(again, R.id.applyTextView));
    }

    /** A creator's profile as the editor saves it: the common fields and the creator's own. */
    private String creator() {
        return "&sex=1&memberArea=杭州&schoolName=北京大学&schoolId=441&email=zs@example.com&company=甲公司&eJob=1&eJobStr=工程师"
                + "&category=621&experience=1&ptype=1&cases=甲公司~~#~~工程师~~#~~1~~#~~2015-03-01&memberImg=" + server.baseUrl() + "/files/me.jpg";
    }

    @Test
    public void theCreatorEditorSavesAndReopensWithTheChanges() throws Exception {
        editNameAndCompany(me("2", creator()), cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4CreatorActivity.class);
    }

    @Test
    public void theIncubatorEditorReopensWithItsProfileAndSavesTheChanges() throws Exception {
        Activity editor = editNameAndCompany(me("5", "&sex=1&memberArea=杭州&schoolName=北京大学&schoolId=441&company=甲孵化器&content=孵化早期项目&memberImg=" + server.baseUrl() + "/files/me.jpg"),
                cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4FuhuaActivity.class);
        android.view.View tags = editor.findViewById(R.id.tagView);
        ((android.view.View) AppStart.shown(tags, "加标签").getParent()).performClick(); // the tag's own view takes the tap
        android.app.AlertDialog input = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) org.robolectric.Shadows.shadowOf(input).getView()).setText("早期");
        input.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.until(() -> AppStart.shown(tags, "早期") != null); // the server's answer adds it
        ((android.view.View) AppStart.shown(tags, "早期").getParent()).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick(); // 是否删除标签
        AppStart.until(() -> AppStart.shown(tags, "早期") == null);
    }

    @Test
    public void myProjectOpensTheProjectEditorOnceTheProfileIsSaved() throws Exception {
        Activity me = me("2", creator() + "&dateVersion=3.6"); // the version the editors post with a saved profile
        AppStart.post(server, "visitor/cms/project/create.htm", "memberId=" + cn.ralderia.shell.cmke.data.LoginSession.getCurrentMemberId(me) + "&projectName=旧项目&coverImg=cover&content=简介&contents=简介"
                + "&feature=亮点&superiority=优势&manifesto=宣言&progress=1&columnId=3&demand=%23&demand2=622&fund=2&isService=0&canEdit=1&projectType=1");
        home.findViewById(R.id.tabLayout1).performClick(); // 消息, then back to 我: the tab asks for the member again
        AppStart.settle();
        home.findViewById(R.id.tabLayout4).performClick();
        AppStart.settle();
        me.findViewById(R.id.projectLayout).performClick(); // 我的项目
        AppStart.next(cn.ralderia.shell.cmke.activity.session.CMSessionProjectBeforeEditingActivity.class).findViewById(R.id.editButton).performClick(); // 仍用手机编辑
        cn.ralderia.shell.cmke.activity.session.CMSessionProjectEditingActivity editor = AppStart.next(cn.ralderia.shell.cmke.activity.session.CMSessionProjectEditingActivity.class);
        AppStart.until(() -> AppStart.texts(editor).contains("旧项目"));
        assertTrue(AppStart.texts(editor).contains("您的项目正在审核中，请耐心等待...")); // its own status, not the reply's
        ((EditText) editor.findViewById(R.id.projectNameEditText)).setText("新项目");
        editor.findViewById(R.id.nav_rightButton_layout).performClick(); // 保存？ 确定
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        AppStart.settle();
        String mine = AppStart.post(server, "visitor/cms/project/getByMyself.htm", "memberId=" + cn.ralderia.shell.cmke.data.LoginSession.getCurrentMemberId(editor));
        assertTrue(mine, mine.contains("新项目") && !mine.contains("旧项目"));
    }

    @Test
    public void theCardScreenGetsItsCodeAndSavesTheNewPhone() throws Exception {
        // a member signed in through QQ, so the card asks for a phone first
        String openId = new com.tencent.connect.auth.QQToken(org.robolectric.RuntimeEnvironment.getApplication(), "").getOpenId();
        AppStart.post(server, "visitor/member/register.htm", "accreditId=" + openId + "&accreditType=1&memberName=张三&isInfoFinished=1&memberType=2");
        home = (CMHomeTabContainerActivity) AppStart.launch(server);
        home.findViewById(R.id.tabLayout4).performClick(); // 我
        AppStart.next(CMSessionLoginActivity.class).findViewById(R.id.qqLayout).performClick();
        AppStart.settle();
        // nothing in the app opens the card screen: it is opened as its manifest entry allows
        cn.ralderia.shell.cmke.activity.session.CMSessionCardInfoEditingActivity card = org.robolectric.Robolectric.buildActivity(cn.ralderia.shell.cmke.activity.session.CMSessionCardInfoEditingActivity.class).setup().get();
        ((EditText) card.findViewById(R.id.phoneEditText)).setText("13811110099");
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream sms = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(sms, true, "UTF-8"));
        try {
            card.findViewById(R.id.codeButton).performClick(); // 获取验证码
            AppStart.until(() -> sms.toString().contains("captcha for 13811110099: "));
        } finally {
            System.setOut(out);
        }
        AppStart.settle(); // the code's answer frees the requester, which ignores taps while busy
        ((EditText) card.findViewById(R.id.codeEditText)).setText(sms.toString().replaceFirst("(?s).*captcha for \\d+: (\\d+).*", "$1"));
        card.findViewById(R.id.nextButton).performClick();
        AppStart.until(() -> card.findViewById(R.id.containerLayout2).isShown());
        ((EditText) card.findViewById(R.id.nameEditText)).setText("张三");
        ((EditText) card.findViewById(R.id.emailEditText)).setText("zs@example.com");
        card.findViewById(R.id.showLayout).performClick();
        cn.ralderia.shell.cmke.filters.CMFilterActivity show = AppStart.next(cn.ralderia.shell.cmke.filters.CMFilterActivity.class);
        ((android.view.ViewGroup) show.findViewById(R.id.contentLayout)).getChildAt(0).performClick(); // 对所有人显示
        card.onActivityResult(31, shadowOf(show).getResultCode(), shadowOf(show).getResultIntent());
        card.findViewById(R.id.nav_rightButton_layout).performClick(); // 保存
        AppStart.until(() -> {
            try {
                return AppStart.post(server, "v3/visitor/member/getCard.htm", "memberId=" + memberId()).contains("\"phone\":\"13811110099\"");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The rows of a pull-to-refresh list on the screen, once it holds the count. */
    private static android.widget.ListView rows(android.view.View root, int id, int count) throws Exception {
        android.widget.ListView list = (android.widget.ListView) ((com.lee.pullrefresh.ui.PullToRefreshListView) root.findViewById(id)).getRefreshableView();
        AppStart.until(() -> list.getChildCount() == count);
        return list;
    }

    @Test
    public void myPointsListTheArticlesReadWithTheirPoints() throws Exception {
        Activity me = me("2");
        cn.ralderia.shell.cmke.data.ArticleManager.getInstance(me).createIntegral("2", "301"); // as reading an article does
        cn.ralderia.shell.cmke.data.ArticleManager.getInstance(me).createIntegral("2", "302");
        AppStart.settle();
        me.findViewById(R.id.touchLayout3).performClick(); // 我的积分
        Activity points = AppStart.next(cn.ralderia.shell.cmke.activity.session.CMSessionScoreListActivity.class);
        AppStart.settle();
        android.widget.ListView list = (android.widget.ListView) ((com.lee.pullrefresh.ui.PullToRefreshListView) points.findViewById(R.id.dataListView)).getRefreshableView();
        String texts = "";
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            texts += texts(list.getAdapter().getView(row, null, list));
        }
        for (String shown : new String[] {"阅读资讯 如何写好商业计划书 ", "阅读资讯 早期项目怎么估值 ", "竞争力+2", "+4分"}) {
            assertTrue(texts, texts.contains(shown));
        }
    }
    @Test
    public void myFavouritesListACollectedProjectAndArticle() throws Exception {
        Activity me = me("2");
        String project = AppStart.post(server, "visitor/cms/project/list.htm", "").replaceFirst("(?s).*\"projectId\":\"?([0-9]+).*", "$1");
        // collected as the project and article screens post it
        AppStart.post(server, "visitor/member/interation/create.htm", "itype=1&status=1&itypeId=" + project + "&memberId=" + memberId());
        AppStart.post(server, "visitor/member/interation/create.htm", "itype=4&status=1&itypeId=301&memberId=" + memberId());
        AppStart.post(server, "visitor/member/interation/create.htm", "itype=6&status=1&itypeId=341&memberId=" + memberId()); // a topic
        cn.ralderia.shell.cmke.data.ArticleManager.getInstance(me).loadMessageCount(memberId(), true, null);
        AppStart.settle();
        assertEquals("2条", text(me, R.id.collectCountTextView));
        me.findViewById(R.id.touchLayout5).performClick(); // 我的收藏
        Activity favourites = AppStart.next(cn.ralderia.shell.cmke.activity.session.CMSessionFavouriteActivity.class);
        android.widget.ListView list = rows(favourites.getWindow().getDecorView(), R.id.project_list_view, 3);
        java.util.List<String> texts = AppStart.texts(favourites);
        assertTrue(texts.toString(), texts.containsAll(java.util.List.of("【项目】", "校园二手书", "【资讯】", "如何写好商业计划书", "【话题】", "你为什么创业")));
        AppStart.touch(list.getChildAt(0)); // the topic, collected last, opens its screen
        assertEquals("341", AppStart.opened(cn.ralderia.shell.cmke.activity.topic.CMTopicHeatActivity.class).getStringExtra("id"));
    }

    @Test
    public void qAndAKeepsBothAnswersUnderTitledQuestions() throws Exception {
        Activity me = me("1"); // 微访谈 is an investor's
        me.findViewById(R.id.conditionsLayout).performClick();
        Activity qa = AppStart.next(cn.ralderia.shell.cmke.activity.session.CMSessionQAndAActivity.class);
        android.widget.ListView list = rows(qa.getWindow().getDecorView(), R.id.memberListView, 2);
        ((EditText) list.getChildAt(0).findViewById(R.id.answerEditText)).setText("做产品");
        ((EditText) list.getChildAt(1).findViewById(R.id.answerEditText)).setText("懂技术的伙伴");
        qa.findViewById(R.id.nav_rightButton_layout).performClick(); // 提交
        AppStart.settle();
        me.findViewById(R.id.conditionsLayout).performClick();
        Activity again = AppStart.next(cn.ralderia.shell.cmke.activity.session.CMSessionQAndAActivity.class);
        rows(again.getWindow().getDecorView(), R.id.memberListView, 2);
        java.util.List<String> texts = AppStart.texts(again);
        assertTrue(texts.toString(), texts.containsAll(java.util.List.of("你最擅长做什么？", "做产品", "你在找什么样的伙伴？", "懂技术的伙伴")));
    }

    @Test
    public void myActivitiesOpenTheEnrolledOneInItsDetailAndBothPublishedInTheEditor() throws Exception {
        AppStart.post(server, "visitor/member/register.htm", "phone=13811110001&password=abc123&memberName=张三&isInfoFinished=1&memberType=2");
        String id = AppStart.post(server, "visitor/member/login.htm", "phone=13811110001&password=abc123").replaceFirst("(?s).*\"memberId\":\"?([0-9]+).*", "$1");
        cn.ralderia.shell.cmke.vo.AppsArticle salon = new cn.ralderia.shell.cmke.vo.AppsArticle();
        salon.setId(AppStart.post(server, "visitor/cms/activity/create.htm", "cTitle=创业沙龙&cCity=杭州&memberId=" + id) // as the activity editor posts
                .replaceFirst("(?s).*\"id\":\"?([0-9]+).*", "$1"));
        AppStart.post(server, "visitor/cms/activity/create.htm", "cTitle=路演日&cCity=杭州&memberId=" + id);
        Activity me = me("2");
        // the member enrols in 创业沙龙 on its detail, as the 线下活动 list opens it
        Activity detail = org.robolectric.Robolectric.buildActivity(cn.ralderia.shell.cmke.activity.resource.CMActivityDetailActivity.class, new Intent().putExtra("detail", salon)).setup().get();
        AppStart.until(() -> "报名参加".equals(text(detail, R.id.applyButton)));
        detail.findViewById(R.id.applyButton).performClick(); // 报名参加
        AppStart.until(() -> "已报名".equals(text(detail, R.id.applyButton)));
        assertEquals(android.view.View.VISIBLE, me.findViewById(R.id.activityLayout).getVisibility());
        me.findViewById(R.id.activityLayout).performClick(); // 我的活动
        cn.ralderia.shell.cmke.activity.session.CMActivityMineListActivity mine = AppStart.next(cn.ralderia.shell.cmke.activity.session.CMActivityMineListActivity.class);
        android.support.v4.view.ViewPager pager = mine.findViewById(R.id.pager);
        android.widget.ListView joined = rows(mine.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":0").getView(), R.id.memberListView, 1); // 我报名的
        AppStart.touch(joined.getChildAt(0).findViewById(R.id.titleTextView));
        Intent enrolled = AppStart.opened(cn.ralderia.shell.cmke.activity.resource.CMActivityDetailActivity.class);
        assertEquals("创业沙龙", ((cn.ralderia.shell.cmke.vo.AppsArticle) enrolled.getSerializableExtra("detail")).getcTitle());
        mine.findViewById(R.id.tabLayout2).performClick(); // 我发布的
        android.widget.ListView list = rows(mine.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":1").getView(), R.id.memberListView, 2);
        AppStart.until(() -> { // the tab's smooth scroll moves as frames are drawn, and Robolectric draws none of itself
            mine.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)));
            return pager.getScrollX() == pager.getWidth();
        });
        for (int row = 0; row < 2; row++) {
            AppStart.touch(list.getChildAt(row).findViewById(R.id.titleTextView)); // a finger on the activity's title
            Intent editor = AppStart.opened(cn.ralderia.shell.cmke.activity.session.CMSessionActivityEditingActivity.class);
            assertEquals(row == 0 ? "路演日" : "创业沙龙", ((cn.ralderia.shell.cmke.vo.AppsArticle) editor.getSerializableExtra("detail")).getcTitle());
        }
    }

    /** The texts a row binds, in layout order. */
    private static String texts(android.view.View view) {
        String found = view instanceof android.widget.TextView && ((android.widget.TextView) view).length() > 0 ? ((android.widget.TextView) view).getText() + " " : "";
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            found += texts(((android.view.ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private String memberId() {
        return cn.ralderia.shell.cmke.data.LoginSession.getCurrentMemberId(org.robolectric.RuntimeEnvironment.getApplication());
    }
}
