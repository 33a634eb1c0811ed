/*
 * Interprets the server's reply to an enroll or cancel-enroll request for one AppsArticle. Whether
 * the request was a cancellation is read from the article's isEnroll value before the reply is
 * examined. The reply's status then picks a dialog or toast, and only status 1 changes the local
 * article's isEnroll and eNum and refreshes the list. Dialog buttons are small listener classes
 * holding this callback as owner, and the activity's loading indicator is stopped at the end
 * whatever happened.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class EnrollResultCallback implements ResultCallback {
    private final AppsArticle article;
    final EnrollRequestListener owner;

    EnrollResultCallback(EnrollRequestListener owner, AppsArticle article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public final void callback(Object result) {
        try {
            // 请求前是否已报名：已报名则本次为取消报名
            boolean enrolled = AppUtils.toInteger(this.article.getIsEnroll()) == 1;
            // A null result, such as a parse that produced nothing, is treated like a failed
            // request and shows a toast.
            if(result != null) {
                // The result must be an AppsArticle; anything else throws ClassCastException,
                // which the catch below absorbs without any message to the user.
                int status = AppUtils.toInteger(((AppsArticle)result).getStatus());
                if(status == 1) {
                    // After a successful cancellation only a confirmation is shown; after a
                    // successful enrollment the user is also offered the courseware download.
                    if(enrolled) {
                        CustomDialogBuilder cancelDialog = new CustomDialogBuilder(this.owner.activity);
                        cancelDialog.setDefaultTitle();
                        cancelDialog.setMessage("取消报名成功");
                        cancelDialog.setConfirmButton("确定", new CancelEnrollDismissListener(this));
                        cancelDialog.create().show();
                    } else {
                        CustomDialogBuilder enrollDialog = new CustomDialogBuilder(this.owner.activity);
                        enrollDialog.setTitle("报名ok啦！");
                        enrollDialog.setMessage("本课件预计500k，将开始逐渐缓存到您的手机，以便直播时更流畅。");
                        enrollDialog.setConfirmButton("现在下载", new EnrollDownloadListener(this, this.article));
                        enrollDialog.setCancelButton("取消", new EnrollCancelDismissListener(this));
                        enrollDialog.create().show();
                    }

                    // The article is updated in place, flipping isEnroll and adjusting the enroll
                    // count, so a second tap on the same row takes the opposite path.
                    if(enrolled) {
                        this.article.setIsEnroll("0");
                        // For example, an eNum of "5" becomes "4", and "0" would give -1, which is
                        // clamped to 0.
                        int count = AppUtils.toInteger(this.article.geteNum()) - 1;
                        // 报名人数不小于0
                        int newCount = count >= 0 ? count : 0;
                        this.article.seteNum(String.valueOf(newCount));
                    } else {
                        this.article.setIsEnroll("1");
                        // There is no upper bound, so "5" becomes "6".
                        int count = AppUtils.toInteger(this.article.geteNum()) + 1;
                        this.article.seteNum(String.valueOf(count));
                    }

                    // The adapter is notified only after isEnroll and eNum change, so rows redraw
                    // with the new values.
                    this.owner.activity.adapter.notifyDataSetChanged();
                    this.owner.activity.updateEnrollStatus();
                } else if(status == 2) {
                    String message;
                    if(enrolled) {
                        message = "已经取消报名";
                    } else {
                        message = "报名ok啦！记得提前10分钟进教室哦";
                    }

                    CustomDialogBuilder messageDialog = new CustomDialogBuilder(this.owner.activity);
                    messageDialog.setDefaultTitle();
                    messageDialog.setMessage(message);
                    messageDialog.setConfirmButton("确定", new AlreadyCancelledDismissListener(this));
                    messageDialog.create().show();
                } else if(status == 3) {
                    CustomDialogBuilder competitionDialog = new CustomDialogBuilder(this.owner.activity);
                    competitionDialog.setDefaultTitle();
                    competitionDialog.setMessage("竞争力不够哦，赶紧去修炼一下再报名吧");
                    competitionDialog.setConfirmButton("确定", new CompetitionDismissListener(this));
                    competitionDialog.create().show();
                } else if(status == 4) {
                    CustomDialogBuilder startedDialog = new CustomDialogBuilder(this.owner.activity);
                    startedDialog.setDefaultTitle();
                    startedDialog.setMessage("讲座已经开课，下次报名请早吧！");
                    startedDialog.setConfirmButton("确定", new CourseStartedDismissListener(this));
                    startedDialog.create().show();
                } else if(status == 5) {
                    CustomDialogBuilder teacherCancelDialog = new CustomDialogBuilder(this.owner.activity);
                    teacherCancelDialog.setDefaultTitle();
                    teacherCancelDialog.setMessage("主讲突然有事本课取消，我也是醉啦^_^");
                    teacherCancelDialog.setConfirmButton("确定", new TeacherCancelDismissListener(this));
                    teacherCancelDialog.create().show();
                } else if(status == 6) {
                    CustomDialogBuilder endedDialog = new CustomDialogBuilder(this.owner.activity);
                    endedDialog.setDefaultTitle();
                    endedDialog.setMessage("悲催啦亲！都曲终人散啦，下次早点吧^_^");
                    endedDialog.setConfirmButton("确定", new ClassFullDismissListener(this));
                    endedDialog.create().show();
                } else {
                    String message;
                    if(enrolled) {
                        message = "取消报名失败";
                    } else {
                        message = "报名失败，请重试";
                    }

                    ToastHelper.showMessage(this.owner.activity, message);
                }
            } else {
                String message;
                if(enrolled) {
                    message = "取消报名失败";
                } else {
                    message = "报名失败，请重试";
                }

                ToastHelper.showMessage(this.owner.activity, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // stopLoading2 is reached on every path, including after a caught exception.
        this.owner.activity.stopLoading2();
    }
}
