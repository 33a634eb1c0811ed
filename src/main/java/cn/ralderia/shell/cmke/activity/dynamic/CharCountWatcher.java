/*
 * Text watcher for the publish screen's content box that updates a live counter against a limit of
 * 200 after every edit.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;

final class CharCountWatcher implements TextWatcher {

    final CMDynamicPublishActivity activity;

    CharCountWatcher(CMDynamicPublishActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        // The count comes from AppUtils.getCharCount on the trimmed text, so leading and trailing
        // spaces are not counted.
        int count = AppUtils.getCharCount(this.activity.contentEdit.getText().toString().trim());
        // Exactly 200 still shows in gray, while 201 turns the counter red.
        if(count > 200) {
            this.activity.lengthText.setTextColor(this.activity.getResources().getColor(R.color.color_default_red));
        } else {
            this.activity.lengthText.setTextColor(this.activity.getResources().getColor(R.color.color_default_darkgray));
        }

        // For example, 37 counted characters display as "37/200".
        this.activity.lengthText.setText(new StringBuilder(String.valueOf(count)).append("/200").toString());
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
