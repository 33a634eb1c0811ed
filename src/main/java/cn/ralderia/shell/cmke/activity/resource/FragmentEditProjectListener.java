/*
 * Dialog button handler that closes the dialog and opens CMSessionProjectEditingActivity with
 * "isEditing" set to false.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.session.CMSessionProjectEditingActivity;

final class FragmentEditProjectListener implements DialogInterface.OnClickListener{
	FragmentEditProjectListener(CMResourceDetailForFuhuaFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The fragment's host activity is the context, so the fragment must be attached when the
		// button is pressed.
		Intent intent = new Intent(this.fragment.getActivity(), CMSessionProjectEditingActivity.class);
		intent.putExtra("isEditing", false);
		this.fragment.startActivity(intent);
	}
	final CMResourceDetailForFuhuaFragment fragment;
}
