package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Turns a dynamic list response body into a page map through AppsArticle.toPageList.
 */
final class DynamicPageParseTask implements ResultSupplier {
   final CMDynamicFragment fragment;
   private final String responseBody;

   DynamicPageParseTask(CMDynamicFragment fragment, String responseBody) {
      this.fragment = fragment;
      this.responseBody = responseBody;
   }

   @Override
   public final Object callback() {
      return AppsArticle.toPageList(this.responseBody);
   }
}
