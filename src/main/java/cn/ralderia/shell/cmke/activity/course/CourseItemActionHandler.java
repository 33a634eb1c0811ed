/*
 * Reacts to taps on course list items by reading each AppsArticle's isEnroll and status values and
 * then choosing among a dialog, the enroll flow and the detail screen. onArticleAction either
 * offers a one-time courseware download to enrolled users or starts enrollment through
 * CMCourseListActivity.enrollCourse. onArticleActionInView decides by course status whether the
 * user may open CMCourseDetailActivity. Every dialog gets its own small listener, and only
 * PreloadDownloadListener does more than close the dialog.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.data.LoginSession;

final class CourseItemActionHandler implements CourseItemListener {
    final CMCourseListActivity activity;

    CourseItemActionHandler(CMCourseListActivity activity) {
        this.activity = activity;
    }

    // 已报名且尚未缓存过课件时提示下载
    @Override
    public final void onArticleAction(AppsArticle article) {
        // Only an isEnroll value of 1 can lead to the download prompt; any other value goes to the
        // enroll path below.
        if (AppUtils.toInteger(article.getIsEnroll()) == 1) {
            // The flag key is the article id plus "_DownloadFlag", so article 42 reads
            // "42_DownloadFlag". The prompt appears only while that key still holds the empty
            // default, which means until a confirmed download stores "1" there.
            if (ImageLoader.isEqual((String)PrefsUtil
                    .getPref(this.activity.getApplicationContext(), String.valueOf(article.getId()) + "_DownloadFlag", "",
                            5), "")) {
                CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(this.activity);
                dialogBuilder.setDefaultTitle();
                dialogBuilder.setMessage("本课件预计500k，将开始逐渐缓存到您的手机，以便直播时更流畅。");
                // Confirming starts the download and stores the flag. Cancelling only closes the
                // dialog, so the prompt returns on the next tap.
                dialogBuilder.setConfirmButton("现在下载", new PreloadDownloadListener(this, article));
                dialogBuilder.setCancelButton("取消", new DownloadCancelListener(this));
                dialogBuilder.create().show();
            }
        } else {
            // Articles that are not enrolled are passed whole to the activity's static enroll
            // entry point.
            CMCourseListActivity.enrollCourse(this.activity, article);
        }

    }

    @Override
    public final void onArticleActionInView(AppsArticle article, View view) {
        // This runs before any status check, so the tapped view is disabled whichever dialog or
        // screen follows, including for statuses that no branch handles.
        AppUtils.disableViewTemporarily(view);
        // Status 3 shows the cancellation notice whatever the enrollment state or teacher flag is.
        if (AppUtils.toInteger(article.getStatus()) == 3) {
            CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(this.activity);
            dialogBuilder.setDefaultTitle();
            dialogBuilder.setMessage("主讲突然有事本课取消，我也是醉啦^_^");
            dialogBuilder.setConfirmButton("确定", new CancelNoticeDismissListener(this));
            dialogBuilder.create().show();
        } else {
            String memberId;
            if (AppUtils.toInteger(article.getStatus()) == 1) {
                memberId = LoginSession.getCurrentMemberId(this.activity);
                // The article's member id is compared with the logged-in member, so getMemberId()
                // must not be null or equals throws.
                boolean iamTeacher = article.getMemberId().equals(memberId);
                // Status 1 lets in members who enrolled and the article's own member; everyone
                // else gets the not-enrolled dialog.
                if (AppUtils.toInteger(article.getIsEnroll()) != 1 && !iamTeacher) {
                    CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(this.activity);
                    dialogBuilder.setDefaultTitle();
                    dialogBuilder.setMessage("您尚未报名，不能参加次课堂");
                    dialogBuilder.setConfirmButton("确定", new NotEnrolledDismissListener(this));
                    dialogBuilder.create().show();
                } else {
                    // The article and the teacher flag travel as the extras "param" and
                    // "iamTeacher".
                    Intent intent = new Intent(CourseItemActionHandler.this.activity, CMCourseDetailActivity.class);
                    intent.putExtra("param", article);
                    intent.putExtra("iamTeacher", iamTeacher);
                    CourseItemActionHandler.this.activity.startActivity(intent);
                }
            } else if (AppUtils.toInteger(article.getStatus()) == 2) {
                memberId = LoginSession.getCurrentMemberId(this.activity);
                Intent intent = new Intent(CourseItemActionHandler.this.activity, CMCourseDetailActivity.class);
                intent.putExtra("param", article);
                intent.putExtra("iamTeacher", article.getMemberId().equals(memberId));
                CourseItemActionHandler.this.activity.startActivity(intent);
            } else if (AppUtils.toInteger(article.getStatus()) == 0) {
                if (AppUtils.toInteger(article.getIsEnroll()) != 1) {
                    CustomDialogBuilder notEnrolledDialog = new CustomDialogBuilder(this.activity);
                    notEnrolledDialog.setDefaultTitle();
                    notEnrolledDialog.setMessage("您尚未报名，不能参加次课堂");
                    notEnrolledDialog.setConfirmButton("确定", new NotEnrolledStatusDismissListener(this));
                    notEnrolledDialog.create().show();
                } else {
                    CustomDialogBuilder notStartedDialog = new CustomDialogBuilder(this.activity);
                    notStartedDialog.setDefaultTitle();
                    notStartedDialog.setMessage("别心急哈，讲座还没开始呢^_^");
                    notStartedDialog.setConfirmButton("确定", new CourseNotStartedDismissListener(this));
                    notStartedDialog.create().show();
                }
            }

        }
    }
}
