/*
 * Supplies cached JSON for the browse list activity, read under the key given at construction. The
 * cache is read only while the activity has no browsed projects; otherwise the callback returns
 * the empty string it started with.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class BrowseListLoadCallback
    implements ResultSupplier
{
	private final String key;
    final CMSessionBrowseListActivity activity;
    
    BrowseListLoadCallback(CMSessionBrowseListActivity activity,String key)
    {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final Object callback()
    {
    	String result = "";
    	 if(activity.browsedProjects.size() == 0)
         {
    		 AppsCacheManager.getInstance();
    		 
             result = AppsCacheManager.getCachedJson(activity,key, "");
         }
    	 return result;
    }
}
