/*
 * Drives the business-plan page's loading indicators from WebView callbacks. onPageStarted shows
 * the progress bar, and the no-data view's loading state while that view is still opaque.
 * onReceivedError replaces that state with not-found and records the failure. onPageFinished hides
 * the progress bar and, if no error was recorded since the last start, hides the no-data view. The
 * loadFailed flag is shared by the three callbacks and is cleared at each page start.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ProjectBusinessPlanWebClient extends WebViewClient {
   final CMProjectBussinessPlanDetailActivity activity;
   private boolean loadFailed;
   ProjectBusinessPlanWebClient(CMProjectBussinessPlanDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning false lets this WebView load every link itself instead of handing it to another
      // app.
      return false;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      this.activity.loadingProgressBar.setVisibility(View.GONE);
      // Alpha 1.0 means the no-data view still covers the page. After the first successful finish it
      // is set to 0, so later loads leave it alone.
      if(this.activity.noDataView.getAlpha() == 1.0F && !this.loadFailed) {
         this.activity.noDataView.hide();
         this.activity.noDataView.setAlpha(0.0F);
      }

   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      this.activity.loadingProgressBar.setVisibility(View.VISIBLE);
      this.loadFailed = false;
      if(this.activity.noDataView.getAlpha() == 1.0F) {
         this.activity.noDataView.showLoading();
      }

   }

   @Override
   public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      this.activity.loadingProgressBar.setVisibility(View.GONE);
      if(this.activity.noDataView.getAlpha() == 1.0F) {
         this.activity.noDataView.showNotFound();
         this.loadFailed = true;
      }

   }
}
