package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.j;

/**
 * a() reloads from the start (refresh true); b() loads further pages (refresh false).
 */
final class MemberFragmentRefreshListener implements j
{
  final CMResourceCooperateMemberFragment fragment;

  MemberFragmentRefreshListener(CMResourceCooperateMemberFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void a()
  {
    this.fragment.listView.i();
    CMResourceCooperateMemberFragment.requestList(this.fragment, true);
  }

  @Override
  public final void b()
  {
    this.fragment.listView.j();
    CMResourceCooperateMemberFragment.requestList(this.fragment, false);
  }
}
