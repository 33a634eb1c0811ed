/*
 * Validates tag text typed for CMSessionUserInfoEditing4FuhuaActivity and asks the activity to
 * create the tag if the text passes. Otherwise it shows an alert that carries a TagSaveTask built
 * with the same text.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.ralderia.shell.cmke.util.AppUtils;

final class FuhuaTagInputListener implements DialogInterface.OnClickListener {
	private final EditText tagInput;
	final CMSessionUserInfoEditing4FuhuaActivity activity;

	FuhuaTagInputListener(
			final CMSessionUserInfoEditing4FuhuaActivity object,
			final EditText tagInput) {
		this.activity = object;
		this.tagInput = tagInput;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		final String tagStr = tagInput.getText().toString();
		final TagSaveTask retry = new TagSaveTask(this, tagStr);
		// The checks run in order: empty, then more than 5 by getCharCount, then already present
		// in tagView. Only the first failing check shows its alert.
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
