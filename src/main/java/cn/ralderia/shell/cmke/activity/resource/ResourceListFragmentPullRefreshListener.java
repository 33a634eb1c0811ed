package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.j;

/**
 * The two handlers call loadList with true and false respectively.
 */
final class ResourceListFragmentPullRefreshListener
  implements j
{
  final CMResourceListFragment fragment;

  ResourceListFragmentPullRefreshListener(CMResourceListFragment activity)
  {
    this.fragment = activity;
  }

  @Override
  public final void a()
  {
    this.fragment.listView.i();
    this.fragment.loadList(true);
  }

  @Override
  public final void b()
  {
    this.fragment.listView.j();
    this.fragment.loadList(false);
  }
}
