/*
 * Receives the parsed AppsArticle for a submitted question. A status of 1 counts as success: it
 * shows a toast, returns RESULT_OK with the activity's own intent, and finishes the activity. A
 * null result or any other status shows a toast and leaves the screen open with its text and
 * category.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import android.app.Activity;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PostResultCallback
implements ResultCallback {
    final PostHttpCallback parent;

    PostResultCallback(PostHttpCallback postHttpCallback) {
        this.parent = postHttpCallback;
    }

    @Override
    public final void callback(Object object) {
        try {
            if (object != null) {
                if (AppUtils.toInteger(((AppsArticle) object).getStatus()).intValue() == 1) {
                    ToastHelper.showMessage(this.parent.activity, "\u53d1\u5e03\u6210\u529f");
                    Intent intent = this.parent.activity.getIntent();
                    this.parent.activity.setResult(Activity.RESULT_OK, intent);
                    this.parent.activity.finish();
                } else {
                    ToastHelper.showMessage(this.parent.activity, "\u53d1\u5e03\u5931\u8d25");
                }
            } else {
                ToastHelper.showMessage(this.parent.activity, "\u53d1\u5e03\u5931\u8d25");
            }
        }
        catch (Exception exception) {
            // Any exception is only printed, so control still reaches the stopLoading2 call below.
            exception.printStackTrace();
        }
        // This runs on every path through the method, including after finish, so the loading
        // indicator raised in sendPost comes down.
        this.parent.activity.stopLoading2();
    }
}
