/*
 * Background parser that turns a creator-list response body into a page result via
 * AppsArticle.toPageList, run as a ResultSupplier.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CreatorPageListParser implements ResultSupplier {
   final CMDynamicCreatorListFragment fragment;
   private final String responseBody;

   CreatorPageListParser(CMDynamicCreatorListFragment fragment, String responseBody) {
      this.fragment = fragment;
      this.responseBody = responseBody;
   }

   @Override
   public final Object callback() {
      return AppsArticle.toPageList(this.responseBody);
   }
}
