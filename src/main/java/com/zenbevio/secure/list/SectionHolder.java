/*
 * Holds the title text view of one section-header row, so BankListAdapter can reuse header views
 * through their tag.
 */
package com.zenbevio.secure.list;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.layout.IdKeys;

final class SectionHolder {
    
    final BankListAdapter adapter;
    public TextView titleView = null;
    
    public SectionHolder(BankListAdapter adapter, View root) {
        super();
        this.adapter = adapter;
        this.titleView = (TextView) root.findViewById(IdKeys.sectionTitleId);
    }

}
