/*
 * Long-press handler for the top bubble on other members' rows. For content type 1 it shows a copy
 * dialog with the message contents, closable by touching outside. Other types do nothing.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.view.View;

import cn.ralderia.shell.cmke.view.CopyDialogBuilder;
import cn.ralderia.shell.cmke.view.StyledDialog;

/**
 * 消息长按事件监
 */
final class RightBubbleLongClickListener implements View.OnLongClickListener {
    final GroupChatAdapter adapter;
    private final int contentType;
    private final String contents;

    RightBubbleLongClickListener(GroupChatAdapter adapter, int contentType,
                                 String contents) {
        this.adapter = adapter;
        this.contentType = contentType;
        this.contents = contents;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (contentType == 1) {
            CopyDialogBuilder copyDialogBuilder = new CopyDialogBuilder(adapter.context, contents);
            StyledDialog copyDialog = copyDialogBuilder.build();
            copyDialog.setCanceledOnTouchOutside(true);
            copyDialog.show();
        }
        // Always returns false, reporting the long press as not consumed.
        return false;
    }
}
