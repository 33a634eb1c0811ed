/*
 * Handles a tap on the follow button. The tapped view goes to AppUtils.disableViewTemporarily, and
 * the user's profile is checked. A dialog asking whether to follow appears only after that check
 * passes, with confirm wired to FollowConfirmListener and cancel to FollowCancelListener.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;

/**
 * 关注用户按钮点击监听器
 *
 */
final class FollowClickListener implements View.OnClickListener {
	final CMChatActivity activity;

	FollowClickListener(final CMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		AppUtils.disableViewTemporarily(v);

		// checkInfoOrPrompt receives the message to show when the profile check fails. The dialog
		// is built only when it returns true.
		if (ArticleManager.getInstance(activity).checkInfoOrPrompt(
				"对不起，对方只接受资料完善的用户交流")) {
			final CustomDialogBuilder builder = new CustomDialogBuilder(
					this.activity);
			builder.setDefaultTitle();
			builder.setMessage("是否关注ta？相互关注即可成为好友！");
			builder.setConfirmButton("确定", new FollowConfirmListener(
					this));
			builder.setCancelButton("取消", new FollowCancelListener(
					this));
			builder.create().show();
		}
	}
}
