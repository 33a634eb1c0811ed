package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A small 3x3 grid above the pattern view showing the pattern drawn first, for the confirming
 * draw; with Animate its cells light up one after another.
 */
public final class LockIndicator extends View {
    private final List<Integer> cells = new ArrayList<Integer>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int shown;

    public LockIndicator(Context context) {
        super(context);
    }

    public void reset() {
        cells.clear();
        shown = 0;
        invalidate();
    }

    public void setPattern(List pattern) {
        cells.clear();
        for (Object cell : pattern) {
            cells.add((Integer) cell);
        }
        shown = cells.size();
        invalidate();
    }

    public void setDisplayMode(IndicatorAnimation mode) {
        if (mode == IndicatorAnimation.Animate) {
            shown = 0;
            post(new Runnable() {
                public void run() {
                    if (shown < cells.size()) {
                        shown++;
                        invalidate();
                        postDelayed(this, 200L);
                    }
                }
            });
        } else {
            shown = cells.size();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) / 3.0F;
        for (int i = 0; i < 9; i++) {
            int index = cells.indexOf(i);
            paint.setColor(index >= 0 && index < shown ? Color.parseColor("#fe5000") : Color.parseColor("#cccccc"));
            canvas.drawCircle((i % 3 + 0.5F) * size, (i / 3 + 0.5F) * size, size / 5.0F, paint);
        }
    }
}
