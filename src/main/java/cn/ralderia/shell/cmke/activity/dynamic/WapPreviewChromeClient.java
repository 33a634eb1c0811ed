/*
 * Mirrors WebView load progress and page title into CMWapPreviewActivity. Each progress report is
 * multiplied by 100 before it reaches the progress bar, so a report of 45 sets 4500. Each received
 * title becomes the navigation bar title.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WapPreviewChromeClient extends WebChromeClient {
    final CMWapPreviewActivity activity;

    WapPreviewChromeClient(final CMWapPreviewActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onProgressChanged(final WebView view, final int newProgress) {
        this.activity.progressBar.setProgress(newProgress * 100);
    }

    public final void onReceivedTitle(final WebView view, final String title) {
        super.onReceivedTitle(view, title);
        this.activity.setNavigationBarTitle(title);
    }
}
