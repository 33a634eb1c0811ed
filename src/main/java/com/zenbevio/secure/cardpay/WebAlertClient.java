/*
 * Shows each non-empty JavaScript alert message from the web view as a short toast, then leaves
 * the alert itself to WebChromeClient's default handling.
 */
package com.zenbevio.secure.cardpay;

import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

final class WebAlertClient extends WebChromeClient {

	final BankWebPage activity;

	WebAlertClient(BankWebPage activity) {
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		if (!TextUtils.isEmpty(message)) {
			Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT)
					.show();
		}
		return super
				.onJsAlert(view, url, message, result);
	}

}
