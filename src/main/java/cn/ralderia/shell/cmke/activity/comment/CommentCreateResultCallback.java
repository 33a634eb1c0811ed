/*
 * Handles the parsed reply to a comment post and reaches the activity and its editor through the
 * listener it was built with. Any reply other than a non-null result with status 1 shows a failure
 * toast and leaves the screen open, so the text can be edited and sent again.
 */
package cn.ralderia.shell.cmke.activity.comment;

import android.app.Activity;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * A status of 1 means success: hide the keyboard, return the text under "content" with result code
 * RESULT_OK, and close.
 */
final class CommentCreateResultCallback implements ResultCallback {
    final CommentCreateListener listener;
    private final String content;

    CommentCreateResultCallback(CommentCreateListener commentCreateListener, String content) {
        this.listener = commentCreateListener;
        this.content = content;
    }

    @Override
    public final void callback(Object result) {
        // An exception, such as a ClassCastException when the result is not an AppsArticle, is
        // printed and swallowed so that the code after the try still runs.
        try {
            if (result != null) {
                if (AppUtils.toInteger(((AppsArticle)result).getStatus()).intValue() == 1) {
                    AppUtils.hideKeyboard(this.listener.activity, this.listener.activity.contentEditText.getWindowToken());
                    ToastHelper.showMessage(this.listener.activity, "评论成功");
                    // The launching intent itself is reused as the result, so the caller gets back
                    // its own extras plus content.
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
        // Runs after every branch, including a caught exception, so the indicator shown by
        // sendComment is dismissed in each case.
        this.listener.activity.stopLoading2();
    }
}
