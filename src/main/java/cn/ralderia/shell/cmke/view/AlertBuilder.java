package cn.ralderia.shell.cmke.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A system alert dialog built in either order: title, message and buttons then create(), or
 * create() first and then message and buttons on the dialog (getDialog()).
 */
public class AlertBuilder {

	private final AlertDialog.Builder builder;
	private AlertDialog dialog;

	public AlertBuilder(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	public final AlertBuilder setDefaultTitle() {
		builder.setTitle("提示");
		return this;
	}

	public final AlertBuilder setMessage(String message) {
		if (dialog != null) dialog.setMessage(message);
		else builder.setMessage(message);
		return this;
	}

	public final AlertBuilder setConfirmButton(String text, DialogInterface.OnClickListener listener) {
		builder.setPositiveButton(text, listener);
		return this;
	}

	public final AlertBuilder setCancelButton(String text, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(text, listener);
		return this;
	}

	/** After create(): sets the dialog's confirm button. */
	public final void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
	}

	/** After create(): sets the dialog's cancel button. */
	public final void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
	}

	public final AlertDialog create() {
		dialog = builder.create();
		return dialog;
	}

	public final AlertDialog getDialog() {
		return dialog;
	}
}
