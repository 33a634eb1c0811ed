/*
 * Upload-dialog listener for the phone registration step: a cancel does nothing, while success
 * reruns the activity's form check through isFormValid.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.view.UploadListener;

final class DialogActionListener implements UploadListener {

	final CMSessionRegisterPhoneStep15Activity activity;

	DialogActionListener(CMSessionRegisterPhoneStep15Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancelled() {
	}

	@Override
	public void onSucceeded() {
		this.activity.isFormValid();
	}

}
