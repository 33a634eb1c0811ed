package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

/**
 * Loads further comment pages. refresh is always false here, so each result is added to the comment
 * list rather than replacing it.
 */
final class ProjectDetailPagesRequestListener implements HttpRequestListener {
   final CMProjectDetailNewActivity activity;
   private final boolean refresh;
   ProjectDetailPagesRequestListener(CMProjectDetailNewActivity activity) {
      this.activity = activity;
      this.refresh = false;
   }

   @Override
   public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
   }

   @Override
   public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
      String json = AppUtils.removeFunctionWrapper(response, "null");
      AsyncTaskRunner.runAsync(new ProjectDetailPagesParser(this, json), new ProjectDetailPagesResultListener(this, this.refresh));
   }
}
