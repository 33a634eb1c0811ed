/*
 * Parses the given JSON into a page map through AppsArticle.toPageList;
 * ResourceListFragmentLoadCallback reads the pageList entry of such a map.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class ResourceListFragmentPageParser
  implements ResultSupplier
{
  final CMResourceListFragment fragment;
  private final String json;

  ResourceListFragmentPageParser(CMResourceListFragment fragment, String cacheJson)
  {
    this.fragment = fragment;
    this.json = cacheJson;
  }

  @Override
  public final Object callback()
  {
    return AppsArticle.toPageList(this.json);
  }
}
