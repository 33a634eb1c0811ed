/*
 * Click handler for the remove button of BankPickPage's confirmation dialog. It starts removal of
 * the card it was built with, then closes the page's current dialog.
 */
package com.zenbevio.secure.cardpay;

import android.view.View;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.util.DialogUtils;

final class RemoveBankListener implements View.OnClickListener {
    
    final BankPickPage page;
    private final BankCard bank;

    RemoveBankListener(BankPickPage page, BankCard bank) {
        this.page = page;
        this.bank = bank;
    }
    
    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        page.removeBank(bank);
        DialogUtils.dismiss(page.dialog);
    }

}
