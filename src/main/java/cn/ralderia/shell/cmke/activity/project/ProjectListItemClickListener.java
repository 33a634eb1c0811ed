/*
 * Holds the project list activity for item clicks, and its onItemClick takes no action for any
 * position.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;
import android.widget.AdapterView;

final class ProjectListItemClickListener implements AdapterView.OnItemClickListener {
    final CMProjectListActivity activity;

    ProjectListItemClickListener(CMProjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
    }
}
