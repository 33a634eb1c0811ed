/*
 * Handles the reply to the request sent with the SMS code. A result is stored on the shared pay
 * context, and a failure opens the failure page the same way as PayRequestTask. On success it
 * starts countdown instance 3, then sends through a new SmsSender kept on the fragment.
 */
package com.zenbevio.secure.cardpay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.dialog.SmsSender;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.request.PayRequest;
import com.zenbevio.secure.widget.Countdown;

/*package*/
final class SmsSendTask extends PayRequest {

    /**
     * Card data handed to SmsSender on success; CardPayFragment passes the same object as the
     * request.
     */
    private final BankCard bankCardInfo;
    final CardPayFragment fragment;
    SmsSendTask(CardPayFragment fragment, Context context, PayContext payInfo, BankCard request, String message, BankCard bankCardInfo) {
        super(context, payInfo, request, message);
        this.fragment = fragment;
        this.bankCardInfo = bankCardInfo;
    }

    @Override
    public final void onPayResult(PayResult result) {
        payInfo.setPayResult(result);
    }

    @Override
    public final void onPayFailure(PayResult result, String retCode) {
        Intent intent = new Intent(fragment.activity, BaseActivity.class);
        Bundle param = new Bundle();
        param.putSerializable("PAY_RESULT_FAILURE", result);
        intent.putExtra("PAY_RESULT_RETCODE", retCode);
        intent.putExtra("PAY_RESULT_RETMSG", result.getRetMsg());
        intent.putExtra("activity_proxy", "PayFailure");
        intent.putExtras(param);
        fragment.startActivity(intent);
    }

    @Override
    public final void onMessage(String message) {
    }

    @Override
    public final void onSuccess() {
        // The SmsSender gets the order token and this task's card data, and is stored in
        // fragment.smsSender.
        Countdown.getInstance(3).start();
        fragment.smsSender = new SmsSender(fragment.activity, payInfo, bankCardInfo, payInfo.getOrderInfo().orderToken, "");
        fragment.smsSender.send();
    }

}
