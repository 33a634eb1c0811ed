/*
 * Action listener that reloads a fragment's list only when it holds no articles: it first switches
 * the empty-data view to its loading state, then asks the fragment to load a page.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.view.ActionListener;

final class ActivityListRefreshListener implements ActionListener
{
    final CMActivityListFragment fragment;
    
    ActivityListRefreshListener(CMActivityListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onAction()
    {
        if(fragment.articles.size() == 0)
        {
            fragment.noDataView.showLoading();
            fragment.loadPage(true);
        }
	}
}
