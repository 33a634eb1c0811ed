package cn.ralderia.shell.cmke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;
import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity2;
import cn.ralderia.shell.cmke.activity.CMShareActivity;
import cn.ralderia.shell.cmke.activity.course.CMCourseDetailActivity;
import cn.ralderia.shell.cmke.activity.course.CMCoursePhotoActivity;
import cn.ralderia.shell.cmke.activity.course.CMCourseListActivity;
import cn.ralderia.shell.cmke.activity.news.CMFileDetailActivity;
import cn.ralderia.shell.cmke.activity.news.CMFileListActivity;
import cn.ralderia.shell.cmke.activity.news.CMStudyArticleActivity;
import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Home lists, courses and articles, logged in through the app's login screen, then the screens opened by class. */
@RunWith(RobolectricTestRunner.class)
public class HomeCoursesFromStartTest {

    private AppServer server;
    private Activity home;

    @Before
    public void start() throws Exception {
        AppStart.freshProcess();
        server = AppServer.start(0, "stubs/server/seed.json");
        AppStart.post(server, "visitor/member/register.htm", "phone=13900000011&password=demo11&memberName=赵学&memberType=2");
        home = AppStart.launch(server);
        AppStart.login(home, "13900000011", "demo11");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Picks the row of a CMFilterActivity menu (rows and separators alternate) and hands the answer back under the asked code. */
    private static void pick(CMRootActivity asker, int requestCode, int row) throws Exception {
        CMFilterActivity menu = AppStart.next(CMFilterActivity.class);
        ((ViewGroup) menu.findViewById(R.id.contentLayout)).getChildAt(row * 2).performClick();
        asker.onActivityResult(requestCode, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
    }

    /** The text of the app's latest toast (its own view). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(R.id.toast_text_view)).getText().toString();
    }

    /** The server's answer, as a test reads it while the app runs. */
    private String ask(String method, String form) {
        try {
            return AppStart.post(server, method, form);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The article's interactions the server holds with the status (1 collect, 3 report). */
    private int interactions(String articleId, String status) {
        String answer = ask("visitor/member/interation/list.htm", "pageSize=100&itypeId=" + articleId + "&itype=4");
        return answer.split("\"status\":\"" + status + "\"").length - ("1".equals(status) ? 2 : 1); // less the answer's own status 1
    }

    @Test
    public void aHeadlineFromTheDynamicsTabShowsItsTextCollectsSharesAndReports() throws Exception {
        home.findViewById(R.id.tabLayout2).performClick(); // 动态
        Activity dynamics = ((CMHomeTabContainerActivity) home).getLocalActivityManager().getActivity("Tab2");
        dynamics.findViewById(R.id.tabLayout3).performClick(); // 头条
        ListView list = (ListView) ((PullToRefreshListView) dynamics.findViewById(R.id.projectListView)).getRefreshableView();
        AppStart.until(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        CMStudyDetailActivity detail = AppStart.next(CMStudyDetailActivity.class);
        AppStart.until(() -> detail.findViewById(R.id.contentLayout).isShown());
        assertEquals("三百位创业者到场交流。", shadowOf((WebView) detail.findViewById(R.id.detail_content_web_view)).getLastLoadDataWithBaseURL().data);

        AppStart.touch(AppStart.shown(detail.findViewById(R.id.collectLayout), "收藏"));
        AppStart.until(() -> "收藏成功".equals(toast()) && interactions("305", "1") == 1);
        AppStart.settle(); // the article reloads with the member's collect
        detail.findViewById(R.id.collectButton).performClick();
        AppStart.until(() -> "取消收藏".equals(toast()) && interactions("305", "1") == 0);

        AppStart.touch(AppStart.shown(detail.findViewById(R.id.shareLayout), "分享"));
        pick(detail, 222, 1); // 分享到第三方平台
        assertEquals("创业社区周年活动", AppStart.next(CMShareActivity.class).getIntent().getStringExtra("shareTitle"));

        detail.findViewById(R.id.nav_rightButton_layout).performClick();
        pick(detail, 1, 1); // 举报
        pick(detail, 2, 0); // 与频道不相关
        AppStart.until(() -> "举报成功".equals(toast()) && interactions("305", "3") == 1);
    }

    @Test
    public void theHomeTilesShowTheirRowsAndTheFileTileOpensAFileThatDownloads() throws Exception {
        Activity tiles = AppStart.open(home, "activity.CMHomeActivity", "");
        ListView list = (ListView) ((PullToRefreshListView) tiles.findViewById(R.id.dataListView)).getRefreshableView();
        AppStart.until(() -> list.getChildCount() == 1);
        assertTrue(list.getHeight() > 0 && list.getChildAt(0).getHeight() > 0);
        assertTrue(AppStart.texts(tiles).toString(), AppStart.texts(tiles).contains("创业串串烧"));

        list.getChildAt(0).findViewById(R.id.moreTopicLayout).performClick(); // 更多话题
        Activity topics = AppStart.next(cn.ralderia.shell.cmke.activity.CMMoreListActivity.class);
        AppStart.until(() -> AppStart.texts(topics).contains("你为什么创业"));

        list.getChildAt(0).findViewById(R.id.studyPlaceLayout2).performClick();
        ListView files = (ListView) ((PullToRefreshListView) AppStart.next(CMFileListActivity.class).findViewById(R.id.studyListView)).getRefreshableView();
        AppStart.until(() -> files.getAdapter().getCount() == 1);
        files.performItemClick(null, 0, 0);
        CMFileDetailActivity file = AppStart.next(CMFileDetailActivity.class);
        AppStart.until(() -> file.findViewById(R.id.contentLayout).isShown());
        assertEquals("股权、退出与表决权。", shadowOf((WebView) file.findViewById(R.id.detail_content_web_view)).getLastLoadDataWithBaseURL().data);
        file.findViewById(R.id.shareFileLayout).performClick(); // hands the download link to QQ
        String accessory = new JSONObject(AppStart.post(server, "visitor/cms/article/get.htm", "id=304").replaceAll("^null\\(|\\)$", "")).getString("accessory");
        assertTrue(((java.net.HttpURLConnection) new java.net.URL(accessory).openConnection()).getInputStream().readAllBytes().length > 0);
    }

    @Test
    public void theStudyBannerShowsTheAdvertsPicturesAndEachArticleTabItsRows() throws Exception {
        Activity study = AppStart.open(home, "activity.CMStudyActivity", "");
        AppStart.until(() -> study.findViewById(R.id.main_adv_layout) != null && ((ViewGroup) study.findViewById(R.id.main_adv_layout)).getChildCount() == 3); // the two adverts and the chair
        AppStart.until(() -> new java.io.File(cn.ralderia.shell.cmke.util.ImageLoader.cachedFilePath(study, server.baseUrl() + "/files/art-advert-311.png")).exists());

        CMStudyArticleActivity tabs = (CMStudyArticleActivity) AppStart.open(home, "activity.news.CMStudyArticleActivity", "");
        ViewPager pager = tabs.findViewById(R.id.pager);
        ListView list = null;
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab, false); // at once: a smooth scroll moves only as the pager is drawn
            AppStart.settle();
            View page = tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab).getView();
            list = (ListView) ((PullToRefreshListView) page.findViewById(R.id.studyListView)).getRefreshableView();
            assertEquals(2, list.getAdapter().getCount());
        }
        // 案例资讯: a finger on a row's title opens that article
        android.widget.TextView title = list.getChildAt(0).findViewById(R.id.project_list_title_text_view);
        AppStart.touch(title);
        assertEquals(title.getText().toString(), ((AppsArticle) AppStart.opened(CMStudyDetailActivity.class).getSerializableExtra("detail")).getTitle());
    }

    /** The row of the list whose texts contain the text, once the list has it (drawn by its adapter, as on scrolling to it). */
    private static View row(ListView list, String text) throws Exception {
        View[] found = new View[1];
        AppStart.until(() -> {
            for (int i = 0; found[0] == null && i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                found[0] = texts(row).contains(text) ? row : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String texts(View view) {
        String found = view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText() + "|" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += texts(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    @Test
    public void thePlazasClassRowListsCoursesWithTeacherAndScoreReplaysOneAndEnrolsInAnOpenOne() throws Exception {
        CMHomeTabContainerActivity2 plaza = (CMHomeTabContainerActivity2) AppStart.open(home, "activity.CMHomeTabContainerActivity2", "");
        Activity tab = plaza.getLocalActivityManager().getActivity("Tab1");
        ListView rows = (ListView) ((PullToRefreshListView) tab.findViewById(R.id.dataListView)).getRefreshableView();
        row(rows, "创业者交流群");
        rows.performItemClick(null, rows.getAdapter().getCount() - 1, 0); // a class, after the groups
        ListView courses = (ListView) ((PullToRefreshListView) AppStart.next(CMCourseListActivity.class).findViewById(R.id.courseListView)).getRefreshableView();
        assertTrue(texts(row(courses, "融资实务")).contains("主讲：李老师|时间：2026-12-01 20:00|适合80+学习"));
        courses.setSelection(1); // scrolled down to the second class
        AppStart.until(() -> AppStart.shown(courses, "融资实务") != null);
        AppStart.touch(AppStart.shown(courses, "融资实务")); // a finger on the row's title opens the class (ended: its replay)
        assertEquals("融资实务", ((AppsArticle) AppStart.opened(CMCourseDetailActivity.class).getSerializableExtra("param")).getTitle());

        row(courses, "融资实务").findViewById(R.id.operationButton).performClick(); // 回看
        CMCourseDetailActivity replay = AppStart.next(CMCourseDetailActivity.class);
        assertEquals("1/2", ((android.widget.TextView) replay.findViewById(R.id.page_textview)).getText().toString());

        Button enrol = row(courses, "产品冷启动").findViewById(R.id.operationButton);
        assertEquals("马上报名", enrol.getText().toString());
        enrol.performClick();
        AppStart.until(() -> ask("v32/visitor/course/enroll/list.htm", "courseId=320").contains("\"totalRecord\":1"));
    }

    @Test
    public void thePhotoBrowserOfADynamicsTwoPicturesPagesThemAndSavesOne() throws Exception {
        String first = server.baseUrl() + "/files/art-301-1.png", second = server.baseUrl() + "/files/art-301-2.png";
        // as a dynamic's picture tap opens it: all its pictures, from the tapped one
        Intent tap = new Intent(home, CMBrowsePhotoActivity.class).putExtra("urls", first + "," + second).putExtra("currentImageUrl", second);
        Activity photos = Robolectric.buildActivity(CMBrowsePhotoActivity.class, tap).setup().get();
        AppStart.settle();
        ViewPager pager = photos.findViewById(R.id.viewer);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // the media store (an outside app) takes the picture as the first image it keeps
        java.io.ByteArrayOutputStream gallery = new java.io.ByteArrayOutputStream();
        shadowOf(photos.getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(photos.getContentResolver()).registerOutputStream(android.content.ContentUris.withAppendedId(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        photos.findViewById(R.id.moreLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertEquals("保存成功", toast());
        assertTrue(gallery.size() > 0);
    }

    @Test
    public void aCourseArticlePagesItsPictures() throws Exception {
        Activity courses = AppStart.open(home, "activity.CMMainCourseActivity", "");
        ListView list = (ListView) ((PullToRefreshListView) courses.findViewById(R.id.project_list_view)).getRefreshableView();
        row(list, "如何写好商业计划书");
        list.performItemClick(null, 0, 0);
        Activity photos = AppStart.next(CMCoursePhotoActivity.class);
        AppStart.until(() -> ((ViewPager) photos.findViewById(R.id.viewer)).getAdapter() != null);
        assertEquals(2, ((ViewPager) photos.findViewById(R.id.viewer)).getAdapter().getCount());
    }

    @Test
    public void theCityPickedInTheCityListGoesWithTheNextVisit() throws Exception {
        Activity cities = AppStart.open(home, "activity.CMCityListActivity", "");
        ((ListView) ((PullToRefreshListView) cities.findViewById(R.id.project_list_view)).getRefreshableView()).performItemClick(null, 1, 1); // 北京
        assertTrue(cities.isFinishing());
        AppStart.open(home, "activity.CMHomeTabContainerActivity2", ""); // reports the visit from where the member is
        JSONArray visits = new JSONObject(ask("visitor/common/vistor/visit/list.htm", "pageSize=100").replaceAll("^null\\(|\\)$", "")).getJSONArray("pageList");
        assertEquals("北京", visits.getJSONObject(0).getString("area"));
    }
}
