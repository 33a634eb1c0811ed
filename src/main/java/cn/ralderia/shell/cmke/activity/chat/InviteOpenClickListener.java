/*
 * Opens CMFriendListInviteActivity from the invite entry row of FriendListAdapter, using the
 * adapter's context.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.view.View;

/**
 * 打开邀请好友页面
 */
final class InviteOpenClickListener implements View.OnClickListener {
    final FriendListAdapter adapter;

    InviteOpenClickListener(FriendListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                CMFriendListInviteActivity.class);
        adapter.context.startActivity(intent);
    }
}
