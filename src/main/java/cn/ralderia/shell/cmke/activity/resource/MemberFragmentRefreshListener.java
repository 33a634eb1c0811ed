/*
 * Begins the list view's header or footer action before each request so the gesture shows
 * progress. The page and request callbacks end that action with restoreAfterAction.
 */
package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * onPullDownToRefresh() reloads from the start (refresh true); onPullUpToRefresh() loads further pages (refresh false).
 */
final class MemberFragmentRefreshListener implements OnRefreshListener
{
  final CMResourceCooperateMemberFragment fragment;

  MemberFragmentRefreshListener(CMResourceCooperateMemberFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onPullDownToRefresh()
  {
    this.fragment.listView.beginHeaderAction();
    CMResourceCooperateMemberFragment.requestList(this.fragment, true);
  }

  @Override
  public final void onPullUpToRefresh()
  {
    this.fragment.listView.beginFooterAction();
    CMResourceCooperateMemberFragment.requestList(this.fragment, false);
  }
}
