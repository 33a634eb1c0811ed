/*
 * Replaces the activity's news list with the parsed columns, with the "全部" placeholder first, and
 * refreshes the adapter; loading is ended in every case, including a null result or a failing
 * cast.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

final class NewsListResultCallback
  implements ResultCallback
{
  final NewsListHttpCallback listener;

  NewsListResultCallback(NewsListHttpCallback refreshFlag2)
  {
    this.listener = refreshFlag2;
  }

  @Override
  public final void callback(Object obj)
  {
    if (obj != null)
    {
      try
      {
        List newsList = (List)obj;
        // Clearing before adding keeps a repeated pull-down from duplicating columns; a null
        // result leaves the old list as it was.
        this.listener.activity.newsList.clear();
        // first entry stands for "all columns"
        AppsArticle articles = new AppsArticle();
        articles.setColumnName("全部");
        this.listener.activity.newsList.add(articles);
        this.listener.activity.newsList.addAll(newsList);
        this.listener.activity.adapter.notifyDataSetChanged();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    this.listener.activity.stopLoading2();
  }
}
