package com.zenbevio.secure.res;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.zenbevio.secure.layout.IdKeys;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.widget.LockIndicator;
import com.zenbevio.secure.widget.LockPatternView;

/**
 * The unlock pattern page: the small indicator, the hint, the 3x3 grid and the forgot link.
 */
public final class LockPatternLayout extends PageLayout {

    public LockPatternLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int small = DialogUtils.dipToPx(context, 48.0F);
        int grid = DialogUtils.dipToPx(context, 280.0F);
        int pad = DialogUtils.dipToPx(context, 12.0F);
        LockIndicator indicator = new LockIndicator(context);
        indicator.setId(IdKeys.lockIndicator);
        LayoutParams indicatorParams = new LayoutParams(small, small);
        indicatorParams.setMargins(0, pad, 0, 0);
        addView(indicator, indicatorParams);
        addText(IdKeys.patternTitle, pad);
        LockPatternView pattern = new LockPatternView(context);
        pattern.setId(IdKeys.patternView);
        addView(pattern, new LayoutParams(grid, grid));
        TextView forgot = new TextView(context);
        forgot.setId(IdKeys.forgotPattern);
        forgot.setText("忘记手势密码？");
        forgot.setPadding(pad, pad, pad, pad);
        forgot.setTextColor(DialogUtils.getColor(context, "ll_stand_blue_color"));
        addView(forgot);
    }
}
