/*
 * Caches the name, number and status text views of one card row, so BankListAdapter can reuse a
 * row view, stored as its tag, without repeated lookups.
 */
package com.zenbevio.secure.list;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.layout.IdKeys;

final class BankItemHolder {
    
    final BankListAdapter adapter;
    public TextView nameView = null;
    public TextView numberView = null;
    public TextView statusView = null;
    
    public BankItemHolder(BankListAdapter adapter, View root) {
        super();
        this.adapter = adapter;
        this.nameView = (TextView) root.findViewById(IdKeys.bankNameId);
        this.numberView = (TextView) root.findViewById(IdKeys.cardNumberId);
        this.statusView = (TextView) root.findViewById(IdKeys.cardStatusId);
    }
}
