package cn.ralderia.shell.cmke.activity.chat;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Dismisses the dialog, then shares the activity's shareData with the chosen friend.
 */
final class ShareConfirmListener implements DialogInterface.OnClickListener {
    final FriendListItemClickListener parent;
    private final AppsArticle article;

    ShareConfirmListener(FriendListItemClickListener parent, AppsArticle article) {
        this.parent = parent;
        this.article = article;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		parent.activity.shareToFriend(parent.activity.shareData, article);
	}
}
