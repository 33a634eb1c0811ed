/*
 * Background step that converts the unwrapped project-service response into an AppsArticle for
 * ProjectServiceCallback to display.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectServiceParser
  implements ResultSupplier
{
  final ProjectServiceRequestListener owner;
  private final String json;

  ProjectServiceParser(ProjectServiceRequestListener owner, String json)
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
