/*
 * Opens the news list for a tapped media item after the login check passes, passing the item as
 * the "detail" extra.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MediaItemClickListener implements AdapterView.OnItemClickListener {

    final CMMediaListActivity activity;

    MediaItemClickListener(CMMediaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                                  long id)
    {
        // When requireLoginWithFlag returns false nothing opens. The position indexes articles
        // directly.
        if (LoginSession.requireLoginWithFlag(this.activity, false)) {
            AppsArticle item = (AppsArticle) this.activity.articles.get(position);
            Intent intent = new Intent(this.activity, CMMediaNewsListActivity.class);
            intent.putExtra("detail", item);
            this.activity.startActivity(intent);
        }
    }
}
