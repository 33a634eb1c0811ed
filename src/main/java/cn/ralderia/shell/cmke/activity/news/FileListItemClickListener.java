/*
 * Opens the file detail screen for the tapped row, passing the row's article as the "detail" extra
 * and the list's advKey.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FileListItemClickListener implements AdapterView.OnItemClickListener {
    final CMFileListActivity activity;

    FileListItemClickListener(CMFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position indexes articles directly, so the rows and articles must keep the same
        // order. The article rides in the Intent, which needs it to be Serializable or Parcelable.
        AppsArticle article = (AppsArticle) this.activity.articles.get(position);
        Intent intent = new Intent(this.activity, CMFileDetailActivity.class);
        intent.putExtra("detail", article);
        // The list's advKey becomes the detail screen's advKey.
        intent.putExtra("advKey", this.activity.advKey);
        this.activity.startActivity(intent);
    }
}
