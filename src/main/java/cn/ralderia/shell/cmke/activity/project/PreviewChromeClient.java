/*
 * Feeds load progress and the page title from the preview WebView back into the preview activity,
 * updating its progress bar and its navigation bar title.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.webkit.WebView;

final class PreviewChromeClient extends android.webkit.WebChromeClient
{
    public final void onProgressChanged(WebView view, int newProgress)
    {
        this.activity.loadingProgressBar.setProgress(newProgress * 100);
    }

    public final void onReceivedTitle(WebView view, String title)
    {
        super.onReceivedTitle(view, title);
        this.activity.setNavigationBarTitle(title);
    }

    PreviewChromeClient(CMWapPreviewActivity activity)
    {
        super();
        this.activity = activity;
    }

    final CMWapPreviewActivity activity;
}
