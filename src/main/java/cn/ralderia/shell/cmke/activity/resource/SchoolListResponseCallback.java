/*
 * Receives cached school-list JSON as its result. Non-empty JSON is shown at once through
 * handleLoadResult with refresh true and a final false. In every case the list is then requested
 * from the server by a form post to v32/member/school/list.htm, and the reply goes to
 * SchoolListHttpCallback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class SchoolListResponseCallback implements ResultCallback
{
  private final String keyword;
  private final int page;
  private final Map params;
  private final boolean refresh;
  final CMResourceSchoolListActivity activity;

  SchoolListResponseCallback(CMResourceSchoolListActivity activity, String cacheUrlKey, int page, Map params, boolean refresh)
  {
    this.activity = activity;
    // The value received as cacheUrlKey is kept in keyword and used as the key when the cached
    // JSON is applied.
    this.keyword = cacheUrlKey;
    this.page = page;
    this.params = params;
    this.refresh = refresh;
  }

  @Override
  public void callback(Object result)
  {
    if ((result != null))
    {
      String json = (String)result;
      if (!AppUtils.isNullOrEmpty(json))
        this.activity.handleLoadResult(true, this.keyword, json, this.page, false);
    }
    this.activity.httpRequest.postForm(new SchoolListHttpCallback(this, this.refresh, this.page), "v32/member/school/list.htm", this.params, "v32/member/school/list.htm");
  }
}
