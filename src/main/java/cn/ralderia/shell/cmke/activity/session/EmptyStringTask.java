/*
 * Supplier that always returns an empty string; AnswerLoadCallback treats such a result as nothing
 * to show and goes straight to the server request.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;

final class EmptyStringTask
  implements ResultSupplier
{
  final CMSessionQAndAActivity owner;

  EmptyStringTask(CMSessionQAndAActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final Object callback()
  {
    return "";
  }
}
