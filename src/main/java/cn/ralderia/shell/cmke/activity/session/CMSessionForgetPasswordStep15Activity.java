/*
 * Second step of password recovery: it takes the verification code for the phone passed in by the
 * caller and posts both to the forget-password endpoint, with ForgetPasswordStep15HttpHandler
 * handling the reply. When an activity started with request code 0 returns OK, this screen passes
 * OK back and closes.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class CMSessionForgetPasswordStep15Activity extends CMRootActivity {
	private EditText codeEdit;

	String phone = "";

	/**
	 * Input is trimmed, and an empty code only shows a toast. The keyboard is hidden before the
	 * busy check, so it closes even when a request is already running and nothing new is sent.
	 */
	public final void submitCode() {
		String code = codeEdit.getText().toString().trim();
		if (AppUtils.isNullOrEmpty(code)) {
			ToastHelper.showMessage(this, "请输入验证码");
		} else {
			AppUtils.hideKeyboard(this, codeEdit.getWindowToken());
			if (!httpRequest.isBusy()) {
				super.showLoading2(this, "验证中...");
				final Map params = new HashMap();
				params.put("phone", phone);
				params.put("captcha", code);
				httpRequest.postForm(new ForgetPasswordStep15HttpHandler(this), "visitor/member/forgetPassword.htm",
						params, "visitor/member/forgetPassword.htm");
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				// Returns OK with the intent this screen was started with as the result data, then
				// finishes.
				getIntent();
				setResult(RESULT_OK, getIntent()); // 设置返回码
				this.finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_forget_password_step15);

		// phone keeps its empty default when no extras arrive, and that empty value is what gets
		// posted.
		if (getIntent().getExtras() != null) {
			phone = (String) getIntent().getExtras().get("phone");
		}

		super.initBackListener(false);
		super.setNavigationBarTitle(R.string.apps_session_forget_password_title);

		codeEdit = ViewUtils.getInstance().findEditText(this, R.id.codeEditText);
		codeEdit.setHintTextColor(getResources().getColor(R.color.lightGray));
		ViewUtils.getInstance().findButtonAndBindClick(this, R.id.submitButton, new ForgetPasswordStep15ClickListener(this));
	}
}
