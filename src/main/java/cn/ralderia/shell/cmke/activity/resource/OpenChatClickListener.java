/*
 * Dialog button handler that dismisses the dialog and opens the chat screen. It passes the owner's
 * current article as "detail" and sets fromUserDetail to true.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.chat.CMChatActivity;

/**
 * The class <code>OpenChatClickListener</code>
 */
final class OpenChatClickListener implements DialogInterface.OnClickListener {

    final CMResourceDetailActivity2 owner;

    OpenChatClickListener(final CMResourceDetailActivity2 owner) {
	this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
	dialog.dismiss();
	final Intent intent = new Intent(this.owner, CMChatActivity.class);
	// The article is read at click time, so whatever the owner holds then is what the chat screen
	// receives.
	intent.putExtra("detail", this.owner.article);
	intent.putExtra("fromUserDetail", true);
	this.owner.startActivity(intent);
    }
}
