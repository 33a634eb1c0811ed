/*
 * Feeds a ListView with a user's cards grouped into two titled sections. setItems splits cards by
 * type into a first section for type 1 and a second for all others, each preceded by a header row.
 * getView draws header rows and card rows as two view types, reusing recycled views by their
 * holder tag. Card rows show a status line when the card is current in the session or marked.
 */
package com.zenbevio.secure.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenbevio.secure.layout.AppStrings;
import com.zenbevio.secure.layout.BankItemView;
import com.zenbevio.secure.layout.ListItemTextView;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.util.BankCardMatcher;
import com.zenbevio.secure.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class BankListAdapter extends BaseAdapter{
    private Context context = null;
    private PayContext session;
    /**
     * Flat row list mixing header items, which have a title and no card, with card items, which
     * have an empty title.
     */
    private List items = new ArrayList();
    
    public BankListAdapter(Context context, PayContext session) {
        super();
        this.context = context;
        this.session = session;
    }
    
    public final BankListItem getEntry(int position) {
        return (BankListItem) items.get(position);
    }
    
    public void setItems(List banks) {
        // Every call rebuilds the rows from scratch, so earlier rows never linger.
        items.clear();
        List<BankListItem> creditBanks = new ArrayList<BankListItem>();
        List<BankListItem> regularBanks = new ArrayList<BankListItem>();
        for (int i = 0; i < banks.size(); i++) {
            BankCard bank = (BankCard) banks.get(i);
            if (bank.type.equals("1")) {
                creditBanks.add(new BankListItem(this, "", bank));
            } else {
                regularBanks.add(new BankListItem(this, "", bank));
            }
        }
        
        // For example, cards of types 1, 0, 1 give five rows: credit header, first card, third
        // card, regular header, second card.
        if (0 != creditBanks.size()) {
            items.add(new BankListItem(this, AppStrings.creditSectionTitle, null));
            items.addAll(creditBanks);
        }
        
        // A section with no cards gets no header.
        if (0 != regularBanks.size()) {
            items.add(new BankListItem(this, AppStrings.regularSectionTitle, null));
            items.addAll(regularBanks);
        }
        
        creditBanks.clear();
        regularBanks.clear();
        
        notifyDataSetChanged();
    }
    
    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return (null == items) ? 0 : items.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public int getItemViewType(int position) {
        // Card rows are view type 1 and headers are type 0, matching the count of 2 from
        // getViewTypeCount.
        return TextUtils.isEmpty(getEntry(position).title) ? 1 : 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankListItem entry = getEntry(position);
        if (TextUtils.isEmpty(entry.title)) {
            BankItemHolder holder = null;
            // A recycled view is reused only if its tag is a card holder; otherwise a new card row
            // view is built.
            if (null != convertView && null != convertView.getTag() 
                    && convertView.getTag() instanceof BankItemHolder) {
                holder = (BankItemHolder) convertView.getTag();
            } else {
                convertView = new BankItemView(context);
                holder = new BankItemHolder(this, convertView);
                convertView.setTag(holder);
            }
            
            BankCard bank = entry.bank;
            holder.nameView.setText(bank.bankName);
            String cardStr = DialogUtils.formatCardNumber(bank.cardNo);
            holder.numberView.setText(String.format(Locale.getDefault(), AppStrings.cardNumberFormat, cardStr));
            
            // Being the current card takes precedence over being marked. With neither, the status
            // line is hidden, so a reused view never keeps an old label.
            if (null != session && BankCardMatcher.isCurrentCard(session.getUserCards(), bank)) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText(AppStrings.currentCardLabel);
            } else if (BankCardMatcher.isMarked(bank)) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText(AppStrings.markedCardLabel);
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
        } else {
            SectionHolder holder = null;
            if (null != convertView && null != convertView.getTag() && convertView.getTag() instanceof SectionHolder) {
                holder = (SectionHolder) convertView.getTag();
            } else {
                convertView = new ListItemTextView(context);
                holder = new SectionHolder(this, convertView);
                convertView.setTag(holder);
            }
            
            holder.titleView.setText(entry.title);
        }
        return convertView;
    }
    
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#isEnabled(int)
     */
    @Override
    public boolean isEnabled(int position) {
        // Header rows have no card and so are not clickable.
        return getEntry(position).bank != null;
    }

}
