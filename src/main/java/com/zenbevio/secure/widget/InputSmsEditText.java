package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;

/**
 * The SMS code input (six digits); after a send its hint tells which card and amount the code is
 * for.
 */
public final class InputSmsEditText extends InputEditText {

    public InputSmsEditText(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
    }

    public void setTip(String maskedCardNo, String amount) {
        setHint("卡号" + maskedCardNo + " 支付" + amount + "元的验证码");
    }
}
