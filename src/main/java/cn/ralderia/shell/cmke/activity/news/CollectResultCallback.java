package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Shows the outcome of a collect toggle once the server reply has been parsed into an AppsArticle.
 * Only a status of 1 counts as success. In that case it toasts either the cancel text or the
 * success text, swaps the collect button drawable, and asks the activity to load the article again
 * with true.
 */
final class CollectResultCallback implements ResultCallback {
    final CollectRequestListener owner;
    private final boolean cancelled;

    CollectResultCallback(CollectRequestListener owner,
            boolean cancelled) {
        this.owner = owner;
        this.cancelled = cancelled;
    }

    @Override
    public final void callback(Object data) {
        try {
            if (data != null) {
                AppsArticle article = (AppsArticle) data;
                int status = AppUtils.toInteger(
                        article.getStatus()).intValue();
                // Any other status, a null result, or a thrown cast or parse exception skips
                // straight to stopLoading2 and shows no message.
                if (status == 1) {
                    ToastHelper.showMessage(
                            owner.activity,
                            cancelled == true ? "取消收藏" : "收藏成功");
                    if (cancelled == false) {
                        // An uncollected article that was just collected gets xxy_032, and a
                        // cancelled one goes back to xxy_03.
                        owner.activity.collectButton
                                .setBackgroundResource(R.drawable.xxy_032);
                    } else {
                        owner.activity.collectButton
                                .setBackgroundResource(R.drawable.xxy_03);
                    }
                    owner.activity.loadArticle(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This call sits outside the try so the loading indicator ends on every path, the failing
        // ones included.
        owner.activity.stopLoading2();
    }
}
