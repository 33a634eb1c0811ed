/*
 * Handles the "download now" button on the enroll-success dialog. It splits the article's ppts
 * list, starts the download through the activity's sessionManager, shows a confirmation and closes
 * the first dialog. Finally it stores the same "_DownloadFlag" preference that
 * CourseItemActionHandler checks, so the download prompt is not offered again for this article.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.util.PrefsUtil;

import java.util.Arrays;
import java.util.List;

final class EnrollDownloadListener implements DialogInterface.OnClickListener {
    private final AppsArticle article;
    final EnrollResultCallback owner;

    EnrollDownloadListener(EnrollResultCallback owner, AppsArticle article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // ppts is split on commas, so "a,b" gives two entries and an empty string gives one empty
        // entry. A null value from getPpts() would throw before anything is shown.
        List ppts = Arrays.asList(this.article.getPpts().split(","));
        // The activity is reached through two owners: EnrollResultCallback, then
        // EnrollRequestListener.
        this.owner.owner.activity.sessionManager.startDownload(ppts, this.owner.owner.activity, this.article.getId());
        CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(this.owner.owner.activity);
        dialogBuilder.setDefaultTitle();
        dialogBuilder.setMessage("现在后台帮你下载啦^_^");
        dialogBuilder.setConfirmButton("确定", new EnrollDownloadDismissListener(this));
        dialogBuilder.create().show();
        // The enroll dialog is closed only after the confirmation is shown. The flag below is
        // written last, so it is not stored if any earlier step throws.
        dialog.dismiss();
        // 标记该课件已开始缓存，避免重复提示
        PrefsUtil.putPref(this.owner.owner.activity.getApplicationContext(), String.valueOf(this.article.getId()) + "_DownloadFlag", "1",
                5);
    }
}
