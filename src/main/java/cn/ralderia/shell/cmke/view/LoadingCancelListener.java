/*
 * Callback told when the back key cancels a LoadingTextDialog.
 */
package cn.ralderia.shell.cmke.view;

public interface LoadingCancelListener {

	void onCancelLoadingDialog2();
}
