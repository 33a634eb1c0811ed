/*
 * Ties one view's visibility to a ResideMenu open-state callback. A false state sets the view to
 * GONE instead of INVISIBLE, so the hidden view also gives up its layout space.
 */
package cn.ralderia.shell.cmke.data;

import android.view.View;

final class VisibilityListener implements com.special.ResideMenu.OnOpenStateChangeListener {
    final ResideMenuManager manager;
    private final View view;

    VisibilityListener(ResideMenuManager manager, View view) {
        this.manager = manager;
        this.view = view;
    }

    // Shows the view while the state is on, hides it otherwise
    @Override
    public final void onStateChanged(boolean visible) {
        if (visible) {
            this.view.setVisibility(View.VISIBLE);
        } else {
            this.view.setVisibility(View.GONE);
        }
    }
}
