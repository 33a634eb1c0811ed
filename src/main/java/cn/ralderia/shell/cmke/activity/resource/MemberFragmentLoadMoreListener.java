/*
 * Works like the creator listener but for CMResourceCooperateMemberFragment: when the action fires
 * with no articles, it shows loading and calls requestList with true, and otherwise does nothing.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

final class MemberFragmentLoadMoreListener implements ActionListener
{
  final CMResourceCooperateMemberFragment fragment;

  MemberFragmentLoadMoreListener(CMResourceCooperateMemberFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onAction()
  {
    if (this.fragment.articles.size() == 0)
    {
      this.fragment.noDataView.showLoading();
      CMResourceCooperateMemberFragment.requestList(this.fragment, true);
    }
  }
}
