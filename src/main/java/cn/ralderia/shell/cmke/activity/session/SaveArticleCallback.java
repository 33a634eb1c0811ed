/*
 * Listens for the investor editing activity's save request. On failure it stops the loading
 * indicator and shows a toast saying the save failed and to check the network. On success it
 * strips the function wrapper from the response and hands the JSON to AsyncTaskRunner, pairing the
 * parse task with SaveArticleResultCallback, which gets the showLoading and finishOnSave flags.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class SaveArticleCallback implements HttpRequestListener {
    final CMSessionUserInfoEditing4InvestorActivity activity;
    private final boolean finishOnSave;
    private final boolean showLoading;

    SaveArticleCallback(CMSessionUserInfoEditing4InvestorActivity activity, boolean showLoading, boolean finishOnSave) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.finishOnSave = finishOnSave;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // stopLoading2 runs here whatever showLoading is, unlike SaveInvestorCallback, which
        // checks the flag.
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "保存失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        final String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new InvestorInfoParseArticleTask(this, json), new SaveArticleResultCallback(this, this.showLoading, this.finishOnSave));
    }
}
