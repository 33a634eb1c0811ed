package com.zenbevio.secure.cardpay;

import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayConfig;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.request.OrderRequest;

import org.json.JSONObject;

/**
 * Sign-mode order handler: stores the order, seeds an empty card list holding only the sign token,
 * and opens the sign-card page.
 */
final class SignCardCallback extends OrderRequest
{
    final PaymentEntryPage paymentPage;

    SignCardCallback(PaymentEntryPage page, Context context, PayConfig config, String message)
    {
        super(context, config, message);
        paymentPage = page;
    }

    @Override
    public final void onSuccess(OrderInfo orderInfo)
    {
        super.onSuccess(orderInfo);
        paymentPage.paySession.setOrderInfo(orderInfo);
        // Replaces any earlier card list; only signToken is filled in.
        paymentPage.bankCard = new BankCard2();
        paymentPage.bankCard.signToken = orderInfo.signToken;
        paymentPage.paySession.setCardList(paymentPage.bankCard);
        PaymentEntryPage paymentPage2 = paymentPage;
        Intent intent = new Intent(paymentPage2.activity, BaseActivity.class);
        intent.putExtra("activity_proxy", "SignCard");
        paymentPage2.activity.startActivity(intent);
        // Finishing after the start leaves only the sign-card page.
        paymentPage2.activity.finish();
    }

    @Override
    public final void onError(JSONObject json, String code, String message)
    {
        // Any error ends the session with the server JSON as the result.
        PayContext session = paymentPage.paySession;
        PayResult result = new PayResult(json.toString());
        session.returnResult(result);
    }
}
