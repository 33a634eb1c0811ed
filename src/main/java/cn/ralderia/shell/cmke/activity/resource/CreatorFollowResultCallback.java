/*
 * Applies a parsed follow response. Status 1 shows a toast, updates collectTextView to match the
 * new state, and calls loadMemberDetail(false). Another status or a null result toasts a failure.
 * stopLoading2 runs afterwards on every path because it is outside the try.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CreatorFollowResultCallback implements ResultCallback {
    final CreatorFollowRequestListener owner;
    private final boolean following;

    CreatorFollowResultCallback(CreatorFollowRequestListener owner, boolean following) {
        this.owner = owner;
        this.following = following;
    }

    @Override
    public final void callback(Object result) {
        try {
            if (result != null) {
                if (AppUtils.toInteger(((AppsArticle) result).getStatus()).intValue() == 1) {
                    // Example: with following true, the toast reads "取消关注" and the label becomes
                    // "加为好友". With following false, the toast reads "关注成功" and the label becomes
                    // "已为好友".
                    ToastHelper.showMessage(this.owner.activity, this.following ? "取消关注" : "关注成功");
                    if (this.following) {
                        this.owner.activity.collectTextView.setText("加为好友");
                    } else {
                        this.owner.activity.collectTextView.setText("已为好友");
                    }

                    this.owner.activity.loadMemberDetail(false);
                } else {
                    ToastHelper.showMessage(this.owner.activity, "操作失败，请重试");
                }
            } else {
                ToastHelper.showMessage(this.owner.activity, "操作失败，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.owner.activity.stopLoading2();
    }
}
