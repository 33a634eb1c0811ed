/*
 * Applies the parsed reply of a project-detail action to the activity. Only a non-null AppsArticle
 * whose status converts to 1 counts as success. Action type 1 then shows a toast and swaps the
 * collect button image, type 2 shows a toast and sets the like button selector, and any successful
 * type reloads the project. The loading indicator stops at the end.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectDetailActionResultCallback implements ResultCallback {
    final ProjectDetailActionCallback requestCallback;
    private final int actionType;
    private final boolean collected;

    ProjectDetailActionResultCallback(ProjectDetailActionCallback requestCallback, int actionType, boolean collected) {
        this.requestCallback = requestCallback;
        this.actionType = actionType;
        this.collected = collected;
    }

    @Override
    public final void callback(Object result) {
        try {
            // A null result or a status other than 1 skips straight to stopLoading2; a result that
            // is not an AppsArticle throws ClassCastException, which is caught.
            if (result != null && AppUtils.toInteger(((AppsArticle) result).getStatus()) == 1) {
                if (this.actionType == 1) {
                    ToastHelper.showMessage(this.requestCallback.activity, this.collected ? "取消收藏" : "收藏成功");
                    // collected is the state before the request, so false means the item was just
                    // collected and gets xxy_03, while true gets xxy_032.
                    if (!this.collected) {
                        this.requestCallback.activity.collectButton.setBackgroundResource(R.drawable.xxy_03);
                    } else {
                        this.requestCallback.activity.collectButton.setBackgroundResource(R.drawable.xxy_032);
                    }
                } else if (this.actionType == 2) {
                    ToastHelper.showMessage(this.requestCallback.activity, "感谢支持");
                    this.requestCallback.activity.zanButton.setBackgroundResource(R.drawable.apps_base_project_supprot_button_down_selector);
                }

                // Any other action type still reaches this reload, with no toast or image change.
                this.requestCallback.activity.loadProject(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sits outside the try, so the indicator stops whether the branch ran, was skipped or
        // threw an Exception.
        this.requestCallback.activity.stopLoading2();
    }
}
