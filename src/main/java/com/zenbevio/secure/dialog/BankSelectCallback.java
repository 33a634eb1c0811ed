package com.zenbevio.secure.dialog;

import com.zenbevio.secure.model.BankInfo;

/**
 * Told which bank the user picked in the BankSelectDialog.
 */
public interface BankSelectCallback {
    void onBankSelected(BankInfo bank);
}
