/*
 * Routes every tap on the project detail screen by comparing the clicked view with the activity's
 * view fields. Collect, like, chat and comment actions require a login first; chat and like also
 * refuse when the current member owns the project. Chat and member-image taps open other
 * activities with a fresh AppsArticle holding only the member fields they need, share goes through
 * ArticleManager, back calls onBackPressed, and a view matching no field does nothing.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.chat.CMChatActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectDetailNewClickListener implements View.OnClickListener {
    final CMProjectDetailNewActivity activity;

    ProjectDetailNewClickListener(CMProjectDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Called before the dispatch, so every tapped view goes through it, including views no
        // branch handles.
        AppUtils.disableViewTemporarily(view);
        // The collect layout or button is tested first, but its branch sits at the bottom of this
        // chain.
        if (view != this.activity.collectLayout && view != this.activity.collectButton) {
            if (view == this.activity.chatButton) {
                // requireLogin returning false ends the tap with no further action.
                if (LoginSession.requireLogin(this.activity)) {
                    if (LoginSession.getCurrentMemberId(this.activity).equals(this.activity.project.getMemberId())) {
                        ToastHelper.showMessage(this.activity, "亲不要过分自恋哦，^_^");
                    } else {
                        AppsArticle article = new AppsArticle();
                        article.setMemberName(this.activity.project.getMemberName());
                        article.setMemberId(this.activity.project.getMemberId());
                        Intent intent = new Intent(this.activity, CMChatActivity.class);
                        // The chat screen receives only the member name and id under the "detail"
                        // extra, not the whole project.
                        intent.putExtra("detail", article);
                        this.activity.startActivity(intent);
                    }
                }
            } else if (view != this.activity.memberImageView) {
                if (view != this.activity.zanButton && view != this.activity.supportImageView) {
                    if (view != this.activity.shareLayout && view != this.activity.shareButton) {
                        if (view == this.activity.backButton) {
                            this.activity.onBackPressed();
                        } else if ((view == this.activity.sofaLayout || view == this.activity.commentEditLayout) && LoginSession.requireLogin(this.activity)) {
                            // Sofa and comment-edit taps share this path and open the editor with
                            // type "1" and the project id; without login either tap does nothing
                            // further.
                            this.activity.openCommentEditor("1", this.activity.project.getProjectId());
                        }
                    } else {
                        // Sharing needs no login check and passes the current member id with the
                        // whole project.
                        ArticleManager.getInstance(this.activity).shareTitleWithMemberName(this.activity, LoginSession.getCurrentMemberId(this.activity), this.activity.project);
                    }
                } else if (LoginSession.requireLogin(this.activity)) {
                    if (LoginSession.getCurrentMemberId(this.activity).equals(this.activity.project.getMemberId())) {
                        ToastHelper.showMessage(this.activity, "亲不要过分自恋哦，^_^");
                    } else if (AppUtils.toInteger(this.activity.project.getIsIsvoted()) > 0) {
                        ToastHelper.showMessage(this.activity, "亲你已经赞过了哦");
                    } else {
                        // Action type 2 with collected false; ProjectDetailActionResultCallback
                        // reads the flag only for type 1.
                        this.activity.toggleInteraction(2, false);
                    }
                }
            } else {
                // Reached only for memberImageView; the resource detail screen gets the project's
                // member id and type.
                Intent intent = new Intent(this.activity, CMResourceDetailActivity.class);
                AppsArticle article = new AppsArticle();
                article.setMemberId(this.activity.project.getMemberId());
                article.setMemberType(this.activity.project.getMemberType());
                intent.putExtra("detail", article);
                this.activity.startActivity(intent);
            }
        } else if (LoginSession.requireLogin(this.activity)) {
            // The current state comes from the project, e.g. isCollected "1" converts to 1 and
            // gives true, so the result callback shows the removal message and image.
            boolean collected = AppUtils.toInteger(this.activity.project.getIsCollected()) > 0;
            this.activity.toggleInteraction(1, collected);
        }

    }
}
