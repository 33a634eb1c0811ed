/*
 * Dialog button handler that does nothing when clicked. It holds an ActivityEditClickListener
 * reference but calls nothing on it.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

/**
 * 空操作对话框回调
 */
final class NoOpDialogListener implements DialogInterface.OnClickListener {
    final ActivityEditClickListener activityEditClickListener;
    
    NoOpDialogListener(ActivityEditClickListener activityEditClickListener) {
        this.activityEditClickListener = activityEditClickListener;
    }
    
    @Override
    public void onClick(DialogInterface d, int which) {
    }
}
