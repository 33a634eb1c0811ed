/*
 * Implements the adapter callbacks for CMDynamicOperationActivity: a tap on the more row loads the
 * next batch, and a tap on an avatar opens that member's detail page.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.database.entity.DynamicOperationArticle;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class OperationActionListener implements OperationListener {
   final CMDynamicOperationActivity activity;


   OperationActionListener(CMDynamicOperationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onMoreClick() {
      // Passes false, as the pull-up gestures elsewhere do when loading the next page.
      this.activity.loadItems(false);
   }

   @Override
   public final void onMemberClick(DynamicOperationArticle article) {
      Intent intent = new Intent(this.activity, CMResourceDetailActivity.class);
      // Only the member id is set, so the detail screen receives an otherwise empty AppsArticle.
      AppsArticle member = new AppsArticle();
      member.setMemberId(article.getMemberId());
      intent.putExtra("detail", member);
      this.activity.startActivity(intent);
   }
}
