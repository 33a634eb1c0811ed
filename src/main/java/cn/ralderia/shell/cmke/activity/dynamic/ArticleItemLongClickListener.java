/*
 * Shows a dialog for a long-pressed article row, built from the article's description text. If the
 * article's member ID equals the logged-in member's ID, it is a copy-and-delete dialog; otherwise
 * it is copy-only. Delete choices go through ArticleDeleteDialogCallback, which carries the row
 * position and the article.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.view.ActionDialog;
import cn.ralderia.shell.cmke.view.CopyDeleteDialogBuilder;
import cn.ralderia.shell.cmke.view.CopyDialogBuilder;
import cn.ralderia.shell.cmke.view.StyledDialog;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class ArticleItemLongClickListener implements AdapterView.OnItemLongClickListener {
   final CMDynamicFragment fragment;

   ArticleItemLongClickListener(CMDynamicFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
      // This is the same lookup as the click listener: the row map at position, then its article
      // entry.
      AppsArticle article = (AppsArticle)((Map)this.fragment.articles.get(position)).get("article");
      String desc;
      StyledDialog copyDialog;
      // Own articles offer delete as well as copy
      if(article.getMemberId().equals(LoginSession.getCurrentMemberId(this.fragment.getActivity()))) {
         desc = article.getDesc();
         ActionDialog actionDialog = (new CopyDeleteDialogBuilder(this.fragment.getActivity(), desc)).build();
         actionDialog.setCanceledOnTouchOutside(true);
         // setCallback is a static call on the ActionDialog class rather than a call on
         // actionDialog, and it runs before show.
         ActionDialog.setCallback(new ArticleDeleteDialogCallback(this, position, article));
         actionDialog.show();
      } else {
         desc = article.getDesc();
         copyDialog = (new CopyDialogBuilder(this.fragment.getActivity(), desc)).build();
         copyDialog.setCanceledOnTouchOutside(true);
         copyDialog.show();
      }

      // Returning true consumes the long press, so no ordinary item click follows it.
      return true;
   }
}
