/*
 * Defines a list row: a TextView sized and styled to sit as an item inside a ListView, carrying
 * the id LIST_ITEM_TEXT.
 */
package com.zenbevio.secure.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;

/**
 * 列表项
 */
public final class ListItemTextView extends TextView {

	public ListItemTextView(Context context) {
		super(context);
        // AbsListView.LayoutParams is used because the parent is an AbsListView; the row fills the
        // width and is fixed at 51dp tall.
        this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, DialogUtils.dipToPx(context, 51.0F)));
        this.setTextSize(18);
        this.setBackgroundColor(Color.parseColor("#f0f0f0"));
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setPadding(DialogUtils.dipToPx(context, 8.0F), 0, 0, 0);
        this.setTextColor(Color.parseColor("#333333"));
        this.setId(IdKeys.LIST_ITEM_TEXT);
	}
}
