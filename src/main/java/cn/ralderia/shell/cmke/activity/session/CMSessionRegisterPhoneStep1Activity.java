/*
 * Runs the first phone registration screen. It validates the phone number, password, confirmation
 * and verification code, asks the server to send a code, and checks the entered code before moving
 * on. A send posts the phone with a hashed key through httpRequest, and a check posts the phone
 * and code through httpRequest2. Each request hands its result to a callback object built with
 * this activity. The send button's countdown uses the base class's periodic update, in which
 * doUpdate lowers countdown and posts to countdownHandler. When the next screen reports success,
 * the phone and completion flag are passed back to this screen's caller.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.Md5Utils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class CMSessionRegisterPhoneStep1Activity extends CMRootActivity implements
		View.OnClickListener {
	private EditText phoneEditText;
	private EditText passwordEditText;
	private EditText confirmPasswordEditText;
	private EditText codeEditText;
	private Button nextButton;
	Button codeButton;
	/**
	 * Seconds left on the send button; both resetCodeButton and startCountdown set it back to 60.
	 */
	int countdown = 60;
	/**
	 * Gets one empty message on every doUpdate tick; the handler is built with this activity.
	 */
	final Handler countdownHandler = new Step1CountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_register_phone_step1);
		initBackListener(false);
		setNavigationBarTitle("验证手机");

		ViewUtils.getInstance();
		phoneEditText = ViewUtils.findEditText(this,
				R.id.phoneEditText);
		ViewUtils.getInstance();
		passwordEditText = ViewUtils.findEditText(this,
				R.id.passwordEditText);
		ViewUtils.getInstance();
		confirmPasswordEditText = ViewUtils.findEditText(this,
				R.id.confirmPasswordEditText);
		ViewUtils.getInstance();
		codeEditText = ViewUtils.findEditText(this,
				R.id.codeEditText);
		ViewUtils.getInstance();
		nextButton = ViewUtils.findButtonAndBindClick(this,
				R.id.nextButton, this);
		ViewUtils.getInstance();
		codeButton = ViewUtils.findButtonAndBindClick(this,
				R.id.codeButton, this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// resetCodeButton calls startUpdate with false, the same call startCountdown makes with
		// true, so leaving the screen undoes the countdown's update setting.
		resetCodeButton();
	}
	
	/**
	 * Puts the send button back in its ready state with a 60-second count; it runs before each
	 * send attempt and on destroy.
	 */
	private void resetCodeButton() {
		this.countdown = 60;
		this.codeButton.setText("发送验证码");
		this.codeButton.setEnabled(true);
		this.startUpdate(false, 0, 0);
	}

	/**
	 * Hands the entered phone, password and code to the member-type screen, with fromLogin always
	 * true and loginType "0"; request code 333 is matched in onActivityResult.
	 */
	public final void goToStep2() {
		Intent intent = new Intent(this,
				CMSessionRegisterPhoneStep2Activity.class);
		intent.putExtra("phone", phoneEditText.getText().toString());
		intent.putExtra("password", passwordEditText.getText().toString());
		intent.putExtra("captcha", codeEditText.getText().toString());
		intent.putExtra("fromLogin", true);
		intent.putExtra("loginType", "0");
		CMSessionRegisterPhoneStep1Activity.this.startActivityForResult(intent,
				333);
	}

	/**
	 * Starts updates with a 1000 ms delay and period, then disables the button and shows "60s".
	 */
	public final void startCountdown() {
		this.startUpdate(true, 1000, 1000);
		this.countdown = 60;
		this.codeButton.setEnabled(false);
		this.codeButton.setText(this.countdown + "s");
	}

	@Override
	public void doUpdate() {
		// Each tick lowers the count by one, so 60 becomes 59 after the first second; the posted
		// message carries no data, so any display of the new value has to come from this field.
		countdown--;
		Message message = new Message();
		this.countdownHandler.sendMessage(message);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result of the request started in goToStep2 is handled; any other
		// result leaves this screen open.
		if (resultCode == RESULT_OK && requestCode == 333) {
			// The result is this activity's own launching intent, with the phone and
			// isRegisterDone added only when the next screen supplied them.
			Intent intent = this.getIntent();
			if (data.getExtras() != null) {
				if (data.getExtras().get("phone") != null) {
					intent.putExtra("phone",
							data.getExtras().getString("phone"));
				}
				if (data.getExtras().get("isRegisterDone") != null) {
					intent.putExtra("isRegisterDone",
							(Boolean) data.getExtras()
									.get("isRegisterDone"));
				}
			}
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		// Applies to both buttons before any check, to limit repeated taps.
		AppUtils.disableViewTemporarily(view);

		if (view == nextButton) {
			String phone = phoneEditText.getText().toString();
			String password = passwordEditText.getText().toString();
			String confirmPassword = confirmPasswordEditText.getText()
					.toString();
			String captcha = codeEditText.getText().toString();

			// The checks run in a fixed order and stop at the first failure with a single toast,
			// so an empty confirmation is reported only after the phone and a 6 to 16 character
			// password pass.
			if (AppUtils.isNullOrEmpty(phone)) {
				ToastHelper.showMessage(this, "请填写手机号码");
				return;
			}

			if (!AppUtils.isValidPhone(phone)) {
				ToastHelper.showMessage(this, "手机号码格式不正确");
				return;
			}

			if (AppUtils.isNullOrEmpty(password)) {
				ToastHelper.showMessage(this, "请填写密码");
				return;
			}

			if (!AppUtils.isLengthInRange(password, 6, 16)) {
				ToastHelper.showMessage(this, "密码应为6~16位");
				return;
			}

			if (AppUtils.isNullOrEmpty(confirmPassword)) {
				ToastHelper.showMessage(this, "请确认密码");
				return;
			}

			if (!AppUtils.isEqualTrimmed(password, confirmPassword)) {
				ToastHelper.showMessage(this, "两次密码输入不一致");
				return;
			}

			if (AppUtils.isNullOrEmpty(captcha)) {
				ToastHelper.showMessage(this, "请填写验证码");
				return;
			}

			// 信息校验
			AppUtils.hideKeyboard(this, phoneEditText.getWindowToken());

			// If a check request is still running, the tap does nothing and no loading indicator
			// appears.
			if (!httpRequest2.isBusy()) {
				showLoading2(this, "验证中...");
				Map<String, String> params = new HashMap<String, String>();
				params.put("phone", phone);
				params.put("captcha", captcha);
				httpRequest2.postForm(new VerifyCodeHttpCallback(this),
						"visitor/member/captcha/check.htm", params,
						"visitor/member/captcha/check.htm");
			}

		} else if (view == codeButton) {
			String phone = phoneEditText.getText().toString();

			if (AppUtils.isNullOrEmpty(phone)) {
				ToastHelper.showMessage(this, "请填写手机号码");
				return;
			}

			if (!AppUtils.isValidPhone(phone)) {
				ToastHelper.showMessage(this, "手机号码格式不正确");
				return;
			}

			AppUtils.hideKeyboard(this, phoneEditText.getWindowToken());

			// The button and count are reset before each send, whether or not a request is then
			// made.
			resetCodeButton();

			// Sends use httpRequest, an object separate from httpRequest2, so a pending check does
			// not block a send.
			if (!httpRequest.isBusy()) {
				MobclickAgent.onEvent(this, Constants.levelThree,
						Constants.sendMessageEvent);
				showLoading2(this, "发送中...");
				// signed key the server expects alongside the phone number
				String key = Md5Utils.toMd5Hex((phone + "MESSAGE_KEY_SALT").getBytes());
				Map<String, String> params = new HashMap<String, String>();
				params.put("phone", phone);
				params.put("messageKey", key);
				// The callback receives the phone as well as this activity.
				httpRequest.postForm(new SendCodeHttpCallback(this, phone),
						"visitor/member/captcha.htm", params,
						"visitor/member/captcha.htm");
			}

		}
	}
}
