/*
 * Opens the full project list activity from the Total row of ProjectListAdapter, starting it with
 * the adapter's context.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

// 点击"全部"条目时打开项目列表
final class ProjectTotalClickListener implements View.OnClickListener {
    // 所属的适配器
    final ProjectListAdapter adapter;

    ProjectTotalClickListener(ProjectListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is disabled briefly before the screen starts.
        AppUtils.disableViewTemporarily(view);
        Intent intent = new Intent(adapter.context, CMResourceCooperateProjectActivity.class);
        adapter.context.startActivity(intent);
    }
}
