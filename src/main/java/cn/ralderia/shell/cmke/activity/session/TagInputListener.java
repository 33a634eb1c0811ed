/*
 * Validates the tag text typed in the creator activity's input and asks the activity to create the
 * tag if the text passes. A failed check shows an alert carrying a TagInputRetryAction, whose
 * reload reopens the add-tag dialog with the same text.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.ralderia.shell.cmke.util.AppUtils;

final class TagInputListener implements DialogInterface.OnClickListener {
	private final EditText tagInput;
	final CMSessionUserInfoEditing4CreatorActivity activity;

	TagInputListener(
			final CMSessionUserInfoEditing4CreatorActivity activity,
			final EditText tagInput) {
		this.activity = activity;
		this.tagInput = tagInput;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		final String tagStr = tagInput.getText().toString();
		final TagInputRetryAction retry = new TagInputRetryAction(this, tagStr);
		// The checks run in order: empty, then more than 5 by getCharCount, then duplicate in
		// tagView. Only the first failing check's alert is shown.
		if (AppUtils.isNullOrEmpty(tagStr))
			activity.showAlert("请填写标签", "确定", retry);
		else if (AppUtils.getCharCount(tagStr) > 5)
			activity.showAlert("标签最多为5个汉字或10个字符", "确定", retry);
		else if (activity.tagView.containsTag(tagStr)) {
			activity.showAlert("标签不能重复", "确定", retry);

		} else
			activity.createTag(tagStr);

	}
}
