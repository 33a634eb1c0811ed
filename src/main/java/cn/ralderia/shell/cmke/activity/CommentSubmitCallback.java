/*
 * Handles the server reply to a comment submission on the listener's activity. It shows a success
 * or failure toast, and on success returns RESULT_OK and closes the screen. The wording of each
 * message depends on whether commentType is 2.
 */
package cn.ralderia.shell.cmke.activity;

import android.app.Activity;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CommentSubmitCallback implements ResultCallback {
    final CommentSubmitListener listener;

    CommentSubmitCallback(CommentSubmitListener commentSubmitListener) {
        this.listener = commentSubmitListener;
    }

    @Override
    public final void callback(Object result) {
        // A cast failure or any other exception inside is printed and swallowed, so control still
        // reaches stopLoading2 below.
        try {
            if (result == null) {
                ToastHelper.showMessage(this.listener.activity, this.listener.activity.commentType == 2 ? "提交失败" : "评论失败");
            } else if (AppUtils.toInteger(((AppsArticle) result).getStatus()).intValue() == 1) {
                ToastHelper.showMessage(this.listener.activity, this.listener.activity.commentType == 2 ? "提交成功" : "评论成功");
                Intent data = this.listener.activity.getIntent();
                // The activity hands back its own launch intent as the result
                // data.
                this.listener.activity.setResult(Activity.RESULT_OK, data);
                this.listener.activity.finish();
            } else {
                ToastHelper.showMessage(this.listener.activity, this.listener.activity.commentType == 2 ? "提交失败" : "评论失败");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs on every path, including a null result and a caught exception, so the loading state
        // is always stopped.
        this.listener.activity.stopLoading2();
    }
}
