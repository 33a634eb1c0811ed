/*
 * Dialog button handler on the Fuhua editing activity that only closes the dialog; it calls
 * nothing on the activity and sends no tag request.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

/**
 * 对话框关闭回调
 */
final class FuhuaInfoTagDeleteDismissListener implements DialogInterface.OnClickListener {
    
    final CMSessionUserInfoEditing4FuhuaActivity activity;
    
    FuhuaInfoTagDeleteDismissListener(CMSessionUserInfoEditing4FuhuaActivity act) {
        activity = act;
    }
    
    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
    
}
