/*
 * Click handler that briefly disables the view, runs the login check and, if that passes, opens
 * the resource detail screen for the clicked feed item.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ResourceOpenListener implements View.OnClickListener {
	
	final DynamicFeedAdapter adapter;
	private final AppsArticle article;
	
	ResourceOpenListener(DynamicFeedAdapter adapter, AppsArticle article) {
		this.adapter = adapter;
		this.article = article;
	}
	
	@Override
	public final void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		
		boolean login = LoginSession.requireLogin(adapter.context);
		
		if(login) {
			// fromService is true when iType matches "3" under AppUtils.isEqualTrimmed. The detail
			// screen receives it as a boolean extra alongside an AppsArticle whose memberId is the
			// item's iTypeId.
			final boolean fromService = AppUtils.isEqualTrimmed(article.getiType(), "3");
			final AppsArticle persist = new AppsArticle();
			persist.setMemberId(article.getiTypeId());
			final Intent intent = new Intent(adapter.context, CMResourceDetailActivity.class);
			intent.putExtra("detail", persist);
			intent.putExtra("fromService", fromService);
			adapter.context.startActivity(intent);
		}
	}
	
}
