/*
 * Handles a click on the project list header. It briefly disables the clicked view, then asks
 * ArticleManager whether the current member is signing. A signing member is sent to
 * CMProjectSigningListActivity; anyone else triggers the adapter's login-required listener, if one
 * is set.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;

final class ProjectListHeaderClickListener implements View.OnClickListener {

	ProjectListHeaderClickListener(ProjectListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		ArticleManager articleManager = ArticleManager.getInstance(adapter.context);
		String loginId = LoginSession.getCurrentMemberId(adapter.context);
		boolean isSigning = articleManager.isSigning(loginId);
		if (!isSigning) {
			if (adapter.loginRequiredListener != null) {
				adapter.loginRequiredListener.onLoginRequired();
			}
		} else {
			Intent intent = new Intent(adapter.context, CMProjectSigningListActivity.class);
			adapter.context.startActivity(intent);
		}
	}
	
	final ProjectListAdapter adapter;
}
