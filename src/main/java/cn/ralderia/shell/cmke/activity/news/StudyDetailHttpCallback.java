/*
 * Handles the comment list reply for a detail page. The body is unwrapped, and AsyncTaskRunner
 * then runs StudyPageListTask to parse it and StudyPageListCallback to apply it. The refresh flag
 * is fixed to true, so each reply replaces the comment list.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

/**
 * 详情页评论列表 后台获取数据后回调
 *
 */
final class StudyDetailHttpCallback implements HttpRequestListener {

    private final boolean refresh;

    final CMStudyDetailActivity activity;

    StudyDetailHttpCallback(final CMStudyDetailActivity activity) {
        super();
        this.activity = activity;
        // Always true, so StudyPageListCallback clears the old comments before adding the new
        // ones.
        this.refresh = true;
    }

    @Override
    public final void httpRequestDidFinish(final HttpRequester requester, final String requestName, final String response, final String key) {
        final String jsonObject = AppUtils.removeFunctionWrapper(response, "null");

        StudyPageListTask parseCallback = new StudyPageListTask(this, jsonObject);
        StudyPageListCallback insertCallback = new StudyPageListCallback(this, this.refresh);

        AsyncTaskRunner.runAsync(parseCallback, insertCallback);
    }

    @Override
    public final void httpRequestDidFail(final HttpRequester requester, final String requestName, final String key) {
    }
}
