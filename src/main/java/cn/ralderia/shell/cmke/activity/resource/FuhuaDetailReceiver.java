package cn.ralderia.shell.cmke.activity.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Replaces the shown article when a refresh broadcast carries one with the same id.
 */
final class FuhuaDetailReceiver extends BroadcastReceiver {
	FuhuaDetailReceiver(CMResourceDetailForFuhuaActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
        // All three conditions must hold. The broadcast must also carry an action, because
        // getAction() is dereferenced directly.
        if (intent.getAction().equals("RECEIVE_REFRESH_DETAIL_ARTICLE") && intent.getExtras() != null && intent.getExtras().get("detailArticle") != null) {
            AppsArticle article = (AppsArticle) intent.getExtras().get("detailArticle");
            // Ids are compared trimmed. Nothing changes if no article is shown yet or the ids
            // differ.
            if (this.activity.detailArticle != null && AppUtils.isEqualTrimmed(this.activity.detailArticle.getId(), article.getId())) {
                this.activity.detailArticle = article;
                intent.getExtras().get("questionList");
                intent.getExtras().get("memberAnswerList");
                this.activity.bindArticle(this.activity.detailArticle);
            }
        }
    }
	 final CMResourceDetailForFuhuaActivity activity;
}
