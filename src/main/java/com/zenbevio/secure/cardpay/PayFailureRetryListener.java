/*
 * Click handler for PayFailurePage's title back view; passes the page's stored failure to the
 * session's handleResult.
 */
package com.zenbevio.secure.cardpay;

import android.view.View;
import android.view.View.OnClickListener;

final class PayFailureRetryListener implements OnClickListener {

	final PayFailurePage page;

	PayFailureRetryListener(PayFailurePage errorPage) {
		page = errorPage;
	}

	@Override
	public void onClick(View v) {
		page.session.handleResult(page.failure);
	}
}
