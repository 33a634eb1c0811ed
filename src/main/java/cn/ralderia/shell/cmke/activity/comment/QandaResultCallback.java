/*
 * Handles the parsed reply to a question post. A non-null AppsArticle whose status converts to 1
 * hides the keyboard and shows a success toast. It then returns the submitted text under content
 * with RESULT_OK on the launching intent and closes the screen. Any other reply shows a failure
 * toast and keeps the screen open.
 */
package cn.ralderia.shell.cmke.activity.comment;

import android.app.Activity;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class QandaResultCallback implements ResultCallback {
    final QandaCreateListener listener;
    private final String content;

    QandaResultCallback(QandaCreateListener qandaCreateListener, String content) {
        this.listener = qandaCreateListener;
        this.content = content;
    }

    @Override
    public final void callback(Object result) {
        // An exception, such as a failed cast of the result, is printed and swallowed so that the
        // code after the try still runs.
        try {
            if (result != null) {
                if (AppUtils.toInteger(((AppsArticle)result).getStatus()).intValue() == 1) {
                    AppUtils.hideKeyboard(this.listener.activity, this.listener.activity.contentEditText.getWindowToken());
                    ToastHelper.showMessage(this.listener.activity, "评论成功");
                    Intent i = this.listener.activity.getIntent();
                    i.putExtra("content", this.content);
                    this.listener.activity.setResult(Activity.RESULT_OK, i); // 上传数据到上一页面
                    this.listener.activity.finish(); // 关闭当前页面
                } else {
                    ToastHelper.showMessage(this.listener.activity, "评论失败");
                }
            } else {
                ToastHelper.showMessage(this.listener.activity, "评论失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every branch, including a caught exception, so the loading indicator is
        // dismissed in each case.
        this.listener.activity.stopLoading2();
    }
}
