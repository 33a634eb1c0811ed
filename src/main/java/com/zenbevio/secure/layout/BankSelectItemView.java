package com.zenbevio.secure.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;

/**
 * A row of the bank picker: the bank's name, a tick for the current choice and a note when the
 * bank cannot be used.
 */
public final class BankSelectItemView extends LinearLayout {

    public BankSelectItemView(Context context) {
        super(context);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DialogUtils.dipToPx(context, 48.0F)));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setId(IdKeys.bankSelectContent);
        int pad = DialogUtils.dipToPx(context, 12.0F);
        setPadding(pad, 0, pad, 0);
        TextView name = new TextView(context);
        name.setId(IdKeys.bankSelectName);
        name.setTextColor(Color.parseColor("#333333"));
        name.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(name);
        TextView disabled = new TextView(context);
        disabled.setId(IdKeys.bankSelectDisabled);
        disabled.setText("暂不支持");
        disabled.setTextColor(Color.parseColor("#999999"));
        addView(disabled);
        TextView check = new TextView(context);
        check.setId(IdKeys.bankSelectCheck);
        check.setText("✓");
        check.setTextColor(Color.parseColor("#fe5000"));
        addView(check);
    }
}
