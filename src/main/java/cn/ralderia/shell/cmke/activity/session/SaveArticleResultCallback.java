/*
 * Finishes a save once the response has been parsed into an AppsArticle. Only a status of 1 counts
 * as success. In that case the activity gets the article id and the showLoading flag, and a
 * preference keyed by the member id plus "_UserEdited" is set to "1". Any other status, or a null
 * result, shows a save-failed toast. Either way the loading indicator is then stopped.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SaveArticleResultCallback implements ResultCallback {
    final SaveArticleCallback saveCallback;
    private final boolean finishOnSave;
    private final boolean showLoading;

    SaveArticleResultCallback(SaveArticleCallback saveCallback, boolean showLoading, boolean finishOnSave) {
        this.saveCallback = saveCallback;
        this.showLoading = showLoading;
        this.finishOnSave = finishOnSave;
    }

    @Override
    public final void callback(Object result) {
        // Any exception, such as a failed cast of the result, is printed and swallowed, so
        // stopLoading2 below still runs.
        try {
            if (result != null) {
                AppsArticle article = (AppsArticle) result;
                // The status goes through AppUtils.toInteger, so the comparison with 1 is numeric
                // rather than a string match.
                int status = AppUtils.toInteger(article.getStatus());
                String id = article.getId();
                if (status == 1) {
                    this.saveCallback.activity.onItemUpdateFinished(id, this.showLoading);

                    // For example, member id 42 gives the key "42_UserEdited". The value "1" and
                    // the final argument 5 are passed unchanged to PrefsUtil.
                    PrefsUtil.putPref(this.saveCallback.activity.getApplicationContext(), new StringBuilder(String.valueOf(LoginSession.getCurrentMemberId(this.saveCallback.activity.getApplicationContext()))).append("_UserEdited").toString(), "1", 5);
                } else {
                    ToastHelper.showMessage(this.saveCallback.activity, "保存失败");
                }
            } else {
                ToastHelper.showMessage(this.saveCallback.activity, "保存失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the loading indicator stops after success, failure and
        // exceptions alike.
        this.saveCallback.activity.stopLoading2();
    }
}
