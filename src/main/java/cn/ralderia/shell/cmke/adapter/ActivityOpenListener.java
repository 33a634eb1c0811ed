/*
 * Click handler for a feed item. It briefly disables the tapped view, runs the login check and, if
 * that passes, opens the activity detail screen for the article's iTypeId.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMActivityDetailActivity;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ActivityOpenListener implements View.OnClickListener {
	
	final DynamicFeedAdapter adapter;
	private final AppsArticle article;
	
	ActivityOpenListener(DynamicFeedAdapter adapter, AppsArticle article) {
		this.adapter = adapter;
		this.article = article;
	}
	
	@Override
	public final void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		
		boolean login = LoginSession.requireLogin(adapter.context);
		
		if(login) {
			// Only the id travels to the detail screen: a fresh AppsArticle gets the source
			// article's iTypeId as its id and is sent under the "detail" extra.
			final AppsArticle persist = new AppsArticle();
			persist.setId(article.getiTypeId());
			final Intent intent = new Intent(adapter.context, CMActivityDetailActivity.class);
			intent.putExtra("detail", persist);
			adapter.context.startActivity(intent);
		}
	}
}
