/*
 * Turns a touch into a text offset; when a ClickableSpan covers it, the span is selected on press
 * and clicked on release. Other touches go to the standard Touch handling.
 */
package cn.ralderia.shell.cmke.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 处理TextView中ClickableSpan的点击，点中链接时在AppsFixTouchConsumeTextView上标记事件已消费。
 */
public final class ClickableLinkMovementMethod extends LinkMovementMethod {

	static ClickableLinkMovementMethod instance;

	public static ClickableLinkMovementMethod getInstance() {
		if (instance == null)
			instance = new ClickableLinkMovementMethod();
		return instance;
	}

	@Override
	public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();

			// Padding is removed and scroll added to reach layout coordinates; for example, x of
			// 50 with left padding 12 and scrollX 0 gives 38.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

			// When several spans share one offset, only the first is used.
			if (link.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					link[0].onClick(widget);
				} else if (action == MotionEvent.ACTION_DOWN) {
					Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
				}
				if (widget instanceof AppsFixTouchConsumeTextView) {
					((AppsFixTouchConsumeTextView) widget).consumed = true;
				}
				return true;
			} else {
				// Off a link, the selection is cleared and scrolling is handled, but false is
				// returned whatever Touch reports.
				Selection.removeSelection(buffer);
				Touch.onTouchEvent(widget, buffer, event);
				return false;
			}
		}
		// Other actions, such as moves or cancels, return Touch's own result.
		return Touch.onTouchEvent(widget, buffer, event);
	}
}
