/*
 * When its action fires and the creator fragment's list is empty, shows the no-data view's loading
 * state and then calls requestList with true; if the list has items, the action does nothing.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

final class CreatorFragmentLoadMoreListener implements ActionListener
{
  final CMResourceCooperateMemberFragment4Creator fragment;

  CreatorFragmentLoadMoreListener(CMResourceCooperateMemberFragment4Creator fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onAction()
  {
    if (this.fragment.isListEmpty())
    {
      this.fragment.noDataView.showLoading();
      CMResourceCooperateMemberFragment4Creator.requestList(this.fragment, true);
    }
  }
}
