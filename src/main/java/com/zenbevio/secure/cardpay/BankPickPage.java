/*
 * Lists the user's saved bank cards and lets the user remove one. onCreate takes the card list
 * from the session and feeds it to a BankListAdapter. Tapping a card row opens a confirmation
 * dialog whose button, through RemoveBankListener, calls removeBank. removeBank starts
 * RemoveBankTask, which on success deletes the card from bankInfo.cards and calls refreshList to
 * rebuild the rows.
 */
package com.zenbevio.secure.cardpay;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.zenbevio.secure.dialog.ConfirmDialog;
import com.zenbevio.secure.dialog.DialogFactory;
import com.zenbevio.secure.layout.AppStrings;
import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.layout.ListPageLayout;
import com.zenbevio.secure.list.BankListAdapter;
import com.zenbevio.secure.list.BankListItem;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankCard2;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.util.BankCardMatcher;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.util.PaySessionFactory;

/**
 * Support bank list page.
 */
public final class BankPickPage extends BasePage implements OnItemClickListener {
    
    /**
     * Session for the activity's session key, also handed to RemoveBankTask; null when no session
     * exists.
     */
    PayContext session;
    private ListView listView;
    private BankListAdapter adapter;
    /**
     * Card list shared with RemoveBankTask, which removes entries from its cards list in place.
     */
    BankCard2 bankInfo;
    /**
     * At most one confirmation dialog is kept: it is dismissed before a new one is shown and when
     * the page pauses.
     */
    ConfirmDialog dialog = null;
    
    void removeBank(BankCard bank) {
        // The second task argument is "1" when BankCardMatcher.isMarked holds for the card and "0"
        // otherwise.
        String cardType = BankCardMatcher.isMarked(bank) ? "1" : "0";
        new RemoveBankTask(this, activity, session, AppStrings.removeCardCommand, bank).execute(new String[] { bank.id, cardType });
    }
    
    void refreshList() {
    	if (null != bankInfo && null != bankInfo.cards) {
            // setItems rebuilds all rows, headers included, from the current list.
            adapter.setItems(bankInfo.cards);
        }
    }
    
    /* (non-Javadoc)
     * @see com.zenbevio.secure.cardpay.BasePage#onCreate()
     */
     @Override
     public void onCreate() {
        ListPageLayout mainLay = new ListPageLayout(activity);
        setContentView(mainLay);
        
        activity.setupBackButton();
        activity.setupTitleBar();
        
        setTitle(AppStrings.bankPickTitle);
        
        session = PaySessionFactory.getSession(activity.sessionKey);
        if (null != session) {
            bankInfo = session.getUserCards();
            if (null != bankInfo) {
                // The list is wired up only when both the session and its card list exist;
                // otherwise listView and adapter stay null.
                listView = (ListView) findViewById2(IdKeys.listViewId);
                adapter = new BankListAdapter(activity, session);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(this);
                refreshList();
            }
        }
     }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.cardpay.BasePage#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.cardpay.BasePage#onBackPressed(int)
     */
    @Override
    public boolean onBackPressed(int keyCode) {
        return false;
    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.cardpay.BasePage#onStart()
     */
    @Override
    public void onStart() {

    }

    /* (non-Javadoc)
     * @see com.zenbevio.secure.cardpay.BasePage#onResume()
     */
    @Override
    public void onResume() {

    }
    
    /* (non-Javadoc)
     * @see com.zenbevio.secure.cardpay.BasePage#onPause()
     */
    @Override
    public void onPause() {
        DialogUtils.dismiss(dialog);
    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        BankListItem item = (BankListItem) adapter.getEntry(position);
        // Section headers carry no card, so taps on them are ignored; the adapter also reports
        // them as disabled.
        if (item.bank != null) {
            BankCard bank = item.bank;
            DialogUtils.dismiss(dialog);
            dialog = DialogFactory.show(activity, AppStrings.removeCardPrompt, 
                    null, null, new RemoveBankListener(this, bank), AppStrings.removeCardButton);
        }
    }

}
