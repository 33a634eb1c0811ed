/*
 * Shows an article's link in a WebView, with close and share buttons in the navigation bar. The
 * article comes from the "detail" extra, and its content field is the URL that is loaded, shared,
 * opened in a browser or copied. The close button stays hidden until updateCloseButtonVisibility
 * finds history in the WebView. The back key steps back through that history before leaving.
 * Choices from the share flow come back through onActivityResult.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMShareActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

public class CMWapPreviewActivity extends CMRootActivity {
	private Button closeButton, shareButton;
	private WebView contentWebView;
	ProgressBar loadingProgressBar;
	private AppsArticle article= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wap_preview);
		
  		initBackListener(false);
  		// The close layout is always visible and bound to PreviewBackClickListener, while the
  		// close button inside it starts hidden.
  		ViewUtils.getInstance().findViewAndBindClick(this, R.id.nav_closeButton_layout, new PreviewBackClickListener(CMWapPreviewActivity.this)).setVisibility(View.VISIBLE);
  		closeButton = ViewUtils.getInstance().findButton(CMWapPreviewActivity.this, R.id.nav_closeButton);
  		closeButton.setVisibility(View.GONE);
		initShareListener(false);
		if(getIntent().getExtras()!=null){
			if(getIntent().getExtras().get("detail")!=null){
				article = (AppsArticle) getIntent().getExtras().get("detail");
			}
		}

		// Without an article, an empty URL is loaded.
		String url = article!=null? article.getContent() : "";
		
		loadingProgressBar = (ProgressBar) ViewUtils.getInstance().findView(this, R.id.loadingProgressBar);
		
		// The progress bar starts hidden, and nothing in this class shows it again.
		loadingProgressBar.setVisibility(View.GONE);
		
		 contentWebView = ViewUtils.getInstance().findWebView(this, R.id.detail_content_web_view);
		 WebSettings webSetting = contentWebView.getSettings();
         webSetting.setJavaScriptEnabled(true);//设置JavaScript是否可用。在应用程序中如果要使用JavaScript脚本必须使用setJavaScriptEnabled 方法来启用JavaScript支持
         webSetting.setPluginState(PluginState.ON);//使 HTML 插件可用。可以是 ON(插件可用), OFF(插件不可用)或者 ON_DEMAND (按需插件可用)
         webSetting.setAllowFileAccess(true);//允许 WebView 访问文件
         webSetting.setLoadWithOverviewMode(true);//以概览模式加载页面，使内容适应屏幕宽度
         webSetting.setBuiltInZoomControls(false);//不使用内置的缩放控件
         webSetting.setSupportZoom(true);//对缩放操作，需要用到WebSettings初始化WebView时默认是允许缩放的。如果希望禁止缩放，可以通过WebSettings类提供的setSupportZoom方法实现
         webSetting.setBuiltInZoomControls(false);
         webSetting.setUseWideViewPort(true);//设置webview推荐使用的窗口。设置为true时，HTML的布局通过“viewport” 标签指定。如果不设置viewport 标签,页面和WebView 的宽度一样宽
         webSetting.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);//设置WebView布局方式,使页面自适应屏幕大小 ！ 
         
         contentWebView.loadUrl(url);
         
         // Both clients are attached after loadUrl is called, and each receives this activity.
         contentWebView.setWebChromeClient(new PreviewChromeClient(this));
 		contentWebView.setWebViewClient(new PreviewWebViewClient(this));
	}
	

	@SuppressWarnings("deprecation")
	public final void updateCloseButtonVisibility() {
		if (contentWebView.canGoBack()) {
			closeButton.setVisibility(View.VISIBLE);
		} else {
			closeButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void initShareListener(boolean isHidden) {
		ViewUtils.getInstance().findViewAndBindClick(this, R.id.nav_shareButton_layout, new PreviewShareClickListener(CMWapPreviewActivity.this)).setVisibility(isHidden?View.GONE:View.VISIBLE);
		shareButton = ViewUtils.getInstance().findButton(CMWapPreviewActivity.this, R.id.nav_shareButton);
	}
	
	
	@SuppressLint("NewApi")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only a RESULT_OK reply with request code 111 is handled. Its index extra picks share
		// (0), browser (1) or copy (2), and each choice needs non-empty article content.
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == 111){	
				Integer index = (Integer) data.getExtras().get("index");
				if(index == 0){//分享
					String coverImg = article.getCoverImg();
					String title = article.getTitle();
					String content = article.getContent();
					if(!AppUtils.isNullOrEmpty(content)){
						// Shares the content URL as the link with an empty body. The cover image
						// is passed both as a cached file path and as its source link.
						Intent shareIntent = new Intent(this, CMShareActivity.class);
						shareIntent.putExtra("shareTitle", title);
						shareIntent.putExtra("shareContent", "");
						shareIntent.putExtra("shareLink", content);
						shareIntent.putExtra("color", 2);
						shareIntent.putExtra("shareImage", ImageLoader.cachedFilePath(this, coverImg)); 
						shareIntent.putExtra("shareImageLink", coverImg);
						startActivity(shareIntent);
					}
				}else if(index == 1){//浏览器
					String url = article.getContent();
					if(!AppUtils.isNullOrEmpty(url)){
						Uri uri = Uri.parse(url);
						startActivity(new Intent(Intent.ACTION_VIEW, uri));
					}
				}else if(index == 2){//复制连接
					String url = article.getContent();
					if(!AppUtils.isNullOrEmpty(url)){
						// Copies the URL to the clipboard as plain text.
						ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						clip.setText(url);
					}
				}
			}
		}
	}
	
    @SuppressWarnings("deprecation")
	public void onBackPressed() {
    	if (contentWebView.canGoBack()) {  
    		contentWebView.goBack();  
        }else{
        	super.onBackPressed();
        }
    }
		
}
