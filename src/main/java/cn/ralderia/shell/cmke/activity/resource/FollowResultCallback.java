/*
 * Applies the outcome of a follow toggle. On status 1 it shows one of two toasts, sets the collect
 * label according to the following flag, and reloads member detail without refresh. Any other
 * status or a null result gives a retry toast.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * The class <code>FollowResultCallback</code>
 */
final class FollowResultCallback implements ResultCallback {

    final FollowRequestCallback owner;

    private final boolean following;

    FollowResultCallback(final FollowRequestCallback owner, final boolean following) {
	this.owner = owner;
	this.following = following;
    }

    @Override
    public final void callback(final Object obj) {
	try {
	    if (obj != null) {
		final AppsArticle article = (AppsArticle) obj;
		// The following flag picks both the toast and the new label, so it must describe the state
		// before the request.
		if (1 == AppUtils.toInteger(article.getStatus())) {
		    ToastHelper.showMessage(this.owner.owner, this.following ? "\u53d6\u6d88\u5173\u6ce8" : "\u5173\u6ce8\u6210\u529f");
		    if (this.following)
			this.owner.owner.collectTextView.setText("\u52a0ta\u4e3a\u597d\u53cb");
		    else
			this.owner.owner.collectTextView.setText("\u5df2\u52a0\u4e3a\u597d\u53cb");
		    this.owner.owner.loadMemberDetail(false);
		} else
		    ToastHelper.showMessage(this.owner.owner, "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
	    } else
		ToastHelper.showMessage(this.owner.owner, "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
	} catch (final Exception e) {
	    e.printStackTrace();
	}
	// Placed after the try, so loading stops on every path, including an exception.
	this.owner.owner.stopLoading2();
    }
}
