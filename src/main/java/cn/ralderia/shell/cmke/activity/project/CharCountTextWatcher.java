/*
 * Keeps a live character counter under the project description field: after every edit it recounts
 * the whole text of the activity's content field and rewrites the counter label and its colour.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralderia.shell.cmke.util.AppUtils;

final class CharCountTextWatcher implements TextWatcher
{
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    public final void afterTextChanged(Editable editable)
    {
        // Counts the full current text on each change rather than using the change offsets, so
        // pasted or deleted spans are reflected; the two empty callbacks exist only because
        // TextWatcher requires them.
        int j = AppUtils.getCharCount(this.activity.contentEditText.getText().toString());
        this.activity.limitTextView.setText((new StringBuilder("\u5DF2\u8F93\u5165")).append(j).append("\u5B57").toString());
        // The counter turns red once the 1000 character limit is exceeded
        if(j > 1000)
            this.activity.limitTextView.setTextColor(Color.parseColor("#ff0000"));
        else
            this.activity.limitTextView.setTextColor(Color.parseColor("#7D7D7D"));
    }

    CharCountTextWatcher(CMProjectAddStep1Activity activity)
    {
        super();
        this.activity = activity;
    }

    final CMProjectAddStep1Activity activity;
}
