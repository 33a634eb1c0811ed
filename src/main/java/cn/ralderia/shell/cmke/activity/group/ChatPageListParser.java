/*
 * Background task body that parses a stripped response string into a page-list result with
 * AppsArticle.toPageList and returns it for a result callback on the chat activity.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ChatPageListParser implements ResultSupplier {
   private final String content;
   final CMGroupChatActivity activity;

   ChatPageListParser(CMGroupChatActivity activity, String content) {
      this.activity = activity;
      this.content = content;
   }

   @Override
   public final Object callback() {
      return AppsArticle.toPageList(this.content);
   }
}
