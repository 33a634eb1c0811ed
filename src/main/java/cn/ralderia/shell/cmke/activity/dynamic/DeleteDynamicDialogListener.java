/*
 * Handles the choices in the copy-and-delete dialog shown for the user's own post. Copy and cancel
 * simply clear the activity's isLoading flag. Delete opens a second confirmation dialog, whose
 * confirm and cancel buttons and dismiss listener take over clearing the flag.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.CustomDialog;
import cn.ralderia.shell.cmke.view.DialogCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class DeleteDynamicDialogListener implements DialogCallback {
    final ArticleLongClickListener owner;
    private final int position;
    private final AppsArticle article;

    DeleteDynamicDialogListener(ArticleLongClickListener owner, int position, AppsArticle article) {
        this.owner = owner;
        this.position = position;
        this.article = article;
    }

    @Override
    public void onDelete() {
        CustomDialogBuilder builder = new CustomDialogBuilder(owner.activity);
        builder.setDefaultTitle();
        builder.setMessage("是否删除此动态？");
        builder.setConfirmButton("删除", new ConfirmDeleteOnClick(this, position, article));
        builder.setCancelButton("取消", new CancelDeleteOnClick(this));
        CustomDialog dialog = builder.create();
        // ResetFlagOnDismiss also clears isLoading whenever the dialog invokes it, not only
        // through the two buttons.
        dialog.setListener(new ResetFlagOnDismiss(this));
        dialog.show();
    }

    @Override
    public void onCopy() {
        owner.activity.isLoading = false;
    }

    @Override
    public void onCancel() {
        owner.activity.isLoading = false;
    }
}
