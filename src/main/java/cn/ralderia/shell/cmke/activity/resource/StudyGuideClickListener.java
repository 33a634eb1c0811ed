/*
 * Dismisses the dialog, then opens CMStudyDetailActivity for a fixed article. It builds a new
 * AppsArticle with only its id and title set, and passes it as the "detail" extra alongside a
 * "title" extra and an "advKey" extra of "news". The id and title are literals, so every click
 * opens the same page whatever the activity's state.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class StudyGuideClickListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForCreatorActivity activity;

    StudyGuideClickListener(CMResourceDetailForCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppsArticle article = new AppsArticle();
        article.setId("461");
        article.setTitle("竞争力攻略");
        Intent intent = new Intent(this.activity, CMStudyDetailActivity.class);
        intent.putExtra("title", "竞争力攻略");
        intent.putExtra("detail", article);
        intent.putExtra("advKey", "news");
        this.activity.startActivity(intent);
    }
}
