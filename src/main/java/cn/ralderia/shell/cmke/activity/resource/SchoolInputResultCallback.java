/*
 * Last step of a school submission: it receives the parsed AppsArticle and calls stopLoading2 on
 * the input activity. On status 1 it returns the province, the typed name and the new id to the
 * caller and closes the activity. A null result or any other status shows a centered failure toast
 * and leaves the screen open.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.Activity;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SchoolInputResultCallback implements ResultCallback {
    private final String schoolName;
    final SchoolInputHttpCallback parent;

    SchoolInputResultCallback(SchoolInputHttpCallback parent, String schoolName) {
        this.parent = parent;
        this.schoolName = schoolName;
    }

    @Override
    public void callback(Object result) {
        try {
            // stopLoading2 runs first, so it happens before every outcome, including the failure
            // toasts.
            this.parent.activity.stopLoading2();
            if (result != null) {
                AppsArticle article = (AppsArticle) result;
                int status = AppUtils.toInteger(article.getStatus()).intValue();
                String id = article.getId();

                // Only status 1 counts as success. The result carries province, the typed name and
                // the new id.
                if (status == 1) {
                    // The activity's launch Intent is reused as the result, so any extras it was
                    // started with are sent back along with the three added here.
                    Intent intent = this.parent.activity.getIntent();
                    intent.putExtra("province", this.parent.activity.province);
                    intent.putExtra("valueStr", this.schoolName);
                    intent.putExtra("value", id);
                    this.parent.activity.setResult(Activity.RESULT_OK, intent);
                    this.parent.activity.finish();
                    return;
                }

                ToastHelper.showCenteredMessage(this.parent.activity, "提交失败，请重试");
                return;
            }

            ToastHelper.showCenteredMessage(this.parent.activity, "提交失败，请重试");
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
