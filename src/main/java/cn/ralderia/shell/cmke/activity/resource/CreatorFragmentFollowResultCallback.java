/*
 * Applies the parsed follow-toggle response to the fragment. A status of 1 shows a toast, sets the
 * collectText label from the follow flag this callback was built with, and reloads neighbor data.
 * Any other status, or a null result, shows a retry toast.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CreatorFragmentFollowResultCallback implements ResultCallback {
    final FollowHttpListener outer;
    private final boolean follow;

    CreatorFragmentFollowResultCallback(FollowHttpListener outer, boolean follow) {
        this.outer = outer;
        this.follow = follow;
    }

    @Override
    public final void callback(Object result) {
        try {
            if (result != null) {
                AppsArticle article = (AppsArticle) result;
                if (AppUtils.toInteger(article.getStatus()).intValue() == 1) {
                    ToastHelper.showMessage(outer.fragment.getActivity(), follow ? "取消关注" : "关注成功");
                    // The new label comes from the follow flag passed through FollowHttpListener,
                    // not from the response.
                    if (follow) {
                        outer.fragment.collectText.setText("加为好友");
                    } else {
                        outer.fragment.collectText.setText("已为好友");
                    }
                    outer.fragment.loadNeighbor(false, 0);
                } else {
                    ToastHelper.showMessage(outer.fragment.getActivity(), "操作失败，请重试");
                }
            } else {
                ToastHelper.showMessage(outer.fragment.getActivity(), "操作失败，请重试");
            }
        } catch (Exception e) {
            // A result that is not an AppsArticle throws while being cast and is caught here, so
            // no toast is shown for it.
            e.printStackTrace();
        }
        // This sits outside the try, so the loading indicator is dismissed on every path,
        // including a failed cast.
        outer.fragment.dismissLoading();
    }
}
