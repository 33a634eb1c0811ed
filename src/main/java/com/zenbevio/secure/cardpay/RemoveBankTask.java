/*
 * Response handler for a remove-card request; on success it drops the removed card from the page's
 * card list and refreshes the rows.
 */
package com.zenbevio.secure.cardpay;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.task.ResponseHandler;

final class RemoveBankTask extends ResponseHandler {
    
    final BankPickPage page;
    private final BankCard bank;

    RemoveBankTask(BankPickPage page, Context context, PayContext session, String cmdName, BankCard bank) {
        super(context, session, cmdName);
        this.page = page;
        this.bank = bank;
    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.task.ResponseHandler#onSuccess(org.json.JSONObject)
     */
    @Override
    public void onSuccess(JSONObject response) {
        if (null != page.bankInfo && null != page.bankInfo.cards) {
            List banks = page.bankInfo.cards;
            for (int i = 0; i < banks.size(); i++) {
                BankCard bankItem = (BankCard) banks.get(i);
                // Cards match by id; only the first match is removed, and the loop stops because
                // removing an entry shifts later indexes.
                if (bankItem.id.equals(bank.id)) {
                    page.bankInfo.cards.remove(i);
                    page.refreshList();
                    break;
                }
            }
        }
    }
    
}
