/*
 * Handles the parsed home page after the background parse. A non-null result may start a cache
 * save, becomes the fragment's homeCache and adapter data, and has its share image saved to
 * preferences. Then, even after an error, the list leaves its refresh state and shows either a
 * network error or the list. On first install it also sets up the guide images.
 */
package cn.ralderia.shell.cmke.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class ArticleLoadCallback implements ResultCallback {
	final CMHomeItemFragment fragment;
	private final boolean saveCache;
	private final String articleUrl;
	private final String articleTitle;

	ArticleLoadCallback(CMHomeItemFragment fragment, boolean saveCache,
			String articleUrl, String articleTitle) {
		this.fragment = fragment;
		this.saveCache = saveCache;
		this.articleUrl = articleUrl;
		this.articleTitle = articleTitle;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void callback(Object result) {
		try {
			// A null result skips to the display update below, which then depends on what items
			// already holds.
			if (result != null) {
				// When set, the article URL and title are written to the cache by a separate
				// background task that has no result callback.
				if (saveCache) {
					AsyncTaskRunner
							.runAsync(
									new ShareArticleTask(
											this, articleUrl,
											articleTitle),
									null);
				}
				// The result must be a map with an "article" entry holding an AppsArticle. A bad
				// cast or a missing entry throws into the catch below, and the UI update still
				// runs.
				Map<String, Object> pageResult = (Map<String, Object>) result;
				fragment.homeCache = pageResult;
				fragment.adapter
						.setData(pageResult);
				AppsArticle summary = (AppsArticle) pageResult
						.get("article");
				PrefsUtil.putPref(fragment.getActivity(), "appShareLink",
						summary.getShareImg(), 5);
				String content = "|" + fragment.loadedCount;
				// After a successful load, items holds exactly one blank AppsArticle, so the
				// emptiness check below takes the list branch.
				fragment.items.clear();
				fragment.items.add(new AppsArticle());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This sits outside the try, so the refresh header is restored and paging is turned off
		// even after a parse error.
		fragment.listView.restoreAfterAction();
		fragment.listView.setLastPage(true);
		if (fragment.items.size() <= 0) {
			fragment.noDataView.showNetworkError();
			fragment.courseLayout.setVisibility(View.GONE);
		} else {
			String content = "|" + fragment.showHelpOnFirstInstall;
			// Guide setup turns off reside-menu direction 0. The guide's last step turns it back
			// on with clearDisabledDirections.
			if (fragment.showHelpOnFirstInstall) {
				fragment.resideMenu.disableDirection(0);
				// Each guide step view gets its own decoded bitmap as its background.
				// GuideStepClickListener later casts these back and recycles them.
				Bitmap closeLeftMenuBitmap = ImageCache.getInstance()
						.decodeRawResource(fragment.getActivity(), R.drawable.syyd_01);
				Bitmap pullRefreshBitmap = ImageCache.getInstance().decodeRawResource(
						fragment.getActivity(), R.drawable.syyd_02);
				Bitmap openLeftMenuBitmap = ImageCache.getInstance().decodeRawResource(
						fragment.getActivity(), R.drawable.syyd_03);
				Bitmap showChatBadgeBitmap = ImageCache.getInstance()
						.decodeRawResource(fragment.getActivity(), R.drawable.syyd_04);
				fragment.step1View.setBackgroundDrawable(new BitmapDrawable(
						closeLeftMenuBitmap));
				fragment.step2View.setBackgroundDrawable(new BitmapDrawable(
						pullRefreshBitmap));
				fragment.step3View.setBackgroundDrawable(new BitmapDrawable(
						openLeftMenuBitmap));
				fragment.step4View.setBackgroundDrawable(new BitmapDrawable(
						showChatBadgeBitmap));
				// The overlay appears 1000 ms later, and only while the guide is still on its
				// first step.
				if (fragment.currentPage == 1) {
					new Handler().postDelayed(new ShowHelpOverlayTask(this), 1000);
				}
				// The first-install pref is stored as false whether or not the overlay was posted.
				PrefsUtil.putPref(fragment.getActivity(),
						"FIRST_INSTALL_SHOULD_SHOW_HELP", Boolean.valueOf(false), 2);
			}
			fragment.listView.setVisibility(View.VISIBLE);
			fragment.noDataView.hide();
		}
	}
}
