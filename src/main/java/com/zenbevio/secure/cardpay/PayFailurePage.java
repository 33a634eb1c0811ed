/*
 * Shows a failed payment's message and chooses which actions to offer from the result code in the
 * intent. binary turns the code's leading part into four flag digits that control the home, call
 * and retry views. The back key, the retry button and the title back view all hand the stored
 * failure to the session's handleResult.
 */
package com.zenbevio.secure.cardpay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.res.PayFailureLayout;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.util.PaySessionFactory;

/**
 * 交易失败
 * 
 */
public final class PayFailurePage extends BasePage implements OnClickListener {

    private TextView messageView;

    private Button homeButton;

    private Button retryButton;

    private View callView;

    /**
     * Failure result from the intent, passed back to the session on retry or back.
     */
    PayResult failure;

    private String retCode, retMsg;

    PayContext session;

    /**
     * Drops the last four characters, reads the rest as hex and left-pads the binary to four
     * digits, e.g. "5ABCD" gives "5", then "101", then "0101". A code of four characters or fewer
     * gives "", and so does a non-hex prefix. retCode must not be null, since only
     * NumberFormatException is caught.
     */
    private static String binary(String retCode) {
        String bin = "";
        try {
            if (retCode.length() > 4) {
                bin = retCode.substring(0, retCode.length() - 4);
                bin = Integer.toBinaryString(Integer.valueOf(bin, 16));
                if (bin.length() == 1) {
                    bin = "000" + bin;
                } else if (bin.length() == 2) {
                    bin = "00" + bin;
                } else if (bin.length() == 3) {
                    bin = "0" + bin;
                }
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return bin;
    }

    @Override
    public void onCreate() {
        final PayFailureLayout retryView = new PayFailureLayout(activity);
        activity.setContentView(retryView);

        final Bundle bundle = activity.getIntent().getExtras();
        session = PaySessionFactory.get(activity.ApiRequestUtil);
        failure = (PayResult) bundle.getSerializable("PAY_RESULT_FAILURE"); // 此参数作用用于重试
        retCode = activity.getIntent().getStringExtra("PAY_RESULT_RETCODE");
        retMsg = activity.getIntent().getStringExtra("PAY_RESULT_RETMSG");

        messageView = (TextView) findViewById2(IdKeys.failureMessage);
        homeButton = (Button) findViewById2(IdKeys.failureHomeButton);
        retryButton = (Button) findViewById2(IdKeys.failureRetryButton);
        callView = findViewById2(IdKeys.failureCallView);

        final String bin = binary(retCode);

        messageView.setText(retMsg);
        // 判断二进制的倒数第一位是0还是1。 0-不可以再次尝试支付，1-可以再次尝试支付
        // 判断二进制的倒数第二位是0还是1。 0-不能拨打客服电话，1-可以拨打客服电话
        // 前两位任一为1时显示返回按钮

        if (!DialogUtils.isEmpty(bin)) {
            // Prefixes of 16 or more give five or more digits and skip this block, so all three
            // views keep their layout visibility; the same holds for an empty result.
            if (bin.length() == 4) { // 二进制长度，不足的前面补0，长度应该为4
                // With "0101", the second digit shows home, the third hides the call view and the
                // fourth shows retry.
                if (bin.charAt(0) == '1' || bin.charAt(1) == '1') {
                    homeButton.setVisibility(View.VISIBLE);
                } else {
                    homeButton.setVisibility(View.GONE);
                }

                // A set returnTarget hides the home button whatever the flags say.
                if (session.getPayOrder().returnTarget != null) {
                    homeButton.setVisibility(View.GONE);
                }

                if (bin.charAt(2) == '1') {
                    callView.setVisibility(View.VISIBLE);
                } else {
                    callView.setVisibility(View.GONE);
                }

                if (bin.charAt(3) == '1') {
                    retryButton.setVisibility(View.VISIBLE);
                } else {
                    retryButton.setVisibility(View.GONE);
                }
            }
        }

        homeButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        callView.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent responseIntent) {
    }

    @Override
    public boolean onBackPressed(int keyCode) {
        // Only the back key triggers handleResult, yet true is returned for every key code.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            session.handleResult(failure);
        }
        return true;
    }

    @Override
    public void onStart() {
        final View refreshView = findViewById2(IdKeys.titleBack);
        if (refreshView != null) {
            // The title back view retries like the retry button, through PayFailureRetryListener.
            refreshView.setOnClickListener(new PayFailureRetryListener(this));
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onClick(View v) {
        if (v == homeButton) {
            activity.finish();
        } else if (v == retryButton) {
            session.handleResult(failure);
        } else if (v == callView) {
            // Opens the dialer with the pay info's servicePhone rather than placing the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + session.getPayInfo().servicePhone))); // 拨打客服电话
        }
    }

}
