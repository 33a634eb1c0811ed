/*
 * Shows an answer page string it is given if that string is non-empty, then posts the getAnswer
 * form with the same params; AnswerRequestListener receives the server reply.
 */
package cn.ralderia.shell.cmke.activity.session;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class AnswerLoadCallback
  implements ResultCallback
{
  final CMSessionQAndAActivity owner;
  private final String url;
  private final int page;
  private final Map params;
  private final boolean refresh;

  AnswerLoadCallback(CMSessionQAndAActivity owner, String url, int page, Map params, boolean refresh)
  {
    this.owner = owner;
    this.url = url;
    this.page = page;
    this.params = params;
    this.refresh = refresh;
  }

  @Override
  public final void callback(Object result)
  {
    if (result != null)
    {
      String str = (String)result;
      // This path passes refresh as true and false as the last argument, while
      // AnswerRequestListener passes the caller's refresh flag and true.
      if (!AppUtils.isNullOrEmpty(str))
        this.owner.handleAnswerList(true, this.url, str, this.page, false);
    }
    // Runs whether or not a result was shown first, so the list is filled from the server even
    // when nothing was given in advance.
    this.owner.primaryHelper.postForm(new AnswerRequestListener(this, this.refresh, this.page), "visitor/cms/member/getAnswer.htm", this.params, "visitor/cms/member/getAnswer.htm");
  }
}
