/*
 * Handles the apply button on placeholder service rows. It shows a dialog with a notice text, a
 * confirm button wired to ServiceConsultClickListener and a cancel button wired to
 * DismissClickListener.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;

final class ServiceListWantClickListener implements OnClickListener {

	final  ServiceListAdapter parent;

	ServiceListWantClickListener(ServiceListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.disableViewTemporarily(v);

		// The dialog is built on the adapter's context, so it belongs to the screen that hosts the
		// list.
		CustomDialogBuilder builder = new CustomDialogBuilder(parent.context);
		String content = "请确保您是能帮到创业者的公司或机构并且已完善公司、电话及个人资料，经历介绍一栏写明服务范畴，以便我们审核！";

		builder.setDefaultTitle();
		builder.setMessage(content);
		// Both button listeners are given this object as their parent.
		builder.setConfirmButton("申请展现",
				new ServiceConsultClickListener(this));
		builder.setCancelButton("取消", new DismissClickListener(this));

		android.app.Dialog dialog = builder.create();
		dialog.show();
	}
}
