/*
 * Broadcast receiver that swaps the fragment's shown article for one carried by a refresh
 * broadcast. It acts only when the action matches, the extras exist and contain "detailArticle",
 * and the fragment already holds an article.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FragmentDetailRefreshReceiver extends BroadcastReceiver {
	FragmentDetailRefreshReceiver(CMResourceDetailForFuhuaFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("RECEIVE_REFRESH_DETAIL_ARTICLE") && intent.getExtras() != null && intent.getExtras().get("detailArticle") != null) {
            AppsArticle article = (AppsArticle) intent.getExtras().get("detailArticle");
            // AppUtils.isEqualTrimmed compares the ids, so a broadcast for a different article
            // leaves the fragment unchanged and the redraw happens only for its own article.
            if (this.fragment.detail != null && AppUtils.isEqualTrimmed(this.fragment.detail.getId(), article.getId())) {
                this.fragment.detail = article;
                intent.getExtras().get("questionList");
                intent.getExtras().get("memberAnswerList");
                this.fragment.showArticle(this.fragment.detail);
            }
        }
    }
	 final CMResourceDetailForFuhuaFragment fragment;
}
