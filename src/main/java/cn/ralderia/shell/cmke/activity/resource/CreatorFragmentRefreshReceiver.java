/*
 * Broadcast receiver that refreshes the fragment when an updated article is broadcast. It accepts
 * only the refresh action that carries a detailArticle extra, and it rebinds that article together
 * with the broadcast tag list.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

final class CreatorFragmentRefreshReceiver extends BroadcastReceiver {
    final CMResourceDetailForCreatorFragment fragment;

    CreatorFragmentRefreshReceiver(CMResourceDetailForCreatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("RECEIVE_REFRESH_DETAIL_ARTICLE") && intent.getExtras() != null && intent.getExtras().get("detailArticle") != null) {
            AppsArticle resultArticle = (AppsArticle) intent.getExtras().get("detailArticle");
            // Updates are ignored until the fragment has its own article and the two ids match
            // after trimming, so a broadcast about another article changes nothing.
            if (fragment.detailArticle != null && AppUtils.isEqualTrimmed(fragment.detailArticle.getId(), resultArticle.getId())) {
                fragment.detailArticle = resultArticle;
                // The tags extra may be absent, in which case bindArticle receives a null list.
                List tagList = (List) intent.getExtras().get("tags");
                fragment.bindArticle(fragment.detailArticle, null, tagList);
            }
        }
    }
}
