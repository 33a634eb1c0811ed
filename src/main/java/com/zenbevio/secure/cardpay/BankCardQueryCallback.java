package com.zenbevio.secure.cardpay;

import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankInfo;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.request.CardQueryRequest;

import org.json.JSONObject;

/**
 * Result of looking up a card prefix: success opens the main pay page with the bank info, and an
 * invalid card or an error ends the session.
 */
final class BankCardQueryCallback extends CardQueryRequest
{
    final PaymentEntryPage paymentPage;

    BankCardQueryCallback(PaymentEntryPage page, Context context, PayContext session, String message)
    {
        super(context, session, message);
        paymentPage = page;
    }

    @Override
    public final void onCardInvalid()
    {
        // Uses the request's own payContext, which is the session given to the constructor.
        PayContext session = payContext;
        PayResult result = new PayResult("{'ret_code':'1008','ret_msg':'\u94f6\u884c\u5361\u53f7\u65e0\u6548'}");
        session.returnResult(result);
    }

    @Override
    public final void onSuccess(BankInfo bankInfo, String code, String message)
    {
        Intent intent = new Intent(paymentPage.activity, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayMain");
        intent.putExtra("EXTRA_KEY_BANK_ITEM", bankInfo);
        paymentPage.activity.startActivity(intent);
        // Finished after the start, so back does not return to the entry page.
        paymentPage.activity.finish();
    }

    @Override
    public final void onError(JSONObject json, String code, String message)
    {
        PayContext session = payContext;
        PayResult result = new PayResult(json.toString());
        session.returnResult(result);
    }
}
