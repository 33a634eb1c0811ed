/*
 * Dismisses the dialog and opens CMStudyDetailActivity on a fixed guide article. The AppsArticle
 * is built locally rather than loaded.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class StudyGuideDialogClickListener implements DialogInterface.OnClickListener {

    final CMResourceDetailActivityV32 activity;

    StudyGuideDialogClickListener(CMResourceDetailActivityV32 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The fixed id "461" and the title are the only article fields set before the object is
        // sent as the "detail" extra.
        AppsArticle guideArticle = new AppsArticle();
        guideArticle.setId("461");
        guideArticle.setTitle("竞争力攻略");
        Intent intent = new Intent(activity, CMStudyDetailActivity.class);
        intent.putExtra("title", "竞争力攻略");
        intent.putExtra("detail", guideArticle);
        intent.putExtra("advKey", "news");
        activity.startActivity(intent);
    }
}
