/*
 * Opens CMProjectDetailNewActivity for the tapped row of the browse list.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class BrowseItemClickListener implements AdapterView.OnItemClickListener {
    final CMSessionBrowseListActivity activity;

    BrowseItemClickListener(CMSessionBrowseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // position is used directly as an index into browsedProjects, so that list must stay in
        // the same order as the rows on screen.
        AppsArticle aProject = (AppsArticle) this.activity.browsedProjects.get(position);
        // A fresh AppsArticle carries only sId as the member id and pTypeId as the project id, and
        // goes to the detail screen under the "detail" extra.
        AppsArticle item = new AppsArticle();
        item.setMemberId(aProject.getsId());
        item.setProjectId(aProject.getpTypeId());
        Intent intent = new Intent(this.activity, CMProjectDetailNewActivity.class);
        intent.putExtra("detail", item);
        this.activity.startActivity(intent);
    }
}
