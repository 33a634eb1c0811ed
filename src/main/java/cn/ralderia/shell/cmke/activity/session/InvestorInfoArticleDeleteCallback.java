/*
 * Result handler for an article delete. When the parsed response has status 1, the originally
 * requested article is removed from the activity's tag view. Otherwise, or when nothing was
 * parsed, a centred retry toast appears.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 文章删除回调-文章操作-结果回调
 */
final class InvestorInfoArticleDeleteCallback implements ResultCallback {
    private final AppsArticle article;
    
    final ArticleOperationCallback articleOperationCallback;
    
    InvestorInfoArticleDeleteCallback(ArticleOperationCallback callback, AppsArticle article) {
        articleOperationCallback = callback;
        this.article = article;
    }
    
    @Override
    public void callback(Object tag) {
        try {
            if (tag != null) {
                AppsArticle publishedArticle = (AppsArticle)tag;
                // The status is read as an integer; any value other than 1, such as 0 or 2, counts
                // as a failure.
                int status = AppUtils.toInteger(publishedArticle.getStatus()).intValue();
                if (status == 1) {
                    articleOperationCallback.activity.tagView.removeArticle(article);
                } else {
                    ToastHelper.showCenteredMessage(articleOperationCallback.activity, "删除失败，请重试");
                }
            } else {
                ToastHelper.showCenteredMessage(articleOperationCallback.activity, "删除失败，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // This sits outside the try, so the loading indicator stops even when the cast or the
        // status conversion throws.
        articleOperationCallback.activity.stopLoading2();
    }
}
