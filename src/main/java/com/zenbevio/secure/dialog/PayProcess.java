package com.zenbevio.secure.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.request.PayRequest;
import com.zenbevio.secure.widget.InputSmsEditText;

import org.json.JSONObject;

/**
 * The second step of paying with a bound card: asks for the SMS code the first request had sent
 * and confirms the payment with it. Success ends the payment with the server's answer; a refusal
 * opens the failure page.
 */
public final class PayProcess {
    private final BaseActivity activity;
    private final PayContext session;
    private final BankCard card;
    private final String payType;
    private final String extra;
    private Dialog dialog;

    public PayProcess(BaseActivity activity, PayContext session, BankCard card, String payType, String extra) {
        this.activity = activity;
        this.session = session;
        this.card = card;
        this.payType = payType;
        this.extra = extra;
    }

    public void start() {
        dialog = new Dialog(activity);
        dialog.setTitle("请输入短信验证码");
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        final InputSmsEditText codeInput = new InputSmsEditText(activity);
        codeInput.setHint("短信验证码");
        Button confirm = new Button(activity);
        confirm.setText("确认支付");
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String code = codeInput.getText().toString().replace(" ", "");
                if (code.length() > 0) {
                    confirm(code);
                }
            }
        });
        root.addView(codeInput);
        root.addView(confirm);
        dialog.setContentView(root);
        dialog.show();
    }

    public void stop() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void confirm(String code) {
        new PayRequest(activity, session, card, "正在支付...") {
            @Override
            public void onSuccess() {
                stop();
                session.returnResult(new PayResult(lastResponse.toString()));
            }

            @Override
            public void onResponse(JSONObject response, String retCode, String retMsg) {
                lastResponse = response;
            }

            @Override
            public void onPayFailure(PayResult result, String retCode) {
                stop();
                showFailurePage(result, retCode);
            }

            @Override
            public void onMessage(String message) {
            }

            private JSONObject lastResponse;
        }.execute(payType, extra, code);
    }
}
