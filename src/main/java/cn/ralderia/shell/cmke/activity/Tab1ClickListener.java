/*
 * Click handler for the first tab of the four-tab container. After briefly disabling the view, and
 * only when requireLoginWithFlag returns true, it moves to index 0 and calls selectTab.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;

final class Tab1ClickListener implements View.OnClickListener {
    
    final CMHomeTabContainerActivity activity;
    
    Tab1ClickListener(CMHomeTabContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewTemporarily(v);
        if (LoginSession.requireLoginWithFlag(activity, false)) {
            activity.previousTab = activity.selectedTab;
            activity.selectedTab = 0;
            // currentTabTag takes the old chatTabTag before chatTabTag becomes "Tab1", so swapping
            // these two lines would lose the previous tag.
            activity.currentTabTag = activity.chatTabTag;
            activity.chatTabTag = "Tab1";
            activity.selectTab(activity.selectedTab);
        }
    }
}
