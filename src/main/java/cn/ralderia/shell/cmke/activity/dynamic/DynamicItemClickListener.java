/*
 * Opens a tapped list row as a detail view. It reads the AppsArticle stored under the "article"
 * key of the row map at the tapped position, then starts CMDynamicActivity again with that article
 * and a detail flag of true.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class DynamicItemClickListener implements AdapterView.OnItemClickListener {
    final CMDynamicActivity activity;

    DynamicItemClickListener(final CMDynamicActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        AppsArticle article = (AppsArticle) ((Map) this.activity.articles.get(position)).get("article");
        Intent intent = new Intent(this.activity, CMDynamicActivity.class);
        intent.putExtra("param", article);
        intent.putExtra("detail", true);
        this.activity.startActivity(intent);
    }
}
