package cn.ralderia.shell.cmke.view;

import android.content.Context;

/** The alert builder under the name the comment screens use. */
public class AppsAlertDialog extends AlertBuilder {

	public AppsAlertDialog(Context context) {
		super(context);
	}
}
