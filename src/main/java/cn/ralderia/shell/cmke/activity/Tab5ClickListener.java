/*
 * Click handler for the fifth tab of the five-tab container. After briefly disabling the view, and
 * only when requireLoginWithFlag returns true, it sets index 4 and tag "Tab5" and calls selectTab.
 */
package cn.ralderia.shell.cmke.activity;

import android.view.View;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;

final class Tab5ClickListener implements View.OnClickListener {
    
    final CMHomeTabContainerActivity2 activity;
    
    Tab5ClickListener(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewTemporarily(v);
        if (LoginSession.requireLoginWithFlag(activity, false)) {
            // Here previousTabIndex keeps the index being left, and refreshTabId keeps the old tag.
            activity.previousTabIndex = activity.currentTabIndex;
            activity.currentTabIndex = 4;
            activity.refreshTabId = activity.currentTabId;
            activity.currentTabId = "Tab5";
            // selectTab runs last, so it sees the index and tag fields already updated.
            activity.selectTab(activity.currentTabIndex);
        }
    }
}
