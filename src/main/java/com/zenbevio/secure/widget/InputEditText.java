package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;

/**
 * The library's text input: one line, dark text, grey hint.
 */
public class InputEditText extends EditText {

    public InputEditText(Context context) {
        super(context);
        setSingleLine(true);
        setTextColor(Color.parseColor("#333333"));
        setHintTextColor(Color.parseColor("#aaaaaa"));
    }
}
