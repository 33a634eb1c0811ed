/*
 * Click handler for the second tab, with no login check or view disabling. It records the old
 * index and tag, sets index 1 with tag "Tab2" and calls selectTab.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

final class Tab2ClickListener implements View.OnClickListener {
    
    final CMHomeTabContainerActivity activity;
    
    Tab2ClickListener(CMHomeTabContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previousTab = activity.selectedTab;
        activity.selectedTab = 1;
        // The old chatTabTag is saved into currentTabTag before being overwritten.
        activity.currentTabTag = activity.chatTabTag;
        activity.chatTabTag = "Tab2";
        activity.selectTab(activity.selectedTab);
    }
}
