/*
 * Background step of the question-and-answer submission that converts the unwrapped server
 * response into an AppsArticle for SubmitCallback to check.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SubmitArticleParser
  implements ResultSupplier
{
  final SubmitRequestListener owner;
  private final String json;

  SubmitArticleParser(SubmitRequestListener owner, String json)
  {
    this.owner = owner;
    this.json = json;
  }

  @Override
  public final Object callback()
  {
    return AppsArticle.toAppsArticle(this.json);
  }
}
