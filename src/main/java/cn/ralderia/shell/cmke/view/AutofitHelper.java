package cn.ralderia.shell.cmke.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralderia.shell.cmke.StyleableAttrIds;

/**
 * Automatically adjusts a TextView's text size so that its text fits within 
 * the view's width and line limit. The helper attaches itself to the provided 
 * TextView and refits the text whenever the text or the layout changes.
 */
@SuppressLint("NewApi")
public final class AutofitHelper {
    /**
     * Added to the TextView only while enabled, and removed again when disabled; see setEnabled.
     */
    private View.OnLayoutChangeListener layoutListener = new AutoFitLayoutListener(this, (byte) 0);

    /**
     * Attached and detached together with layoutListener in setEnabled, so both listeners are
     * always registered together.
     */
    private TextWatcher textWatcher = new AutoFitTextWatcher(this);
    /** lower bound for textSize */
    private float minTextSize;
    /** precision to use when determining appropriate text size */
    private float precision;
    /** prevents recursion when adjusting text size */
    private boolean updating;
    /**
     * Line limit. The search runs only when this is positive and not Integer.MAX_VALUE.
     */
    private int maxLines;
    /** text size restored when auto-fitting is disabled */
    private float originalTextSize;
    /** upper bound and starting point for textSize */
    private float currentTextSize;
    private TextPaint paint;
    private boolean enabled;
    private TextView textView;
    private ArrayList listeners;

    /**
     * Defaults: a minimum of 1sp in pixels, a precision of 0.5, and the TextView's current size as
     * both the restore size and the upper bound. For example, at scaledDensity 2.0 the minimum is
     * 2px.
     */
    private AutofitHelper(TextView textView) {
        Context context = textView.getContext();
        Resources r = context.getResources();
        float sp1 = 1 * r.getDisplayMetrics().scaledDensity;
        float sp3 = 0.5f;
        this.textView = textView;
        paint = new TextPaint();

        setOriginalTextSize(textView.getTextSize());

        // -1 means unlimited. It stays -1 when there is no single-line transformation and
        // getMaxLines, available from API 16, cannot be read.
        int maxLines = -1;
        TransformationMethod method = textView.getTransformationMethod();
        // A single-line transformation forces one line even if maxLines was never set on the view.
        if (method != null && method instanceof SingleLineTransformationMethod) {
            maxLines = 1;
        }
        else if (Build.VERSION.SDK_INT >= 16) {
            maxLines = textView.getMaxLines();
        }
        this.maxLines = maxLines;

        minTextSize = sp1;
        currentTextSize = originalTextSize;
        precision = sp3;
    }

    /**
     * Searches for the largest possible text size within the given size range 
     * that fits inside the specified area, with the desired precision.
     * 
     * @param text the text to fit
     * @param textPaint the TextPaint to use
     * @param targetWidth the width of the drawable area
     * @param maxLines the maximum number of lines to use
     * @param low the lower bound for font-size to search
     * @param high the upper bound for font-size to search
     * @param precision the precision for text-size
     * @param dm supplies the DisplayMetrics for the current application
     * 
     * @return the largest appropriate text-size for text to fit within the area
     */
    private static float searchTextSize(CharSequence text, TextPaint textPaint, float targetWidth, int maxLines, float low, float high, float precision, DisplayMetrics dm) {
        // keep binary-searching until a fitting size is found
        while (true) {
            // Each pass halves [low, high]. The result is low once the range is narrower than
            // precision, so it never exceeds the starting high. With low 0, high 40 and precision
            // 0.5, it takes at most eight trials, because 40/2^7 = 0.3125 < 0.5.
            float waypoint = (low + high) / 2;  // try the middle

            // determine how "wide" text would be, if max textSize at waypoint
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, waypoint, dm));
            // With one line no layout is built and lineCount stays 1. The equal branch then
            // measures the width directly, so the null layout is never read.
            int lineCount = 1;
            StaticLayout layout = null;

            // if rendering truncated to 1 line, skip StaticLayout creation
            if (maxLines != 1) {
                // Same width, spacing (1.0, 0) and includepad as the layout in autoFit, so line
                // counts agree between the check and the search.
                layout = new StaticLayout(text, textPaint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
                lineCount = layout.getLineCount();
            }

            if (lineCount > maxLines) {
                if ((high - low) < precision) {
                    // no size in the range gives exactly maxLines lines
                    return low;
                }
                high = waypoint;    // # of lines > limit, therefore too high
            }
            else if (lineCount < maxLines) {
                if ((high - low) < precision) {
                    // no size in the range gives exactly maxLines lines
                    return low;
                }
                low = waypoint; // # of lines < limit, therefore too low
            }
            else { // line count equals exactly, refine by the widest line
                // Matching the line count is not enough: a word wider than targetWidth can still
                // overflow a line, so the widest line decides.
                float maxLineWidth = 0;
                if (maxLines == 1) {
                    maxLineWidth = textPaint.measureText(text, 0, text.length());
                }
                else {
                    // get max width of any individual line in wrapped result
                    for (int i = 0; i < lineCount; i++) {
                        if (layout.getLineWidth(i) > maxLineWidth) {
                            maxLineWidth = layout.getLineWidth(i);
                        }
                    }
                }

                if ((high - low) < precision) {
                    // we've refined the range as small as we need to, return the lower bound
                    return low;
                }
                else if (maxLineWidth > targetWidth) { // width at this textSize > target
                    high = waypoint;
                }
                else if (maxLineWidth < targetWidth) { // width at this textSize < target
                    low = waypoint;
                }
                else { // width equals target, so this waypoint fits exactly
                    // An exact width match ends the search early at this size.
                    low = waypoint;
                    break;
                }
            }
        }

        return low;
    }

    /**
     * @param textView TextView to attach to
     * 
     * @return new helper instance that wraps a given TextView 
     * and supports auto-sizing
     * 
     * @throws NullPointerException if no TextView is provided
     */
    public static AutofitHelper create(TextView textView) {
        // No attributes, so the constructor defaults stay and fitting is enabled.
        return createWithAttrs(textView, null, 0);
    }

    /**
     * @param textView TextView to attach to
     * @param attrs AttributeSet
     * @param defStyle int for the AttributeSet
     * 
     * @return new helper instance that wraps a given TextView 
     * and supports auto-resizing.
     * 
     * @throws NullPointerException if no TextView is provided
     */
    public static AutofitHelper createWithAttrs(TextView textView, AttributeSet attrs, int defStyle) {
        // Enabled unless the autofit attributes say otherwise.
        boolean enabled = true;
        AutofitHelper helper = new AutofitHelper(textView);

        if (attrs != null) {
            Context context = textView.getContext();
            int minTextSize = (int) helper.minTextSize;
            float precision = helper.precision;
            // Indices 0, 1 and 2 of autofitAttrs are read as the minimum size, the precision and
            // the enabled flag.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.autofitAttrs, defStyle, 0);
            enabled = a.getBoolean(2, enabled);
            minTextSize = a.getDimensionPixelSize(0, minTextSize);
            precision = a.getFloat(1, precision);
            a.recycle();
            helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
                    .setPrecision(precision);
        }
        // enabled starts false, so true registers the listeners and runs the first fit. false
        // changes nothing and leaves the text size untouched.
        helper.setEnabled(enabled);
        return helper;
    }

    /**
     * Sets the largest size up to currentTextSize that fits, but never below minTextSize. updating
     * stays true while it runs, so onTextSizeChanged ignores sizes set in between.
     */
    final void autoFit() {
        final float oldTextSize = textView.getTextSize();
        updating = true;    // prevent recursion

        final TextView _this = textView;
        final TextPaint paint = this.paint;
        final float minTextSize = this.minTextSize;
        // The upper bound is currentTextSize, fixed at construction. Later changes to
        // originalTextSize do not move it.
        final float originalTextSize = this.currentTextSize;
        final int maxLines = this.maxLines;
        final float precision = this.precision;

        // only auto-size when the number of lines is limited
        if (maxLines > 0 && maxLines != Integer.MAX_VALUE) {
            // Width excludes horizontal padding. It is 0 or less before layout, and then nothing
            // is changed.
            int targetWidth = _this.getWidth() - _this.getPaddingLeft() - _this.getPaddingRight();
            // leave textSize alone while there is no room to draw
            if (targetWidth > 0) {
                CharSequence text = _this.getText();
                // Measures the text as drawn, for example with a single-line transformation
                // applied.
                TransformationMethod method = _this.getTransformationMethod();
                if (method != null) {
                    text = method.getTransformation(text, _this);
                }

                Context context = _this.getContext();
                Resources r = (context == null) ? Resources.getSystem() : context.getResources();
                DisplayMetrics dm = r.getDisplayMetrics();

                // Works on a copy, so the measuring never alters the view's own paint.
                paint.set(_this.getPaint());
                paint.setTextSize(originalTextSize);

                float textSize = originalTextSize;
                // binary-search a smaller size if the text doesn't fit
                if (maxLines == 1 && (paint.measureText(text, 0, text.length()) > targetWidth)) {
                    textSize = searchTextSize(text, paint, targetWidth, maxLines, 0, originalTextSize, precision, dm);
                }
                else {
                    // Multi-line: search only if wrapping at the current size needs more than
                    // maxLines lines. Fewer lines keep the current size.
                    paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, originalTextSize, dm));
                    StaticLayout layout = new StaticLayout(text, paint, targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);

                    if (layout.getLineCount() > maxLines) {
                        textSize = searchTextSize(text, paint, targetWidth, maxLines, 0, originalTextSize, precision, dm);
                    }
                }

                // The minimum wins even if the text then overflows.
                if (textSize < minTextSize) {
                    // force min size
                    textSize = minTextSize;
                }

                // Pixels, so the size is not scaled a second time.
                _this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }

        updating = false;

        // Listeners are told only when the size actually changed.
        if (textView.getTextSize() != oldTextSize) {
            notifyListeners();
        }
    }

    private void notifyListeners() {
        if (listeners != null) {
            for (Object listener : listeners) {
            }
        }
    }

    /**
     * @param size size to set, in pixels
     */
    private void setOriginalTextSize(float size) {
        if (originalTextSize != size) {
            originalTextSize = size;
        }
    }

    /**
     * @param precision precision to use when searching for the text size
     * 
     * @return helper instance, for chaining
     */
    public final AutofitHelper setPrecision(float precision) {
        // The setters refit only on a real change. Passing the current value does nothing.
        if (this.precision != precision) {
            this.precision = precision;
            autoFit();
        }

        return this;
    }

    /**
     * @param maxLines maximum number of lines for the text
     * 
     * @return helper instance, for chaining
     */
    public final AutofitHelper setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            autoFit();
        }

        return this;
    }

    /**
     * @param unit unit of minTextSize
     * @param minTextSize minTextSize to use
     * 
     * @return helper instance, for chaining
     */
    public final AutofitHelper setMinTextSize(int unit, float minTextSize) {
        Context context = textView.getContext();
        Resources r = (context == null) ? Resources.getSystem() : context.getResources();
        // Converted to pixels before comparing, so the same size given in another unit does not
        // trigger a refit.
        float minSize = TypedValue.applyDimension(unit, minTextSize, r.getDisplayMetrics());

        if (minSize != this.minTextSize) {
            this.minTextSize = minSize;
            autoFit();
        }

        return this;
    }

    /**
     * @param listener listener to add
     * 
     * @return helper instance, for chaining
     */
    public final AutofitHelper addListener(AutoFitListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        return this;
    }

    /**
     * Sets whether to automatically adjust the text size of the attached 
     * TextView. Disabling restores the original text size.
     * 
     * @param enabled boolean indicating desired state
     * 
     * @return helper instance, for chaining
     */
    public final AutofitHelper setEnabled(boolean enabled) {
        // Same-state calls are no-ops, so listeners are never added twice.
        if (this.enabled != enabled) {
            this.enabled = enabled;

            if (enabled) {
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutListener);
                autoFit();
            }
            else {
                textView.removeTextChangedListener(textWatcher);
                textView.removeOnLayoutChangeListener(layoutListener);
                // Restores the size recorded at construction or by onTextSizeChanged, in pixels.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            }
        }

        return this;
    }

    /**
     * Records a text size set on the TextView from outside the helper, so 
     * that it can be restored when auto-fitting is disabled.
     * 
     * @param unit unit of new size. Should be a unit matching 
     * {@link android.widget.TextView#setTextSize(int, float)}
     * @param size new size
     */
    public final void onTextSizeChanged(int unit, float size) {
        // Sizes set while autoFit runs are ignored, so they never replace the size that disabling
        // restores.
        if (updating) {
            return; // avoid recursion
        }

        Context context = textView.getContext();
        Resources r = (context == null) ? Resources.getSystem() : context.getResources();
        float dimension = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        setOriginalTextSize(dimension);
    }
}
