/*
 * Opens the study detail screen for an article id fixed at construction. Only the id is set on a
 * fresh AppsArticle, which is passed as "detail" along with a fixed title and an isFromNews flag
 * of true. The tapped view is first disabled for a while through AppUtils.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class StudyDetailClickListener implements View.OnClickListener {
    private final String articleId;
    final CMTabShareActivityOrigin origin;

    StudyDetailClickListener(final CMTabShareActivityOrigin origin, final String articleId) {
        this.origin = origin;
        this.articleId = articleId;
    }

    public final void onClick(final View v) {
        AppUtils.disableViewTemporarily(v);
        AppsArticle article = new AppsArticle();
        article.setId(this.articleId);
        Intent intent = new Intent(this.origin, CMStudyDetailActivity.class);
        intent.putExtra("detail", article);
        intent.putExtra("title", "星河快讯");
        intent.putExtra("isFromNews", true);
        this.origin.startActivity(intent);
    }
}
