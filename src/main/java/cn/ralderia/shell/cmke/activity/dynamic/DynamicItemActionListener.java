/*
 * Routes the taps from a dynamic list row to screens and actions of CMDynamicActivityOrigin.
 * Opening an article starts a detail copy of the same activity, and a photo tag opens the photo
 * browser. Three other callbacks open CMResourceDetailActivity. The comment, reply, delete and
 * support actions first pass LoginSession.requireLogin, then copy the touched article and its
 * comment list into the activity's fields before calling openCommentEditor or toggleSupport.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.adapter.ArticleEventListener;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.CustomDialog;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

final class DynamicItemActionListener implements ArticleEventListener {
    final CMDynamicActivityOrigin activity;

    DynamicItemActionListener(CMDynamicActivityOrigin activity) {
        this.activity = activity;
    }

    @Override
    public void onArticleOpened(AppsArticle article) {
        // This is the same intent that OpenDetailOnItemClick builds: the activity reopens itself
        // with the article under "param" and "detail" set to true.
        Intent intent = new Intent(activity, CMDynamicActivityOrigin.class);
        intent.putExtra("param", article);
        intent.putExtra("detail", true);
        activity.startActivity(intent);
    }

    @Override
    public void onArticlesCompared(AppsArticle primary, AppsArticle secondary, List pool) {
        if (LoginSession.requireLogin(activity)) {
            // own comment: offer deletion; someone else's: reply to it
            if (secondary.getMemberId().equals(LoginSession.getCurrentMemberId(activity))) {
                // Skipped while isLoading is set, so this confirmation does not open while a
                // long-press dialog is still pending.
                if (!activity.isLoading) {
                    CustomDialogBuilder builder = new CustomDialogBuilder(activity);
                    builder.setDefaultTitle();
                    builder.setMessage("是否要删除您发布的此条评论？");
                    builder.setConfirmButton("删除", new DeleteCommentOnClick(this, pool, secondary, primary));
                    builder.setCancelButton("取消", new DismissOnClick(this));
                    CustomDialog dialog = builder.create();
                    dialog.show();
                }
            } else {
                // On a reply, the parent article, the comment list and the comment being answered
                // are stored on the activity. The editor then opens with the answered comment's
                // member id and name.
                activity.currentArticle = primary;
                activity.comments = pool;
                activity.replyTarget = secondary;
                activity.openCommentEditor("1", primary.getId(), secondary.getMemberId(), secondary.getMemberName(), primary.getMemberId());
            }
        }
    }

    @Override
    public void onArticleTagged(AppsArticle article, String tag) {
        Intent intent = new Intent(activity, CMBrowsePhotoActivity.class);
        // The photo browser receives the article's whole img value, its author's member id, and
        // the tapped tag as currentImageUrl.
        intent.putExtra("urls", article.getImg());
        intent.putExtra("memberId", article.getMemberId());
        intent.putExtra("currentImageUrl", tag);
        activity.startActivity(intent);
    }

    @Override
    public void onArticleItemsLoaded(AppsArticle article, List list) {
        if (LoginSession.requireLogin(activity)) {
            activity.currentArticle = article;
            activity.comments = list;
            // A top-level comment: unlike the reply path, the reply target's member id and name
            // are passed as empty strings.
            activity.openCommentEditor("1", article.getId(), "", "", article.getMemberId());
        }
    }

    @Override
    public void onArticleHidden(AppsArticle article) {
        // Whatever the callback name suggests, this path shares the article through
        // ArticleManager, using the current member's id.
        ArticleManager.getInstance(activity).shareArticleWithDesc(activity, LoginSession.getCurrentMemberId(activity), article);
    }

    @Override
    public void onArticleItemsUpdated(AppsArticle ref, List items) {
        if (LoginSession.requireLogin(activity)) {
            activity.comments = items;
            activity.currentArticle = ref;
            activity.toggleSupport(ref);
        }
    }

    @Override
    public void onArticleLiked(AppsArticle article) {
        Intent intent = new Intent(activity, CMResourceDetailActivity.class);
        intent.putExtra("detail", article);
        activity.startActivity(intent);
    }

    @Override
    public void onArticleShared(AppsArticle article) {
        Intent intent = new Intent(activity, CMResourceDetailActivity.class);
        AppsArticle dest = new AppsArticle();
        // Only one member id is copied, taken from getEmbracerId, so the detail screen receives an
        // otherwise empty article.
        dest.setMemberId(article.getEmbracerId());
        intent.putExtra("detail", dest);
        activity.startActivity(intent);
    }

    @Override
    public void onArticleReported(AppsArticle article) {
        Intent intent = new Intent(activity, CMResourceDetailActivity.class);
        intent.putExtra("detail", article);
        activity.startActivity(intent);
    }
}
