/*
 * Click handler that reacts only to the activity's submit button: it briefly disables that button,
 * then asks the activity to submit the comment.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class AddCommentClickListener implements
		View.OnClickListener {
	final CMBaseAddCommentActivity activity;

	AddCommentClickListener(CMBaseAddCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View button) {
		if (button == activity.submitButton) {
			AppUtils.disableViewTemporarily(button);
			activity.submitComment();
		}
	}
}
