/*
 * One row of BankListAdapter: a section header when title is non-empty and bank is null, or a card
 * row with an empty title.
 */
package com.zenbevio.secure.list;

import com.zenbevio.secure.model.BankCard;

public final class BankListItem {
    
    final BankListAdapter adapter;
    public String title = "";
    public BankCard bank = null;
    
    public BankListItem(BankListAdapter adapter, String title, BankCard bank) {
        super();
        this.adapter = adapter;
        this.title = title;
        this.bank = bank;
    }

}
