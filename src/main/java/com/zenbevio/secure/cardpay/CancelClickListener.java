/*
 * Closes the fragment's current confirm dialog when clicked; CardPayFragment attaches it to the
 * hint dialog opened from the support and protocol icons.
 */
package com.zenbevio.secure.cardpay;

import android.view.View;

import com.zenbevio.secure.util.DialogUtils;

/*package*/
final class CancelClickListener implements View.OnClickListener {

    final CardPayFragment fragment;
    CancelClickListener(CardPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissDialog(fragment.progressDialog);
    }
}
