/*
 * Handles clicks for the comment screen. Only a click on its submit button acts: it disables that
 * button for a while and then submits the comment.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class AddCommentClickListener implements View.OnClickListener {

	final CMAddCommentActivity activity;

	AddCommentClickListener(CMAddCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v == activity.submitButton) {
			AppUtils.disableViewTemporarily(activity.submitButton);
			activity.submitComment();
		}
	}

}
