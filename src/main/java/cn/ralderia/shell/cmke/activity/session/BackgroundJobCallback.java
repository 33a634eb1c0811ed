package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

/**
 * Receives a parsed result map. An entry under "article" is bound to the activity, together with
 * the whole map.
 */
final class BackgroundJobCallback implements ResultCallback {
    final CMSessionUserInfoEditing4InvestorActivity activity;
    private final String articleId;
    private final boolean finishOnDone;
    private final boolean showProgress;
    private final String sourceTag;

    BackgroundJobCallback(CMSessionUserInfoEditing4InvestorActivity activity, boolean finishOnDone, String articleId, String sourceTag) {
        this.activity = activity;
        this.showProgress = true;
        this.finishOnDone = finishOnDone;
        this.articleId = articleId;
        this.sourceTag = sourceTag;
    }

    @Override
    public final void callback(Object result) {
        // A null result skips binding, but loading still stops below when finishOnDone is set.
        if (result != null) {
            try {
                if (this.showProgress) {
                    AsyncTaskRunner.runAsync(new SubmitStatsTask(this, this.articleId, this.sourceTag), null);
                }
                Map map = (Map) result;
                if (map.get("article") != null) {
                    this.activity.showMemberInfo((AppsArticle) map.get("article"), (Map) result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.finishOnDone) {
            this.activity.stopLoading2();
        }
    }
}
