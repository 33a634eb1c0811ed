/*
 * Opens the study detail screen for a tapped article in the media news list.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MediaNewsListItemClickListener implements AdapterView.OnItemClickListener {
    final CMMediaNewsListActivity activity;

    MediaNewsListItemClickListener(CMMediaNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Nothing happens unless requireLoginWithFlag returns true for this activity, with false
        // as its flag.
        if (LoginSession.requireLoginWithFlag(this.activity, false)) {
            // Position 0 is skipped. Any other position indexes activity.articles directly, and
            // the intent also carries the title of the activity's detail and isFromMedia set to
            // true.
            if (position != 0) {
                AppsArticle article = (AppsArticle) this.activity.articles.get(position);
                Intent intent = new Intent(this.activity, CMStudyDetailActivity.class);
                intent.putExtra("detail", article);
                intent.putExtra("title", this.activity.detail.getTitle());
                intent.putExtra("isFromMedia", true);
                this.activity.startActivity(intent);
            }
        }
    }
}
