/*
 * Scroll listener that keeps a reference to the browse list activity. Both the scroll-state
 * callback and the scroll callback have empty bodies and ignore their arguments.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.widget.AbsListView;

final class BrowseListScrollListener
    implements android.widget.AbsListView.OnScrollListener
{
    final CMSessionBrowseListActivity activity;
    
    BrowseListScrollListener(CMSessionBrowseListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
        
    }
    
    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
    	
    }
}
