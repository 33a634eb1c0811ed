/*
 * Receives the parsed article from a collect-toggle request and, when its status is 1, shows a
 * message, swaps the collect button background and reloads the article. wasCollected is the state
 * before the tap, so the message and drawable describe the opposite state. A null result, a status
 * other than 1 or an exception skips all of that, but the loading indicator is still stopped.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FileDetailCollectCallback implements ResultCallback {
    /**
     * True when the article counted as collected before the tap that started this request.
     */
    private final boolean wasCollected;
    final FileDetailCollectListener owner;

    FileDetailCollectCallback(FileDetailCollectListener owner, boolean wasCollected) {
        this.owner = owner;
        this.wasCollected = wasCollected;
    }

    @Override
    public final void callback(Object result) {
        try {
            if (result != null) {
                AppsArticle article = (AppsArticle) result;
                int status = AppUtils.toInteger(article.getStatus()).intValue();
                if (status == 1) {
                    if (this.wasCollected) {
                        ToastHelper.showMessage(this.owner.activity, "取消收藏");
                    } else {
                        ToastHelper.showMessage(this.owner.activity, "收藏成功");
                    }

                    if (!this.wasCollected) {
                        // Not collected before means collected now, so selector2 marks the
                        // collected state and the plain selector marks the uncollected one.
                        this.owner.activity.collectButton.setBackgroundResource(R.drawable.apps_base_project_talk_collect_button_selector2);
                    } else {
                        this.owner.activity.collectButton.setBackgroundResource(R.drawable.apps_base_project_talk_collect_button_selector);
                    }

                    // Reloading refreshes the article's collected flag, which the next collect tap
                    // reads to decide the direction.
                    this.owner.activity.loadArticle(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so loading ends on every path.
        this.owner.activity.stopLoading2();
    }
}
