/*
 * Listens for a broadcast with action RECEIVE_REFRESH_DETAIL_ARTICLE that carries a detailArticle
 * extra. When that article's id matches the one the creator activity shows, it replaces
 * activity.article and calls showDetail with the broadcast's tags list. A broadcast with any other
 * action, no extras or no article is ignored.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

final class ArticleRefreshReceiver extends BroadcastReceiver {
    final CMResourceDetailForCreatorActivity activity;

    ArticleRefreshReceiver(CMResourceDetailForCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("RECEIVE_REFRESH_DETAIL_ARTICLE")
                && intent.getExtras() != null
                && intent.getExtras().get("detailArticle") != null) {
            AppsArticle refreshed = (AppsArticle) intent.getExtras().get("detailArticle");
            // The null check means nothing is replaced before the activity has its own article.
            // The ids are compared with AppUtils.isEqualTrimmed.
            if (activity.article != null && AppUtils.isEqualTrimmed(activity.article.getId(), refreshed.getId())) {
                activity.article = refreshed;
                // The tags extra may be absent, in which case showDetail receives null for it.
                List tags = (List) intent.getExtras().get("tags");
                activity.showDetail(activity.article, null, tags);
            }
        }
    }
}
