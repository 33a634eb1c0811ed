package com.zenbevio.secure.pay;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.util.DialogUtils;

/**
 * Assisted payment: tells the user the amount to pay and leads to the card form.
 */
public final class AssistPayPage extends Dialog {

    public AssistPayPage(final BaseActivity activity, PayContext session) {
        super(activity);
        setTitle("协助支付");
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView amount = new TextView(activity);
        amount.setText("应付金额：" + DialogUtils.formatAmount(session.getPayConfig().amount));
        root.addView(amount);
        Button pay = new Button(activity);
        pay.setText("使用银行卡支付");
        pay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent main = new Intent(activity, BaseActivity.class);
                main.putExtra("activity_proxy", "PayMain");
                activity.startActivity(main);
                dismiss();
            }
        });
        root.addView(pay);
        setContentView(root);
    }
}
