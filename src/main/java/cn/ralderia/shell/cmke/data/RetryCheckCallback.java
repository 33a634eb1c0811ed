/*
 * Checks the article parsed from a RetryFetchCallback reply. When the result is null, fails to
 * cast, or has a status other than 1, it schedules DelayedRetryTask to call countAdvert again
 * after 3000 ms with the same key, method and attempt value.
 */
package cn.ralderia.shell.cmke.data;

import android.os.Handler;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class RetryCheckCallback implements ResultCallback {
    final RetryFetchCallback owner;
    private final String requestKey;
    private final String cacheMethod;
    private final int retryAttempt;

     RetryCheckCallback(RetryFetchCallback outer, String requestKey, String cacheMethod, int retryAttempt) {
        this.owner = outer;
        this.requestKey = requestKey;
        this.cacheMethod = cacheMethod;
        this.retryAttempt = retryAttempt;
    }

    @Override
    public final void callback(Object result) {
        boolean needsRetry = false;
        if (result != null) {
            try {
                AppsArticle article = (AppsArticle) result;
                Integer status = AppUtils.toInteger(article.getStatus());
                // Comparing the Integer with 1 unboxes it, so a null status throws inside the try
                // and is treated as needing a retry.
                if (status != 1) {
                    needsRetry = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                needsRetry = true;
            }
        } else {
            needsRetry = true;
        }
        if (needsRetry) {
            // new Handler() binds to the current thread's Looper, so the delayed task runs on the
            // thread that ran this callback.
            Handler handler = new Handler(); // 如果失败，3秒后重试
            handler.postDelayed(new DelayedRetryTask(this, requestKey, cacheMethod, retryAttempt), 3000);
        }
    }
}
