package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

/**
 * Handles the enroll or cancel reply. Parsing goes through AsyncTaskRunner and the result goes to
 * EnrollResultCallback.
 */
final class EnrollRequestListener implements HttpRequestListener {
    private final AppsArticle article;
    final CMCourseListActivity activity;

    EnrollRequestListener(CMCourseListActivity activity, AppsArticle article) {
        this.activity = activity;
        this.article = article;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // stopLoading2 runs on both paths: here, and at the end of EnrollResultCallback.
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // The response is unwrapped before it is parsed into an AppsArticle.
        String json = AppUtils.removeFunctionWrapper(response, "null");
        ArticleParseCallable parser = new ArticleParseCallable(this, json);
        EnrollResultCallback resultCallback = new EnrollResultCallback(this, this.article);
        AsyncTaskRunner.runAsync(parser, resultCallback);
    }
}
