/*
 * Maps pull gestures to loads. Pulling down starts the header action and reloads page 1; pulling
 * up starts the footer action and loads the next page.
 */
package cn.ralderia.shell.cmke.activity.voice;

final class RefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener
{
    final CMVoiceListActivity activity;

    RefreshListener(CMVoiceListActivity ctx)
    {
        activity = ctx;
    }

    public void onPullDownToRefresh()
    {
        activity.pullListView.beginHeaderAction();

        activity.loadPage(true);
    }

    public void onPullUpToRefresh()
    {
        activity.pullListView.beginFooterAction();

        activity.loadPage(false);
    }
}
