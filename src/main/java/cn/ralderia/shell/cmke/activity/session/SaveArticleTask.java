/*
 * Records the article's session key and title through AppsCacheManager in the background. It
 * passes an empty string and a fixed 1 in the slot where SaveBrowseRecordTask passes its page
 * index.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class SaveArticleTask implements ResultSupplier{
	private final String key;
	private final String title;
	final ArticleResultCallback owner;
	SaveArticleTask(ArticleResultCallback owner,String sessionKey,String title){
		this.owner=owner;
		this.key=sessionKey;
		this.title=title;
	}
	@Override
	public Object callback(){
		AppsCacheManager.getInstance().saveCacheArticle(owner.activity, key, "", title,1);
		// Returns null because ArticleResultCallback starts this task with no result callback.
		return null;
	}
}
