/*
 * Background step of registration that converts the unwrapped server response into an AppsArticle,
 * whose status RegisterCallback then checks.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class RegisterArticleParser
  implements ResultSupplier
{
  final RegisterRequestListener owner;
  private final String json;

  RegisterArticleParser(RegisterRequestListener owner, String json)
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
