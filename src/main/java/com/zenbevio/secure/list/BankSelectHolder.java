package com.zenbevio.secure.list;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.layout.IdKeys;

/**
 * The views of a bank picker row, kept as the row's tag.
 */
final class BankSelectHolder {
    final BankSelectAdapter adapter;
    public View contentView;
    public TextView nameView;
    public View checkView;
    public View disabledView;

    BankSelectHolder(BankSelectAdapter adapter, View root) {
        this.adapter = adapter;
        this.contentView = root.findViewById(IdKeys.bankSelectContent);
        this.nameView = (TextView) root.findViewById(IdKeys.bankSelectName);
        this.checkView = root.findViewById(IdKeys.bankSelectCheck);
        this.disabledView = root.findViewById(IdKeys.bankSelectDisabled);
    }
}
