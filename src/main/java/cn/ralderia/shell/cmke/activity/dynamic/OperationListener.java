/*
 * Callbacks from DynamicOperationAdapter for taps on the more row and on a member avatar.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.database.entity.DynamicOperationArticle;

public interface OperationListener {
   void onMoreClick();

   void onMemberClick(DynamicOperationArticle article);
}
