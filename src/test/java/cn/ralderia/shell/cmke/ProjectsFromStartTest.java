package cn.ralderia.shell.cmke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;
import cn.ralderia.shell.cmke.activity.CMMoreListActivity;
import cn.ralderia.shell.cmke.activity.comment.CMCommentEditActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectBusinessListViewActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectListActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectSigningListActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionProjectEditingActivity;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.AppsCityListActivity;
import cn.ralderia.shell.cmke.filters.CMFilter2Activity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.lee.pullrefresh.ui.PullToRefreshListView2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Projects from the start: members of each type log in through the app, then 资源 → 好项目 and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsFromStartTest {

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

    private String member(String phone, String name, String type, String more) throws Exception {
        String answer = AppStart.post(server, "visitor/member/register.htm", "phone=" + phone + "&password=pw" + phone + "&memberName=" + name + "&memberType=" + type + more);
        return answer.replaceFirst("(?s).*\"memberId\":\"?([0-9]+).*", "$1");
    }

    /** A project posted with the keys of the app's own editor (submitProject). */
    private void project(String memberId, String name, String column, String progress, String fund, String talents, String service) throws Exception {
        AppStart.post(server, "visitor/cms/project/create.htm", "projectName=" + name + "&coverImg=&content=" + name + "的简介&contents=" + name
                + "的简介&projectType=1&progress=" + progress + "&columnId=" + column + "&demand=%23要一位设计师&memberId=" + memberId + "&feature=" + name
                + "的亮点&superiority=团队强&placing=大学生&manifesto=改变世界&canEdit=1&fund=" + fund + "&demand2=" + talents + "&isService=" + service);
    }

    /** Two creators (杭州, 南京) with three projects, and a signed investor. */
    private void populate() throws Exception {
        String a = member("13911110001", "张创", "2", "&memberArea=杭州");
        String b = member("13911110002", "刘创", "2", "&memberArea=南京");
        String c = member("13911110003", "陈创", "2", "&memberArea=南京");
        project(a, "项目A", "2", "0", "3", "621", "2");
        project(b, "项目B", "3", "2", "6", "621,622", "2");
        project(c, "项目C", "3", "4", "7", "", "0");
        member("13911110009", "周投", "1", "&memberArea=上海&isSigning=2");
    }

    /** Launches the app and logs the member in through the login screen; gives the home tabs. */
    private CMHomeTabContainerActivity login(String phone) throws Exception {
        CMHomeTabContainerActivity home = (CMHomeTabContainerActivity) AppStart.launch(server);
        AppStart.login(home, phone, "pw" + phone);
        return home;
    }

    /** The texts of the view and what it holds, as far as they are set visible, each followed by " | ". */
    static String all(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        String found = view instanceof TextView ? ((TextView) view).getText() + " | " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += all(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /** The 好项目 page's list, after a tap on 资源. */
    private ListView projectList(CMHomeTabContainerActivity home) throws Exception {
        home.findViewById(R.id.tabLayout3).performClick();
        Activity resource = home.getLocalActivityManager().getActivity("Tab3");
        ViewPager pager = resource.findViewById(R.id.pager);
        View page = ((FragmentActivity) resource).getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":0").getView();
        ListView list = (ListView) ((PullToRefreshListView) page.findViewById(R.id.projectListView)).getRefreshableView();
        AppStart.settle();
        return list;
    }

    /** The texts of the list's rows, one a line. */
    private static String cells(ListView list) {
        String found = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            found += all(list.getAdapter().getView(i, null, list)) + "\n";
        }
        return found;
    }

    /** The project rows of the list (its 全部 row aside), one a line. */
    private static String rows(ListView list) {
        return String.join("\n", Arrays.stream(cells(list).split("\n")).filter(row -> row.startsWith("项目")).toArray(String[]::new));
    }

    /** Opens the 好项目 search panel, types the keyword and confirms. */
    private static void search(CMHomeTabContainerActivity home, String keyword) throws Exception {
        Activity resource = home.getLocalActivityManager().getActivity("Tab3");
        shadowOf(resource).setParent(home);
        resource.findViewById(R.id.nav_rightButton_layout).performClick();
        AppStart.settle();
        View panel = home.findViewById(R.id.projectSearchView);
        ((EditText) panel.findViewById(R.id.keywordEditText)).setText(keyword);
        panel.findViewById(R.id.confirmButton).performClick();
        AppStart.settle();
    }

    @Test
    public void anInvestorListsAndSearchesTheProjects() throws Exception {
        populate();
        CMHomeTabContainerActivity home = login("13911110009");
        ListView list = projectList(home);
        String rows = rows(list);
        assertTrue(rows, rows.contains("项目A | 项目A的亮点 | 杭州 / 创意阶段 /  | 技术 | 融资50万 / 出让股权")
                && rows.contains("项目B | 项目B的亮点 | 南京 / 已有用户 /  | 产品 | 融资500万") && rows.contains("项目C") && !rows.contains("null"));

        search(home, "项目C");
        rows = rows(list);
        assertTrue(rows, rows.startsWith("项目C") && rows.split("\n").length == 1);
        search(home, "项目D");
        assertEquals("", rows(list));

        // 项目C sent to the investor as the investor page's 投递 does: its row under 我 → 商业计划书 shows no "null"
        String projectC = AppStart.post(server, "visitor/cms/project/list.htm", "keyword=项目C").replaceFirst("(?s).*\"projectId\":\"?([0-9]+).*", "$1");
        AppStart.post(server, "visitor/member/interation/create.htm", "itype=1&status=9&itypeId=" + projectC + "&memberId=" + LoginSession.getCurrentMemberId(home));
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true); // the 我 tab's arrow spins
        home.findViewById(R.id.tabLayout4).performClick(); // 我
        AppStart.touch(AppStart.me(home, R.id.bpLayout)); // 商业计划书
        ListView plans = (ListView) ((PullToRefreshListView) AppStart.next(CMProjectBusinessListViewActivity.class).findViewById(R.id.bpListView)).getRefreshableView();
        AppStart.until(() -> plans.getChildCount() > 0);
        rows = cells(plans);
        assertTrue(rows, rows.startsWith("项目C | 城市：南京 | 进度：") && !rows.contains("null"));
    }

    /** The text of the app's latest toast. */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text_view)).getText().toString();
    }

    /** A text of the screen. */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Writes a comment through the detail's comment editor, which hands it back as the detail asks. */
    private static void comment(CMProjectDetailNewActivity detail, String content) throws Exception {
        detail.findViewById(R.id.edtiCommentLayout).performClick();
        CMCommentEditActivity editor = AppStart.next(CMCommentEditActivity.class);
        ((EditText) editor.findViewById(R.id.commentContentTextView)).setText(content);
        editor.findViewById(R.id.commentSendButton).performClick();
        AppStart.until(editor::isFinishing);
        detail.onActivityResult(111, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AppStart.settle();
    }

    @Test
    public void aCreatorOpensAProjectCommentsTwiceAndCollectsAndUncollectsIt() throws Exception {
        populate();
        ListView list = projectList(login("13911110002"));
        list.performItemClick(list.getChildAt(0), 0, 0); // 项目C
        CMProjectDetailNewActivity detail = AppStart.next(CMProjectDetailNewActivity.class);
        AppStart.until(() -> text(detail, R.id.titleTextView).equals("项目C"));
        assertEquals("南京 产品 成熟阶段 1000万以上 要一位设计师 改变世界", text(detail, R.id.areaTextView) + " " + text(detail, R.id.columnNameTextView) + " "
                + text(detail, R.id.progressTextView) + " " + text(detail, R.id.fundTextView) + " " + text(detail, R.id.demandTextView) + " " + text(detail, R.id.manifestoTextView));

        comment(detail, "想聊聊合作");
        comment(detail, "团队在招人吗");
        String comments = all(detail.findViewById(R.id.commentListView));
        assertTrue(comments, comments.contains("团队在招人吗") && comments.contains("想聊聊合作") && comments.contains("刘创"));

        detail.findViewById(R.id.collectButton).performClick();
        AppStart.until(() -> "收藏成功".equals(toast()));
        AppStart.settle();
        assertTrue(collected(detail) > 0);
        detail.findViewById(R.id.collectButton).performClick();
        AppStart.until(() -> "取消收藏".equals(toast()));
        assertEquals(0, collected(detail));
    }

    /** The viewer's collect of the project as the server answers the detail (its interaction id, 0 for none). */
    private int collected(CMProjectDetailNewActivity detail) throws Exception {
        String answer = AppStart.post(server, "visitor/cms/project/get.htm", "projectId="
                + ((AppsArticle) detail.getIntent().getSerializableExtra("detail")).getProjectId() + "&memberId=" + LoginSession.getCurrentMemberId(detail));
        return Integer.parseInt(answer.replaceFirst("(?s).*\"isCollected\":\"([0-9]*)\".*", "$1"));
    }

    /** Taps the picker's option with the text and hands the pick to the screen that asked, under its code. */
    private static void pick(Activity asker, int requestCode, Activity picker, String option) throws Exception {
        ViewGroup options = picker.findViewById(R.id.contentLayout);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (options.getChildAt(i) instanceof TextView && ((TextView) options.getChildAt(i)).getText().toString().equals(option)) {
                options.getChildAt(i).performClick();
            }
        }
        assertTrue(option, picker.isFinishing());
        answer(asker, requestCode, picker);
    }

    /** Hands the finished screen's result to the one that asked for it, under the code it asked with. */
    private static void answer(Activity asker, int requestCode, Activity answering) throws Exception {
        java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(asker, requestCode, shadowOf(answering).getResultCode(), shadowOf(answering).getResultIntent());
    }

    /** Picks the province's first city on the project list's area picker. */
    private static void city(CMProjectListActivity projects, int province) throws Exception {
        projects.findViewById(R.id.areaLayout).performClick();
        AppsCityListActivity provinces = AppStart.next(AppsCityListActivity.class);
        ((ListView) provinces.findViewById(R.id.listView)).performItemClick(null, province, province);
        AppsCityListActivity cities = AppStart.next(AppsCityListActivity.class);
        ((ListView) cities.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        answer(provinces, 2, cities);
        answer(projects, 1, provinces);
    }

    /** The titles of a project list screen's rows, in order. */
    private static String titles(ListView list) throws Exception {
        AppStart.settle();
        String found = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String title = all(list.getAdapter().getView(i, null, list)).replaceFirst(" \\|.*", "");
            found += title.startsWith("项目") ? title + " " : "";
        }
        return found.trim();
    }

    @Test
    public void aSignedInvestorGoesFromTheInterviewsToTheProjectListFiltersItAndOpensTheSigningList() throws Exception {
        populate();
        CMHomeTabContainerActivity home = login("13911110009");
        // the interviews are offered on the home page (CMHomeActivity), which no tab hosts: opened as the start command opens a screen
        Activity talk = AppStart.open(home, "activity.project.CMProjectTalkActivity", "id=351");
        assertTrue(AppStart.texts(talk).toString(), AppStart.texts(talk).containsAll(List.of("第2期：", "对话一个做农业电商的团队", "供应链是关键。")));
        talk.findViewById(R.id.moreButton).performClick();
        Activity interviews = AppStart.next(CMMoreListActivity.class);
        AppStart.settle();
        String rows = cells((ListView) ((PullToRefreshListView) interviews.findViewById(R.id.dataListView)).getRefreshableView());
        assertTrue(rows, rows.contains("第2期") && rows.contains("第1期") && rows.contains("对话一个做校园二手书的团队") && !rows.contains("null"));

        talk.findViewById(R.id.nav_rightButton_layout).performClick();
        CMProjectListActivity projects = AppStart.next(CMProjectListActivity.class);
        ListView list = (ListView) ((PullToRefreshListView) projects.findViewById(R.id.projectListView)).getRefreshableView();
        assertEquals("项目C 项目B 项目A", titles(list));
        // the second start-up reload is skipped and leaves the header refreshing (ProjectListLoadCallback)
        ((PullToRefreshListView) projects.findViewById(R.id.projectListView)).restoreAfterAction();
        // the list's header row opens the signing list: the service projects, for signed investors
        list.getAdapter().getView(0, null, list).findViewById(R.id.niceLayout).performClick();
        Activity signing = AppStart.next(CMProjectSigningListActivity.class);
        AppStart.settle();
        rows = cells((ListView) ((PullToRefreshListView2) signing.findViewById(R.id.projectListView)).getRefreshableView());
        assertTrue(rows, rows.contains("项目A") && rows.contains("项目B") && !rows.contains("项目C") && !rows.contains("null"));

        projects.findViewById(R.id.columnLayout).performClick();
        pick(projects, 6, AppStart.next(CMFilter2Activity.class), "产品");
        assertEquals("项目C 项目B", titles(list));
        projects.findViewById(R.id.progressLayout).performClick();
        pick(projects, 4, AppStart.next(CMFilterActivity.class), "已有用户");
        assertEquals("项目B", titles(list));
        city(projects, 5); // 江苏, 南京
        assertEquals("项目B", titles(list));
        city(projects, 4); // 浙江, 杭州
        assertEquals("", titles(list));
    }

    /** Taps the tags with the names in the tag picker and confirms; the pick goes back to the editor. */
    private static void tags(Activity editor, int requestCode, String... names) throws Exception {
        Activity picker = AppStart.next(CMFilterMemberSkillActivity.class);
        AppStart.settle();
        for (String name : names) {
            for (View tag : picker.findViewById(R.id.tagView).getTouchables()) {
                if (tag instanceof TextView && ((TextView) tag).getText().toString().equals(name)) {
                    tag.performClick();
                }
            }
        }
        picker.findViewById(R.id.nav_rightButton_layout).performClick();
        assertTrue(picker.isFinishing());
        answer(editor, requestCode, picker);
    }

    @Test
    public void aCreatorPublishesAProject() throws Exception {
        member("13911110001", "张创", "2", "&memberArea=杭州");
        CMHomeTabContainerActivity home = login("13911110001");
        // the editor opens from 我 → 项目 and from the project list's post button, which that list hides: opened as the start command opens a screen
        CMSessionProjectEditingActivity editor = (CMSessionProjectEditingActivity) AppStart.open(home, "activity.session.CMSessionProjectEditingActivity", "");
        // the cover: the camera writes the file it is asked to, and the cropper crops it in place
        editor.findViewById(R.id.photoImageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option1Button).performClick();
        File shot = new File(((Uri) AppStart.started(i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()))
                .getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        shot.getParentFile().mkdirs();
        try (FileOutputStream file = new FileOutputStream(shot)) {
            Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        editor.onActivityResult(888, Activity.RESULT_OK, new Intent());
        AppStart.started(i -> "com.android.camera.action.CROP".equals(i.getAction()));
        editor.onActivityResult(999, Activity.RESULT_OK, new Intent());
        AppStart.settle();

        ((EditText) editor.findViewById(R.id.projectNameEditText)).setText("项目E");
        ((EditText) editor.findViewById(R.id.featureEditText)).setText("宠物上门喂养");
        ((EditText) editor.findViewById(R.id.contentEditText)).setText("出差时有人上门喂猫遛狗。");
        ((EditText) editor.findViewById(R.id.advantageEditText)).setText("阿姨都经过培训");
        ((EditText) editor.findViewById(R.id.xuanyanEditText)).setText("让宠物不孤单");
        ((EditText) editor.findViewById(R.id.needEditText)).setText("找一位合伙人");
        editor.findViewById(R.id.hangyeLayout).performClick();
        tags(editor, 1, "运营");
        editor.findViewById(R.id.needLayout).performClick();
        tags(editor, 6, "产品经理", "设计师");
        editor.findViewById(R.id.progressLayout).performClick();
        pick(editor, 2, AppStart.next(CMFilterActivity.class), "产品成型");
        editor.findViewById(R.id.fundLayout).performClick();
        pick(editor, 5, AppStart.next(CMFilterActivity.class), "100万");
        editor.findViewById(R.id.serviceLayout).performClick();
        pick(editor, 33, AppStart.next(CMFilterActivity.class), "申请对接服务");
        editor.findViewById(R.id.nav_rightButton_layout).performClick(); // 保存？ 确定
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        AppStart.settle();
        // published: the editor reloads the member's project as the server keeps it, names of its picks included
        assertTrue(AppStart.texts(editor).toString(), AppStart.texts(editor).containsAll(List.of("您的项目正在审核中，请耐心等待...", "项目E", "运营", "产品经理,设计师", "产品成型", "100万")));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick(); // 预览项目
        CMProjectDetailNewActivity detail = AppStart.next(CMProjectDetailNewActivity.class);
        AppStart.until(() -> text(detail, R.id.titleTextView).equals("项目E"));
        assertEquals("杭州 运营 产品经理,设计师", text(detail, R.id.areaTextView) + " " + text(detail, R.id.columnNameTextView) + " " + text(detail, R.id.demand2TextView));
    }
}
