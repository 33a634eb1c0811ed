package com.zenbevio.secure.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.layout.TitleBarLayout;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.widget.InputEditText;

/**
 * The ID check page: which card it is about, an input for the last four characters of the holder's
 * ID number and the next button (off until four are typed).
 */
public final class CardNumberLayout extends LinearLayout {

    public CardNumberLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(DialogUtils.getColor(context, "ll_bg_activity"));
        addView(new TitleBarLayout(context));
        int pad = DialogUtils.dipToPx(context, 15.0F);
        TextView info = new TextView(context);
        info.setId(IdKeys.cardInfoText);
        info.setPadding(pad, pad, pad, pad);
        info.setTextColor(Color.parseColor("#333333"));
        addView(info);
        EditText input = new InputEditText(context);
        input.setId(IdKeys.idNoInput);
        input.setHint("身份证号后4位");
        input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
        input.setBackgroundColor(Color.WHITE);
        input.setPadding(pad, pad, pad, pad);
        addView(input);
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
