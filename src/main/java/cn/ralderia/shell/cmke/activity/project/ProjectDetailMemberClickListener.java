/*
 * Click handler that opens CMResourceDetailActivity for the member of a given article. It passes a
 * new AppsArticle holding only that member's id and type as the detail extra. The article is
 * captured at construction, so each listener always points at the member it was made for.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectDetailMemberClickListener implements View.OnClickListener {
   private final AppsArticle article;
   final CMProjectDetailNewActivity activity;
   ProjectDetailMemberClickListener(CMProjectDetailNewActivity activity, AppsArticle article) {
      this.activity = activity;
      this.article = article;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.activity, CMResourceDetailActivity.class);
      AppsArticle detail = new AppsArticle();
      detail.setMemberId(this.article.getMemberId());
      detail.setMemberType(this.article.getMemberType());
      intent.putExtra("detail", detail);
      this.activity.startActivity(intent);
   }
}
