/*
 * Opens the resource detail screen for the member of the article bound at construction.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectDetailResourceClickListener implements View.OnClickListener {
    final CMProjectDetailNewActivity activity;
    private final AppsArticle article;

    ProjectDetailResourceClickListener(CMProjectDetailNewActivity activity, AppsArticle article) {
        this.activity = activity;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, CMResourceDetailActivity.class);
        // A fresh AppsArticle carries only member id and type under the "detail" extra, so the
        // bound article itself is never passed along or changed.
        AppsArticle detail = new AppsArticle();
        detail.setMemberId(this.article.getMemberId());
        detail.setMemberType(this.article.getMemberType());
        intent.putExtra("detail", detail);
        this.activity.startActivity(intent);
    }
}
