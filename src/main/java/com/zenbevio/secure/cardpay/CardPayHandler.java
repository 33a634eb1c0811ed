/*
 * Recomputes which of the fragment's two buttons can be pressed, on the looper of the thread that
 * created the fragment. Message 1 sets the pay button from the countdown state, which sections are
 * shown and whether the required fields are filled. Message 2 enables the SMS button only when the
 * whole form passes validateInput and a code is entered. Senders post these messages after form
 * changes rather than setting the buttons themselves.
 */
package com.zenbevio.secure.cardpay;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenbevio.secure.util.DialogUtils;

/*package*/
final class CardPayHandler extends Handler {

    final CardPayFragment fragment;
    CardPayHandler(CardPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        String uname;
        String onum;
        String phone;
        String cvv;
        switch (msg.what) {
            // Spaces are stripped, so a field holding only spaces counts as empty.
            case 1: {
                uname = fragment.nameInput.getText().toString().replace(" ", "");
                onum = fragment.idInput.getText().toString().replace(" ", "");
                phone = fragment.phoneInput.getText().toString().replace(" ", "");
                cvv = fragment.cvvInput.getText().toString().replace(" ", "");
                // ID and phone are required in every case, and name and CVV only when their
                // section is VISIBLE; e.g. name shown and CVV GONE needs name, ID and phone.
                if (fragment.keyboard.isStopped()
                        && fragment.nameLayout.getVisibility() == View.VISIBLE
                        && fragment.cvvLayout.getVisibility() == View.VISIBLE) {
                    if (DialogUtils.isEmpty(uname) || DialogUtils.isEmpty(onum) ||
                            DialogUtils.isEmpty(phone) || DialogUtils.isEmpty(cvv)) {
                        fragment.payButton.setEnabled(false);
                    } else {
                        fragment.payButton.setEnabled(true);
                    }
                } else if (fragment.keyboard.isStopped()
                        && fragment.nameLayout.getVisibility() == View.VISIBLE
                        && fragment.cvvLayout.getVisibility() == View.GONE) {
                    if (DialogUtils.isEmpty(uname) || DialogUtils.isEmpty(onum) ||
                            DialogUtils.isEmpty(phone)) {
                        fragment.payButton.setEnabled(false);
                    } else {
                        fragment.payButton.setEnabled(true);
                    }
                } else if (fragment.keyboard.isStopped()
                        && fragment.nameLayout.getVisibility() == View.GONE
                        && fragment.cvvLayout.getVisibility() == View.VISIBLE) {
                    if (DialogUtils.isEmpty(onum) || DialogUtils.isEmpty(phone) || DialogUtils.isEmpty(cvv)) {
                        fragment.payButton.setEnabled(false);
                    } else {
                        fragment.payButton.setEnabled(true);
                    }
                } else if (fragment.nameLayout.getVisibility() == View.GONE
                        && fragment.cvvLayout.getVisibility() == View.GONE) {
                    if (fragment.keyboard.isStopped()) {
                        if (DialogUtils.isEmpty(onum) || DialogUtils.isEmpty(phone)) {
                            fragment.payButton.setEnabled(false);
                        } else {
                            fragment.payButton.setEnabled(true);
                        }
                    } else {
                        fragment.payButton.setEnabled(false);
                    }
                } else if (!fragment.keyboard.isStopped()) {
                    fragment.payButton.setEnabled(false);
                }
                break;
            }
            case 2: {
                String smsNo = fragment.smsInput.getText().toString().replace(" ", "");
                // validateInput can show a toast and clear hidden name or CVV text, so any SMS
                // keystroke can trigger those effects.
                if (fragment.validateInput() && !DialogUtils.isEmpty(smsNo)) {
                    fragment.smsButton.setEnabled(true);
                } else {
                    fragment.smsButton.setEnabled(false);
                }
            }
        }
    }
}
