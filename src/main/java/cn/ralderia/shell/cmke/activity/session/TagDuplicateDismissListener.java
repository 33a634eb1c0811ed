/*
 * Button handler of the "tag already exists" dialog from TagSaveResultCallback. It only dismisses
 * the dialog; the member info reload was started before the dialog was shown.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

/**
 * 标签已存在对话框-确定回调
 */
final class TagDuplicateDismissListener implements DialogInterface.OnClickListener {
    final TagSaveResultCallback tagSaveResultCallback;
    
    TagDuplicateDismissListener(TagSaveResultCallback tagSaveResultCallback) {
        this.tagSaveResultCallback = tagSaveResultCallback;
    }
    
    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
    
}
