/*
 * Back-press hook for the home container. It closes an open side menu and returns false, and
 * returns true when the menu is already closed; what each result means is left to the caller.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.BackPressHandler;

final class FiveTabBackPressHandler implements BackPressHandler {
    final CMHomeTabContainerActivity2 activity;

    FiveTabBackPressHandler(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isBackHandled() {
        // an open side menu is closed instead of going back
        if (this.activity.resideMenu.isOpened()) {
            this.activity.resideMenu.close();
            return false;
        }
        return true;
    }
}
