/*
 * Dialog button handler that closes the dialog and opens CMStudyDetailActivity for a fixed
 * article. The article is built here with a hard-coded id and title, and is sent with the same
 * title and with news as advKey.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class StudyDetailClickListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForInvestorFragment fragment;
    StudyDetailClickListener(CMResourceDetailForInvestorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        dialogInterface.dismiss();
        // The article is built locally rather than loaded, so the detail screen receives only the
        // id and title set here.
        AppsArticle article = new AppsArticle();
        article.setId("461");
        article.setTitle("竞争力攻略");
        Intent intent = new Intent(fragment.getActivity(), CMStudyDetailActivity.class);
        intent.putExtra("title", "竞争力攻略");
        intent.putExtra("detail", article);
        intent.putExtra("advKey", "news");
        fragment.startActivity(intent);
    }
}
