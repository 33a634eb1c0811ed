/*
 * Handles the result of posting a comment. A status of 1 clears the input, shows a success toast,
 * sets RESULT_OK with the screen's own intent and closes the screen. Any other status, or a null
 * result, shows a failure toast instead.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.app.Activity;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CommentResultCallback implements ResultCallback {

	CommentResultCallback(AddCommentRequestListener addCommentRequestListener) {
		this.activity = addCommentRequestListener;
	}

	public final void callback(Object result) {
		
		try {
			if (result != null) {
				// The cast assumes the supplier produced an AppsArticle; any other type throws
				// inside the try and is only logged.
				AppsArticle commitLeaveMessage = (AppsArticle) result;
				Integer messageStatus = AppUtils.toInteger(commitLeaveMessage.getStatus());
				if (messageStatus.intValue() == 1) {
					activity.activity.commentInput.setText("");
					ToastHelper.showMessage(activity.activity, "评论成功");
					activity.activity.setResult(Activity.RESULT_OK, activity.activity.getIntent());
					activity.activity.finish();
				} else {
					ToastHelper.showMessage(activity.activity, "评论失败");
				}
			} else {
				ToastHelper.showMessage(activity.activity, "评论失败");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// Sits after the try block, so the loading indicator stops on success, on failure and
		// after a caught exception.
		activity.activity.stopLoading2();
	}
	
	final AddCommentRequestListener activity;
}
