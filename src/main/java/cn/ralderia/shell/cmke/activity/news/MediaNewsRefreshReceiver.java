package cn.ralderia.shell.cmke.activity.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Adds one to the browse count of a listed article when a refresh broadcast names its id.
 */
final class MediaNewsRefreshReceiver extends BroadcastReceiver {
    final CMMediaNewsListFragment fragment;

    MediaNewsRefreshReceiver(CMMediaNewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The broadcast needs extras. The id must be a String.
        if (intent.getAction().equals("RECEIVE_REFRESH_NEWS_BROWSE_COUNT") && intent.getExtras().get("id") != null) {
            String id = (String) intent.getExtras().get("id");
            for (int i = 0; i < this.fragment.articles.size(); ++i) {
                AppsArticle article = (AppsArticle) this.fragment.articles.get(i);
                if (AppUtils.isEqualTrimmed(article.getId(), id)) {
                    // A missing or unparseable count starts at 0, so it becomes 1.
                    int count = AppUtils.toInteger(article.getBrowseCount(), 0).intValue();
                    ++count;
                    article.setBrowseCount(String.valueOf(count));
                    this.fragment.adapter.notifyDataSetChanged();
                    // Only the first article with a matching id is updated.
                    break;
                }
            }
        }
    }
}
