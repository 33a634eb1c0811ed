/*
 * Applies one page result to a member fragment, then settles the list view and the no-data view.
 * The result must be a Map whose "pageList" entry holds the new rows. saveCache decides whether
 * those rows replace the current articles or are appended to them. Any exception while applying is
 * printed and swallowed, so the list view is restored afterwards in every case.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;
import java.util.Map;

final class MemberFragmentPageCallback
implements ResultCallback
{
  private final String cacheKey;
  final CMResourceCooperateMemberFragment fragment;
  private final int pageIndex;
  private final boolean refresh;
  private final boolean saveCache;
  private final String url;

  MemberFragmentPageCallback(CMResourceCooperateMemberFragment fragment, boolean refresh, boolean saveCache, String cacheKey, String url, int pageIndex)
  {
    this.fragment = fragment;
    this.refresh = refresh;
    this.saveCache = saveCache;
    this.cacheKey = cacheKey;
    this.url = url;
    this.pageIndex = pageIndex;
  }

  @Override
  public final void callback(Object result)
  {
    if (result != null)
    {
      try
      {
        // On refresh, the cache save starts before the result is cast, so it runs whether or not
        // the steps below succeed.
        if (this.refresh)
          AsyncTaskRunner.runAsync(new MemberFragmentSaveCacheTask(this, this.cacheKey, this.url, this.pageIndex), null);
        Map pageData = Map.class.cast(result);
        List pageList = (List)pageData.get("pageList");
        this.fragment.updatePaging(pageData);
        if (this.saveCache)
          this.fragment.articles.clear();
        this.fragment.articles.addAll(pageList);
        this.fragment.adapter.notifyDataSetChanged();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    this.fragment.listView.restoreAfterAction();
    this.fragment.listView.setLastPage(this.fragment.isLastPage());
    // After a refresh, an empty list shows the not-found message; after a load-more call, the view
    // is hidden only when rows exist and is otherwise left as it was.
    if (this.refresh)
    {
      if (this.fragment.articles.size() == 0)
        this.fragment.noDataView.showEmptyMessage("没有找到你要的信息哟~");
      else
        this.fragment.noDataView.hide();
    }
    else if (this.fragment.articles.size() > 0)
      this.fragment.noDataView.hide();
  }
}
