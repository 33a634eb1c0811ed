/*
 * Handles the reply to the pay request started by the pay button. Two callbacks act: a return code
 * starting with 7003 stops the fragment's countdown so the pay button can be enabled again. A
 * failure opens the failure page through BaseActivity, with the result, code and message as
 * extras.
 */
package com.zenbevio.secure.cardpay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.request.PayRequest;

import org.json.JSONObject;

/*package*/
final class PayRequestTask extends PayRequest {

    final CardPayFragment fragment;
    PayRequestTask(CardPayFragment fragment, Context context, PayContext payInfo, BankCard bankCard) {
        super(context, payInfo, bankCard);
        this.fragment = fragment;
    }

    @Override
    public final void onPayResult(PayResult result) {
    }

    @Override
    public final void onMessage(String message) {
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onResponse(JSONObject item, String retCode, String retMsg) {
        super.onResponse(item, retCode, retMsg);
        // super.onResponse runs first, so the base class handles the reply before the countdown is
        // stopped.
        if (retCode.startsWith("7003")) {
            if (!fragment.keyboard.isStopped()) {
                fragment.keyboard.stop();
            }
        }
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
}
