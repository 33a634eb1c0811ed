package cn.ralderia.shell.cmke.filters;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class TypeListRequestCallback
  implements HttpRequestListener
{
  TypeListRequestCallback(CMFilterTypeListActivity activity, boolean flag)
  {
    this.activity = activity;
    showLoading = flag;
  }

  /**
   * A failed load closes the screen. The loading indicator is stopped only when this request
   * showed it.
   */
  public final void httpRequestDidFail(HttpRequester httprequester, String s, String s1)
  {
    if (showLoading)
      activity.stopLoading2();
    activity.finish();
  }

  public final void httpRequestDidFinish(HttpRequester httprequester, String s, String s1, String s2)
  {
    // The body goes through removeFunctionWrapper before populateTags receives it along with the
    // request URL.
    s1 = AppUtils.removeFunctionWrapper(s1, "null");
    activity.populateTags(showLoading, httprequester.requestUrl, s1, true);
  }

  final CMFilterTypeListActivity activity;
  private final boolean showLoading;
}
