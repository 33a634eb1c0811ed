/*
 * Collects a new member's profile (photo, name, sex, city, school, optional email, phone and, when
 * the SMS row is shown, a verification code) and posts it as a registration form. onCreate reads
 * intent extras and picks which phone rows show by loginType. Text edits, picker results, upload
 * callbacks and the agreement tick all call isFormValid, which dims or enables the register
 * button. Pressing register repeats the checks with toasts; with the code row visible it first
 * posts a captcha check, otherwise it calls submitRegister directly. Pickers report back through
 * onActivityResult by request code, and finishRegisterFlow broadcasts refresh actions and returns
 * RESULT_OK with isRegisterDone.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.AppsCityListActivity;
import cn.ralderia.shell.cmke.filters.AppsProvince4SchoolListActivity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterEmailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.DeviceUtil;
import cn.ralderia.shell.cmke.util.Md5Utils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsUploadView;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善常规信息的注册页面
 */
@SuppressLint("NewApi") public class CMSessionRegisterPhoneStep15Activity extends CMRootActivity implements View.OnClickListener {

    private RelativeLayout sexLayout;
    private RelativeLayout schoolLayout;
    private RelativeLayout cityLayout;
    private RelativeLayout emailLayout;
    private RelativeLayout phoneLayout;
    private RelativeLayout phoneLayout2;
    private RelativeLayout codeLayout;
    private Button registerButton;
    private Button statementButton;
    private TextView sexTextView;
    private TextView schoolTextView;
    private TextView cityTextView;
    private TextView emailTextView;
    private EditText memberNameEditText;
    private EditText phoneEditText;
    private EditText phoneEditText2;
    private EditText codeEditText;
    private AppsCacheImageView photoImageView;
    private LinearLayout photoLayout;
    private AppsUploadView uploadView;
    /**
     * Decides the phone path: "0" shows phoneEditText and forwards password and captcha from the
     * intent, while any other value shows phoneEditText2 plus the SMS code row and sends openId as
     * accreditId.
     */
    String loginType;
    /**
     * 文章对象
     */
    private AppsArticle article = null;
    /**
     * 头像
     */
    private String memberImage = "";
    /**
     * Copied from the article in onCreate; it is the upload view's cache key and, off the "0"
     * path, the accreditId sent on register.
     */
    String openId = "";
    private ImageView tickImageView;
    /**
     * Filled from the school picker's "value" extra (request 2222); submitRegister sends it and
     * the school name only when it is non-empty.
     */
    private String schoolId = "";
    Button codeButton;
    /**
     * Seconds left on the SMS button; startCountdown resets it to 60 and each doUpdate tick
     * subtracts one.
     */
    int countdown = 60;
    boolean fromLogin = false;
    /**
     * Phone passed in by the caller; it prefills phoneEditText, and on the "0" path submitRegister
     * sends this value rather than the field's current text.
     */
    private String phone = "";
    /**
     * Forwarded only on the "0" path, together with captcha below.
     */
    String password = "";
    private String captcha = "";

    /**
     * Disabling both blocks clicks and dims the button to half alpha; catching NoSuchMethodError
     * lets the clickable change still apply on platform levels where View.setAlpha does not exist.
     */
    @SuppressLint("NewApi") private void setRegisterButtonEnabled(boolean enabled) {
        if (enabled) {
            registerButton.setClickable(true);
            try {
                registerButton.setAlpha(1.0f);
            } catch (Exception e) {
            } catch (NoSuchMethodError e) {
            }
        } else {
            registerButton.setClickable(false);
            try {
                registerButton.setAlpha(0.5f);
            } catch (Exception e) {
            } catch (NoSuchMethodError e) {
            }
        }
    }

    /**
     * Starts checked; tickImageView flips it, and both isFormValid and the register branch refuse
     * to proceed while it is false.
     */
    private boolean agreed = true;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_register15);
        // Each extra is read only when present, so missing ones keep the field defaults, for
        // example phone stays "" and fromLogin stays false.
        if (this.getIntent().getExtras() != null) {
            if (this.getIntent().getExtras().get("detail") != null) {
                article = (AppsArticle) this.getIntent().getExtras().get("detail");
            }
            if (this.getIntent().getExtras().get("loginType") != null) {
                loginType = (String) this.getIntent().getExtras().get("loginType");
            }
            if (this.getIntent().getExtras().get("fromLogin") != null) {
                fromLogin = (Boolean) this.getIntent().getExtras().get("fromLogin");
            }
            if (this.getIntent().getExtras().get("phone") != null) {
                phone = (String) this.getIntent().getExtras().get("phone");
            }
            if (this.getIntent().getExtras().get("password") != null) {
                password = (String) this.getIntent().getExtras().get("password");
            }
            if (this.getIntent().getExtras().get("captcha") != null) {
                captcha = (String) this.getIntent().getExtras().get("captcha");
            }
        }
        this.initBackListener(false);
        super.setNavigationBarTitle("完善常规信息");
        sexTextView = ViewUtils.getInstance().findTextView(this, R.id.sexTextView);
        cityTextView = ViewUtils.getInstance().findTextView(this, R.id.cityTextView);
        memberNameEditText = ViewUtils.getInstance().findEditText(this, R.id.memberNameEditText);
        phoneEditText = ViewUtils.getInstance().findEditText(this, R.id.phoneEditText);
        phoneEditText2 = ViewUtils.getInstance().findEditText(this, R.id.phoneEditText2);
        codeEditText = ViewUtils.getInstance().findEditText(this, R.id.codeEditText);
        emailTextView = ViewUtils.getInstance().findTextView(this, R.id.emailTextView);
        registerButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.registerButton, this);
        codeButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.codeButton, this);
        sexLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.sexLayout, this);
        cityLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.cityLayout, this);
        emailLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.emailLayout, this);
        schoolLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.schoolLayout, this);
        phoneLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.phoneLayout);
        phoneLayout2 = ViewUtils.getInstance().findRelativeLayout(this, R.id.phoneLayout2);
        codeLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.codeLayout);
        schoolTextView = ViewUtils.getInstance().findTextView(this, R.id.schoolTextView);
        photoLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.photoLayout, this);
        photoImageView = (AppsCacheImageView) ViewUtils.getInstance().findView(this, R.id.photoImageView);
        this.tickImageView = ViewUtils.getInstance().findImageView(this, R.id.tickImageView);
        this.statementButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.statementButton, this);
        this.tickImageView.setOnClickListener(this);
        uploadView = (AppsUploadView) ViewUtils.getInstance().findView(this, R.id.userPhotoUploadView);
        uploadView.setOnClickListener(this);
        uploadView.setPlaceholder(R.drawable.bjmp_01);
        // The button starts disabled and only isFormValid turns it back on.
        this.setRegisterButtonEnabled(false);
        // Exactly one phone row is shown; the code row appears only with phoneLayout2, so
        // codeLayout visibility doubles as the "needs SMS verification" flag used later.
        if (AppUtils.isEqualTrimmed(loginType, "0")) {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneLayout2.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
        } else {
            phoneLayout.setVisibility(View.GONE);
            phoneLayout2.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.VISIBLE);
        }
        // One watcher is shared by all four edit fields.
        InputTextWatcher textWatcher = new InputTextWatcher(this);
        memberNameEditText.addTextChangedListener(textWatcher);
        phoneEditText.addTextChangedListener(textWatcher);
        phoneEditText2.addTextChangedListener(textWatcher);
        codeEditText.addTextChangedListener(textWatcher);
        uploadView.setListener(new DialogActionListener(this));
        // Prefills name, sex and photo from the article; openId is set before setCacheKey so the
        // cached image is stored under it.
        if (article != null) {
            String name1 = article.getMemberName();
            String image1 = article.getMemberImg();
            String sex = article.getSex();
            memberNameEditText.setText(name1);
            sexTextView.setText(sex);
            this.memberImage = image1;
            this.openId = article.getOpenid();
            uploadView.setCacheKey(openId);
            uploadView.setCurrentFilePath(this.memberImage);
            uploadView.showImageWithOffset(new int[] { DensityUtils.dpToPx(this, 50.0f), DensityUtils.dpToPx(this, 50.0f) }, 0.05f);
        }
        if (!AppUtils.isNullOrEmpty(phone)) {
            phoneEditText.setText(phone);
        }
    }

    /**
     * Dispatches on which view was tapped; picker launches use request codes that onActivityResult
     * matches (2222 school, 7 sex, 1 city, 29 photo action, 444 email).
     */
    @Override
    public void onClick(final View v) {
        AppUtils.disableViewTemporarily(v);
        if (v == schoolLayout) {
            Intent intent = new Intent(this, AppsProvince4SchoolListActivity.class);
            intent.putExtra("willShowAll", false);
            intent.putExtra("willShowInput", true);
            intent.putExtra("title", "选择地区");
            startActivityForResult(intent, 2222);
        } else if (v == registerButton) {
            String memberName = memberNameEditText.getText().toString();
            String sex = sexTextView.getText().toString();
            String area = cityTextView.getText().toString();
            String schoolName = schoolTextView.getText().toString();
            String email = emailTextView.getText().toString();
            String phone1 = phoneEditText.getText().toString();
            String phone2 = phoneEditText2.getText().toString();
            String code = codeEditText.getText().toString();
            // Checks run in order and only the first failure is reported, e.g. an upload still
            // running shows its message even if the name is also empty.
            if (uploadView.isUploading()) { //头像正在上传中
                cn.ralderia.shell.cmke.view.ToastHelper.showMessage(this, "头像或标志正在上传中，请稍候...");
            } else if (AppUtils.isNullOrEmpty(uploadView.getUploadedUrl())) { //检测标志
                cn.ralderia.shell.cmke.view.ToastHelper.showMessage(this, "请上传本人头像或公司标志");
            } else if (AppUtils.isNullOrEmpty(memberName)) { //检测姓名
                ToastHelper.showCenteredMessage(this, "请填写真实姓名");
            } else if (AppUtils.getCharCount(memberName) > 6) {//姓名字数限制
                ToastHelper.showCenteredMessage(this, "名字不能超过6个字");
            } else if (memberName.contains("样例应用")) {//敏感字段
                cn.ralderia.shell.cmke.view.ToastHelper.showMessage(this, "亲你就不能换一个名字吗？");
            } else if (AppUtils.isNullOrEmpty(sex)) {//检测性别
                ToastHelper.showCenteredMessage(this, "请选择性别");
            } else if (AppUtils.isNullOrEmpty(area)) {//检测地区
                ToastHelper.showCenteredMessage(this, "请选择省份城市");
            } else if (AppUtils.isNullOrEmpty(schoolName)) { //检测院校
                ToastHelper.showCenteredMessage(this, "请选择曾读院校");
            } else {
                // Only the phone field for the current loginType is checked; the return statements
                // leave onClick without reaching the code or agreement checks.
                if (AppUtils.isEqualTrimmed(loginType, "0")) {//检测手机号码
                    if (AppUtils.isNullOrEmpty(phone1)) {
                        ToastHelper.showCenteredMessage(this, "请填写联系手机");
                        return;
                    } else if (!AppUtils.isValidPhone(phone1)) {
                        ToastHelper.showCenteredMessage(this, "手机号码格式不正确");
                        return;
                    }
                } else {
                    if (AppUtils.isNullOrEmpty(phone2)) {
                        ToastHelper.showCenteredMessage(this, "请填写联系手机");
                        return;
                    } else if (!AppUtils.isValidPhone(phone2)) {
                        ToastHelper.showCenteredMessage(this, "手机号码格式不正确");
                        return;
                    }
                }
                // The code row is visible only off the "0" path, so this branch verifies the SMS
                // code with the server before any register post.
                if (codeLayout.getVisibility() == View.VISIBLE) {
                    if (AppUtils.isNullOrEmpty(code)) {
                        ToastHelper.showCenteredMessage(this, "请输入短信验证码");
                    } else if (!agreed) {
                        ToastHelper.showCenteredMessage(this, "请先同意服务条款");
                    } else {
                        // While a request is in flight the tap is ignored without a message.
                        if (!httpRequest.isBusy()) {
                            String verifyPhone = phoneEditText2.getText().toString();
                            code = codeEditText.getText().toString();
                            showLoading2(this, "验证中...");
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("phone", verifyPhone);
                            map.put("captcha", code);
                            // The captcha check's response goes to VerifyRequestListener;
                            // submitRegister is not called from this branch.
                            httpRequest.postForm(new VerifyRequestListener(this), "visitor/member/captcha/check.htm", map, "visitor/member/captcha/check.htm");

                        }
                    }
                } else {
                    // The "0" path skips SMS verification here and submits at once with the
                    // captcha passed in through the intent.
                    if (!agreed) {
                        ToastHelper.showCenteredMessage(this, "请先同意服务条款");
                    } else {
                        submitRegister();
                    }

                }

            }
        } else if (v == sexLayout) {
            Intent intent = new Intent(this, CMFilterActivity.class);
            // Filter 7 under request code 7 is the sex list; its "key" result lands in
            // sexTextView.
            intent.putExtra("filter", 7);
            intent.putExtra("radio", false);
            intent.putExtra("color", 22);
            intent.putExtra("title", "选择性别");
            startActivityForResult(intent, 7);
        } else if (v == cityLayout) {
            Intent intent = new Intent(this, AppsCityListActivity.class);
            startActivityForResult(intent, 1);
        } else if (v == photoLayout) {
            // Both photoLayout and uploadView open the same action list under request 29, whose
            // result picks camera or gallery.
            Intent intent = new Intent(this, CMFilterActivity.class);
            intent.putExtra("filter", 29);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择操作");
            startActivityForResult(intent, 29);
        } else if (v == this.codeButton) {
            // This local shadows the phone field; the code button always reads phoneEditText2
            // because the code row exists only on that path.
            String phone = phoneEditText2.getText().toString();//获取手机号码
            if (AppUtils.isNullOrEmpty(phone)) {//检测是否为空
                ToastHelper.showCenteredMessage(this, "请填写联系手机");
            } else if (!AppUtils.isValidPhone(phone)) {//格式校验
                ToastHelper.showCenteredMessage(this, "手机号码格式不正确");
            } else {
                if (!httpRequest.isBusy()) {
                    MobclickAgent.onEvent(this, Constants.levelThree, Constants.sendMessageEvent);
                    this.showLoading2(this, "发送中...");
                    // messageKey is the MD5 hex of the phone followed by a fixed suffix, taken
                    // from the default-charset bytes, so the server can tie the request to that
                    // number.
                    String sum = Md5Utils.toMd5Hex((phone + "MESSAGE_KEY_SALT").getBytes());
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("phone", phone);
                    map.put("messageKey", sum);
                    httpRequest.postForm(new SendSmsRequestListener(this), "visitor/member/captcha.htm", map, "visitor/member/captcha.htm");
                }
            }
        } else if (v == emailLayout) {
            Intent intent = new Intent(this, CMFilterEmailActivity.class);
            intent.putExtra("email", emailTextView.getText().toString());
            startActivityForResult(intent, 444);
        } else if (v == statementButton) {
            startActivity(new Intent(this, CMSessionRegisterStatementActivity.class));
        } else if (v == this.tickImageView) {
            // Flipping the tick re-runs isFormValid so the register button follows the agreement
            // state straight away.
            agreed = !agreed;
            if (agreed) {
                tickImageView.setBackgroundResource(R.drawable.fk_r);
            } else {
                tickImageView.setBackgroundResource(R.drawable.fk_g);
            }
            isFormValid();
        } else if (v == uploadView) {
            Intent intent = new Intent(this, CMFilterActivity.class);
            intent.putExtra("filter", 29);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择操作");
            startActivityForResult(intent, 29);
        }
    }

    /**
     * Builds the register form from the visible fields and device details and posts it; response
     * handling goes to PhoneRegisterRequestListener along with the phone used.
     */
    public final void submitRegister() {
        String schoolId = article != null ? article.getSchoolId() : "";
        String schoolName = article != null ? article.getSchoolName() : "";
        boolean isPhoneLogin = AppUtils.isEqualTrimmed(loginType, "0");
        String memberName = memberNameEditText.getText().toString();
        String memberArea = cityTextView.getText().toString();
        String sex = sexTextView.getText().toString();
        String phone = "";
        // The local phone comes from whichever phone field loginType shows; it is sent in the map
        // only on the non-"0" path but always handed to the listener.
        if (isPhoneLogin) {
            phone = phoneEditText.getText().toString();
        } else {
            phone = phoneEditText2.getText().toString();
        }
        String memberImg = uploadView.getUploadedUrl();
        String email = emailTextView.getText().toString();
        String memberType = article != null ? article.getMemberType() : "";
        // The article-derived school values are replaced here by the picker's id and the school
        // text view, so the article only supplies memberType.
        schoolId = this.schoolId;
        schoolName = schoolTextView.getText().toString();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberType", memberType);
        map.put("memberName", memberName);
        map.put("memberArea", memberArea);
        // The displayed sex label is converted to a code with CodeConverter before sending.
        map.put("sex", CodeConverter.genderToCode(sex));
        map.put("memberImg", memberImg);
        map.put("email", email);
        // On the "0" path phone, password and captcha come from the intent fields, with
        // accreditType fixed to "0"; otherwise openId and loginType identify the third-party
        // account.
        if (AppUtils.isEqualTrimmed(loginType, "0")) {
            map.put("accreditType", "0");
            map.put("phone", this.phone);
            map.put("password", password);
            map.put("captcha", captcha);
        } else {
            map.put("accreditId", this.openId + "");
            map.put("accreditType", this.loginType + "");
            map.put("phone", phone);
        }

        // A school is sent only if the picker supplied an id, so a name typed without one is not
        // sent.
        if (!AppUtils.isNullOrEmpty(schoolId)) {
            map.put("schoolId", schoolId);
            map.put("schoolName", schoolName);
        }
        //定位
        String latitude = (String) PrefsUtil.getPref(getApplicationContext(), "UserLocationLatitude", "0.0", 5);
        // Both coordinates default to "0.0" when nothing is stored, which the check further down
        // treats as no location.
        String longitude = (String) PrefsUtil.getPref(getApplicationContext(), "UserLocationLongitude", "0.0", 5);
        String uuid = "";
        String model = "";
        String versionRelease = "";
        String versionSDK = "";
        // If reading ANDROID_ID or Build fields throws, the values not yet read stay as empty
        // strings and the form is still sent.
        try {
            uuid = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            model = android.os.Build.MODEL;
            versionRelease = android.os.Build.VERSION.RELEASE;
            versionSDK = android.os.Build.VERSION.SDK;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // version and dateVersion are both filled from the same app_version resource.
        map.put("version", AppUtils.getString2(this, R.string.app_version));
        map.put("dateVersion", AppUtils.getString2(this, R.string.app_version));
        map.put("token", DeviceUtil.getInstance().getDeviceId(this));
        DeviceUtil.getInstance();
        map.put("platform", "Android");
        map.put("system", versionSDK);
        map.put("systemName", versionRelease);
        map.put("model", model);
        map.put("serialNumber", uuid);
        // Location is sent only when both parse to non-zero, e.g. latitude "31.2" with longitude
        // "0.0" sends neither.
        if (AppUtils.toDoubleOrZero(latitude) != 0 && AppUtils.toDoubleOrZero(longitude) != 0) {
            map.put("latitude", latitude);
            map.put("longitude", longitude);
        }
        // Marks the profile as not yet finished on the server.
        map.put("isInfoFinished", "0");
        httpRequest.postForm(new PhoneRegisterRequestListener(this, phone), "visitor/member/register.htm", map, "visitor/member/register.htm");

    }

    /**
     * doUpdate sends its countdown messages to this handler.
     */
    final Handler handler = new PhoneStep15CountdownHandler(this);

    // 倒计时递减并通知界面刷新
    @Override
    public void doUpdate() {
        // Called once per tick after startCountdown; it only decrements and posts an empty
        // Message, so the button text is refreshed by the handler, not here.
        countdown--;
        handler.sendMessage(new Message());
    }

    /**
     * Wraps up a successful registration: records an event, clears the stored photo URL for the
     * member, reloads message counts, sends six refresh broadcasts (tab index 2 for tab selection)
     * and returns RESULT_OK with isRegisterDone.
     */
    public final void finishRegisterFlow() {
        MobclickAgent.onEvent(this, Constants.levelOne, Constants.registerEvent);
        // The member id comes from LoginSession, so the "PhotoUrl" key below depends on the
        // session already holding the new member.
        String memberId = LoginSession.getCurrentMemberId(this.getApplicationContext());
        String image = "";
        PrefsUtil.putPref(this.getApplicationContext(), "PhotoUrl" + memberId, image, 5);
        ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);
        Intent intent = new Intent();
        intent.setAction("RECEIVE_UPDATE_MENU_BADGE");
        this.sendBroadcast(intent);
        Intent reload = new Intent();
        reload.setAction("RECEIVE_RELOAD_INTERACT");
        this.sendBroadcast(reload);
        Intent r2 = new Intent();
        r2.setAction("RECEIVE_REFRESH_INTERACT");
        this.sendBroadcast(r2);
        Intent r3 = new Intent();
        r3.setAction("RECEIVE_LOGIN_NOTIFICATION");
        this.sendBroadcast(r3);
        Intent r4 = new Intent();
        r4.putExtra("tabIndex", 2);
        r4.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
        this.sendBroadcast(r4);
        Intent r5 = new Intent();
        r5.setAction("RECEIVE_CHOOSE_PROJECT_TAB");
        this.sendBroadcast(r5);
        Intent data1 = new Intent();
        data1.putExtra("isRegisterDone", true);
        // The result must be set before finish so the launching screen receives isRegisterDone.
        this.setResult(Activity.RESULT_OK, data1);
        finish();
    }

    /**
     * Only RESULT_OK is handled; a cancelled picker leaves the previous field values untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request 333 ends this screen with isRegisterDone, while 111 returns this screen's
            // own launch intent as the result.
            if (requestCode == 333) {
                Intent data1 = new Intent();
                data1.putExtra("isRegisterDone", true);
                this.setResult(Activity.RESULT_OK, data1);
                finish();
            } else if (requestCode == 1) {//城市变更回调
                // These branches read data.getExtras() without a null check, so every picker has
                // to return extras with RESULT_OK.
                String cityStr = data.getExtras().getString("valueStr");
                cityTextView.setText(cityStr);
                this.isFormValid();
            } else if (requestCode == 7) {//性别变更回调
                String sexStr = data.getExtras().getString("key");
                sexTextView.setText(sexStr);
                this.isFormValid();
            } else if (requestCode == 111) {
                this.setResult(Activity.RESULT_OK, getIntent());
                finish();
            } else if (requestCode == 29) {//照片操作回调
                // Index 0 opens the camera and 1 the gallery, both at 160 by 160; any other index
                // does nothing.
                int index = (Integer) data.getExtras().get("index");
                if (index == 0) {   //照相
                    doTakePhoto(160, 160);
                } else if (index == 1) {    //选择照片
                    this.doSelectPhoto2(160, 160);
                }
            } else if (requestCode == 2222) {   //学校变更回调
                // valueStr is the school name shown, value is the id kept in schoolId for
                // submitRegister.
                String value1 = data.getExtras().getString("valueStr");
                String value2 = data.getExtras().getString("value");
                String mStr = value1 + " | " + value2;
                schoolTextView.setText(value1);
                schoolId = value2;
                isFormValid();
            } else if (requestCode == 444) {   //邮箱变更回调
                String email = data.getExtras().getString("email");
                emailTextView.setText(email);
                isFormValid();
            }
        }
    }

    /**
     * 检测表单是否填写完整，并据此设置注册按钮是否可用
     *
     * @return 表单是否填写完整
     */
    public final boolean isFormValid() {
        // Starts from whether a photo URL exists, and each later check can only clear the flag;
        // email is never required. Example: photo uploaded, name, sex, city and school set,
        // loginType "0" with phone1 filled, agreed true gives true, and the hidden code row is
        // ignored.
        String memberName = this.memberNameEditText.getText().toString();
        String sex = this.sexTextView.getText().toString();
        String city = this.cityTextView.getText().toString();
        String school = this.schoolTextView.getText().toString();
        String email = this.emailTextView.getText().toString();
        String phone1 = this.phoneEditText.getText().toString();
        String phone2 = this.phoneEditText2.getText().toString();
        String code = this.codeEditText.getText().toString();
        boolean isValid = false;
        if (AppUtils.isNullOrEmpty(uploadView.getUploadedUrl())) { //标志检测
            isValid = false;
        } else {
            isValid = true;
        }
        if (AppUtils.isNullOrEmpty(memberName)) { //姓名检测
            isValid = false;
        }
        if (AppUtils.isNullOrEmpty(sex)) {    //性别检测
            isValid = false;
        }
        if (AppUtils.isNullOrEmpty(city)) {    //城市检测
            isValid = false;
        }
        if (AppUtils.isNullOrEmpty(school)) {    //院校检测
            isValid = false;
        }
        if (AppUtils.isEqualTrimmed(loginType, "0")) {
            if (AppUtils.isNullOrEmpty(phone1)) {
                isValid = false;
            }
        } else {
            if (AppUtils.isNullOrEmpty(phone2)) {
                isValid = false;
            }
        }
        //验证码检测
        if (codeLayout.getVisibility() == View.VISIBLE) {
            // The code counts only when its row is visible, which is the non-"0" path.
            if (AppUtils.isNullOrEmpty(code)) {
                isValid = false;
            }
        }
        if (!agreed) {
            isValid = false;
        }
        // Every call also updates the button, so callers use it both as a check and as a refresh.
        if (isValid) {
            setRegisterButtonEnabled(true);
        } else {
            setRegisterButtonEnabled(false);
        }
        return isValid;
    }

    @Override
    public void onCancelLoadingDialog2() {
        // Cancelling the loading dialog calls markFinished on the shared httpRequest, the same
        // object whose isBusy check gates the captcha and register posts.
        httpRequest.markFinished();
    }

    @Override
    public void didSelectImage(Bitmap bitmap, String imagePath) {
        // The bitmap is not used; the file at imagePath is uploaded with type "0" and shown at 50
        // dp square.
        uploadView.uploadFile(imagePath, "0", new int[] { DensityUtils.dpToPx(this, 50.0f), DensityUtils.dpToPx(this, 50.0f) }, 0.05f);
    }

    /**
     * 头像上传成功回调
     */
    @Override
    public void uploadDidSuccess(String memberImage, String name) {
        // Stores the uploaded image URL, loads it keyed by the current member id, and re-runs
        // isFormValid because a photo is the first requirement.
        this.memberImage = memberImage;
        photoImageView.loadImage(this.memberImage, 0, 0.05f, LoginSession.getCurrentMemberId(this));
        isFormValid();
    }

    public final void startCountdown() {
        // Asks the base activity for periodic doUpdate calls, then sets the count to 60 and
        // disables the code button showing "60s".
        this.startUpdate(true, 1000, 1000);
        countdown = 60;
        this.codeButton.setEnabled(false);
        codeButton.setText(countdown + "s");
    }
}
