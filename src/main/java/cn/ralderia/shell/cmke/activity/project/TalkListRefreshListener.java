/*
 * Connects the pull-to-refresh list to paging: pulling down starts the header action and calls
 * loadPage(true), pulling up starts the footer action and calls loadPage(false).
 */
package cn.ralderia.shell.cmke.activity.project;

final class TalkListRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener
{
    public final void onPullDownToRefresh()
    {
        this.activity.dataListView.beginHeaderAction();
        this.activity.loadPage(true);
    }

    public final void onPullUpToRefresh()
    {
        this.activity.dataListView.beginFooterAction();
        this.activity.loadPage(false);
    }

    TalkListRefreshListener(CMProjectTalkMoreListActivity activity)
    {
        super();
        this.activity = activity;
    }

    final CMProjectTalkMoreListActivity activity;
}
