/*
 * One click handler for the topic screen: it matches the clicked view by identity against the
 * layout given at construction and against the activity's buttons. Depending on the match, it
 * opens another screen, loads more comments, submits a vote, opens the comment editor or starts
 * sharing. Every click first goes through AppUtils.disableViewTemporarily. The vote and comment
 * branches need a loaded article and a true result from LoginSession.requireLogin.
 */
package cn.ralderia.shell.cmke.activity.topic;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.activity.CMMoreListActivity;
import cn.ralderia.shell.cmke.activity.CMShareActivity;
import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicListActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TopicClickListener implements View.OnClickListener {
    final CMTopicHeatActivity activity;
    private final RelativeLayout layout;
    
    TopicClickListener(CMTopicHeatActivity heatActivity, RelativeLayout relativeLayout) {
        activity = heatActivity;
        // The layout whose click opens the more-topics list.
        layout = relativeLayout;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.disableViewTemporarily(view);
        if (view == layout) {
            Intent intent = new Intent(activity, CMMoreListActivity.class);
            intent.putExtra("title", "更多话题");
            intent.putExtra("filter", "CM_FILTER_MORE_TOPIC");
            // The current topic id is added only when an article is loaded.
            if (activity.article != null) {
                intent.putExtra("currentDataId", activity.article.getId());
            }
            activity.startActivity(intent);
        } else if (view == activity.moreCommentLayout) {
            // PageListLoadCallback sets loadMoreProgress back to invisible when a comment page
            // result arrives.
            activity.loadMoreProgress.setVisibility(View.VISIBLE);
            activity.loadComments(false);
        } else if (view == activity.redZanButton) {
            if (activity.article != null && LoginSession.requireLogin(activity)) {
            	// getSupportPoin goes through AppUtils.toInteger with -1 as its second argument;
            	// only a result above zero blocks a new vote. The red button submits "1" and the
            	// blue one "2".
            	if(AppUtils.toInteger(activity.article.getSupportPoin(), -1)>0){
            		ToastHelper.showMessage(activity, "你已经投过票了");
            	}else{
            		activity.supportTopic("1");
            	}
            }
        } else if (view == activity.blueZanButton) {
            if (activity.article != null && LoginSession.requireLogin(activity)) {
            	// Same check as the red button; only the value passed to supportTopic differs.
            	if(AppUtils.toInteger(activity.article.getSupportPoin(), -1)>0){
            		ToastHelper.showMessage(activity, "你已经投过票了");
            	}else{
            		activity.supportTopic("2");
            	}
            }
        } else if (view == activity.commentButton) {
            if (activity.article != null && LoginSession.requireLogin(activity)) {
                activity.openCommentEdit("6", activity.article.getId());
            }
        } else if (view == activity.shareButton) {
            ArticleManager instance = ArticleManager.getInstance(activity);
            Context shareContext = activity;
            String currentMemberId = LoginSession.getCurrentMemberId(activity);
            AppsArticle appsArticle = activity.article;
            // Without a loaded article, sharing falls back to ArticleManager's article for the
            // current member id, and stops if that is null too.
            if (appsArticle == null) {
                appsArticle = instance.getArticle(currentMemberId);
                if (appsArticle == null) {
                    return;
                }
            }
            if (appsArticle != null) {
                Intent intent = new Intent();
                intent.setClass(shareContext, CMShareActivity.class);
                intent.putExtra("shareTitle", appsArticle.getTitle());
                intent.putExtra("shareContent", appsArticle.getContent());
                intent.putExtra("shareLink", appsArticle.getShareLink());
                String img = appsArticle.getImg();
                // The share screen receives both the ImageLoader cache path for the image and the
                // image address itself.
                intent.putExtra("shareImage", ImageLoader.cachedFilePath(shareContext, img));
                intent.putExtra("shareImageLink", img);
                shareContext.startActivity(intent);
            }
        } else if (view == activity.voiceButton) {
            if (activity.article == null) {
                return;
            }
            // A new AppsArticle holding only the speak id is passed as the detail extra, not the
            // loaded topic.
            AppsArticle appsArticle = new AppsArticle();
            appsArticle.setId(activity.article.getSpeakId());
            Intent intent = new Intent(activity, CMTopic60SecondsActivity.class);
            intent.putExtra("detail", appsArticle);
            activity.startActivity(intent);
        } else if (view == activity.salonButton) {
            Intent intent = new Intent(activity, CMDynamicListActivity.class);
            intent.putExtra("isFromRoot", false);
            activity.startActivity(intent);
        }
    }
}
