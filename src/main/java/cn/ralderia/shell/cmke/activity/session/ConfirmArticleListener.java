/*
 * Dialog button handler for the user-info editing activity. On a press it closes the dialog and
 * then calls deleteTag with the article and tag text captured when it was created.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ConfirmArticleListener implements DialogInterface.OnClickListener {
    final CMSessionUserInfoEditingActivity activity;
    private final AppsArticle article;
    private final String text;

    ConfirmArticleListener(CMSessionUserInfoEditingActivity activity, AppsArticle article, String text) {
        this.activity = activity;
        this.article = article;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.deleteTag(this.article, this.text);
    }
}
