/*
 * List adapter that shows banks to pick from, greying out those whose status is not 0 and ticking
 * the one that matches the selected bank by type and code. setItems stores the caller's list as
 * given and redraws. setSelected only records the choice, so the tick moves after the next redraw.
 */
package com.zenbevio.secure.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenbevio.secure.layout.BankSelectItemView;
import com.zenbevio.secure.model.BankInfo;

import java.util.List;

public final class BankSelectAdapter extends BaseAdapter{

    private Context context;
    /**
     * Holds the very list passed to setItems, so later changes to it show up after the next
     * redraw; null until setItems is called.
     */
    public List items;
    public BankInfo selected;
    
    public BankSelectAdapter(Context context) {
        super();
        this.context = context;
    }

    public BankInfo getBank(int position) {
        return (BankInfo) items.get(position);
    }
    
    public void setSelected(BankInfo selected) {
        this.selected = selected;
    }
    
    public void setItems(List banks) {
        items = banks;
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
        return getBank(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankSelectHolder holder = null;
        // Only one view type exists, so a recycled view's tag is taken as a BankSelectHolder.
        if (null == convertView) {
            convertView = new BankSelectItemView(context);
            holder = new BankSelectHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BankSelectHolder) convertView.getTag();
        }
        
        BankInfo bank = getBank(position);
        if (isEnabled(position)) {
            holder.disabledView.setVisibility(View.GONE);
            holder.contentView.setEnabled(true);
        } else {
            holder.disabledView.setVisibility(View.VISIBLE);
            holder.contentView.setEnabled(false);
        }
        
        // Both type and code must be equal for the tick to show; a null selection hides it on
        // every row.
        if (null != selected && selected.type.equals(bank.type) && selected.code.equals(bank.code)) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }
        
        holder.nameView.setText(bank.name);
        return convertView;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#isEnabled(int)
     */
    @Override
    public boolean isEnabled(int position) {
        BankInfo bank = (BankInfo) items.get(position);
        // Status 0 means selectable; any other value disables the row.
        return bank.status.equals("0");
    }

}
