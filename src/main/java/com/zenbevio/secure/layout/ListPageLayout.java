/*
 * Builds a full-screen vertical page with the title bar on top and a ListView beneath it. The
 * list's id LIST_VIEW is the handle for finding it, and no adapter is set here.
 */
package com.zenbevio.secure.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenbevio.secure.util.DialogUtils;

/**
 * 列表
 *
 */
public final class ListPageLayout extends LinearLayout {

	public ListPageLayout(Context context) {
		super(context);

		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(DialogUtils.getColor(context, "ll_bg_activity"));

		this.addView(new TitleBarLayout(context));

		ListView listView = new ListView(context);
		listView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		// A cache color hint of 0 keeps scrolling frames transparent over the page background, and
		// a fading edge length of 0 removes the top and bottom fade; the divider height of 1 is in
		// pixels.
		listView.setCacheColorHint(0);
		listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
		listView.setDivider(new ColorDrawable(Color.parseColor("#d7d7d7")));
		listView.setDividerHeight(1);
		listView.setFadingEdgeLength(0);
		listView.setId(IdKeys.LIST_VIEW);
		this.addView(listView);
	}
}
