/*
 * Shows the registration statement: onCreate sets the layout, back handling and title, then loads
 * a bundled HTML page into the WebView.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.ViewUtils;

public class CMSessionRegisterStatementActivity extends CMRootActivity {
	
	private LinearLayout loadingView;
	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_statement);
		initBackListener(false);
		setNavigationBarTitle(R.string.apps_session_statement_title);
		loadingView = ViewUtils.getInstance().findLinearLayout(this, R.id.detail_loading_view);
		webView = ViewUtils.getInstance().findWebView(this, R.id.adv_detail_web_view);
		webView.loadUrl("file:///android_asset/xieyi.htm");
	}
}
