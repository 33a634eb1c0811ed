package com.zenbevio.secure.cardpay;

import android.content.Context;

import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.PayConfig;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.request.SignRequest;

import org.json.JSONObject;

/**
 * Handles the bound card list: success routes through handleCardList, and every error ends the
 * session.
 */
final class BindCardCallback extends SignRequest
{
    final PaymentEntryPage paymentPage;

    BindCardCallback(PaymentEntryPage page, Context context, PayConfig config, String message)
    {
        super(context, config, message);
        paymentPage = page;
    }

    @Override
    public final void onError(JSONObject json, String code, String message)
    {
        // code must not be null. 600103 maps to a fixed result with code 1001; any other code
        // passes the server JSON through.
        if(code.equals("600103"))
        {
            PayContext session = paymentPage.paySession;
            PayResult result = new PayResult("{'ret_code':'1001','ret_msg':'\u5546\u6237\u8bf7\u6c42\u7b7e\u540d\u9519\u8bef'}");
            session.returnResult(result);
            return;
        } else
        {
            PayContext session = paymentPage.paySession;
            PayResult result = new PayResult(json.toString());
            session.returnResult(result);
            return;
        }
    }

    @Override
    public final void onSuccess(BankCard2 cardList)
    {
        super.onSuccess(cardList);
        paymentPage.paySession.setCardList(cardList);
        // Read back from the session so the page uses the list the session stores.
        paymentPage.bankCard = paymentPage.paySession.getCardList();
        PaymentEntryPage.handleCardList(paymentPage);
    }
}
