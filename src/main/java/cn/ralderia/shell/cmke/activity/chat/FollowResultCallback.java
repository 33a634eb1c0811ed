/*
 * Reports the parsed follow response. Status 1 shows a success toast, hides the activity's collect
 * view and reloads messages with loadMessages(true). Any other status, or a null result, shows a
 * retry toast.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FollowResultCallback implements ResultCallback {
	final FollowHttpListener parent;

	FollowResultCallback(
			final FollowHttpListener followHttpListener) {
		this.parent = followHttpListener;
	}

	@Override
	public final void callback(final Object result) {
		try {
			if (result != null) {
				final int status = AppUtils
						.toInteger(((AppsArticle) result)
								.getStatus());
				if (status == 1) {
					// 成功
					ToastHelper.showMessage(
							this.parent.activity, "关注成功");
					this.parent.activity.collectView.setVisibility(View.GONE);
					this.parent.activity.loadMessages(true);

				} else {
					ToastHelper.showMessage(this.parent.activity,
							"操作失败，请重试");
				}
			} else {
				ToastHelper
				.showMessage(this.parent.activity, "操作失败，请重试");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.parent.activity.stopLoading2();
	}
}
