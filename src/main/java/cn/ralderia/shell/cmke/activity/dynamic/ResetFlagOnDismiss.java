/*
 * Callback set on the delete-post confirmation dialog; when invoked, it clears the activity's
 * isLoading flag.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.view.Callback;

final class ResetFlagOnDismiss implements Callback {
    final DeleteDynamicDialogListener owner;

    ResetFlagOnDismiss(DeleteDynamicDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.owner.activity.isLoading = false;
    }
}
