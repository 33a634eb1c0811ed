/*
 * Click handler for the fourth tab of the four-tab container. After briefly disabling the view,
 * and only when requireLoginWithFlag returns true, it moves to index 3 and calls selectTab.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;

final class Tab4ClickListener implements View.OnClickListener {
    
    final CMHomeTabContainerActivity activity;
    
    Tab4ClickListener(CMHomeTabContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewTemporarily(v);
        if (LoginSession.requireLoginWithFlag(activity, false)) {
            activity.previousTab = activity.selectedTab;
            activity.selectedTab = 3;
            // currentTabTag takes the old chatTabTag before chatTabTag becomes "Tab4", so this
            // order must be kept.
            activity.currentTabTag = activity.chatTabTag;
            activity.chatTabTag = "Tab4";
            activity.selectTab(activity.selectedTab);
        }
    }
}
