/*
 * Applies a bank the user picks in the bank selection dialog to the card payment form. It writes
 * the choice into the fragment's shared fields and shows the card section. It shows or hides the
 * name, CVV and expiry sections from per-bank flags, prefills and locks saved identity fields,
 * then asks the fragment's handler to recheck the pay button.
 */
package com.zenbevio.secure.cardpay;

import android.view.View;

import com.zenbevio.secure.dialog.BankSelectCallback;
import com.zenbevio.secure.model.BankInfo;
import com.zenbevio.secure.util.BankCardMatcher;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.layout.AppStrings;

/*package*/
final class BankItemCallback implements BankSelectCallback {

    final CardPayFragment fragment;
    BankItemCallback(CardPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBankSelected(BankInfo item) {
        fragment.selectedBank = item;
        // cardType "1" is labelled debit; any other value is labelled credit.
        String cardtype = fragment.selectedBank.cardType.equals("1") ? AppStrings.CARD_TYPE_DEBIT : AppStrings.CARD_TYPE_CREDIT;
        fragment.sendSmsText.setText(fragment.selectedBank.bankName + "  " + cardtype);

        fragment.cardLayout.setVisibility(View.VISIBLE);
        // The config string is read as positional flags: index 1 controls the name section, index
        // 5 CVV and index 6 phoneLayout (the view bound to the expiry layout id). A null or
        // too-short string hides the section; e.g. "0100001" shows name and expiry but hides CVV.
        String config = BankCardMatcher.getFieldConfig(fragment.orderInfo, fragment.selectedBank);
        if (config != null && config.length() >= 2 && config.charAt(1) == '1') {
            fragment.nameLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.nameLayout.setVisibility(View.GONE);
        }
        if (config != null && config.length() >= 6 && config.charAt(5) == '1') {
            fragment.cvvLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.cvvLayout.setVisibility(View.GONE);
        }
        if (config != null && config.length() >= 7 && config.charAt(6) == '1') {
            fragment.phoneLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.phoneLayout.setVisibility(View.GONE);
        }

        if (fragment.userInfo != null) {
            fragment.userInfo.userFlag.equals("1");
            // The name is prefilled only when its section is visible, while the ID number is
            // always prefilled. Both fields show the masked form, and cachedName and cachedId keep
            // the real values that validateInput and buildPayRequest swap back in.
            if (fragment.nameLayout.getVisibility() == View.VISIBLE) {
                fragment.cachedName = fragment.userInfo.userName;
                fragment.nameInput.setText(DialogUtils.maskName(fragment.cachedName));
            }
            fragment.cachedId = fragment.userInfo.idNumber;
            fragment.idInput.setText(DialogUtils.maskIdNumber(fragment.cachedId));

            // Removing key listeners and focusability locks the prefilled fields so the saved
            // identity cannot be edited.
            fragment.nameLayout.setOnKeyListener(null);
            fragment.nameLayout.setFocusable(false);
            fragment.nameInput.setOnKeyListener(null);
            fragment.nameInput.setFocusable(false);
            fragment.idInput.setOnKeyListener(null);
            fragment.idInput.setFocusable(false);
        }

        //通过handler刷新支付按钮状态
        fragment.uiHandler.obtainMessage(1).sendToTarget();
    }
}
