// Replacement for the wheel widget library (not served by any registry): a vertical wheel of
// texts. Dragging it moves the current item (drawn in the middle, highlighted) and tells the
// listeners.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class WheelView extends View {

	private static final int DEFAULT_VISIBLE_ITEMS = 5;

	private final List<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private final int itemHeight;
	private ArrayWheelAdapter adapter;
	private int currentItem;
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	private float lastY;
	private float dragOffset;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
				context.getResources().getDisplayMetrics());
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(Color.rgb(0x33, 0x99, 0xCC));
		itemHeight = Math.round(textSize * 2);
	}

	/** Adds a listener told when the current item changes. */
	public void addOnWheelChangedListener(OnWheelChangedListener listener) {
		listeners.add(listener);
	}

	/** Sets the items; the current item stays within them. */
	public void setAdapter(ArrayWheelAdapter adapter) {
		this.adapter = adapter;
		currentItem = Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
		dragOffset = 0;
		requestLayout();
		invalidate();
	}

	/** Shows the default number of items at once. */
	public void resetVisibleItems() {
		visibleItems = DEFAULT_VISIBLE_ITEMS;
		requestLayout();
	}

	/** The current item's index. */
	public int getCurrentItem() {
		return currentItem;
	}

	/** Goes back to the first item. */
	public void selectFirstItem() {
		setCurrentItem(0);
	}

	private void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		index = Math.max(0, Math.min(index, count - 1));
		if (index != currentItem) {
			currentItem = index;
			invalidate();
			for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(listeners)) {
				listener.onChanged(this, currentItem);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerY = getHeight() / 2f;
		float top = centerY - itemHeight / 2f;
		canvas.drawLine(0, top, getWidth(), top, linePaint);
		canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
		if (adapter == null) {
			return;
		}
		float baseline = -(textPaint.ascent() + textPaint.descent()) / 2f;
		int half = getHeight() / itemHeight / 2 + 1;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			if (i < 0 || i >= adapter.getItemsCount()) {
				continue;
			}
			float y = centerY + (i - currentItem) * itemHeight + dragOffset;
			textPaint.setColor(i == currentItem ? Color.BLACK : Color.GRAY);
			canvas.drawText(adapter.getItem(i), getWidth() / 2f, y + baseline, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || !isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			dragOffset += event.getY() - lastY;
			lastY = event.getY();
			// Each item height dragged moves the current item by one; the rest stays as offset.
			int steps = Math.round(dragOffset / itemHeight);
			if (steps != 0) {
				int target = Math.max(0, Math.min(currentItem - steps, adapter.getItemsCount() - 1));
				dragOffset -= (currentItem - target) * itemHeight;
				setCurrentItem(target);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragOffset = 0;
			invalidate();
			return true;
		default:
			return true;
		}
	}
}
