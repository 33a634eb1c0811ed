package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.Md5Utils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.vo.AppsBaseDTO;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own requester and parsers against the backend stand-in, one job of each area. */
@RunWith(RobolectricTestRunner.class)
public class AppServerTest {

	private AppServer server;
	private Context context;

	@Before
	public void start() throws Exception {
		server = AppServer.start(0, "stubs/server/seed.json");
		context = RuntimeEnvironment.getApplication();
		PrefsUtil.putPref(context, "ip", server.baseUrl(), 5);
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Posts through HttpRequester and returns the answer as the app's callers see it. */
	private String post(String method, String... keyValues) throws Exception {
		Map<String, String> params = new HashMap<>();
		for (int i = 0; i < keyValues.length; i += 2) {
			params.put(keyValues[i], keyValues[i + 1]);
		}
		return answer(method, requester -> requester.postForm(listener, method, params, method));
	}

	private final String[] reply = new String[1];
	private final HttpRequestListener listener = new HttpRequestListener() {
		public void httpRequestDidFail(HttpRequester requester, String url, String error) {
			reply[0] = "failed";
		}

		public void httpRequestDidFinish(HttpRequester requester, String url, String text, String flag) {
			reply[0] = text;
		}
	};

	private String answer(String method, java.util.function.Consumer<HttpRequester> send) throws Exception {
		reply[0] = null;
		send.accept(new HttpRequester(context));
		for (int i = 0; i < 500 && reply[0] == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return AppUtils.removeFunctionWrapper(reply[0], "null");
	}

	private static String status(String json) {
		return AppsArticle.toAppsArticle(json).getStatus();
	}

	private static List page(String json, String key) {
		return (List) AppsArticle.toPageList(json).get(key);
	}

	@Test
	public void aRegisteredPhoneLogsInWithItsPasswordOnly() throws Exception {
		String phone = "13800138001";
		String key = Md5Utils.toMd5Hex((phone + "MESSAGE_KEY_SALT").getBytes());
		assertEquals("3", status(post("visitor/member/captcha.htm", "phone", phone, "messageKey", "forged")));
		AppsArticle sent = AppsArticle.toAppsArticle(post("visitor/member/captcha.htm", "phone", phone, "messageKey", key));
		assertEquals("0", sent.getStatus());
		String[] form = {"phone", phone, "password", "secret1", "accreditType", "0", "memberType", "2", "memberName", "王一"};
		assertEquals("2", status(post("visitor/member/register.htm", concat(form, "captcha", "000000"))));
		AppsArticle member = AppsArticle.toAppsArticle(post("visitor/member/register.htm", concat(form, "captcha", sent.getCaptcha())));
		assertEquals("1", member.getStatus());
		assertEquals("3", status(post("visitor/member/register.htm", concat(form, "captcha", sent.getCaptcha()))));
		assertEquals("2", status(post("visitor/member/login.htm", "phone", phone, "password", "wrong1")));
		assertEquals("3", status(post("visitor/member/login.htm", "phone", "13800138009", "password", "secret1")));
		AppsArticle login = AppsArticle.toAppsArticle(post("visitor/member/login.htm", "phone", phone, "password", "secret1"));
		assertEquals("1", login.getStatus());
		assertEquals(member.getId(), login.getMemberId());
		assertEquals("王一", login.getMemberName());
	}

	private static String[] concat(String[] form, String... more) {
		String[] all = java.util.Arrays.copyOf(form, form.length + more.length);
		System.arraycopy(more, 0, all, form.length, more.length);
		return all;
	}

	@Test
	public void createdProjectsAreListedNewestFirstAndPaged() throws Exception {
		for (String title : new String[] {"一", "二", "三"}) {
			assertEquals("1", status(post("visitor/cms/project/create.htm", "memberId", "7", "title", title)));
		}
		String json = post("visitor/cms/project/list.htm", "pageNum", "2", "pageSize", "2");
		assertEquals(3, AppsArticle.toPageList(json).get("totalRecord"));
		assertEquals("一", ((AppsArticle) page(json, "pageList").get(0)).getTitle());
		String mine = post("visitor/cms/project/getByMyself.htm", "memberId", "7");
		assertEquals("三", ((AppsArticle) AppsArticle.toPageList(mine).get("article")).getTitle());
	}

	@Test
	public void aSecondCollectTakesTheFirstBackAndProjectsSentToAMemberAreListedByStatus() throws Exception {
		String id = AppsArticle.toAppsArticle(post("visitor/cms/project/create.htm", "memberId", "7", "projectName", "一")).getId();
		String[] collect = {"memberId", "8", "itype", "1", "itypeId", id, "status", "1"};
		post("visitor/member/interation/create.htm", collect);
		assertNotEquals("0", AppsArticle.toAppsArticle(post("visitor/cms/project/get.htm", "projectId", id, "memberId", "8")).getIsCollected());
		post("visitor/member/interation/create.htm", collect);
		assertEquals("0", AppsArticle.toAppsArticle(post("visitor/cms/project/get.htm", "projectId", id, "memberId", "8")).getIsCollected());

		String sent = AppsArticle.toAppsArticle(post("visitor/member/interation/create.htm", "memberId", "8", "itype", "1", "itypeId", id, "status", "9")).getId();
		List projects = page(post("visitor/cms/project/listByStatus.htm", "memberId", "8", "itype", "1", "status", "9"), "pageList");
		assertEquals(sent, ((AppsArticle) projects.get(0)).getBpId());
		assertEquals("一", ((AppsArticle) projects.get(0)).getTitle());
		assertEquals(0, page(post("visitor/cms/project/listByStatus.htm", "memberId", "8", "itype", "1", "status", "11"), "pageList").size());
	}

	@Test
	public void aSentMessageIsCountedUntilTheReceiverReadsIt() throws Exception {
		assertEquals("1", status(post("visitor/member/instantmessage/send.htm", "imType", "1", "content", "你好",
				"senderId", "7", "receiverId", "8", "messageKey", "k1")));
		assertEquals(1, AppsArticle.toPageList(post("visitor/member/messageCount.htm", "id", "8")).get("msgCount"));
		String chat = post("visitor/member/instantmessage/listByReceiverId.htm", "senderId", "8", "receiverId", "7",
				"readId", "", "type", "1");
		assertEquals("你好", ((AppsArticle) page(chat, "retList").get(0)).getContent());
		assertEquals(0, AppsArticle.toPageList(post("visitor/member/messageCount.htm", "id", "8")).get("msgCount"));
	}

	@Test
	public void onlyGroupMembersPostToTheGroup() throws Exception {
		String[] message = {"memberId", "8", "groupId", "21", "contents", "大家好", "contentType", "1", "beginId", "-1"};
		assertEquals("0", status(post("v32/visitor/member/groupMessage/create.htm", message)));
		assertEquals("2", status(post("v32/member/groupMember/create.htm", "memberId", "8", "groupId", "21")));
		assertEquals(1, page(post("v32/visitor/member/groupMessage/create.htm", message), "messageList").size());
		String list = post("v32/visitor/member/groupMessage/list.htm", "memberId", "8", "groupId", "21", "beginId", "",
				"cType", "0", "pageSize", "20");
		assertEquals("大家好", ((AppsArticle) page(list, "contentList").get(0)).getContents());
		String plaza = post("v32/visitor/common/home.htm", "memberId", "8", "key", "21", "value", "0");
		assertEquals("1", ((AppsArticle) page(plaza, "gList").get(0)).getChatCount());
	}

	@Test
	public void enrolmentTogglesAndCommentsShowUnderTheirArticle() throws Exception {
		assertEquals("1", status(post("v32/visitor/course/enroll/create.htm", "courseId", "321", "memberId", "7", "status", "1")));
		AppsArticle course = (AppsArticle) page(post("v32/visitor/course/list.htm", "memberId", "7"), "pageList").get(0);
		assertEquals("1", course.getIsEnroll());
		post("v32/visitor/course/enroll/create.htm", "courseId", "321", "memberId", "7", "status", "1");
		course = (AppsArticle) page(post("v32/visitor/course/list.htm", "memberId", "7"), "pageList").get(0);
		assertEquals("0", course.getIsEnroll());

		post("visitor/cms/comment/create.htm", "memberId", "7", "itype", "2", "itypeId", "301", "content", "写得好");
		assertEquals(1, page(post("visitor/cms/article/get.htm", "id", "301"), "commentList").size());
		assertEquals(4, AppsArticle.toArray(post("visitor/cms/column/list.htm", "parentId", "62")).size());
	}

	@Test
	public void anUploadedFileIsServedAtTheReturnedPath() throws Exception {
		File file = File.createTempFile("cover", ".jpg");
		Files.write(file.toPath(), new byte[] {1, 2, 3});
		Map result = AppsBaseDTO.filterStatusResponse(answer("common/upload/fileupload.htm", requester -> requester
				.postMultipart(listener, "common/upload/fileupload.htm", new HashMap(), "coverImg", file.getPath(), "up")));
		assertEquals("1", result.get("status"));
		try (InputStream in = new URL((String) result.get("uploadPath")).openStream()) {
			assertEquals(3, in.readAllBytes().length);
		}
	}
}
