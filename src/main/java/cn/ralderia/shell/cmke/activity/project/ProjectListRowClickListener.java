/*
 * Opens CMProjectDetailNewActivity for one project row, passing the row's AppsArticle as the
 * detail extra.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectListRowClickListener implements View.OnClickListener {
	
	ProjectListRowClickListener(ProjectListAdapter adapter, AppsArticle article) {
		this.adapter = adapter;
		this.article = article;
	}

	public final void onClick(View view) {
		// Stays false unless the adapter's login check is on and the member is not signing. In
		// that case the login-required listener is notified and no detail page opens.
		boolean denied = false;
		if (adapter.loginCheckEnabled) {
			ArticleManager articleManager = ArticleManager.getInstance(adapter.context);
			String loginId = LoginSession.getCurrentMemberId(adapter.context);
			boolean isSigning = articleManager.isSigning(loginId);
			if (!isSigning) {
				denied = true;
				if (adapter.loginRequiredListener != null) {
					adapter.loginRequiredListener.onLoginRequired();
				}
			}
		}
		if (!denied) {
			// The view is disabled only when navigation goes ahead, so a denied click leaves it
			// clickable for a retry after login.
			AppUtils.disableViewTemporarily(view);
			Intent intent = new Intent(adapter.context, CMProjectDetailNewActivity.class);
			intent.putExtra("detail", article);
			adapter.context.startActivity(intent);
		}
	}
	
	final ProjectListAdapter adapter;
	private final AppsArticle article;
}
