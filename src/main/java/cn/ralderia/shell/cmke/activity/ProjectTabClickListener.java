/*
 * Selects the fourth tab (index 3, id "Tab4") after saving the current index as previous and the
 * current id as refreshTabId.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

final class ProjectTabClickListener implements View.OnClickListener {
    final CMHomeTabContainerActivity2 activity;

    ProjectTabClickListener(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The old index and id must be saved before they are overwritten below.
        this.activity.previousTabIndex = this.activity.currentTabIndex;
        this.activity.currentTabIndex = 3;
        this.activity.refreshTabId = this.activity.currentTabId;
        this.activity.currentTabId = "Tab4";
        this.activity.selectTab(this.activity.currentTabIndex);
    }
}
