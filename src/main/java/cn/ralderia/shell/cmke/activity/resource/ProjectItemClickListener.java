/*
 * Opens project detail for the tapped row of the project activity's list, passing the article at
 * that position as detail. Unlike the fragment's listener, it does no dataType routing and no
 * login check.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

// 列表项点击监听
final class ProjectItemClickListener implements AdapterView.OnItemClickListener {
    // 所属的Activity
    final CMResourceCooperateProjectActivity activity;

    ProjectItemClickListener(CMResourceCooperateProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into activity.articles.
        AppsArticle article = activity.articles.get(position);
        Intent intent = new Intent(activity, CMProjectDetailNewActivity.class);
        intent.putExtra("detail", article);
        activity.startActivity(intent);
    }
}
