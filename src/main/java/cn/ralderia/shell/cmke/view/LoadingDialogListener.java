/*
 * Callback told when the back key cancels a CancelableLoadingDialog.
 */
package cn.ralderia.shell.cmke.view;

public interface LoadingDialogListener {

	void onCancelLoadingDialog();
}
