/*
 * Click listener bound to the avatar on the logged-in member's own rows; its onClick does nothing.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.view.View;

/**
 * 用户头像点击事件
 */
final class LeftAvatarClickListener implements View.OnClickListener {
    final GroupChatAdapter adapter;

    LeftAvatarClickListener(GroupChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
    }
}
