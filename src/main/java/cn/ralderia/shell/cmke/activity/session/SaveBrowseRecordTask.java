/*
 * Records a browse entry in the background through AppsCacheManager, using the session key, title
 * and page index. The context is the browse-list activity reached through the owning callback.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class SaveBrowseRecordTask implements ResultSupplier{
	private final String key;
	private final String title;
	final BrowseListResultCallback owner;
	private final int pageIndex;
	
	SaveBrowseRecordTask(BrowseListResultCallback owner,String sessionKey,String title,int pageIndex){
		this.owner=owner;
		this.key=sessionKey;
		this.title=title;
		this.pageIndex=pageIndex;
	}
	@Override
	public Object callback(){
		AppsCacheManager.getInstance().saveCacheArticle(owner.activity, key, "", title,pageIndex);
		// Returns null because BrowseListResultCallback starts this task with no result callback.
		return null;
	}
}
