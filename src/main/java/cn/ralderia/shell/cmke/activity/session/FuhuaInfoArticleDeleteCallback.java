/*
 * Final step of a tag delete. It reads the status from the parsed reply. Status 1 removes the
 * chosen tag from tagView. Any other status, or a null parse, shows a retry toast. In every case
 * the loading state ends afterwards.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FuhuaInfoArticleDeleteCallback implements ResultCallback {
    final ArticleDeleteRequestListener parent;

    private final AppsArticle selectedArticle;

    FuhuaInfoArticleDeleteCallback(ArticleDeleteRequestListener parent, AppsArticle selectedArticle) {
        this.parent = parent;
        this.selectedArticle = selectedArticle;
    }

    @Override
    public void callback(Object result) {
        try {
            if (result != null) {
                AppsArticle article = (AppsArticle) result;
                int status = AppUtils.toInteger(article.getStatus());

                // The tag is removed from the screen only on status 1. A missing or non-numeric
                // status goes to the failure branch if AppUtils.toInteger returns another value.
                if (status == 1) {
                    parent.activity.tagView.removeArticle(selectedArticle);
                } else {
                    ToastHelper.showCenteredMessage(parent.activity, "删除失败，请重试");
                }
            } else {
                ToastHelper.showCenteredMessage(parent.activity, "删除失败，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Placed after the try, so the loading indicator ends even when the cast or the view
        // update throws.
        parent.activity.stopLoading2();
    }


}
