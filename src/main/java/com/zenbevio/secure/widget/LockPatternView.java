package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots to draw an unlock pattern on: the finger joins dots, each at most once, and
 * on lifting the listener gets the joined cells.
 */
public final class LockPatternView extends View {
    private final List<Integer> cells = new ArrayList<Integer>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PatternListener listener;
    private float fingerX, fingerY;

    public LockPatternView(Context context) {
        super(context);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        cells.clear();
        invalidate();
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3.0F;
    }

    private float centerX(int cell) {
        return (cell % 3 + 0.5F) * cellSize();
    }

    private float centerY(int cell) {
        return (cell / 3 + 0.5F) * cellSize();
    }

    /** The cell whose dot (a third of the cell wide around its centre) is under the point, or -1. */
    private int cellAt(float x, float y) {
        float size = cellSize();
        if (size <= 0 || x < 0 || y < 0 || x >= size * 3 || y >= size * 3) {
            return -1;
        }
        int cell = (int) (y / size) * 3 + (int) (x / size);
        float dx = x - centerX(cell), dy = y - centerY(cell);
        return dx * dx + dy * dy <= size * size / 9.0F ? cell : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cells.clear();
                // fall through: the first dot may be under the finger already
            case MotionEvent.ACTION_MOVE:
                int cell = cellAt(fingerX, fingerY);
                if (cell >= 0 && !cells.contains(cell)) {
                    cells.add(cell);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!cells.isEmpty() && listener != null) {
                    listener.onPatternComplete(new ArrayList<Integer>(cells));
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = cellSize();
        for (int i = 0; i < 9; i++) {
            paint.setColor(cells.contains(i) ? Color.parseColor("#fe5000") : Color.parseColor("#cccccc"));
            canvas.drawCircle(centerX(i), centerY(i), size / 6.0F, paint);
        }
        paint.setColor(Color.parseColor("#fe5000"));
        paint.setStrokeWidth(size / 20.0F);
        for (int i = 1; i < cells.size(); i++) {
            canvas.drawLine(centerX(cells.get(i - 1)), centerY(cells.get(i - 1)), centerX(cells.get(i)), centerY(cells.get(i)), paint);
        }
    }
}
