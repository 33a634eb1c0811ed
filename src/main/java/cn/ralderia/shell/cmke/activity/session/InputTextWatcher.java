/*
 * Text watcher for the phone registration step that reruns isFormValid after every edit; the
 * before and during hooks stay empty.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.text.Editable;
import android.text.TextWatcher;

/** Validates form fields while the user edits text. */
final class InputTextWatcher implements TextWatcher {

	final CMSessionRegisterPhoneStep15Activity activity;

	InputTextWatcher(CMSessionRegisterPhoneStep15Activity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs once the edit is applied, so the check sees the new text.
		this.activity.isFormValid();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
