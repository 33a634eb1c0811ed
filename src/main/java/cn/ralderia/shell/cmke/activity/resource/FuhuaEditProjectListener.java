/*
 * Dialog button handler that closes the dialog and opens CMSessionProjectEditingActivity with
 * "isEditing" set to false.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.session.CMSessionProjectEditingActivity;

final class FuhuaEditProjectListener implements DialogInterface.OnClickListener{
	FuhuaEditProjectListener(CMResourceDetailForFuhuaActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The activity itself is the context here, so no attachment check is needed, unlike the
		// fragment variant, which goes through getActivity().
		Intent intent = new Intent(this.activity, CMSessionProjectEditingActivity.class);
		intent.putExtra("isEditing", false);
		this.activity.startActivity(intent);
	}
	final CMResourceDetailForFuhuaActivity activity;
}
