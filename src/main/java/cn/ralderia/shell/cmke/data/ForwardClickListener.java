/*
 * Passes every click on to the resideMenu of its ResideMenuManager by calling handleClick, and
 * does nothing while that field is null.
 */
package cn.ralderia.shell.cmke.data;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {

    final ResideMenuManager owner;

    ForwardClickListener(ResideMenuManager resideMenuManager) {
        owner = resideMenuManager;
    }

    public final void onClick(View view) {
        if (owner.resideMenu != null) {
            owner.resideMenu.handleClick();
        }
    }
}
