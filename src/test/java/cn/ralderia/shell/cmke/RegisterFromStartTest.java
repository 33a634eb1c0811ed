package cn.ralderia.shell.cmke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import cn.ralderia.shell.cmke.activity.resource.CMResourceSchoolListActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionLoginActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionPhoneLoginActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionRegisterPhoneStep15Activity;
import cn.ralderia.shell.cmke.activity.session.CMSessionRegisterPhoneStep1Activity;
import cn.ralderia.shell.cmke.activity.session.CMSessionRegisterPhoneStep2Activity;
import cn.ralderia.shell.cmke.activity.session.CMSessionRegisterStatementActivity;
import cn.ralderia.shell.cmke.filters.AppsCityListActivity;
import cn.ralderia.shell.cmke.filters.AppsProvince4SchoolListActivity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterEmailActivity;
import cn.ralderia.shell.cmke.view.AppsUploadView;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** A new member registers from the start: 我, the login prompt, then by phone or through QQ's binding form. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFromStartTest {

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

    /** Hands a screen's answer to the one that asked for it, under the code it asked with. */
    private static void answer(CMRootActivity asker, int requestCode, Activity answering) {
        assertTrue(answering.isFinishing());
        asker.onActivityResult(requestCode, shadowOf(answering).getResultCode(), shadowOf(answering).getResultIntent());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps "send code"; the code comes from the SMS the server prints. */
    private static String smsCode(View sendButton) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        try {
            sendButton.performClick();
            AppStart.until(() -> sms.toString().contains("captcha for "));
        } finally {
            System.setOut(out);
        }
        AppStart.settle(); // the code's answer frees the requester, which ignores taps while busy
        return sms.toString().replaceFirst("(?s).*captcha for \\d+: (\\d+).*", "$1");
    }

    /** The common-info form as a user fills it: avatar by camera, name, sex, city, school, e-mail. */
    private static void fill(CMSessionRegisterPhoneStep15Activity form, String name) throws Exception {
        form.findViewById(R.id.photoLayout).performClick();
        CMFilterActivity photo = AppStart.next(CMFilterActivity.class);
        ((ViewGroup) photo.findViewById(R.id.contentLayout)).getChildAt(0).performClick(); // 拍照
        answer(form, 29, photo);
        // the camera writes the file it is asked to, and the cropper crops it in place
        File shot = new File(((Uri) AppStart.started(i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()))
                .getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        shot.getParentFile().mkdirs();
        try (FileOutputStream file = new FileOutputStream(shot)) {
            Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        form.onActivityResult(888, Activity.RESULT_OK, new Intent());
        AppStart.started(i -> "com.android.camera.action.CROP".equals(i.getAction()));
        form.onActivityResult(999, Activity.RESULT_OK, new Intent());
        AppsUploadView avatar = form.findViewById(R.id.userPhotoUploadView);
        AppStart.until(() -> !avatar.getUploadedUrl().isEmpty());

        type(form, R.id.memberNameEditText, name);
        form.findViewById(R.id.sexLayout).performClick();
        CMFilterActivity sex = AppStart.next(CMFilterActivity.class);
        ((ViewGroup) sex.findViewById(R.id.contentLayout)).getChildAt(0).performClick(); // 男
        answer(form, 7, sex);

        form.findViewById(R.id.cityLayout).performClick();
        AppsCityListActivity provinces = AppStart.next(AppsCityListActivity.class);
        ((ListView) provinces.findViewById(R.id.listView)).performItemClick(null, 3, 3); // 浙江
        AppsCityListActivity cities = AppStart.next(AppsCityListActivity.class);
        ((ListView) cities.findViewById(R.id.listView)).performItemClick(null, 0, 0); // 杭州
        answer(provinces, 2, cities);
        answer(form, 1, provinces);

        form.findViewById(R.id.schoolLayout).performClick();
        AppsProvince4SchoolListActivity regions = AppStart.next(AppsProvince4SchoolListActivity.class);
        ((ListView) regions.findViewById(R.id.listView)).performItemClick(null, 0, 0); // 北京
        CMResourceSchoolListActivity schools = AppStart.next(CMResourceSchoolListActivity.class);
        ListView list = (ListView) ((PullToRefreshListView) schools.findViewById(R.id.listView)).getRefreshableView();
        AppStart.until(() -> list.getChildCount() == 2); // the server's school under its initial, as the list draws them
        list.performItemClick(list.getChildAt(1), 1, 1); // 北京大学
        answer(regions, 2, schools);
        answer(form, 2222, regions);

        form.findViewById(R.id.emailLayout).performClick();
        CMFilterEmailActivity email = AppStart.next(CMFilterEmailActivity.class);
        type(email, R.id.editText1, "member");
        type(email, R.id.editText2, "example.com");
        email.findViewById(R.id.confirmButton).performClick();
        answer(form, 444, email);
    }

    /** The member the server keeps under the phone, as its member list answers. */
    private JSONObject member(String phone) throws Exception {
        String answer = AppStart.post(server, "visitor/cms/member/list.htm", "phone=" + phone);
        return new JSONObject(answer.substring("null(".length(), answer.length() - 1)).getJSONArray("pageList").getJSONObject(0);
    }

    private void assertKeptAsTyped(JSONObject member, String name) throws Exception {
        assertEquals(name, member.getString("memberName"));
        assertEquals("杭州", member.getString("memberArea"));
        assertEquals("北京大学", member.getString("schoolName"));
        assertEquals("441", member.getString("schoolId"));
        assertEquals(cn.ralderia.shell.cmke.data.CodeConverter.genderToCode("男"), member.getString("sex"));
        assertEquals("member@example.com", member.getString("email"));
        assertTrue(member.getString("memberImg"), member.getString("memberImg").startsWith(server.baseUrl() + "/files/"));
    }

    @Test
    public void aCreatorRegistersByPhone() throws Exception {
        Activity home = AppStart.launch(server);
        home.findViewById(R.id.tabLayout4).performClick(); // 我
        AppStart.next(CMSessionLoginActivity.class).findViewById(R.id.phoneLayout).performClick();
        AppStart.next(CMSessionPhoneLoginActivity.class).findViewById(R.id.registerButton).performClick();
        CMSessionRegisterPhoneStep1Activity step1 = AppStart.next(CMSessionRegisterPhoneStep1Activity.class);
        type(step1, R.id.phoneEditText, "13722220001");
        type(step1, R.id.passwordEditText, "chuang01");
        type(step1, R.id.confirmPasswordEditText, "chuang01");
        type(step1, R.id.codeEditText, smsCode(step1.findViewById(R.id.codeButton)));
        step1.findViewById(R.id.nextButton).performClick();
        AppStart.next(CMSessionRegisterPhoneStep2Activity.class).findViewById(R.id.typeButton1).performClick(); // creator
        CMSessionRegisterPhoneStep15Activity form = AppStart.next(CMSessionRegisterPhoneStep15Activity.class);
        // the phone came by the first step: its row is shown, the binding rows (phone to verify, code) are not
        assertTrue(form.findViewById(R.id.phoneEditText).isShown() && !form.findViewById(R.id.phoneEditText2).isShown() && !form.findViewById(R.id.codeButton).isShown());

        form.findViewById(R.id.statementButton).performClick();
        CMSessionRegisterStatementActivity statement = AppStart.next(CMSessionRegisterStatementActivity.class);
        assertEquals("file:///android_asset/xieyi.htm", shadowOf((WebView) statement.findViewById(R.id.adv_detail_web_view)).getLastLoadedUrl());
        assertTrue(new String(statement.getAssets().open("xieyi.htm").readAllBytes(), StandardCharsets.UTF_8).contains("用户协议"));

        fill(form, "王小创");
        assertTrue(form.findViewById(R.id.registerButton).isClickable());
        form.findViewById(R.id.registerButton).performClick();
        AppStart.until(form::isFinishing);

        JSONObject member = member("13722220001");
        assertEquals("2", member.getString("memberType"));
        assertTrue(AppStart.post(server, "visitor/member/login.htm", "phone=13722220001&password=chuang01").contains("\"status\":\"1\""));
        assertKeptAsTyped(member, "王小创");
    }

    @Test
    public void qqSignInBindsAnInvestorThroughTheForm() throws Exception {
        Activity home = AppStart.launch(server);
        home.findViewById(R.id.tabLayout4).performClick(); // 我
        AppStart.next(CMSessionLoginActivity.class).findViewById(R.id.qqLayout).performClick();
        // the QQ account is new to the server: the app asks for the member type, then the binding form
        AppStart.next(CMSessionRegisterPhoneStep2Activity.class).findViewById(R.id.typeButton3).performClick(); // investor
        CMSessionRegisterPhoneStep15Activity form = AppStart.next(CMSessionRegisterPhoneStep15Activity.class);
        assertTrue(form.findViewById(R.id.codeButton).isShown() && form.findViewById(R.id.phoneEditText2).isShown() && !form.findViewById(R.id.phoneEditText).isShown());

        fill(form, "赵小投");
        type(form, R.id.phoneEditText2, "13722220002");
        type(form, R.id.codeEditText, smsCode(form.findViewById(R.id.codeButton)));
        form.findViewById(R.id.registerButton).performClick();
        AppStart.until(form::isFinishing);

        JSONObject member = member("13722220002");
        assertEquals("1", member.getString("memberType"));
        assertEquals("1", member.getString("accreditType"));
        assertTrue(AppStart.post(server, "visitor/member/login.htm", "accreditId=" + member.getString("accreditId")).contains("\"status\":\"1\""));
        assertKeptAsTyped(member, "赵小投");
    }
}
