/*
 * Background task started by GroupPageListCallback that saves a cache article for the group id and
 * title through AppsCacheManager. It returns null because it is run without a result callback.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class GroupListFetcher implements ResultSupplier {
   private final String groupId;
   private final String title;
   final GroupPageListCallback parent;

   GroupListFetcher(GroupPageListCallback parent, String groupId, String title) {
      this.parent = parent;
      this.groupId = groupId;
      this.title = title;
   }

   @Override
   public final Object callback() {
      AppsCacheManager.getInstance();
      AppsCacheManager.saveCacheArticle(this.parent.activity, this.groupId, "", this.title, 1);
      return null;
   }
}
