/*
 * Pulling down starts the header action and calls loadList(true); pulling up starts the footer
 * action and calls loadList(false), so the flag tells the fragment which gesture asked for data.
 */
package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class ResourceListFragmentPullRefreshListener
  implements OnRefreshListener
{
  final CMResourceListFragment fragment;

  ResourceListFragmentPullRefreshListener(CMResourceListFragment activity)
  {
    this.fragment = activity;
  }

  @Override
  public final void onPullDownToRefresh()
  {
    this.fragment.listView.beginHeaderAction();
    this.fragment.loadList(true);
  }

  @Override
  public final void onPullUpToRefresh()
  {
    this.fragment.listView.beginFooterAction();
    this.fragment.loadList(false);
  }
}
