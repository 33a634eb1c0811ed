package com.zenbevio.secure.res;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.util.DialogUtils;

/**
 * The failure page: the server's message, then back-to-shop and retry buttons and the service
 * phone link (the page shows those the failure code allows).
 */
public final class PayFailureLayout extends PageLayout {

    public PayFailureLayout(Context context) {
        super(context);
        int pad = DialogUtils.dipToPx(context, 15.0F);
        TextView title = new TextView(context);
        title.setText("支付失败");
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#fe5000"));
        title.setPadding(pad, pad, pad, 0);
        addView(title);
        addText(IdKeys.failureMessage, pad).setGravity(Gravity.CENTER);
        addView(rowButton(context, IdKeys.failureRetryButton, "重新支付"));
        addView(rowButton(context, IdKeys.failureHomeButton, "返回商户"));
        TextView call = new TextView(context);
        call.setId(IdKeys.failureCallView);
        call.setText("联系客服");
        call.setGravity(Gravity.CENTER);
        call.setPadding(pad, pad, pad, pad);
        call.setTextColor(DialogUtils.getColor(context, "ll_stand_blue_color"));
        addView(call);
    }

    private static Button rowButton(Context context, int id, String text) {
        Button button = button(context, id, text);
        int pad = DialogUtils.dipToPx(context, 15.0F);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(pad, pad / 2, pad, 0);
        button.setLayoutParams(params);
        return button;
    }
}
