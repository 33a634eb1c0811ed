/*
 * Click handler for the third tab, with no login check or view disabling. It records the old index
 * and tag, sets index 2 with tag "Tab3" and calls selectTab.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

final class Tab3ClickListener implements View.OnClickListener {
    
    final CMHomeTabContainerActivity activity;
    
    Tab3ClickListener(CMHomeTabContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previousTab = activity.selectedTab;
        activity.selectedTab = 2;
        // The old chatTabTag is saved into currentTabTag before being overwritten.
        activity.currentTabTag = activity.chatTabTag;
        activity.chatTabTag = "Tab3";
        activity.selectTab(activity.selectedTab);
    }
}
