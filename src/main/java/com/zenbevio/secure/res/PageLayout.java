package com.zenbevio.secure.res;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.layout.TitleBarLayout;
import com.zenbevio.secure.util.DialogUtils;

/**
 * What the pay pages share: a column on the page colour under the title bar, their text lines
 * and their buttons.
 */
abstract class PageLayout extends LinearLayout {

    PageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(DialogUtils.getColor(context, "ll_bg_activity"));
        addView(new TitleBarLayout(context));
    }

    /** Adds a text line with the given id and padding. */
    final TextView addText(int id, int pad) {
        TextView text = new TextView(getContext());
        text.setId(id);
        text.setPadding(pad, pad, pad, pad);
        text.setTextColor(Color.parseColor("#333333"));
        addView(text);
        return text;
    }

    /** Adds the next button, off until the page's input is complete. */
    final void addNextButton(int id, int pad) {
        Button next = button(getContext(), id, "下一步");
        next.setEnabled(false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(pad, pad, pad, 0);
        addView(next, params);
    }

    static Button button(Context context, int id, String text) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setTextColor(DialogUtils.getButtonTextColors(context));
        button.setBackgroundDrawable(DialogUtils.getDrawable(context, 300103));
        return button;
    }
}
