/*
 * Dialog button handler for the investor editing activity. On a press it closes the dialog and
 * then asks the activity to delete the stored tag text from the stored article through
 * deleteTagRemote.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ConfirmArticleClickListener implements DialogInterface.OnClickListener {
    final CMSessionUserInfoEditing4InvestorActivity activity;
    private final AppsArticle article;
    private final String text;

    ConfirmArticleClickListener(CMSessionUserInfoEditing4InvestorActivity activity, AppsArticle article, String text) {
        this.activity = activity;
        this.article = article;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.deleteTagRemote(this.article, this.text);
    }
}
