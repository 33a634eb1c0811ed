/*
 * Single click handler shared by the project form's fields and toolbar buttons, telling them apart
 * by comparing the clicked view with the activity's fields. Picker fields launch a filter screen
 * for a result, each with its own request code: 1, 6, 2, 5, 30 or 33. Preview, share, cover photo
 * and the right-hand button act directly on the activity. A view that matches none of the
 * comparisons gets only the temporary disable.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ProjectFieldClickListener implements View.OnClickListener {
    final CMSessionProjectEditingActivity activity;

    ProjectFieldClickListener(CMSessionProjectEditingActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public final void onClick( View v) {
        Intent intent;
        AppUtils.disableViewTemporarily(v);
        // The industry picker allows one choice (limit 1), while the recruitment picker below
        // allows up to three (limit 3); both use type 2 with radio set to false.
        if (v == this.activity.hangyeLayout) {
            intent = new Intent(this.activity, CMFilterMemberSkillActivity.class);
            intent.putExtra("from", "CMSessionProjectEditingActivity_HangYe");
            intent.putExtra("limit", 1);
            intent.putExtra("type", 2);
            intent.putExtra("radio", false);
            intent.putExtra("loadType", "1");
            intent.putExtra("title", "所属行业");
            this.activity.startActivityForResult(intent, 1);
        } else if (v == this.activity.needLayout) {
            intent = new Intent(this.activity, CMFilterMemberSkillActivity.class);
            intent.putExtra("from", "CMSessionProjectEditingActivity_Need");
            intent.putExtra("limit", 3);
            intent.putExtra("type", 2);
            intent.putExtra("radio", false);
            intent.putExtra("loadType", "62");
            intent.putExtra("title", "人才招募");
            this.activity.startActivityForResult(intent, 6);
        } else if (v == this.activity.progressLayout) {
            // The CMFilterActivity pickers differ only in filter number, title and request code,
            // and each result comes back under that same request code.
            intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 4);
            intent.putExtra("radio", false);
            intent.putExtra("title", "项目进度");
            this.activity.startActivityForResult(intent, 2);
        } else if (v == this.activity.fundLayout) {
            intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 5);
            intent.putExtra("radio", false);
            intent.putExtra("title", "项目融资");
            this.activity.startActivityForResult(intent, 5);
        } else if (v == this.activity.photoImageView) {
            this.activity.showCoverOptions();
        } else if (v == this.activity.authorizeLayout) {
            intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 30);
            intent.putExtra("radio", false);
            intent.putExtra("title", "授权优化");
            this.activity.startActivityForResult(intent, 30);
        } else if (v == this.activity.previewButton) {
            // Preview submits with true, whereas confirming the save dialog submits with false.
            this.activity.submitProject(true);
        } else if (v == this.activity.shareButton) {
            // Sharing needs a saved project: with no currentArticle, a centered toast is shown
            // instead.
            if (this.activity.currentArticle == null) {
                ToastHelper.showCenteredMessage(this.activity, "请先保存您的项目");
            } else {
                ArticleManager.getInstance(this.activity).shareTitleWithMemberName(this.activity, LoginSession.getCurrentMemberId(this.activity), this.activity.currentArticle);
            }
        } else if (v == this.activity.rightButtonLayout) {
            // The right-hand button asks for confirmation first. Only the confirm button leads to
            // submitProject(false); the cancel button just closes the dialog.
            CustomDialogBuilder builder = new CustomDialogBuilder(this.activity);
            builder.setDefaultTitle();
            builder.setMessage("是否保存？");
            builder.setConfirmButton("确定", new KeepEditYesClickListener(this));
            builder.setCancelButton("取消", new KeepEditNoClickListener(this));
            builder.create().show();
        } else if (v == this.activity.serviceLayout) {
            intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 33);
            intent.putExtra("radio", false);
            intent.putExtra("title", "融资服务");
            this.activity.startActivityForResult(intent, 33);
        }
    }
}
