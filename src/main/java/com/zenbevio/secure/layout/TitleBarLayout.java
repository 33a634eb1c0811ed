/*
 * Builds the title bar that the list and form pages add first: a RelativeLayout whose height,
 * colors, text and icons come from DialogUtils lookups by string key. Square back and more icons,
 * each as tall as the bar, sit at the left and right edges, and the title is centred across the
 * whole bar independently of them.
 */
package com.zenbevio.secure.layout;

import android.content.Context;
import android.text.TextUtils.TruncateAt;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;

/**
 * 标题栏
 *
 */
public final class TitleBarLayout extends RelativeLayout {

	public TitleBarLayout(Context context) {
		super(context);

		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, DialogUtils.getDimension(context,
				"ll_title_height")));
		this.setBackgroundColor(DialogUtils.getColor(context, "ll_title_bg"));

		// 返回
		ImageView backButton = new ImageView(context);
		// Both sides use the 'll_title_height' dimension, making a square as tall as the bar; with
		// no horizontal rule, RelativeLayout keeps it at the left edge.
		LayoutParams backButtonParams = new LayoutParams(DialogUtils.getDimension(context,
				"ll_title_height"), DialogUtils.getDimension(context, "ll_title_height"));
		backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
		backButton.setLayoutParams(backButtonParams);
		backButton.setScaleType(ScaleType.CENTER_INSIDE);
		backButton.setImageDrawable(DialogUtils.getDrawable(context, "ll_icon_back"));
		backButton.setId(IdKeys.TITLE_BACK);
		this.addView(backButton);

		// 标题
		TextView title = new TextView(context);
		LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT centres the title on the whole bar, not in the gap between the two
		// icons; a title too long for one line loses its middle to an ellipsis.
		titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		title.setLayoutParams(titleParams);
		title.setCompoundDrawablePadding(DialogUtils.dipToPx(context, 6.0F));
		title.setEllipsize(TruncateAt.MIDDLE);
		title.setSingleLine(true);
		title.setText(DialogUtils.getString(context, "ll_title"));
		title.setTextColor(DialogUtils.getColor(context, "ll_title_text_color"));
		// A configured size wins: its value is turned into a string and parsed, so a non-numeric
		// entry makes Integer.valueOf throw NumberFormatException; without it, the ConfigHolder
		// default must be an Integer for the cast.
		if(DialogUtils.getConfig(context).get("ll_title_text_size") != null)
			title.setTextSize(Integer.valueOf(DialogUtils.getConfig(context).get("ll_title_text_size").toString()));
		else
			title.setTextSize(((Integer) ConfigHolder.getInstance().defaultValues.get("ll_title_text_size")).intValue());
		title.setCompoundDrawablesWithIntrinsicBounds(DialogUtils.getDrawable(context,
				"ll_title_logo"), null, null, null);
		title.setId(IdKeys.TITLE_TEXT);
		this.addView(title);
		
        // 更多
        ImageView moreButton = new ImageView(context);
        LayoutParams moreButtonParams = new LayoutParams(DialogUtils.getDimension(context,
                "ll_title_height"), DialogUtils.getDimension(context, "ll_title_height"));
        moreButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); 
        moreButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        moreButton.setLayoutParams(moreButtonParams);
        moreButton.setScaleType(ScaleType.CENTER_INSIDE);
        moreButton.setImageDrawable(DialogUtils.getDrawable(context, "ll_title_more"));
        moreButton.setId(IdKeys.TITLE_MORE);
        this.addView(moreButton);
	}
}
