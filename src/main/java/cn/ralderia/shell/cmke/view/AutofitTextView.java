package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text size shrinks so that the text fits its width and line limit.
 */
public class AutofitTextView extends TextView {

	public AutofitTextView(Context context) {
		super(context);
		AutofitHelper.create(this);
	}

	public AutofitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		AutofitHelper.createWithAttrs(this, attrs, 0);
	}
}
