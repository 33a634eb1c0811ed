/*
 * Click handler that briefly disables the view, runs the login check and, if that passes, opens
 * the project detail screen for the clicked article.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectOpenListener implements View.OnClickListener {
	
	final DynamicFeedAdapter adapter;
	private final AppsArticle article;
	
	ProjectOpenListener(DynamicFeedAdapter adapter, AppsArticle article) {
		this.adapter = adapter;
		this.article = article;
	}
	
	@Override
	public final void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		
		boolean login = LoginSession.requireLogin(adapter.context);
		
		if(login) {
			// Only the project id travels: the source article's iTypeId is set as projectId on a
			// fresh AppsArticle sent under "detail".
			final AppsArticle persist = new AppsArticle();
			persist.setProjectId(article.getiTypeId());
			final Intent intent = new Intent(adapter.context, CMProjectDetailNewActivity.class);
			intent.putExtra("detail", persist);
			adapter.context.startActivity(intent);
		}
	}
	
}
