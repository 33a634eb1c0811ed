package cn.ralderia.shell.cmke.activity.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.user.CMUserDetailActivity;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SessionScreensTest {

	private static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text_view))
				.getText().toString();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void phoneLoginSignsInAMemberOfTheServer() throws Exception {
		AppServer server = AppServer.start(0, null);
		try {
			HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "/visitor/member/register.htm")
					.openConnection();
			post.setDoOutput(true);
			try (OutputStream out = post.getOutputStream()) {
				out.write("phone=13800138000&password=secret1".getBytes(StandardCharsets.UTF_8));
			}
			assertEquals(200, post.getResponseCode());
			PrefsUtil.putPref(RuntimeEnvironment.getApplication(), "ip", server.baseUrl(), 5);

			CMSessionPhoneLoginActivity login = Robolectric.setupActivity(CMSessionPhoneLoginActivity.class);
			type(login, R.id.phoneEditText, "13800138000");
			type(login, R.id.passwordEditText, "secret1");
			login.findViewById(R.id.loginButton).performClick();
			for (int i = 0; i < 500 && !login.isFinishing(); i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(login.isFinishing());
			assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
			assertTrue(LoginSession.isLoggedIn(login));
			assertFalse(LoginSession.getCurrentMemberId(login).isEmpty());
		} finally {
			server.stop();
		}
	}

	@Test
	public void loginAndRegistrationFormsStopAtTheFirstBadField() {
		CMSessionPhoneLoginActivity login = Robolectric.setupActivity(CMSessionPhoneLoginActivity.class);
		login.findViewById(R.id.loginButton).performClick();
		assertEquals("请输入手机号码", toast());
		type(login, R.id.phoneEditText, "12345");
		login.findViewById(R.id.loginButton).performClick();
		assertEquals("手机号码格式不正确", toast());
		type(login, R.id.phoneEditText, "13800138000");
		type(login, R.id.passwordEditText, "123");
		login.findViewById(R.id.loginButton).performClick();
		assertEquals("密码长度应为6~16位", toast());

		CMSessionRegisterPhoneStep1Activity register = Robolectric.setupActivity(CMSessionRegisterPhoneStep1Activity.class);
		type(register, R.id.phoneEditText, "13800138000");
		type(register, R.id.passwordEditText, "secret1");
		type(register, R.id.confirmPasswordEditText, "secret2");
		register.findViewById(R.id.nextButton).performClick();
		assertEquals("两次密码输入不一致", toast());
		type(register, R.id.confirmPasswordEditText, "secret1");
		register.findViewById(R.id.nextButton).performClick();
		assertEquals("请填写验证码", toast());
	}

	@Test
	public void registrationPickersAnswerUnderTheKeysTheFormReads() {
		CMSexRegisterActivity sex = Robolectric.setupActivity(CMSexRegisterActivity.class);
		ViewGroup rows = sex.findViewById(R.id.contentLayout);
		rows.getChildAt(2).performClick(); // rows and separators: 男, line, 女
		assertEquals("女", shadowOf(sex).getResultIntent().getStringExtra("key"));

		CMDescRegisterActivity desc = Robolectric.buildActivity(CMDescRegisterActivity.class,
				new Intent().putExtra("text", "old")).setup().get();
		assertEquals("old", ((EditText) desc.findViewById(R.id.contentEditText)).getText().toString());
		type(desc, R.id.contentEditText, " 十年创业 ");
		desc.findViewById(R.id.nav_rightButton_layout).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(desc).getResultCode());
		assertEquals("十年创业", shadowOf(desc).getResultIntent().getStringExtra("content"));
	}

	@Test
	public void userDetailOpensAPickerAndShowsItsAnswer() {
		CMUserDetailActivity detail = Robolectric.setupActivity(CMUserDetailActivity.class);
		detail.findViewById(R.id.sexLayout).performClick();
		Intent picker = shadowOf(detail).getNextStartedActivity();
		assertEquals(CMFilterActivity.class.getName(), picker.getComponent().getClassName());
		assertEquals(7, picker.getIntExtra("filter", -1));

		shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("key", "女"));
		assertEquals("女", ((TextView) detail.findViewById(R.id.sexTextView)).getText().toString());
	}

	@Test
	public void projectEditorShowsTheAuthorizationAnswerAndKeepsItsCode() throws Exception {
		CMSessionProjectEditingActivity editor = Robolectric.setupActivity(CMSessionProjectEditingActivity.class);
		editor.findViewById(R.id.authorizeLayout).performClick();
		Intent picker = shadowOf(editor).getNextStartedActivity();
		assertEquals(30, picker.getIntExtra("filter", -1));

		shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("key", "不了，我写得很好").putExtra("index", 1));
		assertEquals("不了，我写得很好", ((TextView) editor.findViewById(R.id.authorizeTextView)).getText().toString());
		java.lang.reflect.Field canEdit = CMSessionProjectEditingActivity.class.getDeclaredField("canEdit"); // the value submitProject posts
		canEdit.setAccessible(true);
		assertEquals("0", canEdit.get(editor));
	}

	@Test
	public void registrationAfterAThirdPartyLoginShowsTheCreatorForm() {
		// as CMSessionLogin2Activity opens it: a detail and the login type, no user type
		CMSessionRegisterActivity form = Robolectric.buildActivity(CMSessionRegisterActivity.class,
				new Intent().putExtra("detail", new cn.ralderia.shell.cmke.vo.AppsArticle()).putExtra("loginType", "3")).setup().get();
		assertEquals(android.view.View.VISIBLE, form.findViewById(R.id.creatorLayout).getVisibility());
		assertEquals(android.view.View.GONE, form.findViewById(R.id.investorLayout).getVisibility());
	}

	@Test
	public void investorRegistrationSendsTheChosenField() throws Exception {
		AppServer server = AppServer.start(0, null);
		try {
			PrefsUtil.putPref(RuntimeEnvironment.getApplication(), "ip", server.baseUrl(), 5);
			AppsArticle detail = new AppsArticle();
			detail.setMemberName("赵投");
			detail.setSex("男");
			detail.setMemberImg(server.baseUrl() + "/files/a.jpg");
			detail.setOpenid("qq-investor");
			CMSessionRegisterActivity form = Robolectric.buildActivity(CMSessionRegisterActivity.class, new Intent()
					.putExtra("detail", detail).putExtra("loginType", "1").putExtra("userType", "1")).setup().get();
			form.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("valueStr", "杭州"));
			form.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("CMSessionRegisterActivity_LinYu", "教育")
					.putExtra("CMSessionRegisterActivity_LinYu:id", "7"));
			form.onActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("key", "10万"));
			form.uploadDidSuccess(server.baseUrl() + "/files/card.jpg", ""); // the card image's upload reports back
			type(form, R.id.phoneEditText, "13800138001");
			form.findViewById(R.id.registerButton).performClick();
			for (int i = 0; i < 500 && !LoginSession.isLoggedIn(form); i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			String member = new String(new URL(server.baseUrl() + "/visitor/cms/member/list.htm?phone=13800138001")
					.openStream().readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(member, member.contains("\"categorys\":\"7\""));
		} finally {
			server.stop();
		}
	}

	@Test
	public void investorRegistrationRowsOpenTheirOwnLists() {
		CMSessionRegisterStep2Activity form = Robolectric.buildActivity(CMSessionRegisterStep2Activity.class,
				new Intent().putExtra("memberType", 1)).setup().get();
		form.findViewById(R.id.touchLayout10).performClick();
		assertEquals(5, shadowOf(form).getNextStartedActivity().getIntExtra("filter", -1));
		form.findViewById(R.id.touchLayout11).performClick();
		assertEquals(4, shadowOf(form).getNextStartedActivity().getIntExtra("filter", -1));
	}

	@Test
	public void incubatorProfileNeedsAnAvatarBeforeSaving() {
		CMSessionUserInfoEditing4FuhuaActivity editor = Robolectric.setupActivity(CMSessionUserInfoEditing4FuhuaActivity.class);
		editor.findViewById(R.id.nav_rightButton_layout).performClick();
		assertEquals("请上传您的头像", toast());
	}

	/** Answers every query with a cursor that has the path column but no row. */
	public static class EmptyImageProvider extends ContentProvider {
		static MatrixCursor last;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			last = new MatrixCursor(new String[] {"_data"});
			return last;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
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
	public void incubatorGalleryPickWithoutARowEndsLoadingWithNoImage() {
		Robolectric.buildContentProvider(EmptyImageProvider.class).create("cmke.test.images");
		CMSessionUserInfoEditing4FuhuaActivity editor = Robolectric.setupActivity(CMSessionUserInfoEditing4FuhuaActivity.class);
		Message[] sent = new Message[1];
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
				sent[0] = msg;
				return true;
			}
		};
		new GalleryImageLoadThread(editor, new Intent().setData(Uri.parse("content://cmke.test.images/1")), handler).run();
		assertEquals(666, sent[0].what);
		assertNull(sent[0].obj);
		assertTrue(EmptyImageProvider.last.isClosed());
	}

	@Test
	public void creatorProfileShowsThePlaceholderWhenTheWorkHistoryComesBackEmpty() {
		CMSessionUserInfoEditing4CreatorActivity editor = Robolectric.setupActivity(CMSessionUserInfoEditing4CreatorActivity.class);
		editor.onActivityResult(444, Activity.RESULT_OK, new Intent().putExtra("result", ""));
		assertEquals("暂无工作履历", ((TextView) editor.findViewById(R.id.casesTextView)).getText().toString());
	}

	@Test
	public void scoreListShowsTheSharePromptAsAShareRow() {
		CMSessionScoreListActivity scores = Robolectric.setupActivity(CMSessionScoreListActivity.class);
		AppsArticle prompt = new AppsArticle();
		prompt.setShare("0");
		Map map = new HashMap();
		map.put("prompt", prompt);
		map.put("pageList", new ArrayList());
		new ScoreListDataHandler(scores, false, true, "", "", 1).callback(map);
		assertEquals("share", ((AppsArticle) scores.dataList.get(0)).getDataType());
		map.put("pageList", new ArrayList(java.util.List.of(new AppsArticle())));
		new ScoreListDataHandler(scores, false, false, "", "", 2).callback(map); // a further page: one statement row, at the end
		assertEquals(1, scores.dataList.stream().filter(row -> "getStatement".equals(((AppsArticle) row).getDataType())).count());
		assertEquals("getStatement", ((AppsArticle) scores.dataList.get(scores.dataList.size() - 1)).getDataType());
	}
}
