package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

/**
 * 投资家用户信息编辑-对话框关闭回调
 */
final class DismissListener implements DialogInterface.OnClickListener {
    
    final CMSessionUserInfoEditing4InvestorActivity activity;
    
    DismissListener(CMSessionUserInfoEditing4InvestorActivity act) {
        activity = act;
    }
    
    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
