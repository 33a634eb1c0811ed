package com.zenbevio.secure.cardpay;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebPageClient extends WebViewClient {

	final BankWebPage activity;

	WebPageClient(BankWebPage activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		view.getTitle();
		// The title is read again in a posted runnable after this callback returns, and an empty
		// title is skipped there.
		view.post(new WebTitleRunnable(this, view));
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel(); // 证书校验失败时不加载页面
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) { // 点击拨打电话
		// Sends URLs with the tel: scheme to the dialer. All other URLs are
		// loaded in this WebView. Returning true keeps the WebView from loading the URL on its
		// own.
		if (url.regionMatches(true, 0, "tel:", 0, 4)) {
			final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			activity.startActivity(intent);
		} else {
			activity.webView.loadUrl(url);
		}
		return true;
	}

}
