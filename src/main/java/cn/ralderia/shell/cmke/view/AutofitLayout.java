/*
 * Attaches an AutofitHelper to each child added to this FrameLayout, using settings read once from
 * styled attributes in the constructors. readAttributes stores an enabled flag, a minimum text
 * size and a precision, with -1 meaning unset. addView then builds a helper for the new child and
 * applies only the values that are set. Each helper is kept in a map keyed by its TextView.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.StyleableAttrIds;

import java.util.WeakHashMap;

public class AutofitLayout extends FrameLayout {

    /**
     * Keyed by the child TextView, with the AutofitHelper built for it as the value; a WeakHashMap
     * holds its keys weakly, so it does not keep a view alive by itself.
     */
    private WeakHashMap autofitHelpers = new WeakHashMap();
    private boolean autofitEnabled;
    private float minTextSize;
    private float precision;

    public AutofitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public AutofitLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    /**
     * With no attribute set, the defaults are enabled true and -1 for both sizes; -1 marks a value
     * as unset, so the helper keeps its own default.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        final boolean enabled;
        final int minTextSize;
        final float precision;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.autofitLayoutAttrs, defStyle, 0);
            // attribute indices: 0 = min text size, 1 = precision, 2 = enabled
            enabled = a.getBoolean(2, true);
            // Read in pixels; the -1 default makes addView skip setMinTextSize.
            minTextSize = a.getDimensionPixelSize(0, -1);
            precision = a.getFloat(1, -1);
            a.recycle();
        } else {
            enabled = true;
            minTextSize = -1;
            precision = -1;
        }
        autofitEnabled = enabled;
        this.minTextSize = minTextSize;
        this.precision = precision;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Every child must be a TextView, or this cast throws ClassCastException after the child
        // is already attached.
        final TextView textView = (TextView) child;
        AutofitHelper autofitHelper = AutofitHelper.create(textView)
                .setEnabled(autofitEnabled);
        // Only positive values are applied, so 0 and the -1 sentinel both leave the helper's
        // default precision.
        if (precision > 0) {
            autofitHelper.setPrecision(precision);
        }
        if (minTextSize > 0) {
            autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
        }
        autofitHelpers.put(textView, autofitHelper);
    }
}
