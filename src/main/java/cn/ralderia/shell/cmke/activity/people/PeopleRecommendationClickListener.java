/*
 * Dispatches clicks from the recommendation screen by comparing the clicked view's identity with
 * the activity's buttons and with the resource-category layout given at construction. Each matched
 * view starts a different activity. Most branches pass the activity's current article, or values
 * taken from it, as intent extras. The apply branch is gated on login and member type. The share
 * branch falls back to the article ArticleManager holds for the current member.
 */
package cn.ralderia.shell.cmke.activity.people;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.activity.CMMoreListActivity;
import cn.ralderia.shell.cmke.activity.CMShareActivity;
import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicListActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceCategroyActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.activity.topic.CMTopic60SecondsActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PeopleRecommendationClickListener implements View.OnClickListener {
    final  CMPeopleRecommendationActivity activity;
    private final RelativeLayout resourceCategoryLayout;

    PeopleRecommendationClickListener(CMPeopleRecommendationActivity activity, RelativeLayout resourceCategoryLayout) {
        this.activity = activity;
        this.resourceCategoryLayout = resourceCategoryLayout;
    }

    public final void onClick(View view) {
        // Called before any branch is chosen, so every click goes through disableViewTemporarily,
        // even one that matches no view.
        AppUtils.disableViewTemporarily(view);
        if (view == this.resourceCategoryLayout) {
            Intent intent = new Intent(this.activity, CMResourceCategroyActivity.class);
            // isFromRoot is passed as false here and in the salon branch below.
            intent.putExtra("isFromRoot", false);
            this.activity.startActivity(intent);
        } else if (view == this.activity.shareButton) {
            ArticleManager articleManager = ArticleManager.getInstance(this.activity);
            Context context = this.activity;
            String memberId = LoginSession.getCurrentMemberId(this.activity);
            // The activity's own article is preferred. Only when it is null is the article for the
            // current member id looked up in ArticleManager, and the click is dropped if that is
            // null too.
            AppsArticle article = this.activity.article;
            if (article == null) {
                article = articleManager.getArticle(memberId);
                if (article == null) {
                    return;
                }
            }
            if (article != null) {
                Intent intent = new Intent(context, CMShareActivity.class);
                intent.putExtra("shareTitle", article.getTitle());
                intent.putExtra("shareContent", article.getTalentsIntro());
                intent.putExtra("shareLink", article.getShareLink());
                String talentsImg = article.getTalentsImg();
                // Both the ImageLoader.cachedFilePath result for talentsImg and the raw talentsImg
                // value are sent, under separate keys.
                intent.putExtra("shareImage", ImageLoader.cachedFilePath(context, talentsImg));
                intent.putExtra("shareImageLink", talentsImg);
                context.startActivity(intent);
            }
        } else if (view == this.activity.historyButton) {
            Intent intent = new Intent(this.activity, CMMoreListActivity.class);
            // Opens the list with a fixed title and filter key, passing the current article's id
            // as currentDataId.
            intent.putExtra("title", "往期回顾");
            intent.putExtra("filter", "CM_FILTER_MORE_PEOPLE");
            intent.putExtra("currentDataId", this.activity.article.getId());
            this.activity.startActivity(intent);
        } else if (view == this.activity.wantButton) {
            // Goes on only when requireLogin returns true; otherwise this click does nothing more
            // here.
            if (LoginSession.requireLogin(this.activity)) {
                // Only member type "2", compared after trimming, opens the apply screen with the
                // current article; any other type gets an alert instead.
                if (!AppUtils.isEqualTrimmed(LoginSession.getCurrentMemberType(this.activity), "2")) {
                    this.activity.showAlert("亲你都是土豪了就别再申请了吧！", "确定");
                } else {
                    Intent intent = new Intent(this.activity, CMPeopleRecommendationApplyActivity.class);
                    intent.putExtra("detail", this.activity.article);
                    this.activity.startActivity(intent);
                }
            }
        } else if (view == this.activity.chatButton) {
            // Simulates a click on photoImage, so the chat button does whatever photoImage's click
            // listener does.
            this.activity.photoImage.performClick();
        } else if (view == this.activity.photoImage) {
            Intent intent = new Intent(this.activity, CMResourceDetailActivity.class);
            new AppsArticle();
            intent.putExtra("detail", this.activity.article);
            this.activity.startActivity(intent);
        } else if (view == this.activity.voiceButton) {
            AppsArticle article = new AppsArticle();
            // The 60-second topic screen receives a new article whose only field set here is the
            // id, filled with the current article's speakId.
            article.setId(this.activity.article.getSpeakId());
            Intent intent = new Intent(this.activity, CMTopic60SecondsActivity.class);
            intent.putExtra("detail", article);
            this.activity.startActivity(intent);
        } else if (view == this.activity.salonButton) {
            Intent intent = new Intent(this.activity, CMDynamicListActivity.class);
            intent.putExtra("isFromRoot", false);
            this.activity.startActivity(intent);
        }
    }
}
