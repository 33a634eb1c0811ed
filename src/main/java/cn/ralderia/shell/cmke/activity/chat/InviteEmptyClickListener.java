/*
 * Click listener bound to a CMFriendListInviteActivity; a click on its view performs no action.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;

final class InviteEmptyClickListener implements View.OnClickListener {
    final CMFriendListInviteActivity activity;

    InviteEmptyClickListener(CMFriendListInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
