/*
 * Routes taps on the file detail screen to one action each, by comparing the tapped view by
 * identity with view fields of the owning CMFileDetailActivity, or with the layout given to the
 * constructor. Consult, collect and comment taps pass a login check first; share, return-home and
 * file-share taps do not. All state is read from the activity at tap time. The activity's article
 * must therefore be set before any collect, share, comment or file-share tap, since those branches
 * read it without a null check.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity2;
import cn.ralderia.shell.cmke.activity.resource.CMResourceListActivity;
import cn.ralderia.shell.cmke.share.AppsQQEngine;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.data.ResideMenuManager;
import cn.ralderia.shell.cmke.util.AppUtils;

final class FileDetailClickListener implements View.OnClickListener {
    /**
     * The extra view whose tap leaves this screen for the home tab container.
     */
    private final RelativeLayout layout;
    final CMFileDetailActivity activity;

    FileDetailClickListener(CMFileDetailActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Called first for every tap, whichever branch (if any) matches afterwards.
        AppUtils.disableViewTemporarily(view);
        if (view == this.activity.consultButton) {
            // The branch goes on only when requireLogin returns true; otherwise nothing else
            // happens for this tap.
            if (LoginSession.requireLogin(this.activity)) {
                Intent intent = new Intent(this.activity, CMResourceListActivity.class);
                intent.putExtra("memberType", "3");
                intent.putExtra("columnId", "61");
                intent.putExtra("title", "顾问导师");
                this.activity.startActivity(intent);
            }
        } else if (view == this.activity.collectButton) {
            if (LoginSession.requireLogin(this.activity)) {
                // The article's collected flag is read as an int, and any value above zero counts
                // as collected. That current state goes to toggleCollect, which is expected to
                // reverse it.
                int collected = AppUtils.toInteger(this.activity.article.getIsCollected()).intValue();
                this.activity.toggleCollect(collected > 0);
            }
        } else if (view == this.activity.shareButton) {
            // Sharing needs no login check; the member id is whatever the session currently
            // returns.
            ArticleManager.getInstance(this.activity).shareWithScore(this.activity, LoginSession.getCurrentMemberId(this.activity), this.activity.article);
        } else if (view == this.activity.editCommentLayout || view == this.activity.sofaLayout) {
            if (LoginSession.requireLogin(this.activity)) {
                // The edit-comment bar and the sofa layout both open the same comment editor for
                // this article's id.
                this.activity.openCommentEdit("4", this.activity.article.getId());
            }
        } else if (view == this.layout) {
            Intent intent = new Intent(this.activity, CMHomeTabContainerActivity2.class);
            this.activity.startActivity(intent);
            // The home container is started before the other activities are finished.
            ResideMenuManager.getInstance().finishAllActivities();
        } else if (view == this.activity.shareFileLayout) {
            String coverImg = this.activity.article.getCoverImg();
            String accessory = this.activity.article.getAccessory();
            // File sharing happens only when the article has a non-empty accessory, which is
            // passed as the share target with the cover image; otherwise the tap does nothing.
            if (!AppUtils.isNullOrEmpty(accessory)) {
                String title = "创业模板";
                String content = "创业模板下载链接";
                AppsQQEngine.getInstance(this.activity, null).share(title, content, coverImg, accessory, 4321);
            }
        }

    }
}
