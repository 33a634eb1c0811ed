/*
 * Background task body that parses the stripped response held for ChatHttpListener into a page
 * list with AppsArticle.toPageList, for DeleteResultCallback to read.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PageListParser implements ResultSupplier {
   private final String content;
   final ChatHttpListener parent;

   PageListParser(ChatHttpListener parent, String content) {
      this.parent = parent;
      this.content = content;
   }

   @Override
   public final Object callback() {
      return AppsArticle.toPageList(this.content);
   }
}
