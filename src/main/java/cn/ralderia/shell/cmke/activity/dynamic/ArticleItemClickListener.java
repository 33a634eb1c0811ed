/*
 * Opens an article's detail screen when a list row is tapped, but only when
 * LoginSession.requireLogin returns true for the current activity.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class ArticleItemClickListener implements AdapterView.OnItemClickListener {
   final CMDynamicFragment fragment;

   ArticleItemClickListener(CMDynamicFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      if(LoginSession.requireLogin(this.fragment.getActivity())) {
         // Each entry of fragment.articles is a map with the AppsArticle under the article key,
         // and position indexes that list directly.
         AppsArticle article = (AppsArticle)((Map)this.fragment.articles.get(position)).get("article");
         Intent intent = new Intent(this.fragment.getActivity(), CMDynamicActivity.class);
         intent.putExtra("param", article);
         intent.putExtra("detail", true);
         this.fragment.startActivity(intent);
      }

   }
}
