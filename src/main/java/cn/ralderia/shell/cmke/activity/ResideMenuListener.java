/*
 * ResideMenu MenuCallback that holds a reference to the five-tab container and declares no members
 * beyond it.
 */
package cn.ralderia.shell.cmke.activity;

import com.special.ResideMenu.MenuCallback;

final class ResideMenuListener implements MenuCallback {
    
    final CMHomeTabContainerActivity2 activity;
    
    ResideMenuListener(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }
}
