/*
 * Dispatches taps on the project list screen's header controls. The area, column and progress
 * controls open pickers for request codes 1, 6 and 4 only while projectRequest is idle, and search
 * opens the search screen. The post button, after a login check, lets only member type "2" with a
 * stored article open the project editor.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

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

final class ProjectListClickListener implements View.OnClickListener {
    final CMProjectListActivity activity;
    private final RelativeLayout searchLayout;

    ProjectListClickListener(CMProjectListActivity activity, RelativeLayout searchLayout) {
        this.activity = activity;
        this.searchLayout = searchLayout;
    }

    @Override
    public final void onClick(View view) {
        if (view == this.activity.areaLayout) {
            // Called before the guard, so the area control is disabled even when no picker opens.
            AppUtils.disableViewTemporarily(this.activity.areaLayout);
            // Area and progress also wait for columnList to hold at least one entry; the column
            // picker does not.
            if (this.activity.columnList.size() != 0 && !this.activity.projectRequest.isBusy()) {
                Intent intent = new Intent(this.activity, AppsCityListActivity.class);
                intent.putExtra("willShowAll", true);
                this.activity.startActivityForResult(intent, 1);
            }
        } else if (view == this.activity.columnLayout) {
            if (!this.activity.projectRequest.isBusy()) {
                Intent intent = new Intent(this.activity, CMFilter2Activity.class);
                intent.putExtra("filter", 1);
                intent.putExtra("color", 0);
                intent.putExtra("title", "选择行业");
                // Names and ids are built in two passes over the same list, so index i in each
                // list describes the same column, index 0 included.
                ArrayList<String> columnNames = new ArrayList<>();

                int index;
                for (index = 0; index < this.activity.columnList.size(); ++index) {
                    columnNames.add(((AppsArticle) this.activity.columnList.get(index)).getColumnName());
                }

                ArrayList<String> columnIds = new ArrayList<>();

                for (index = 0; index < this.activity.columnList.size(); ++index) {
                    columnIds.add(((AppsArticle) this.activity.columnList.get(index)).getId());
                }

                intent.putStringArrayListExtra("articleList", columnNames);
                intent.putStringArrayListExtra("articleIdList", columnIds);
                // Request code 6 marks the column picker's reply.
                this.activity.startActivityForResult(intent, 6);
                // Nothing follows the chain, so this return only ends the method sooner.
                return;
            }
        } else if (view == this.activity.progressLayout) {
            if (this.activity.columnList.size() != 0 && !this.activity.projectRequest.isBusy()) {
                Intent intent = new Intent(this.activity, CMFilterActivity.class);
                intent.putExtra("filter", 4);
                intent.putExtra("color", 0);
                intent.putExtra("title", "筛选进度");
                this.activity.startActivityForResult(intent, 4);
            }
        } else if (view == this.searchLayout) {
            // Search disables its own layout but skips the busy and column checks.
            AppUtils.disableViewTemporarily(this.searchLayout);
            Intent intent = new Intent(this.activity, CMProjectSearchNewActivity.class);
            this.activity.startActivity(intent);
        } else if (view == this.activity.postButton && LoginSession.requireLoginWithFlag(this.activity, false)) {
            // The member type is compared with "2" after trimming; any other type gets the toast
            // below.
            if (AppUtils.isEqualTrimmed(LoginSession.getCurrentMemberType(this.activity), "2")) {
                AppsArticle article;
                // The stored article is looked up by the current member id; without one the tap
                // does nothing.
                if ((article = ArticleManager.getInstance(this.activity).getArticle(LoginSession.getCurrentMemberId(this.activity))) != null) {
                    // A project id above zero, e.g. "15", opens the editor with isEditing true; an
                    // id converting to 0 opens it with false.
                    int projectId = AppUtils.toInteger(article.getProjectId());
                    Intent intent;
                    (intent = new Intent(this.activity, CMSessionProjectEditingActivity.class)).putExtra("isEditing", projectId > 0);
                    intent.putExtra("fromUserCenter", false);
                    this.activity.startActivity(intent);
                }
            } else {
                ToastHelper.showMessage(this.activity, "亲创业者才能发项目哦！");
            }
        }

    }
}
