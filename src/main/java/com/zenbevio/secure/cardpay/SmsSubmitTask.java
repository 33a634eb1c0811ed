/*
 * Verifies the SMS code through SmsVerifyTask; on success, after the base handling, finishes the
 * page's activity with RESULT_OK and no extras.
 */
package com.zenbevio.secure.cardpay;

import android.app.Activity;
import android.content.Context;

import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.task.SmsVerifyTask;

import org.json.JSONObject;

final class SmsSubmitTask extends SmsVerifyTask {

	final SmsCodePage page;

	SmsSubmitTask(SmsCodePage page, Context context, PayContext pay_data,
			String connecting_message) {
		super(context, pay_data, connecting_message);
		this.page = page;
	}

	@Override
	public void onSuccess(JSONObject root) {
		super.onSuccess(root);
		page.activity.setResult(Activity.RESULT_OK);
		page.activity.finish();
	}

}
