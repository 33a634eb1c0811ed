/*
 * Handles the "download now" button of the prompt CourseItemActionHandler shows for enrolled
 * articles. It splits the article's ppts list, starts the download through the activity's
 * sessionManager, shows a confirmation and closes the prompt. Finally it stores "1" under the
 * article's "_DownloadFlag" key, which stops onArticleAction from prompting again.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.util.PrefsUtil;

import java.util.Arrays;
import java.util.List;

final class PreloadDownloadListener implements DialogInterface.OnClickListener {
    private final AppsArticle article;
    final CourseItemActionHandler owner;

    PreloadDownloadListener(CourseItemActionHandler owner, AppsArticle article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // ppts is comma-separated, so "a,b" yields two entries and "" yields one empty entry. A
        // null value would throw here.
        List ppts = Arrays.asList(this.article.getPpts().split(","));
        // The list, the activity and the article id are handed to sessionManager together; the
        // activity is reached through the owning CourseItemActionHandler.
        this.owner.activity.sessionManager.startDownload(ppts, this.owner.activity, this.article.getId());
        CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(this.owner.activity);
        dialogBuilder.setDefaultTitle();
        dialogBuilder.setMessage("现在后台帮你下载啦^_^");
        dialogBuilder.setConfirmButton("确定", new DownloadStartedDismissListener(this));
        dialogBuilder.create().show();
        // The prompt is closed after the confirmation is shown. The flag is written last, so a
        // throw in an earlier step leaves the prompt eligible next time.
        dialog.dismiss();
        // 标记该课件已开始缓存，避免重复提示
        PrefsUtil.putPref(this.owner.activity.getApplicationContext(), String.valueOf(this.article.getId()) + "_DownloadFlag", "1",
                5);
    }
}
