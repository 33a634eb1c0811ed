/*
 * Refreshes the investor detail fragment when a refresh-detail broadcast carries an article whose
 * trimmed id matches the one shown. It replaces fragment.article and rebinds it with the
 * broadcast's question and member-answer lists.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

final class DetailArticleReceiver extends BroadcastReceiver {
    final CMResourceDetailForInvestorFragment fragment;
    DetailArticleReceiver(CMResourceDetailForInvestorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("RECEIVE_REFRESH_DETAIL_ARTICLE") && intent.getExtras() != null && intent.getExtras().get("detailArticle") != null) {
            AppsArticle article = (AppsArticle) intent.getExtras().get("detailArticle");
            // Broadcasts for other articles, or any that arrive before an article is shown, are
            // ignored. Either list may be null if the extras lack it.
            if (fragment.article != null && AppUtils.isEqualTrimmed(fragment.article.getId(), article.getId())) {
                fragment.article = article;
                List questionList = (List) intent.getExtras().get("questionList");
                List memberAnswerList = (List) intent.getExtras().get("memberAnswerList");
                fragment.bindDetail(fragment.article, null, questionList, memberAnswerList);
            }
        }
    }
}
