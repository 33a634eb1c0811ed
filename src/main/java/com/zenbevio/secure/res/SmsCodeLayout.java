package com.zenbevio.secure.res;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.widget.InputSmsEditText;

/**
 * The SMS check page: where the code was sent, the code input with its resend button, and the
 * next button (off until six digits are typed).
 */
public final class SmsCodeLayout extends PageLayout {

    public SmsCodeLayout(Context context) {
        super(context);
        int pad = DialogUtils.dipToPx(context, 15.0F);
        addText(IdKeys.smsPhoneText, pad);
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.WHITE);
        InputSmsEditText input = new InputSmsEditText(context);
        input.setId(IdKeys.smsInput);
        input.setHint("短信验证码");
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(button(context, IdKeys.smsSendButton, "获取"));
        addView(row);
        addNextButton(IdKeys.nextButton, pad);
    }
}
