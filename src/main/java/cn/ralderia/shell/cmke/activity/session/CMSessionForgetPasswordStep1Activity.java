/*
 * First step of password recovery: it validates a phone number and asks the server to send a
 * verification code to it. The request carries an MD5 hex key built from the phone and a fixed
 * salt, and the reply handler is given the phone number. When an activity started with request
 * code 0 returns OK, this screen finishes.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.Md5Utils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class CMSessionForgetPasswordStep1Activity extends CMRootActivity {
	private EditText phoneEdit;

	/**
	 * An empty input or a number rejected by AppUtils.isValidPhone stops with a toast before any
	 * request. If httpRequest is busy, the keyboard still closes but nothing is sent.
	 */
	public final void sendCaptcha() {
		String phone = phoneEdit.getText().toString().trim();
		if (AppUtils.isNullOrEmpty(phone))
			ToastHelper.showMessage(this, "请输入手机号码");
		else if (!AppUtils.isValidPhone(phone))
			ToastHelper.showMessage(this, "手机号码格式不正确");
		else {
			AppUtils.hideKeyboard(this, phoneEdit.getWindowToken());
			if (!httpRequest.isBusy()) {
				super.showLoading2(this, "发送中...");
				// request key: hash of the phone number plus a salt
				final String messageKey = Md5Utils.toMd5Hex((phone + "MESSAGE_KEY_SALT").getBytes());
				final Map params = new HashMap();
				params.put("phone", phone);
				params.put("messageKey", messageKey);
				// The handler is built with the validated phone, so it has the number without
				// reading the field again.
				httpRequest.postForm(new ForgetPasswordStep1HttpHandler(this, phone),
						"visitor/member/captcha/getCaptcha2UPwd.htm", params, "visitor/member/captcha/getCaptcha2UPwd.htm");
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result, including a cancel, leaves this screen open for another try.
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				this.finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_forget_password_step1);
		super.initBackListener(false);
		super.setNavigationBarTitle(R.string.apps_session_forget_password_title);

		phoneEdit = ViewUtils.getInstance().findEditText(this, R.id.phoneEditText);
		phoneEdit.setHintTextColor(getResources().getColor(R.color.lightGray));
		ViewUtils.getInstance().findButtonAndBindClick(this, R.id.submitButton, new ForgetPasswordStep1ClickListener(this));
	}
}
