package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * Runs off the main thread and reads cached JSON only while the list is empty.
 */
final class MemberFragmentLoadTask
implements ResultSupplier
{
  private final String keyword;
  final CMResourceCooperateMemberFragment fragment;

  MemberFragmentLoadTask(CMResourceCooperateMemberFragment fragment, String keyword)
  {
    this.fragment = fragment;
    this.keyword = keyword;
  }

  @Override
  public final Object callback()
  {
    String cachedJson = "";
    if (this.fragment.articles.size() == 0)
      cachedJson = AppsCacheManager.getInstance().getCachedJson(this.fragment.getActivity(), this.keyword, "");
    // Returns "" when the list already has items, so the callback skips showing the cache.
    return cachedJson;
  }
}
