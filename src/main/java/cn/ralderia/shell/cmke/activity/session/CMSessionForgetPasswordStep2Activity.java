/*
 * Last step of password reset: it collects the code, a new password and its confirmation, checks
 * them locally, and posts them with the phone passed in through the intent.
 * ForgetPasswordStep2HttpHandler handles the reply. finishDelayed schedules
 * FinishWithResultRunnable to run one second later.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class CMSessionForgetPasswordStep2Activity extends CMRootActivity {
	private EditText codeEdit;
	private EditText newPasswordEdit;
	private EditText confirmEdit;

	private String phone = "";

	/**
	 * All three fields are trimmed first, so surrounding spaces count toward neither the length
	 * check nor the match.
	 */
	public final void submitReset() {
		String code = codeEdit.getText().toString().trim();
		String newPassword = newPasswordEdit.getText().toString().trim();
		String confirmPassword = confirmEdit.getText().toString().trim();

		// Checks stop at the first failure: code, new password, its length, confirmation, then
		// match. A 5-character password fails the 6 to 16 range, and one of 16 passes.
		if (AppUtils.isNullOrEmpty(code))
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
		else if (AppUtils.isNullOrEmpty(newPassword))
			Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
		else if (!AppUtils.isLengthInRange(newPassword, 6, 16))
			ToastHelper.showMessage(this, "新密码应为6~16位");
		else if (AppUtils.isNullOrEmpty(confirmPassword))
			Toast.makeText(this, "请确认新密码", Toast.LENGTH_SHORT).show();
		else if (!AppUtils.isEqualTrimmed(newPassword, confirmPassword))
			Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
		else {
			// The keyboard is hidden once per field, using each field's window token in turn.
			AppUtils.hideKeyboard(this, codeEdit.getWindowToken());
			AppUtils.hideKeyboard(this, newPasswordEdit.getWindowToken());
			AppUtils.hideKeyboard(this, confirmEdit.getWindowToken());

			final String _phone = this.phone;
			if (!httpRequest.isBusy()) {
				super.showLoading2(this, "提交中...");

				final Map params = new HashMap();
				params.put("phone", _phone);
				params.put("captcha", code);
				params.put("newPassword", newPassword);
				httpRequest.postForm(new ForgetPasswordStep2HttpHandler(this), "visitor/member/forgetPassword.htm",
						params, "visitor/member/forgetPassword.htm");
			}
		}
	}

	/**
	 * new Handler() binds to the calling thread's looper, so this must be called on a thread with
	 * a looper such as the main thread. The runnable runs about 1000 ms later.
	 */
	public final void finishDelayed() {
		final Handler handler = new Handler();
		handler.postDelayed(new FinishWithResultRunnable(this), 1000L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_forget_password_step2);

		// Without a phone extra the empty default is what gets posted.
		if (getIntent().getExtras() != null) {
			phone = (String) getIntent().getExtras().get("phone");
		}

		super.initBackListener(false);
		super.setNavigationBarTitle(R.string.apps_session_forget_resetpassword_title);

		codeEdit = ViewUtils.getInstance().findEditText(this, R.id.codeEditText);
		newPasswordEdit = ViewUtils.getInstance().findEditText(this,
				R.id.newPasswordEditText);
		confirmEdit = ViewUtils.getInstance().findEditText(this,
				R.id.confirmPasswordEditText);
		codeEdit.setHintTextColor(getResources().getColor(R.color.lightGray));
		newPasswordEdit.setHintTextColor(getResources().getColor(R.color.lightGray));
		confirmEdit.setHintTextColor(getResources().getColor(R.color.lightGray));

		ViewUtils.getInstance().findButtonAndBindClick(this, R.id.submitButton, new ForgetPasswordStep2ClickListener(this));
	}
}
