/*
 * Verifies an entered value through IdNoVerifyTask and, on success, records it on the session's
 * current card and returns it to the caller under "intent_id_no" before finishing the page's
 * activity.
 */
package com.zenbevio.secure.cardpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.task.IdNoVerifyTask;

import org.json.JSONObject;

final class CardNumberTask extends IdNoVerifyTask {

	final CardNumberPage page;
	private final String cardNo;

	CardNumberTask(CardNumberPage page, Context context, PayContext payData, String prompt, String card_no) {
		super(context, payData, prompt);
		this.page = page;
		this.cardNo = card_no;
	}

	@Override
	public void onSuccess(JSONObject root) {
		// Base success handling runs first, and the session and current card are null-checked, so
		// a missing card only skips the store, not the returned result.
		super.onSuccess(root);
		if (page.session != null) {
			BankCard2 bankcard2 = page.session.getPayInfo();
			if (bankcard2 != null && bankcard2.currentCard != null) {
				bankcard2.currentCard.idNo = cardNo;
			}
		}
		final Intent intent = new Intent();
		intent.putExtra("intent_id_no", cardNo);
		page.activity.setResult(Activity.RESULT_OK, intent);
		page.activity.finish();
	}

}
