/*
 * Final step of the submit flow. A status of 1 reloads neighbor data without showing a toast. Any
 * other status, or a null result, shows a submit-failed toast.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SubmitResultCallback implements ResultCallback {
    final SubmitHttpListener outer;

    SubmitResultCallback(SubmitHttpListener outer) {
        this.outer = outer;
    }

    @Override
    public final void callback(Object result) {
        try {
            if (result != null) {
                if (AppUtils.toInteger(((AppsArticle) result).getStatus()).intValue() == 1) {
                    outer.fragment.loadNeighbor(false, 0);
                } else {
                    ToastHelper.showMessage(outer.fragment.getActivity(), "提交失败，请重试");
                }
            } else {
                ToastHelper.showMessage(outer.fragment.getActivity(), "提交失败，请重试");
            }
        } catch (Exception e) {
            // A result that is not an AppsArticle throws while being cast and is caught here
            // without a toast.
            e.printStackTrace();
        }
        // This runs after the try on every path, so the loading indicator from the submit never
        // lingers.
        outer.fragment.dismissLoading();
    }
}
