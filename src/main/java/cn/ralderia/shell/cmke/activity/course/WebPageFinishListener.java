/*
 * Hides a cell's loading spinner once its web view finishes loading a page; page start keeps the
 * default behaviour. The stored adapter is not used by either callback.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

final class WebPageFinishListener extends WebViewClient {

	WebPageFinishListener(CourseDetailAdapter courseDetailAdapter,
			ProgressBar progressbar) {
		adapter = courseDetailAdapter;
		progressBar = progressbar;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// getView sets a new client on each bind, so this spinner belongs to the cell that was
		// bound last.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
		super.onPageStarted(view, url, bitmap);
	}

	final CourseDetailAdapter adapter;

	private final ProgressBar progressBar;
}
