/*
 * Routes every click on the project talk screen. Each click first briefly disables the tapped
 * view, then the view is matched against the activity's fields and the matching screen or action
 * is started. Most branches read activity.article, which ArticleLoadCallback sets. Detail screens
 * receive a stub AppsArticle holding only the ids they need.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.activity.CMMoreListActivity;
import cn.ralderia.shell.cmke.activity.CMShareActivity;
import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicListActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.activity.topic.CMTopic60SecondsActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectTalkClickListener implements View.OnClickListener {

    ProjectTalkClickListener(CMProjectTalkActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }


    @Override
    public final void onClick(View v) {
        AppUtils.disableViewTemporarily(v);
        // layout is the one view passed in from outside, and it opens the project list screen as a
        // non-root screen.
        if (v == layout) {
            Intent intent = new Intent(activity, CMProjectListActivity.class);
            intent.putExtra("isFromRoot", false);
            activity.startActivity(intent);
        } else if (v == activity.moreCommentLayout) {
            // The spinner shown here is set back to INVISIBLE by PageListResultCallback once a
            // page result has been handled.
            activity.loadMoreProgressBar.setVisibility(View.VISIBLE);
            // The argument false means this is not a refresh, so PageListResultCallback appends
            // the page instead of clearing the list.
            activity.loadCommentPage(false);
        } else if (v == activity.memberImageView) {
            AppsArticle detail = new AppsArticle();
            Intent intent = new Intent(activity, CMResourceDetailActivity.class);
            // The member detail screen is told which member and member type to show, taken from
            // the current talk article.
            detail.setMemberId(activity.article.getMemberId());
            detail.setMemberType(activity.article.getMemberType());
            intent.putExtra("detail", detail);
            activity.startActivity(intent);
        } else if (v == activity.projectLayout) {
            // The project detail screen receives the project id together with the member id and
            // type of the talk's owner.
            AppsArticle detail = new AppsArticle();
            detail.setProjectId(activity.article.getProjectId());
            detail.setMemberType(activity.article.getMemberType());
            detail.setMemberId(activity.article.getMemberId());
            Intent intent = new Intent(activity, CMProjectDetailNewActivity.class);
            intent.putExtra("detail", detail);
            activity.startActivity(intent);
        } else if (v == activity.advisorImageView) {
            AppsArticle detail = new AppsArticle();
            Intent intent = new Intent(activity, CMResourceDetailActivity.class);
            // The advisor's id is paired with the article's member type for the detail lookup.
            detail.setMemberId(activity.article.getAdvisorId());
            detail.setMemberType(activity.article.getMemberType());
            intent.putExtra("detail", detail);
            activity.startActivity(intent);
        } else if (v == activity.moreButton) {
            Intent intent = new Intent(activity, CMMoreListActivity.class);
            intent.putExtra("title", "往期访谈");
            intent.putExtra("filter", "CM_FILTER_MORE_PROJECT_TALK");
            // The current article id is passed so the list of past talks knows which talk is
            // currently open.
            intent.putExtra("currentDataId", activity.article.getId());
            activity.startActivity(intent);
        } else if (v == activity.joinButton) {
            if (LoginSession.requireLogin(activity)) {
                // Only member type "2" may apply; any other logged-in member gets an alert, while
                // a user who is not logged in is handled by requireLogin.
                if (!AppUtils.isEqualTrimmed(LoginSession.getCurrentMemberType(activity), "2")) {
                    activity.showAlert("亲你都是土豪了就别再申请了吧！", "确定");
                } else {
                    Intent intent = new Intent(activity, CMProjectTalkApplyActivity.class);
                    intent.putExtra("detail", activity.article);
                    activity.startActivity(intent);
                }
            }
        } else if (v == activity.editCommentLayout) {
            // Here the login check passes true as its flag, while the post button on the signing
            // list passes false.
            if (LoginSession.requireLoginWithFlag(activity, true))
                activity.startCommentEdit();
        } else if (v == activity.shareButton) {
            AppsArticle article;
            Context context;
            Intent intent;
            String image;
            context = activity;
            ArticleManager articleManager = ArticleManager.getInstance(activity);
            String currentMemberId = LoginSession.getCurrentMemberId(activity);
            article = activity.article;
            // When the talk has not loaded yet, the cached article of the logged-in member is
            // shared instead, and the click does nothing if that is missing too.
            if (article == null) {
                article = articleManager.getArticle(currentMemberId);
                if (article == null)
                    return;
            }
            if (article != null) {
                intent = new Intent(context, CMShareActivity.class);
                intent.putExtra("shareTitle", article.getTitle());
                intent.putExtra("shareContent", article.getIntro());
                intent.putExtra("shareLink", article.getShareLink());
                image = article.getCoverImg();
                // The share screen gets both the local cached file for the cover image and its
                // original link.
                intent.putExtra("shareImage", ImageLoader.cachedFilePath(context, image));
                intent.putExtra("shareImageLink", image);
                context.startActivity(intent);
            }
        } else if (v == activity.voiceButton) {
            AppsArticle detail = new AppsArticle();
            // The 60-second topic screen is opened with the article's speak id used as its detail
            // id.
            detail.setId(activity.article.getSpeakId());
            Intent intent = new Intent(activity, CMTopic60SecondsActivity.class);
            intent.putExtra("detail", detail);
            activity.startActivity(intent);
        } else if (v == activity.salonButton) {
            Intent intent = new Intent(activity, CMDynamicListActivity.class);
            intent.putExtra("isFromRoot", false);
            activity.startActivity(intent);
        } else if (v == activity.sofaLayout) {
            // Tapping the empty-comments sofa acts as a tap on the comment box, so it follows the
            // same path as editCommentLayout's click listener.
            activity.editCommentLayout.performClick();
        }
    }

    final CMProjectTalkActivity activity;
    private final RelativeLayout layout;
}
