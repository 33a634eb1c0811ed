package cn.ralderia.shell.cmke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageLoadListener;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.SmileyParser;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsHorizontalScrollView;
import cn.ralderia.shell.cmke.view.AppsListView;
import cn.ralderia.shell.cmke.view.PageScrollListener;
import cn.ralderia.shell.cmke.vo.AppsBaseDTO;
import cn.ralderia.shell.service.AppsLocationService;

import java.io.File;
import java.io.FileOutputStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class BaseJobsTest {

	private static final String[] answer = new String[2];

	private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void requestsReachTheServerAndTheAnswerComesBackWithItsFlag() throws Exception {
		AppServer server = AppServer.start(0, null);
		try {
			Context context = RuntimeEnvironment.getApplication();
			PrefsUtil.putPref(context, "ip", server.baseUrl(), 5);
			HttpRequester requester = new HttpRequester(context);
			answer[0] = answer[1] = null;
			requester.postForm(new HttpRequestListener() {
				public void httpRequestDidFail(HttpRequester r, String url, String error) {
					answer[0] = "failed";
				}

				public void httpRequestDidFinish(HttpRequester r, String url, String text, String flag) {
					answer[0] = text;
					answer[1] = flag;
				}
			}, "v35/visitor/common/sysdate.htm", new HashMap(), "sysdate");
			assertTrue(requester.isBusy());
			idleUntil(() -> answer[0] != null);
			assertEquals("sysdate", answer[1]);
			assertTrue(answer[0], answer[0].contains("{"));
			assertTrue(!requester.isBusy());
		} finally {
			server.stop();
		}
	}

	@Test
	public void pageCacheKeepsOneAnswerPerListAndTab() {
		Context context = RuntimeEnvironment.getApplication();
		AppsCacheManager.saveCacheArticle(context, "list.htm", "1", "{\"a\":1}", 1);
		AppsCacheManager.saveCacheArticle(context, "list.htm", "2", "{\"b\":2}", 1);
		// A first page replaces what the list and tab held before.
		AppsCacheManager.saveCacheArticle(context, "list.htm", "1", "{\"a\":3}", 1);
		assertEquals("{\"a\":3}", AppsCacheManager.getCachedJson(context, "list.htm", "1"));
		assertEquals("{\"b\":2}", AppsCacheManager.getCachedJson(context, "list.htm", "2"));
		AppsCacheManager.clearCache(context);
		assertEquals("", AppsCacheManager.getCachedJson(context, "list.htm", "2"));
	}

	@Test
	public void statusAnswersBecomeMapsAndOtherTextNothing() {
		Map map = AppsBaseDTO.filterStatusResponse("{\"status\":1,\"uploadPath\":\"a.jpg\",\"data\":{\"x\":1}}");
		assertEquals(1, map.get("status"));
		assertEquals("a.jpg", map.get("uploadPath"));
		assertEquals("{\"x\":1}", map.get("data"));
		assertNull(AppsBaseDTO.filterStatusResponse("<html>"));
	}

	@Test
	public void smileyCodesInMessagesShowAsImages() {
		CharSequence text = SmileyParser.getInstance(RuntimeEnvironment.getApplication()).insertSmileys("好[微笑]", 20);
		ImageSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ImageSpan.class);
		assertEquals(1, spans.length);
		assertEquals(1, ((Spanned) text).getSpanStart(spans[0]));
	}

	@Test
	public void locationServiceStoresTheLastKnownPosition() {
		Application app = RuntimeEnvironment.getApplication();
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(31.2);
		location.setLongitude(121.5);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(location);
		Robolectric.buildService(AppsLocationService.class).create().startCommand(0, 1);
		assertEquals("31.2", PrefsUtil.getPref(app, "UserLocationLatitude", "0.0", 5));
		assertEquals("121.5", PrefsUtil.getPref(app, "UserLocationLongitude", "0.0", 5));
	}

	@Test
	public void anEmptyListSizedToItsRowsTakesNoHeight() {
		Context context = RuntimeEnvironment.getApplication();
		AppsListView list = new AppsListView(context);
		list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
		list.setDividerHeight(1);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>()));
		list.updateHeight();
		assertEquals(0, list.getLayoutParams().height);
	}

	private static void touch(AppsHorizontalScrollView view, int action, float x) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, 50, 0);
		view.onTouchEvent(event);
		event.recycle();
	}

	@Test
	public void aTapAfterADragLeavesThePagedViewOnItsPage() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppsHorizontalScrollView view = new AppsHorizontalScrollView(activity);
		view.setPageCount(3);
		final List<Integer> pages = new ArrayList<Integer>();
		view.setPageListener(new PageScrollListener() {
			public void onScrollStarted() {
			}

			public void onPageChanged(int index) {
				pages.add(index);
			}

			public void onScrollEnded() {
			}
		});
		touch(view, MotionEvent.ACTION_DOWN, 500);
		touch(view, MotionEvent.ACTION_MOVE, 400);
		touch(view, MotionEvent.ACTION_MOVE, 300);
		touch(view, MotionEvent.ACTION_UP, 300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(1), pages);
		touch(view, MotionEvent.ACTION_DOWN, 100);
		touch(view, MotionEvent.ACTION_UP, 100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(1), pages);
	}

	@Test
	public void cachedImageViewLoadsTheImageWithRoundedCornersAndTellsTheListener() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File file = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		AppsCacheImageView view = new AppsCacheImageView(context);
		final Object[] loaded = new Object[2];
		view.loadImage(file.toURI().toString(), 3, 0, "_k", new ImageLoadListener() {
			public void imageLoaded(Object image, String key) {
				loaded[0] = image;
				loaded[1] = key;
			}
		}, 0.5f);
		assertEquals(Integer.valueOf(3), view.image.getTag());
		idleUntil(() -> loaded[1] != null);
		assertEquals("_k", loaded[1]);
		assertEquals(40, ((Bitmap) loaded[0]).getWidth());
		idleUntil(() -> view.image.getBackground() != null);
		assertNotNull(view.image.getBackground());
	}
}
