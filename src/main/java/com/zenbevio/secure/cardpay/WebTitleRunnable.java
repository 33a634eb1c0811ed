/*
 * Posted by WebPageClient once a page finishes loading; copies the web view's title to the bank
 * web page when the title is not empty.
 */
package com.zenbevio.secure.cardpay;

import android.text.TextUtils;
import android.webkit.WebView;

final class WebTitleRunnable implements Runnable {

	final WebPageClient owner;
	private final WebView webView;

	WebTitleRunnable(WebPageClient webPageClient, WebView webView) {
		this.owner = webPageClient;
		this.webView = webView;
	}

	@Override
	public void run() {
		final String title = webView.getTitle();
		if (!TextUtils.isEmpty(title)) {
			owner.activity.setTitle(title);
		}
	}

}
