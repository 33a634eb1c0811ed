/*
 * Applies a parsed page map to the fragment. When refresh is set it first saves the params string
 * to the cache under the key and page. It then updates paging, adds the pageList items and
 * refreshes the adapter. In every case, including a null result or a failing cast, the list ends
 * its pull action, recomputes its last-page state and is shown.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;
import java.util.Map;

final class ResourceListFragmentLoadCallback
  implements ResultCallback
{
  final CMResourceListFragment fragment;
  private final boolean refresh;
  private final String key;
  private final String params;
  private final int page;
  private final boolean mainThread;

  ResourceListFragmentLoadCallback(CMResourceListFragment activity, boolean following, String cacheKey, String sessionParams, int requestPage, boolean isMainThread)
  {
    this.fragment = activity;
    this.refresh = following;
    this.key = cacheKey;
    this.params = sessionParams;
    this.page = requestPage;
    this.mainThread = isMainThread;
  }

  @Override
  public final void callback(Object obj)
  {
    if (obj != null)
    {
      try
      {
        if (this.refresh)
          AppsCacheManager.getInstance().saveCacheArticle(this.fragment.getActivity(), this.key, "", this.params, this.page);
        Map map = (Map)obj;
        List list = (List)map.get("pageList");
        this.fragment.updatePaging(map);
        // Items are cleared only when mainThread is set; otherwise the new page is appended after
        // those already shown.
        if (this.mainThread)
          this.fragment.items.clear();
        this.fragment.items.addAll(list);
        this.fragment.adapter.notifyDataSetChanged();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    this.fragment.listView.restoreAfterAction();
    this.fragment.listView.setLastPage(this.fragment.hasNextPage());
    this.fragment.showList();
  }
}
