/*
 * Opens the resource detail screen for one article when its view is tapped. The article is passed
 * as the detail extra, and the screen is started from the adapter's context.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MediaNewsItemClickListener implements View.OnClickListener {
    final MediaNewsListAdapter adapter;
    private final AppsArticle article;

    MediaNewsItemClickListener(MediaNewsListAdapter adapter, AppsArticle article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, CMResourceDetailActivity.class);
        intent.putExtra("detail", this.article);
        this.adapter.context.startActivity(intent);
    }
}
