/*
 * Shows an article passed in the optional "detail" extra: its content string is loaded as a URL
 * into a WebView, and its cover image is loaded into a cached image view. The back key walks the
 * WebView history before leaving, and the close button appears only when that history exists. The
 * share button's listener returns here through onActivityResult with request 111, and its "index"
 * extra chooses between sharing the link, opening it in an external viewer, or copying it.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMShareActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

public class CMWapPreviewActivity extends CMRootActivity
{
  private Button closeButton;
  private WebView webView;
  private Button shareButton;
  ProgressBar progressBar;
  private AppsCacheImageView coverImageView;
  private AppsArticle article = null;

  /**
   * The close button is shown only while the WebView has history; onCreate starts it hidden.
   */
  public final void updateBackButton() {
	  if (this.webView.canGoBack())
		  this.closeButton.setVisibility(View.VISIBLE);
	  else
		  this.closeButton.setVisibility(View.GONE);
  }

  @Override
  public void initShareListener(boolean initOrDispose)
  {
    ViewUtils.getInstance();
    // true hides the share button layout and false shows it; onCreate passes false.
    ViewUtils.findViewAndBindClick(this, R.id.nav_shareButton_layout, new WapPreviewShareListener(this)).setVisibility(initOrDispose?View.GONE:View.VISIBLE);
    ViewUtils.getInstance();
    this.shareButton = ViewUtils.findButton(this, R.id.nav_shareButton);
  }

  @Override
  @SuppressLint("NewApi")
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // Runs only for RESULT_OK on request 111 with an article loaded. Index 0 shares, 1 opens the
    // link, 2 copies it, and any other index does nothing.
    if ((resultCode == RESULT_OK) && (requestCode == 111) && (this.article != null))
    {
      Bundle extras = data.getExtras();
      Integer index = (Integer)extras.get("index");

      if (index.intValue() == 0)
      {
        String shareImage = this.article.getCoverImg();
        String shareTitle = this.article.getTitle();
        // The article's content field is the link, and it is passed both as the share content and
        // as the share link.
        String shareLink = this.article.getContent();

        if (!AppUtils.isNullOrEmpty(shareLink))
        {
          Intent shareIntent = new Intent(this, CMShareActivity.class);
          shareIntent.putExtra("shareTitle", shareTitle);
          shareIntent.putExtra("shareContent", shareLink);
          shareIntent.putExtra("shareLink", shareLink);
          shareIntent.putExtra("shouldAppendLink", false);
          shareIntent.putExtra("color", 2);


          // shareImage carries the local cached file path of the cover, and shareImageLink carries
          // its original address.
          shareIntent.putExtra("shareImage", ImageLoader.cachedFilePath(this, shareImage));
          shareIntent.putExtra("shareImageLink", shareImage);
          startActivity(shareIntent);
        }
      }
      else if (index.intValue() == 1)
      {
        String link = this.article.getContent();
        if (!AppUtils.isNullOrEmpty(link))
        {
          Uri uri = Uri.parse(link);
          // ACTION_VIEW on the parsed URI lets the system pick the app that opens it.
          Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
          startActivity(viewIntent);
        }
      }
      else if (index.intValue() == 2)
      {
        String link = this.article.getContent();
        if (!AppUtils.isNullOrEmpty(link)) {
          // android.content.ClipboardManager needs API 11, which the NewApi suppression on this
          // method covers.
          ClipboardManager clipboardManager = (ClipboardManager)getSystemService("clipboard");
          clipboardManager.setText(link);
        }
      }
    }
  }

  @Override
  public void onBackPressed()
  {
    // Back steps through page history first and only closes the activity once no history is left.
    if (this.webView.canGoBack())
      this.webView.goBack();
    else 
      super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wap_preview);
    initBackListener(false);
    ViewUtils.getInstance();
    ViewUtils.findViewAndBindClick(this, R.id.nav_closeButton_layout, new WapPreviewCloseListener(this)).setVisibility(View.VISIBLE);
    ViewUtils.getInstance();
    this.closeButton = ViewUtils.findButton(this, R.id.nav_closeButton);
    this.closeButton.setVisibility(View.GONE);
    initShareListener(false);

    // Without the extra, article stays null: an empty URL is loaded and onActivityResult ignores
    // results.
    if ((getIntent().getExtras() != null) && (getIntent().getExtras().get("detail")!= null))
    	this.article = ((AppsArticle)getIntent().getExtras().get("detail"));

    //设置封面
    ViewUtils.getInstance();
    this.coverImageView = ((AppsCacheImageView)ViewUtils.findView(this, R.id.coverImageView));
    String current = "";
    if (this.article != null)
    {
    	current = this.article.getContent();
        String cover = this.article.getCoverImg();
    	if (!AppUtils.isNullOrEmpty(cover))
        this.coverImageView.loadImage(cover, 0);
    }
    ViewUtils.getInstance();
    this.progressBar = ((ProgressBar)ViewUtils.findView(this, R.id.loadingProgressBar));
    this.progressBar.setVisibility(View.GONE);

    ViewUtils.getInstance();
    this.webView = ViewUtils.findWebView(this, R.id.detail_content_web_view);
    WebSettings settings = this.webView.getSettings();
    // JavaScript is on and file access is off. Overview mode with a wide viewport fits the page to
    // the screen width, and zoom is allowed but the built-in controls are hidden.
    settings.setJavaScriptEnabled(true);
    settings.setPluginState(WebSettings.PluginState.ON);
    settings.setAllowFileAccess(false);
    settings.setLoadWithOverviewMode(true);
    settings.setBuiltInZoomControls(false);

    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(false);
    settings.setUseWideViewPort(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    this.webView.loadUrl(current);
    // Both clients receive this activity as their owner and are attached after loading starts.
    WapPreviewChromeClient wapPreviewChromeClient = new WapPreviewChromeClient(this);
    this.webView.setWebChromeClient(wapPreviewChromeClient);

    this.webView.setWebViewClient(new WapPreviewWebClient(this));
  }
}
