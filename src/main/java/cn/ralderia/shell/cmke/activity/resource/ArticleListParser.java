/*
 * Supplies AsyncTaskRunner with the news column list, parsed from the response JSON by
 * AppsArticle.toArray; NewsListHttpCallback passes in the string and NewsListResultCallback
 * receives the result.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

final class ArticleListParser
  implements ResultSupplier
{
  final NewsListHttpCallback listener;
  private final String json;

  ArticleListParser(NewsListHttpCallback refreshFlag, String json)
  {
    this.listener = refreshFlag;
    this.json = json;
  }

  @Override
  public final Object callback()
  {
    return AppsArticle.toArray(this.json);
  }
}
