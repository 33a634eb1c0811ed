/*
 * Ties WebView page events to CMWapPreviewActivity's progress bar and back button. A page start
 * shows the bar, while a finish or an error hides it. Each of these three events then refreshes
 * the back button.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WapPreviewWebClient extends WebViewClient {
    final CMWapPreviewActivity activity;

    WapPreviewWebClient(final CMWapPreviewActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        this.activity.progressBar.setVisibility(View.GONE);
        // updateBackButton runs only after the bar is hidden, once the load has ended.
        this.activity.updateBackButton();
    }

    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Progress is reset before the bar is shown so the previous page's value never appears.
        this.activity.progressBar.setProgress(0);
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.updateBackButton();
    }

    public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.activity.progressBar.setVisibility(View.GONE);
        // An error hides the bar the same way a finished load does, so a failed page never leaves
        // it showing.
        this.activity.updateBackButton();
    }

    /**
     * Returning false lets the WebView load each clicked link itself, so navigation stays inside
     * this preview instead of going to another app.
     */
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        return false;
    }
}
