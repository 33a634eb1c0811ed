package com.zenbevio.secure.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;

/**
 * A row of the card list: bank name and card number on the left, the card's status on the right.
 */
public final class BankItemView extends LinearLayout {

    public BankItemView(Context context) {
        super(context);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DialogUtils.dipToPx(context, 64.0F)));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = DialogUtils.dipToPx(context, 12.0F);
        setPadding(pad, 0, pad, 0);
        setBackgroundColor(Color.WHITE);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView name = new TextView(context);
        name.setId(IdKeys.bankNameId);
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(16);
        TextView number = new TextView(context);
        number.setId(IdKeys.cardNumberId);
        number.setTextColor(Color.parseColor("#666666"));
        texts.addView(name);
        texts.addView(number);
        addView(texts);
        TextView status = new TextView(context);
        status.setId(IdKeys.cardStatusId);
        status.setTextColor(Color.parseColor("#fe5000"));
        addView(status);
    }
}
