/*
 * Handles filter and post clicks on the project signing list. Area, industry and progress each
 * open a picker for a result: request code 1 for area, 6 for industry and 4 for progress. Most of
 * them are skipped while projectRequester is busy, and area and progress are also skipped while no
 * columns are loaded. Post requires a login and member type "2", then opens project editing.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.session.CMSessionProjectEditingActivity;
import cn.ralderia.shell.cmke.filters.AppsCityListActivity;
import cn.ralderia.shell.cmke.filters.CMFilter2Activity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;

final class ProjectSigningClickListener implements View.OnClickListener {

    ProjectSigningClickListener(CMProjectSigningListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        if (v == activity.areaLayout) {
            // The area view is disabled briefly before the guards run, so rapid repeat taps are
            // absorbed even when the click returns early.
            AppUtils.disableViewTemporarily(activity.areaLayout);
            if (activity.columns.size() == 0)
                return;
            if (activity.projectRequester.isBusy())
                return;
            Intent intent = new Intent(activity, AppsCityListActivity.class);
            intent.putExtra("willShowAll", true);
            activity.startActivityForResult(intent, 1);
        } else if (v == activity.columnLayout) {
            if (activity.projectRequester.isBusy()) {
                return;
            } else {
                Intent intent = new Intent(activity, CMFilter2Activity.class);
                intent.putExtra("filter", 1);
                intent.putExtra("color", 0);
                intent.putExtra("title", "选择行业");
                ArrayList<String> articleTitleList = new ArrayList<String>();
                // Titles and ids are built from the same columns in the same order, so index i in
                // both lists refers to the same column.
                for (int i = 0; i < activity.columns.size(); i++)
                    articleTitleList.add(((AppsArticle) activity.columns.get(i)).getColumnName());

                ArrayList<String> articleIdList = new ArrayList<String>();
                for (int i = 0; i < activity.columns.size(); i++)
                    articleIdList.add(((AppsArticle) activity.columns.get(i)).getId());

                // Unlike area and progress, the industry picker opens even with an empty column
                // list, in which case both lists are empty.
                intent.putStringArrayListExtra("articleList", articleTitleList);
                intent.putStringArrayListExtra("articleIdList", articleIdList);
                activity.startActivityForResult(intent, 6);
            }
        } else if (v == activity.progressLayout) {
            if (activity.columns.size() == 0)
                return;
            else if (activity.projectRequester.isBusy()) {
                return;
            } else {
                Intent intent = new Intent(activity, CMFilterActivity.class);
                intent.putExtra("filter", 4);
                intent.putExtra("color", 0);
                intent.putExtra("title", "筛选进度");
                activity.startActivityForResult(intent, 4);
            }
        } else if (v == activity.postButton) {
            if (LoginSession.requireLoginWithFlag(activity, false)) {
                // 只有会员类型为 "2" 的创业者才能发项目
                if (!AppUtils.isEqualTrimmed(LoginSession.getCurrentMemberType(activity), "2")) {
                    ToastHelper.showMessage(activity, "亲创业者才能发项目哦！");
                    return;
                }
                // The current member's article is looked up through ArticleManager, and if none is
                // found the click ends without any message.
                AppsArticle user = ArticleManager.getInstance(activity).getArticle(
                        LoginSession.getCurrentMemberId(activity));
                if (user == null)
                    return;
                int projectId = AppUtils.toInteger(user.getProjectId());
                Intent intent = new Intent(activity, CMSessionProjectEditingActivity.class);
                // The project id decides the mode, so "12" gives 12 and opens in edit mode, while
                // "0" opens a new project.
                intent.putExtra("isEditing", projectId > 0);
                intent.putExtra("fromUserCenter", false);
                activity.startActivity(intent);
            }
        }
    }

    private final CMProjectSigningListActivity activity;
}
