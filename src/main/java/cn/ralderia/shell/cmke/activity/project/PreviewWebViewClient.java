/*
 * Drives the preview activity's loading bar and close button from WebView page events: a page
 * start resets the bar to zero and shows it, a finish or an error hides it, and each event
 * re-evaluates the close button.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

final class PreviewWebViewClient extends android.webkit.WebViewClient
{
    public final void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        // The bar is also hidden on error.
        this.activity.loadingProgressBar.setVisibility(View.GONE);
        this.activity.updateCloseButtonVisibility();
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        this.activity.loadingProgressBar.setProgress(0);
        this.activity.loadingProgressBar.setVisibility(View.VISIBLE);
        this.activity.updateCloseButtonVisibility();
    }

    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.activity.loadingProgressBar.setVisibility(View.GONE);
        this.activity.updateCloseButtonVisibility();
    }

    /**
     * Returning false lets the WebView load every link itself inside the preview instead of
     * passing it elsewhere.
     */
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        return false;
    }

    PreviewWebViewClient(CMWapPreviewActivity activity)
    {
        super();
        this.activity = activity;
    }

    final CMWapPreviewActivity activity;
}
