package com.zenbevio.secure.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenbevio.secure.list.BankSelectAdapter;
import com.zenbevio.secure.model.BankInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the bank of the card by hand: the quick banks first, then the order's other
 * banks; the current choice is ticked and unusable banks are greyed.
 */
public final class BankSelectDialog {

    private BankSelectDialog() {
    }

    public static Dialog show(Context context, List quickBanks, List bankItems, BankInfo selected,
            final BankSelectCallback callback) {
        List<Object> banks = new ArrayList<Object>();
        if (quickBanks != null) {
            banks.addAll(quickBanks);
        }
        if (bankItems != null) {
            for (Object bank : bankItems) {
                if (!banks.contains(bank)) {
                    banks.add(bank);
                }
            }
        }
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("选择银行");
        final BankSelectAdapter adapter = new BankSelectAdapter(context);
        adapter.setSelected(selected);
        adapter.setItems(banks);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                callback.onBankSelected(adapter.getBank(position));
            }
        });
        dialog.setContentView(list);
        dialog.show();
        return dialog;
    }
}
