package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DeviceUtil;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class CMSessionPhoneLoginActivity extends CMRootActivity {

    private EditText phoneEditText;

    private EditText passwordEditText;

    Button loginButton;

    Button registerButton;

    Button forgetButton;

    private TextView copyrightTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_phone_login);

        initBackListener(false);
        setNavigationBarTitle("手机登录");

        ViewUtils.getInstance();
        phoneEditText = ViewUtils.findEditText(CMSessionPhoneLoginActivity.this, R.id.phoneEditText);
        ViewUtils.getInstance();
        passwordEditText = ViewUtils.findEditText(CMSessionPhoneLoginActivity.this,
                R.id.passwordEditText);
        ViewUtils.getInstance();
        copyrightTextView = ViewUtils.findTextView(CMSessionPhoneLoginActivity.this,
                R.id.copyrightTextView);
        ViewUtils.getInstance();
        loginButton = ViewUtils.findButton(CMSessionPhoneLoginActivity.this, R.id.loginButton);

        phoneEditText.setHintTextColor(getResources().getColor(R.color.lightGray));
        passwordEditText.setHintTextColor(getResources().getColor(R.color.lightGray));

        ViewUtils.getInstance();
        forgetButton = ViewUtils.findButton(CMSessionPhoneLoginActivity.this, R.id.forgetButton);
        ViewUtils.getInstance();
        registerButton = ViewUtils.findButton(CMSessionPhoneLoginActivity.this, R.id.registerButton);

        copyrightTextView
                .setText("Copyright 2014 Example Co All Rights Reserved\nwww.exampleco.example");

        {
            ((Boolean) PrefsUtil.getPref(
                    CMSessionPhoneLoginActivity.this, "cmke.data",
                    "RememberPasswordFlag", Boolean.valueOf(false),
                    2)).booleanValue();

            String password = (String) PrefsUtil.getPref(
                    CMSessionPhoneLoginActivity.this, "cmke.data",
                    "RememberPassword", null,
                    5);

            if (!AppUtils.isNullOrEmpty(password)) {
                String phone = LoginSession
                        .getCurrentUser(CMSessionPhoneLoginActivity.this);
                phoneEditText.setText(phone);
                passwordEditText.setText(password);
            }
        }

        SessionPhoneLoginClickListener clickListener = new SessionPhoneLoginClickListener(
                CMSessionPhoneLoginActivity.this);
        loginButton.setOnClickListener(clickListener);
        forgetButton.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);
    }

    public final void submitLogin() {
        String phone = phoneEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();

        if (AppUtils.isNullOrEmpty(phone)) {
            ToastHelper.showMessage(CMSessionPhoneLoginActivity.this, "请输入手机号码");
            return;
        }

        if (!AppUtils.isValidPhone(phone)) {
            ToastHelper.showMessage(CMSessionPhoneLoginActivity.this, "手机号码格式不正确");
            return;
        }

        if (AppUtils.isNullOrEmpty(password)) {
            ToastHelper.showMessage(CMSessionPhoneLoginActivity.this, "请输入密码");
            return;
        }

        if (!AppUtils
                .isLengthInRange(password, 6, 16)) {
            ToastHelper.showMessage(CMSessionPhoneLoginActivity.this,
                    "密码长度应为6~16位");
            return;
        }

        AppUtils.hideKeyboard(getApplicationContext(), phoneEditText.getWindowToken());
        AppUtils.hideKeyboard(getApplicationContext(), passwordEditText.getWindowToken());

        if (!httpRequest.isBusy()) {
            showLoading2(CMSessionPhoneLoginActivity.this, "验证中...");

            Map params = new HashMap();
            params.put("phone", phone);
            params.put("password", password);

            // Read user location if possible.
            String lat = (String) PrefsUtil.getPref(getApplicationContext(),
                    "UserLocationLatitude", "0.0",
                    5);
            String lng = (String) PrefsUtil.getPref(getApplicationContext(),
                    "UserLocationLongitude", "0.0",
                    5);

            String deviceManufacturer = "";
            String deviceVersion = "";
            String deviceSdk = "";

            try {
                Settings.Secure.getString(
                        getContentResolver(), Settings.Secure.ANDROID_ID);

                deviceManufacturer = android.os.Build.MODEL;
                deviceVersion = android.os.Build.VERSION.RELEASE;
                deviceSdk = android.os.Build.VERSION.SDK;

            } catch (Exception e) {
                e.printStackTrace();
            }

            params.put("version",
                    AppUtils.getString2(CMSessionPhoneLoginActivity.this, R.string.app_version));
            DeviceUtil.getInstance();
            params.put("token", DeviceUtil.getDeviceId(CMSessionPhoneLoginActivity.this));
            DeviceUtil.getInstance();
            params.put("platform", "Android");
            params.put("system", deviceSdk);
            params.put("systemName", deviceVersion);
            params.put("model", deviceManufacturer);
            params.put("latitude", lat);

            if (AppUtils.toDoubleOrZero(lat) != 0 && AppUtils.toDoubleOrZero(lng) != 0) {
                params.put("latitude", lat);
                params.put("longitude", lng);
            }

            httpRequest.postForm(new SessionPhoneLoginResponseListener(CMSessionPhoneLoginActivity.this, password, phone),
                    "visitor/member/login.htm", params,
                    "visitor/member/login.htm");

        }
    }

    public final void onLoginSuccess() {

        MobclickAgent.onEvent(CMSessionPhoneLoginActivity.this,
                Constants.levelTwo, Constants.loginEvent);

        ArticleManager.getInstance(CMSessionPhoneLoginActivity.this).loadMessageCount(
                LoginSession.getCurrentMemberId(CMSessionPhoneLoginActivity.this), true, null);
        ArticleManager.getInstance(CMSessionPhoneLoginActivity.this).syncSysdate(null);

        {
            // Dispatch login success notification.
            Intent intent = new Intent();
            intent.setAction("RECEIVE_LOGIN_NOTIFICATION");
            sendBroadcast(intent);
        }

        {
            // Ask for the tab at index 2 to be selected.
            Intent intent = new Intent();
            intent.putExtra("tabIndex", 2);
            intent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
            sendBroadcast(intent);
        }

        {
            // Ask for the choose-project tab.
            Intent intent = new Intent();
            intent.setAction("RECEIVE_CHOOSE_PROJECT_TAB");
            sendBroadcast(intent);
        }

        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onCancelLoadingDialog2() {
        httpRequest.markFinished();
    }

    @Override
    public void onActivityResult(int callRID, int result, Intent intent) {

        if (result == Activity.RESULT_OK && callRID == 2222) {
            String phone = "";
            boolean isRegisterDone = false;

            if (intent.getExtras() != null
                    && intent.getExtras().get("phone") != null) {
                phone = intent.getExtras().getString("phone");
            }

            if (intent.getExtras() != null
                    && intent.getExtras().get("isRegisterDone") != null) {
                isRegisterDone = (Boolean) intent.getExtras().get(
                        "isRegisterDone");
            }

            if (AppUtils.isNullOrEmpty(phone) || isRegisterDone) {
                setResult(Activity.RESULT_OK, this.getIntent());
                finish();
            } else {
                phoneEditText.setText(phone);
                passwordEditText.setText("");
            }
        }
    }

}
