/*
 * Shows one course article's images in a swipeable pager, with back and more buttons. The article
 * passed as "detail" supplies only the id. Until loadedArticle is set, onResume shows any cached
 * JSON for the request URL through loadArticle and then posts the same request, and
 * CourseHttpCallback handles the reply. showPhotos keeps the loaded article and builds the pager
 * from its imgList. A result with request code 1 carries an index that picks sharing or saving;
 * both act on the image named by imageFileName.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMShareActivity;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

public class CMCoursePhotoActivity extends CMRootActivity {

	private GalleryViewPager viewPager;
	private LinearLayout backLayout;
	private LinearLayout moreLayout;
	/**
	 * Name of the image file used by the share and save actions; starts empty.
	 */
	String imageFileName = "";

	private AppsArticle article = null;

	/**
	 * Set only by showPhotos; while it is null, each onResume requests the article again.
	 */
	private AppsArticle loadedArticle = null;

	/**
	 * A null article does nothing. A map without imgList still records the article but leaves the
	 * pager without an adapter.
	 */
	public final void showPhotos(AppsArticle article, Map map) {
		if (article != null) {
			this.loadedArticle = article;
			if (map.get("imgList") != null) {
				List list = (List) map.get("imgList");
				UrlPagerAdapter adapter = new UrlPagerAdapter(this, list);
				adapter.setOnItemChangeListener(new GalleryPageListener(this, list));
				adapter.setOnSingleTapListener(new GalleryEmptyListener(this));
				viewPager = (GalleryViewPager) findViewById(R.id.viewer);
				// Keeps three pages on each side of the current one alive.
				viewPager.setOffscreenPageLimit(3);
				viewPager.setAdapter(adapter);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent intentFromThirdParty) {
		// 根据上面发送过去的请求吗来区别
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			int index = intentFromThirdParty.getExtras().getInt("index");
			// Index 0 shares and index 1 saves the image; any other index does nothing.
			if (index == 0)// 分享
			{
				if (loadedArticle != null) {
					// Sharing needs the loaded article for the title, summary and link, and also
					// passes the cached file path of the current image.
					Intent intent = new Intent(this, CMShareActivity.class);
					intent.putExtra("shareTitle", loadedArticle.getTitle());
					intent.putExtra("shareContent",
							loadedArticle.getMiniContent());
					intent.putExtra("shareLink", loadedArticle.getShareLink());
					intent.putExtra("color", 2);
					intent.putExtra(
							"shareImage",
							ImageLoader.cachedFilePath(this,
									this.imageFileName));
					this.startActivity(intent);
				}

			} else if (index == 1)// 保存图片
			{
				// Reads the current image from the cachedImages cache; a null bitmap shows a
				// not-yet-loaded failure message instead of saving.
				Bitmap bitmap = ImageCache.getInstance().loadCachedImage(
						this.getApplicationContext(), this.imageFileName,
						"cachedImages");
				if (bitmap != null) {
					boolean f = AppUtils.saveToGallery(
							this.getApplicationContext(), bitmap);
					String s;
					if (f)
						s = "保存成功";
					else
						s = "保存失败";
					ToastHelper.showMessage(this, s);
				} else {
					ToastHelper.showMessage(this, "保存失败，图片尚未加载");
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_detail_browse_photo);
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("detail") != null) {
			this.article = (AppsArticle) getIntent().getExtras().get("detail");
		}
		this.backLayout = (LinearLayout) findViewById(R.id.backLayout);
		this.moreLayout = (LinearLayout) findViewById(R.id.moreLayout);
		backLayout.setOnClickListener(new BackClickListener(this));
		moreLayout.setOnClickListener(new FilterClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Nothing is fetched once the article has been shown, or when no detail extra was passed.
		if (this.loadedArticle == null) {
			if (article != null) {
				showLoading2(this);
				String id = article.getId();
				Map parameters = new HashMap();
				parameters.put("id", id);
				parameters.put("memberId",
						LoginSession.getCurrentMemberId(this));
				if(this.loadedArticle == null){
					String cacheUrl = httpRequest.buildUrl(
							"visitor/cms/article/getByClass.htm", parameters);
					// Cached JSON for this URL is rendered first, with stopLoading true, so the
					// screen fills before the network reply; the request is posted either way.
					String responseBody = AppsCacheManager.getInstance().getCachedJson(this,
							cacheUrl, "");
					if (!AppUtils.isNullOrEmpty(responseBody)) {
						this.loadArticle(true, cacheUrl, responseBody, false);
					}
				}
				httpRequest.postForm(new CourseHttpCallback(this),
						"visitor/cms/article/getByClass.htm", parameters,
						"visitor/cms/article/getByClass.htm");
			}
		}
	}

	/**
	 * PageListTask parses json and CoursePhotoCallback applies it; onResume passes false for
	 * cacheEnabled when the json came from the cache.
	 */
	public final void loadArticle(boolean stopLoading, String url, String json,
			boolean cacheEnabled) {
		AsyncTaskRunner.runAsync(new PageListTask(this, json),
				new CoursePhotoCallback(this, cacheEnabled, stopLoading, url, json));
	}

}
