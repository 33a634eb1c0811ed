/*
 * Background step of the project save flow that converts the unwrapped server response into an
 * AppsArticle for ProjectSaveCallback to inspect.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectArticleParser
  implements ResultSupplier
{
  final ProjectSaveRequestListener owner;
  private final String json;

  ProjectArticleParser(ProjectSaveRequestListener owner, String json)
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
