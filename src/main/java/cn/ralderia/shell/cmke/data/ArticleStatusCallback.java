/*
 * Checks the parsed article's status and, unless it is 1 or 2, posts ArticleStatusRetry to run
 * createIntegral again after two seconds.
 */
package cn.ralderia.shell.cmke.data;

import android.os.Handler;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleStatusCallback implements ResultCallback {
    final ArticleHttpListener owner;
    private final String url;
    private final String tabId;

    ArticleStatusCallback(ArticleHttpListener owner, String url, String tabId) {
        this.owner = owner;
        this.url = url;
        this.tabId = tabId;
    }

    @Override
    public final void callback(Object result) {
        // A null result, any other status, or an exception while reading it all count as failure.
        boolean success = true;
        try {
        	if (result != null) {
        		AppsArticle article = (AppsArticle) result;
        		int status = AppUtils.toInteger(article.getStatus());
        		// Example: status 2 ends here with no retry, while status 0 sets success to false
        		// and schedules one.
        		if (status == 1 || status == 2) {
        			success = true;
        		}
        		else success = false;
        	} else success = false;
        } catch (Exception e) {
        	e.printStackTrace();
        	success = false;
        }
        
        // JSON执行错误,重新请求
    	if (!success) {
    		// 2秒后重新请求
    		new Handler().postDelayed(new ArticleStatusRetry(this, this.url, this.tabId), 2000);
    	}
    }

}
