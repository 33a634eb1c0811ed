package com.zenbevio.secure.cardpay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.dialog.PayProcess;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.request.PayRequest;
import com.zenbevio.secure.widget.Countdown;

/**
 * Direct-pay handler: success starts countdown 3 and a pay process, failure opens the failure
 * page, and an error ends the session.
 */
final class PayRequestCallback extends PayRequest
{
    final PaymentEntryPage paymentPage;
    private final BankCard bankItem;

    PayRequestCallback(PaymentEntryPage page, Context context, PayContext session, BankCard card, String message, BankCard item)
    {
        super(context, session, card, message, (byte)0);
        paymentPage = page;
        bankItem = item;
    }

	@Override
	public final void onSuccess() {
		Countdown countdown = Countdown.get(3);
        countdown.start();
        // At most one PayProcess per page; the previous one is stopped before it is replaced.
        if(paymentPage.payProcess != null)
        {
            paymentPage.payProcess.stop();
        }
        // payType is read from the session's card list at success time.
        paymentPage.payProcess = new PayProcess(paymentPage.activity, super.payContext, bankItem, super.payContext.getCardList().payType, "");
        paymentPage.payProcess.start();
	}

	@Override
	public final void onPayFailure(PayResult result, String code) {
		Intent intent = new Intent(paymentPage.activity, BaseActivity.class);
        Bundle bundle = new Bundle();
        // The result travels as a Serializable in a bundle; code and message are also separate
        // extras.
        bundle.putSerializable("PAY_RESULT_FAILURE", result);
        intent.putExtra("PAY_RESULT_RETCODE", code);
        intent.putExtra("PAY_RESULT_RETMSG", result.getMessage());
        intent.putExtra("activity_proxy", "PayFailure");
        intent.putExtras(bundle);
        // Started through the page, and unlike the other routes this one does not finish the
        // activity.
        paymentPage.startActivity(intent);
	}

	@Override
	public final void onMessage(String msg) {
	}

	@Override
	public final void onError(PayResult result) {
        // Errors end the session with the result as given.
        super.payContext.returnResult(result);
	}
}
