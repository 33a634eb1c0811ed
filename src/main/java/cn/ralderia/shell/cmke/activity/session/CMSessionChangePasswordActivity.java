/*
 * Change-password screen. Submitting through the navigation bar's right button validates the three
 * trimmed fields in order and stops at the first failure. If every check passes, it hides the
 * keyboard and posts the old and new passwords with the member id to updatePassword.
 * ChangePasswordRequestCallback receives the response. clearInputs empties all three fields and
 * schedules FinishActivityTask one second later.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.view.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class CMSessionChangePasswordActivity extends CMRootActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_change_password);
		
		super.initBackListener(false);
		super.setNavigationBarTitle(R.string.apps_session_change_password_title);

		// onClick only reacts when the tapped view is this returned submit view.
		submitButton = super.initRightListener(false, "提交", this);
		
		oldPasswordEditText = ViewUtils.getInstance().findEditText(this, R.id.oldPasswordEditText);
		newPasswordEditText = ViewUtils.getInstance().findEditText(this, R.id.newPasswordEditText);
		confirmPasswordEditText = ViewUtils.getInstance().findEditText(this, R.id.confirmPasswordEditText);

		oldPasswordEditText.setHintTextColor(getResources().getColor(R.color.lightGray));
		newPasswordEditText.setHintTextColor(getResources().getColor(R.color.lightGray));
		confirmPasswordEditText.setHintTextColor(getResources().getColor(R.color.lightGray));
	}

	@Override
	public void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		
		if (view == submitButton) {
			// All three values are trimmed, so spaces at either end are ignored. For example, "
			// abc123  " becomes "abc123" and passes the 6 to 16 length check.
			String oldPassword = oldPasswordEditText.getText().toString().trim();
			String newPassword = newPasswordEditText.getText().toString().trim();
			String confirmPassword = confirmPasswordEditText.getText().toString().trim();

			if (AppUtils.isNullOrEmpty(oldPassword))
				Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
			else if (AppUtils.isNullOrEmpty(newPassword))
				Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			else if (!AppUtils.isLengthInRange(newPassword, 6, 16))
				ToastHelper.showMessage(this, "新密码应为6~16位");
			else if (AppUtils.isNullOrEmpty(confirmPassword))
				Toast.makeText(this, "请确认新密码", Toast.LENGTH_SHORT).show();
			else if (!AppUtils.isEqualTrimmed(newPassword, confirmPassword))
				Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
			else {
				// The keyboard is hidden for each field's window token before the request starts.
				AppUtils.hideKeyboard(this.getApplicationContext(),
						oldPasswordEditText.getWindowToken());
				AppUtils.hideKeyboard(this.getApplicationContext(),
						newPasswordEditText.getWindowToken());
				AppUtils.hideKeyboard(this.getApplicationContext(),
						confirmPasswordEditText.getWindowToken());
				
				// A busy requester makes the submit a silent no-op, with no loading dialog and no
				// message.
				if (!httpRequest.isBusy()) {
					showLoading2(this, "提交中...");

					Map<String, Object> valueMap = new HashMap<String, Object>();
					valueMap.put("password", oldPassword);
					valueMap.put("newPassword", newPassword);
					valueMap.put("memberId", LoginSession.getCurrentMemberId(this));

					httpRequest.postForm(new ChangePasswordRequestCallback(this),
							"visitor/member/updatePassword.htm", valueMap,
							"visitor/member/updatePassword.htm");
				}
			}
		}
	}
	
	public final void clearInputs() {
		oldPasswordEditText.setText("");
		newPasswordEditText.setText("");
		confirmPasswordEditText.setText("");

		// FinishActivityTask runs 1000 ms after the fields are cleared, on a Handler created on
		// the calling thread.
		new Handler().postDelayed(new FinishActivityTask(this), 1000);
	}
	
	private EditText oldPasswordEditText;
	private EditText newPasswordEditText;
	private EditText confirmPasswordEditText;
	private View submitButton;
}
