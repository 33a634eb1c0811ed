/*
 * Applies the parsed reply of a follow toggle. On status 1 it shows a toast, flips the
 * collectTextView label and reloads member data. Any other status, or a null reply, shows a toast
 * asking the user to retry. The loading state ends in every case.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FollowResultHandler implements ResultCallback {

    final FollowStatusRequestHandler parent;
    /**
     * The state the request changed from. true makes a success read as an unfollow ("取消关注"), and
     * false makes it read as a follow ("关注成功").
     */
    private final boolean following;

    FollowResultHandler(FollowStatusRequestHandler parent, boolean following) {
        this.parent = parent;
        this.following = following;
    }

    @Override
    public final void callback(Object result) {
        try {
            if (result != null) {
                Integer status = AppUtils.toInteger(((AppsArticle) result).getStatus());
                if (status.intValue() == 1) {
                    ToastHelper.showMessage(parent.activity, following ? "取消关注" : "关注成功");
                    // The label shows the new state: after an unfollow it offers "加为好友", and after
                    // a follow it reads "已为好友".
                    if (following) {
                        parent.activity.collectTextView.setText("加为好友");
                    } else {
                        parent.activity.collectTextView.setText("已为好友");
                    }
                    parent.activity.loadMember(false);
                } else {
                    ToastHelper.showMessage(parent.activity, "操作失败，请重试");
                }
            } else {
                ToastHelper.showMessage(parent.activity, "操作失败，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so loading ends even when the cast or unboxing throws.
        parent.activity.stopLoading2();
    }
}
