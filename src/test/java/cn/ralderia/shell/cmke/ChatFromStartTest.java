package cn.ralderia.shell.cmke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;
import cn.ralderia.shell.cmke.activity.chat.CMChatActivity;
import cn.ralderia.shell.cmke.activity.group.CMGroupActivity;
import cn.ralderia.shell.cmke.activity.group.CMGroupChatActivity;
import cn.ralderia.shell.cmke.activity.group.CMGroupListActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionLoginActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionPhoneLoginActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionUserCenterSettingActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowView;

import server.AppServer;

/** Members chat from the start: one to one from a member's detail, and in groups from 消息. */
@RunWith(RobolectricTestRunner.class)
public class ChatFromStartTest {

    private AppServer server;
    private String zhang;
    private String li;

    @Before
    public void start() throws Exception {
        AppStart.freshProcess();
        ShadowView.setUseRealViewAnimations(true); // the 我 tab's arrow swings without end
        // the sound device: the app's cue sounds play for half a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        server = AppServer.start(0, "stubs/server/seed.json");
        zhang = id(AppStart.post(server, "visitor/member/register.htm", "phone=13800000001&password=zhang01&memberName=张三&memberType=2&isInfoFinished=1"));
        li = id(AppStart.post(server, "visitor/member/register.htm", "phone=13800000002&password=lisi02&memberName=李四&memberType=2&isInfoFinished=1"));
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String id(String answer) {
        return answer.replaceFirst("(?s).*\"memberId\":\"?([0-9]+).*", "$1");
    }

    private static Activity tab(Activity home, String tag) {
        return ((CMHomeTabContainerActivity) home).getLocalActivityManager().getActivity(tag);
    }

    /** The screen the app asked for next, with its controller, so that leaving it runs its lifecycle. */
    private static <T extends Activity> ActivityController<T> screen(Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, AppStart.started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()))).setup();
    }

    /** Leaves a screen with back, as Android then pauses, stops and destroys it. */
    private static void back(ActivityController<?> screen) {
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
    }

    /** Logs the member in through 我 and the login prompt's phone login. */
    private static void login(Activity home, String phone, String password) throws Exception {
        home.findViewById(R.id.tabLayout4).performClick(); // 我
        phoneLogin(phone, password);
    }

    private static void phoneLogin(String phone, String password) throws Exception {
        AppStart.next(CMSessionLoginActivity.class).findViewById(R.id.phoneLayout).performClick();
        CMSessionPhoneLoginActivity login = AppStart.next(CMSessionPhoneLoginActivity.class);
        ((EditText) login.findViewById(R.id.phoneEditText)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        AppStart.until(login::isFinishing);
    }

    /** Logs out through 我 → 设置 → 退出账号, then logs the other member in on the login prompt that follows. */
    private static void switchTo(Activity home, String phone, String password) throws Exception {
        home.findViewById(R.id.tabLayout4).performClick(); // 我
        AppStart.settle();
        tab(home, "Tab4").findViewById(R.id.touchLayout6).performClick(); // 设置
        CMSessionUserCenterSettingActivity setting = AppStart.next(CMSessionUserCenterSettingActivity.class);
        setting.findViewById(R.id.touchLayout6).performClick(); // 退出账号
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        phoneLogin(phone, password);
    }

    /** Waits as AppStart.until does, for up to two minutes: the app polls its 消息 list every ten seconds. */
    private static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            AppStart.settle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The texts of the 消息 tab's row for the member, as its adapter draws it, once the list has it. */
    private static String row(Activity home, String name) throws Exception {
        home.findViewById(R.id.tabLayout1).performClick(); // 消息
        ListView list = tab(home, "Tab1").findViewById(R.id.msgListView);
        String[] found = {null};
        until(() -> {
            for (int i = 0; found[0] == null && i < list.getCount(); i++) {
                if (name.equals(((AppsArticle) list.getItemAtPosition(i)).getMemberName())) {
                    found[0] = texts(list.getAdapter().getView(i, null, list)) + "@" + i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The texts a row shows. */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        String found = view instanceof TextView ? ((TextView) view).getText() + " " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += texts(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private static void send(Activity chat, String... texts) throws Exception {
        for (String text : texts) {
            ((EditText) chat.findViewById(R.id.message_edit_text)).setText(text);
            chat.findViewById(R.id.send_button).performClick();
            AppStart.until(() -> ((EditText) chat.findViewById(R.id.message_edit_text)).getText().length() == 0);
        }
    }

    private static String shown(Activity chat) {
        ListView list = (ListView) ((PullToRefreshListView) chat.findViewById(R.id.project_list_view)).getRefreshableView();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return texts.toString();
    }

    /** 消息 → 群组 → the group: its member screen, with the join or discuss button the group's answer labels. */
    private static ActivityController<CMGroupListActivity> group(Activity home, String name) throws Exception {
        row(home, "创梦秘书"); // the list is up, its first row holding 访客, 好友 and 群组
        ListView list = tab(home, "Tab1").findViewById(R.id.msgListView);
        list.getAdapter().getView(0, null, list).findViewById(R.id.groupLayout).performClick();
        CMGroupActivity groups = AppStart.next(CMGroupActivity.class);
        ListView rows = (ListView) ((PullToRefreshListView) groups.findViewById(R.id.dataListView)).getRefreshableView();
        int[] at = {-1};
        AppStart.until(() -> {
            for (int i = 0; i < rows.getCount(); i++) {
                at[0] = name.equals(((AppsArticle) rows.getItemAtPosition(i)).getName()) ? i : at[0];
            }
            return at[0] >= 0;
        });
        rows.performItemClick(null, at[0], at[0]);
        ActivityController<CMGroupListActivity> group = screen(CMGroupListActivity.class);
        AppStart.until(() -> members(group).getAdapter().getCount() > 0);
        return group;
    }

    private static ListView members(ActivityController<CMGroupListActivity> group) {
        return (ListView) ((PullToRefreshListView) group.get().findViewById(R.id.memberListView)).getRefreshableView();
    }

    /** The group screen's right button once the group's answer has labelled it. */
    private static void right(ActivityController<CMGroupListActivity> group, String label) throws Exception {
        TextView button = group.get().findViewById(R.id.nav_rightButton);
        AppStart.until(() -> label.equals(button.getText().toString()));
    }

    /** Joins the open group, writes in it and returns what its chat shows. */
    private static String write(Activity home, String... texts) throws Exception {
        ActivityController<CMGroupListActivity> group = group(home, "创业者交流群");
        right(group, "申请进群");
        group.get().findViewById(R.id.nav_rightButton_layout).performClick();
        right(group, "加入讨论"); // taken in at once: no 请等待主持人审核
        assertTrue(ShadowDialog.getLatestDialog() == null || !texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("审核"));
        group.get().findViewById(R.id.nav_rightButton_layout).performClick();
        ActivityController<CMGroupChatActivity> chat = screen(CMGroupChatActivity.class);
        send(chat.get(), texts);
        AppStart.until(() -> shown(chat.get()).contains(texts[texts.length - 1]));
        String shown = shown(chat.get());
        back(chat);
        back(group);
        return shown;
    }

    @Test
    public void membersWriteInTheOpenGroupAndSeeEachOther() throws Exception {
        Activity home = AppStart.launch(server);
        login(home, "13800000001", "zhang01");
        write(home, "大家好，我是张三", "做校园二手书的");
        switchTo(home, "13800000002", "lisi02");
        String shown = write(home, "张三你好", "我是李四");
        assertTrue(shown, shown.contains("大家好，我是张三") && shown.contains("做校园二手书的"));
        switchTo(home, "13800000001", "zhang01");
        ActivityController<CMGroupListActivity> group = group(home, "创业者交流群");
        right(group, "加入讨论");
        group.get().findViewById(R.id.nav_rightButton_layout).performClick();
        CMGroupChatActivity chat = screen(CMGroupChatActivity.class).get();
        AppStart.until(() -> shown(chat).contains("我是李四"));
        assertTrue(shown(chat).contains("张三你好"));
    }

    /** The member's standing in the group, as the server answers it. */
    private String standing(String groupId, String memberId) {
        try {
            return AppStart.post(server, "v32/member/group/get.htm", "groupId=" + groupId + "&memberId=" + memberId).replaceFirst("(?s).*?\"status\":\"(-?[0-9]+)\".*", "$1");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theHostTakesInAndRemovesAMember() throws Exception {
        String groupId = AppStart.post(server, "v32/member/group/create.htm", "name=投资人沙龙&contents=只聊融资&memberId=" + zhang + "&management=" + zhang)
                .replaceFirst("(?s).*\"id\":\"?([0-9]+).*", "$1");
        Activity home = AppStart.launch(server);
        login(home, "13800000002", "lisi02");
        ActivityController<CMGroupListActivity> asked = group(home, "投资人沙龙");
        right(asked, "申请进群");
        asked.get().findViewById(R.id.nav_rightButton_layout).performClick();
        AppStart.until(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请等待主持人审核"));
        ShadowDialog.getLatestDialog().dismiss();
        back(asked);

        switchTo(home, "13800000001", "zhang01");
        ActivityController<CMGroupListActivity> hosted = group(home, "投资人沙龙");
        right(hosted, "加入讨论");
        ListView members = members(hosted);
        AppStart.until(() -> members.getAdapter().getCount() == 2); // the group, and 李四 who asked
        assertTrue(texts(members.getAdapter().getView(1, null, members)).contains("李四"));
        TextView name = members.getChildAt(1 - members.getFirstVisiblePosition()).findViewById(R.id.memberNameTextView);
        assertEquals("李四", name.getText().toString());
        AppStart.touch(name); // a tap on 李四's name opens the member's detail
        assertEquals(li, ((AppsArticle) AppStart.opened(CMResourceDetailActivity.class).getSerializableExtra("detail")).getMemberId());
        members.getAdapter().getView(1, null, members).findViewById(R.id.operationButton).performClick(); // 通过
        AppStart.until(() -> standing(groupId, li).equals("1"));
        AppStart.until(() -> members.getAdapter().getView(1, null, members).findViewById(R.id.deleteButton).getVisibility() == View.VISIBLE);
        members.getAdapter().getView(1, null, members).findViewById(R.id.deleteButton).performClick(); // 移出
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.until(() -> members.getAdapter().getCount() == 1);
        assertEquals("-2", standing(groupId, li));
    }

    @Test
    public void membersChatOneToOne() throws Exception {
        Activity home = AppStart.launch(server);
        login(home, "13800000001", "zhang01");
        home.findViewById(R.id.tabLayout3).performClick(); // 资源
        FragmentActivity resource = (FragmentActivity) tab(home, "Tab3");
        resource.findViewById(R.id.tabLayout2).performClick(); // 创业者
        ViewPager pager = resource.findViewById(R.id.pager);
        View page = resource.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":1").getView();
        ListView members = (ListView) ((PullToRefreshListView) page.findViewById(R.id.memberListView)).getRefreshableView();
        AppStart.until(() -> members.getCount() > 0 && "李四".equals(((AppsArticle) members.getItemAtPosition(0)).getMemberName()));
        members.performItemClick(null, 0, 0);
        CMResourceDetailActivity detail = AppStart.next(CMResourceDetailActivity.class);
        AppStart.until(() -> detail.findViewById(R.id.chatLayout) != null && detail.findViewById(R.id.chatLayout).isShown());
        detail.findViewById(R.id.chatLayout).performClick(); // 聊天
        ActivityController<CMChatActivity> chat = screen(CMChatActivity.class);
        send(chat.get(), "你好，李四", "周末一起聊聊项目？");
        chat.get().findViewById(R.id.voice_button).performClick(); // a voice message, held for three seconds
        View press = chat.get().findViewById(R.id.pressLayout1);
        press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppStart.settle();
        press.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 5, 5, 0));
        AppStart.settle();
        AppStart.until(() -> shown(chat.get()).contains("3''"));
        back(chat);
        String rowOfLi = row(home, "李四");
        assertTrue(rowOfLi, rowOfLi.contains("[语音]"));

        switchTo(home, "13800000002", "lisi02");
        String rowOfZhang = row(home, "张三");
        assertTrue(rowOfZhang, rowOfZhang.contains("[语音] 3 ")); // the last message and the unread count
        ListView list = tab(home, "Tab1").findViewById(R.id.msgListView);
        int at = Integer.parseInt(rowOfZhang.substring(rowOfZhang.indexOf('@') + 1));
        list.performItemClick(null, at, at);
        CMChatActivity opened = AppStart.next(CMChatActivity.class);
        AppStart.until(() -> shown(opened).contains("周末一起聊聊项目？"));
        String messages = shown(opened);
        assertTrue(messages, messages.contains("你好，李四") && messages.contains("3''"));
    }
}
