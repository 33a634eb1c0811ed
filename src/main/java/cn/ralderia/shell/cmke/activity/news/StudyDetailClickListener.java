/*
 * Turns taps on CMStudyDetailActivity into actions: opening the consultant list, toggling the
 * collect state, opening share or menu pickers in CMFilterActivity, and opening the comment
 * editor. The consultant, collect and comment branches act only when LoginSession.requireLogin
 * returns true. Share and the navigation button skip that check.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.resource.CMResourceListActivity;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

/**
 * Routes taps on the study detail screen. Each branch compares the clicked view by identity (the
 * navigation bar's 更多 by its id), so any view not listed here is ignored.
 */
final class StudyDetailClickListener implements View.OnClickListener {
    final CMStudyDetailActivity activity;

    StudyDetailClickListener(CMStudyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // This runs before routing, so every tapped view passes through
        // AppUtils.disableViewTemporarily, including views that no branch matches.
        AppUtils.disableViewTemporarily(v);
        if (v == activity.consultorButton) {
            if (LoginSession.requireLogin(activity)) {
                Intent intent = new Intent(activity,
                        CMResourceListActivity.class);
                intent.putExtra("memberType", "3");
                intent.putExtra("columnId", "61");
                intent.putExtra("title", "顾问导师");
                activity.startActivity(intent);
            }
        } else if (v == activity.collectButton
                || v == activity.collectLayout) {
            if (LoginSession.requireLogin(activity)) {
                // articleData must already be loaded here. An isCollected value above 0 is passed
                // as true, meaning the article is currently collected; for example, "1" gives
                // toggleCollect(true).
                int isCollected = AppUtils.toInteger(
                        activity.articleData.getIsCollected()).intValue();
                activity.toggleCollect(isCollected > 0);
            }
        } else if (v == activity.shareButton
                || v == activity.shareLayout) {
            Intent intent = new Intent(activity, CMFilterActivity.class);
            intent.putExtra("filter", 46);
            intent.putExtra("radio", false);
            intent.putExtra("title", "分享");
            // The share pick comes back to the activity's onActivityResult under request code 222,
            // kept apart from code 1 used by the navigation button.
            activity.startActivityForResult(intent, 222);
        } else if (v == activity.commentEditLayout
                || v == activity.sofaLayout) {
            if (LoginSession.requireLogin(activity)) {
                // The comment bar and the sofa layout both open the same editor for the current
                // article id.
                activity.openCommentEditor("4",
                        activity.articleData.getId());
            }
        } else if (v.getId() == R.id.nav_rightButton_layout) {
            // 分享 or 举报: the answer comes back under request code 1.
            Intent intent = new Intent(activity, CMFilterActivity.class);
            intent.putExtra("filter", 18);
            intent.putExtra("radio", false);
            intent.putExtra("color", 2);
            activity.startActivityForResult(intent, 1);
        }
    }
}
