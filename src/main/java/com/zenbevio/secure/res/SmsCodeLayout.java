package com.zenbevio.secure.res;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.layout.TitleBarLayout;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.widget.InputSmsEditText;

/**
 * The SMS check page: where the code was sent, the code input with its resend button, and the
 * next button (off until six digits are typed).
 */
public final class SmsCodeLayout extends LinearLayout {

    public SmsCodeLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(DialogUtils.getColor(context, "ll_bg_activity"));
        addView(new TitleBarLayout(context));
        int pad = DialogUtils.dipToPx(context, 15.0F);
        TextView phone = new TextView(context);
        phone.setId(IdKeys.smsPhoneText);
        phone.setPadding(pad, pad, pad, pad);
        phone.setTextColor(Color.parseColor("#333333"));
        addView(phone);
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.WHITE);
        InputSmsEditText input = new InputSmsEditText(context);
        input.setId(IdKeys.smsInput);
        input.setHint("短信验证码");
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button resend = new Button(context);
        resend.setId(IdKeys.smsSendButton);
        resend.setText("获取");
        resend.setTextColor(DialogUtils.getButtonTextColors(context));
        resend.setBackgroundDrawable(DialogUtils.getDrawable(context, 300103));
        row.addView(resend);
        addView(row);
        Button next = new Button(context);
        next.setId(IdKeys.nextButton);
        next.setText("下一步");
        next.setEnabled(false);
        next.setTextColor(DialogUtils.getButtonTextColors(context));
        next.setBackgroundDrawable(DialogUtils.getDrawable(context, 300103));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(pad, pad, pad, 0);
        addView(next, params);
    }
}
