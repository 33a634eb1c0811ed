package com.zenbevio.secure.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.widget.EditText;

import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.widget.InputEditText;

/**
 * The ID check page: which card it is about, an input for the last four characters of the holder's
 * ID number and the next button (off until four are typed).
 */
public final class CardNumberLayout extends PageLayout {

    public CardNumberLayout(Context context) {
        super(context);
        int pad = DialogUtils.dipToPx(context, 15.0F);
        addText(IdKeys.cardInfoText, pad);
        EditText input = new InputEditText(context);
        input.setId(IdKeys.idNoInput);
        input.setHint("身份证号后4位");
        input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
        input.setBackgroundColor(Color.WHITE);
        input.setPadding(pad, pad, pad, pad);
        addView(input);
        addNextButton(IdKeys.nextButton, pad);
    }
}
