package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The message field of the chat screens; the smileys picked from the grid are inserted into it as
 * image spans by the screens themselves.
 */
public class SmiliesEditText extends EditText {

	public SmiliesEditText(Context context) {
		super(context);
	}

	public SmiliesEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
