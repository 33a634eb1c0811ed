/*
 * Action handler for the empty-list view that, only when no questions are loaded, shows the
 * loading state and calls registerLogoutReceiver(true).
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.view.ActionListener;

final class QAEmptyListListener
  implements ActionListener
{
  final CMSessionQAndAActivity owner;

  QAEmptyListListener(CMSessionQAndAActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onAction()
  {
    if (this.owner.questions.size() == 0)
    {
      this.owner.noDataView.showLoading();
      this.owner.registerLogoutReceiver(true);
    }
  }
}
