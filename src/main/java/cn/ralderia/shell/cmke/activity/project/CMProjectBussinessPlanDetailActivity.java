/*
 * Shows a business-plan page in a WebView; the page URL, the PPT flag and the project name are
 * read from intent extras. Back and more controls get their own listeners. When the screen started
 * under request code 111 returns index 0, a mail composer opens, addressed to the current
 * profile's email, with the plan URL as its body.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

@SuppressLint("NewApi")
public class CMProjectBussinessPlanDetailActivity extends CMRootActivity{
	private WebView webView;
	private LinearLayout backLayout, moreLayout;
	private String bpUrl, projectName;
	private boolean isPPT = false;
	ProgressBar loadingProgressBar;
	
	/**
	 * The page client is attached after loadUrl is called, not before.
	 */
	public final void loadBpUrl(String url){
		this.webView.loadUrl(url);
		
		webView.setWebViewClient(new ProjectBusinessPlanWebClient(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK
				&& requestCode == 111) {
			Bundle extras = data.getExtras();
			Integer index = (Integer) extras.get("index");
			if (index.intValue() == 0) {// 选择用邮件发送
				ArticleManager articleManager = ArticleManager.getInstance(this.getApplicationContext());
				AppsArticle profile = articleManager.getCurrentArticle();

				// Returns without mailing when there is no current profile or its email is empty.
				if (profile == null) {
					return;
				}
				String email = profile.getEmail();
				
				if (AppUtils.isNullOrEmpty(email)) {
					return;
				}
				
				String bpContent = this.bpUrl;
				// For a project named "Alpha" the subject is “Alpha”的BP; a missing name gives
				// “null”的BP.
				String subject = "“" + this.projectName + "”的BP";
				
				// If no app handles mailto, the exception is printed and nothing else happens.
				try {
					Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
					emailIntent.setData(Uri.parse("mailto:" + email));
					emailIntent.putExtra(Intent.EXTRA_TEXT, bpContent);
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					startActivity(emailIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_business_plan_detail);

		// Each extra is copied only when present; with no extras bpUrl stays null and is still
		// passed to loadBpUrl.
		if (this.getIntent().getExtras() != null) {
			if (this.getIntent().getExtras().get("bpUrl") != null)
				this.bpUrl = (String) this.getIntent().getExtras().get("bpUrl");

			if (this.getIntent().getExtras().get("isPPT") != null)
				this.isPPT = ((Boolean) this.getIntent().getExtras().get("isPPT")).booleanValue();

			if (this.getIntent().getExtras().get("projectName") != null)
				this.projectName = (String) this.getIntent().getExtras().get("projectName");
		}
		
		// The PPT flag is forced back to false whatever the extra held.
		this.isPPT = false;
		
		final String bpUrl = this.bpUrl;
		
		ViewUtils viewUtils = ViewUtils.getInstance();
		noDataView = (AppsNoDataView) viewUtils.findView(this,
				R.id.noDataView);
		
		noDataView.setListener(new ProjectDetailConfirmListener(this, bpUrl));
		
		viewUtils = ViewUtils.getInstance();
		loadingProgressBar = (ProgressBar) viewUtils.findView(this,
				R.id.loadingProgressBar);
		loadingProgressBar.setVisibility(View.GONE);
		
		viewUtils = ViewUtils.getInstance();
		backLayout = viewUtils.findLinearLayout(this, R.id.backLayout);
		
		viewUtils = ViewUtils.getInstance();
		moreLayout = viewUtils.findLinearLayout(this, R.id.moreLayout);
		
		backLayout.setOnClickListener(new BackClickListener(this));
		
		moreLayout.setOnClickListener(new FilterClickListener(this));

		viewUtils = ViewUtils.getInstance();
		this.webView = viewUtils.findWebView(this,
				R.id.detail_content_web_view);
		
		// JavaScript, plugins and file access are enabled; zoom is supported but shows no built-in
		// controls.
		WebSettings webSettings = this.webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setAllowFileAccess(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(false);

		// 让网页适应屏幕大小
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		this.loadBpUrl(bpUrl);
	}
	
	AppsNoDataView noDataView;
	
	
}
