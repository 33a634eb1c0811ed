/*
 * Shows the payment agreement page: onCreate builds a web page layout, sets up the title bar and
 * title, then loads a fixed agreement page into the WebView. The other lifecycle hooks do nothing,
 * and onBackPressed returns false.
 */
package com.zenbevio.secure.cardpay;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenbevio.secure.layout.AppStrings;
import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.layout.WebPageLayout;

public final class AgreementFragment extends BasePage {
	private WebView webView;

	@Override
	public final void onCreate() {
		setContentView(new WebPageLayout(activity));
		activity.initTitleBar();
		setTitle(AppStrings.AGREEMENT_TITLE);
		webView = (WebView) findViewById(IdKeys.WEB_VIEW);
		WebSettings webSettings = webView.getSettings();
		// JavaScript is switched on before loadUrl so the page's scripts run on its first load.
		webSettings.setJavaScriptEnabled(true);
		webView.loadUrl("https://m.paysdk.example/agreement_vp.html");
	}

	@Override
	public final boolean onBackPressed(int keyCode) {
		return false;
	}

	@Override
	public final void onResume() {
	}

	@Override
	public final void onPause() {
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public final void onStart() {
	}

}
