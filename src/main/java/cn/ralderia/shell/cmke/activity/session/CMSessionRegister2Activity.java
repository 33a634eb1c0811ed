/*
 * Final registration screen. The user attaches a photo of an ID card, business card or business
 * licence, and a registration form is then posted from the AppsArticle detail passed in the
 * intent, plus device data and stored coordinates. Tapping the photo area opens CMFilterActivity
 * with request 29, and the chosen index launches the camera (request 1) or the gallery (request
 * 2). onActivityResult hands that result to a background thread that reports through
 * ImageMessageHandler. uploadDidSuccess stores the returned code in photoUrl, which submit
 * requires before posting. onRegisterSuccess clears cached data, broadcasts updates and closes the
 * screen after a delay.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DeviceUtil;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.TimeUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CMSessionRegister2Activity extends CMRootActivity implements View.OnClickListener {
    /** 头像地址 */
    private String photoUrl = "";
    /** 新用户信息 */
    AppsArticle detail = null;
    /** 登录方式 */
    String loginType = "";
    private AppsCacheImageView photoImageView;
    private Button submitButton;
    private LinearLayout photoLayout;
	 private TextView typeTextView;
	/**
	 * Copied from detail in onCreate and sent as accreditId; stays empty when no detail was
	 * passed.
	 */
	String openid = "";
    /**
     * Local image file shared by the capture and processing steps. doTakePhoto sets it to the
     * camera's target file, and savePhoto and scalePhoto replace it with the path of the re-saved
     * bitmap.
     */
    protected String photoPath = "";
    /**
     * Set when image processing starts and cleared when the user cancels its loading dialog.
     */
    private boolean loading = true;

    public final void onRegisterSuccess() {
        // Writes an empty value to the stored photo URL under a key built from the current member
        // id.
        PrefsUtil.putPref(this.getApplicationContext(), "PhotoUrl" + LoginSession.getCurrentMemberId(this.getApplicationContext()), "", 5);
        ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this),true,null);
        ToastHelper.showMessage(this, "注册成功");

        (new Handler()).postDelayed(new FinishResultRunnable(this), 1000L);

        // Four broadcasts with distinct actions let other registered receivers update after
        // registration. They are sent right away, while the finish runnable posted above runs one
        // second later.
        Intent intent = new Intent();
        intent.setAction("RECEIVE_UPDATE_MENU_BADGE");
        sendBroadcast(intent);

        intent = new Intent();
        intent.setAction("RECEIVE_RELOAD_INTERACT");
        sendBroadcast(intent);

        intent = new Intent();
        intent.setAction("RECEIVE_REFRESH_INTERACT");
        sendBroadcast(intent);

        intent = new Intent();
        intent.setAction("RECEIVE_LOGIN_NOTIFICATION");
        sendBroadcast(intent);
    }

    /**
     * A null bitmap is ignored, leaving photoPath unchanged.
     */
    public final void savePhoto(Bitmap bitmap) {
        if (bitmap != null) {
            this.photoPath = AppUtils.saveBitmap(this, bitmap);
        }
    }

    /**
     * Decodes photoPath with 320 by 480 as the sampling bounds, re-saves the result and points
     * photoPath at the new file. When decoding yields null, it returns null and leaves photoPath
     * unchanged.
     */
    public final Bitmap scalePhoto() {
        int width = 320;
        int height = 480;

        Bitmap bitmap = AppUtils.decodeSampledBitmap(this.photoPath, width, height);
        if (bitmap != null) {
            this.photoPath = AppUtils.saveBitmap(this, bitmap);
        }

        return bitmap;
    }
 
    @Override
    public void didSelectImage(Bitmap photo, String fullPath) {
        // Uploads the chosen file under the field name photo.
        this.uploadFile(fullPath, "photo");

        String msg = "| " + fullPath;
    }

    @Override
    public void doSelectPhoto(int maxWidth, int maxHeight) {
        // Opens any app that can return an image; the result comes back with request code 2.
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            this.startActivityForResult(intent, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doTakePhoto(int maxWidth, int maxHeight) {
        try {
            // Names the capture file after the current time so each photo gets its own file in the
            // image cache directory.
            String fileName = TimeUtils.getCurrentTimeString() + ".jpg";
            this.photoPath = ImageCache.getInstance().getCachedImagesDir(this, fileName);

            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Passing a file Uri as the output extra makes the camera write the full image to
            // photoPath instead of returning a thumbnail. The result comes back with request code
            // 1.
            intent.putExtra("output", Uri.fromFile(new File(this.photoPath)));
            intent.putExtra("android.intent.extra.sizeLimit", 512);
            intent.putExtra("android.intent.extra.videoQuality", 1);

            this.startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            // Request 29 is the action chooser opened from photoLayout; its index extra selects
            // camera or gallery.
            if (requestCode == 29) {
                Bundle bundle = data.getExtras();

                int index = (Integer) bundle.get("index");

                //0.拍照 1.从手机相册选取
                if (index == 0) {
                    doTakePhoto();
                } else if (index == 1) {
                    doSelectPhoto(160, 160);
                }
            } else {
                // Any other successful request shows the processing dialog. Requests 1 and 2 then
                // start a background thread that reports back through the handler, so decoding
                // does not run on the UI thread.
                this.loading = true;
                this.showLoading2(this, "图片处理中...");

                ImageMessageHandler handler = new ImageMessageHandler(this);

                //拍照
                if (requestCode == 1) {
                    new BitmapLoadThread(this, handler).start();
                } else if (requestCode == 2) {
                    new AvatarLoadThread(this, data, handler).start();
                }
            }
        }
    }
    
    @Override
    public void onCancelLoadingDialog2() {
        this.loading = false;
    }

    @Override
    public void onClick(View view) {
        if (view == this.submitButton) {
            // Submit is refused until an upload has stored photoUrl. The prompt depends on whether
            // the investor type converts to code "2", the same test onCreate uses to pick the
            // label.
            if (AppUtils.isNullOrEmpty(photoUrl)) {
            	 //请上传您的营业执照
            	 if(AppUtils.isEqualTrimmed(CodeConverter.investorTypeToCode(detail.getInvestorType()), "2")) {
            		 ToastHelper.showCenteredMessage(this, "请上传您的营业执照");
            	 }
            	 //请上传您的身份证或名片
            	 else {
            		 ToastHelper.showCenteredMessage(this, "请上传您的身份证或名片");
            	 }
            } else {
               
            	// Every field is read from detail, which onCreate takes from the intent extra.
            	int memberType = AppUtils.toInteger(detail.getMemberType());
            	String memberName = detail.getMemberName();
            	String fund = detail.getFund();
            	String progress = detail.getProgress();
            	String categorys = detail.getCategorys();
            	String memberArea = detail.getMemberArea();
            	String sex = detail.getSex();
            	String memberImg = detail.getMemberImg();
            	String investorType = detail.getInvestorType();
            	String phone = detail.getPhone();
            	String pwd = detail.getPassword();
            	String captcha = detail.getCaptcha();
            	
                this.showLoading2(this, "注册中...", false);

                Map params = new HashMap();
                params.put("memberType", "" + memberType);
                params.put("memberName", memberName);
                params.put("memberArea", memberArea);
                // Display values for sex, fund, progress and investor type are converted to server
                // codes by CodeConverter before sending.
                params.put("sex", CodeConverter.genderToCode(sex));
                params.put("memberImg", memberImg);
                params.put("category", categorys);
                params.put("fund", CodeConverter.fundAmountToCode(fund));
                params.put("progress", CodeConverter.stageToCode(progress));
                params.put("investorType", CodeConverter.investorTypeToCode(investorType));
                // The uploaded photo's code is sent as identityCard, and openid and loginType are
                // sent as the accreditation id and type.
                params.put("identityCard", "" + this.photoUrl);
                params.put("accreditId", "" + openid);
                params.put("accreditType", "" + this.loginType);

                // When detail.isFromLogin() is true, accreditType is overwritten to "0" and phone,
                // password and captcha are added.
                if (detail.isFromLogin()) {
                    params.put("accreditType", "0");
        	        params.put("phone", phone);
        	        params.put("password", pwd);
        	        params.put("captcha", captcha);
                }
                //地址 纬度  经度
                String latitude = (String) PrefsUtil.getPref(this.getApplicationContext(), "UserLocationLatitude",
                        "0.0", 5);

                String longitude = (String) PrefsUtil.getPref(this.getApplicationContext(), "UserLocationLongitude",
                        "0.0", 5);

              //设备信息获取S
                String model = "";
                String system = "";
                String systemName = "";

                // Values start empty, so an exception inside the try sends empty strings for every
                // value not yet read. Build.VERSION.SDK is the API level as a string.
                String androidId = "";
                try {
                    // 获取设备唯一ID
                    androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
                    // 手机的型号
                    model = Build.MODEL;
                    // Android系统显示的版本
                    systemName = Build.VERSION.RELEASE;
                    // Android底层的版本值
                    system = Build.VERSION.SDK;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                //应用版本
                params.put("version", AppUtils.getString2(this, R.string.app_version));
                //设备token
                params.put("token", DeviceUtil.getInstance().getDeviceId(this));
                //客户端系统 android
                DeviceUtil.getInstance();
                params.put("platform", "Android");
                //系统
                params.put("system", system);
                //系统名称
                params.put("systemName", systemName);
                //型号
                params.put("model", model);
                //序列号
                params.put("serialNumber", androidId);

                // Coordinates are sent only when both stored values parse to nonzero values, so
                // the "0.0" default leaves both out.
                if (AppUtils.toDoubleOrZero(latitude)!=0 && 
                		AppUtils.toDoubleOrZero(longitude)!=0) {
                	// 纬度
                	params.put("latitude", latitude);
                	// 经度
                    params.put("longitude", longitude);
                }
                //设备信息获取E

                this.httpRequest.postForm(new RegisterRequestListener(this, pwd, phone), "visitor/member/register.htm", 
                		params, "visitor/member/register.htm");
            }
        } else if (view == this.photoLayout) {
            // Opens the chooser with filter 29 and radio off; its result returns with request code
            // 29 and is handled in onActivityResult.
            Intent intent = new Intent(this, CMFilterActivity.class);
            intent.putExtra("filter", 29);
            intent.putExtra("radio", false);
            intent.putExtra("title", "选择操作");
            this.startActivityForResult(intent, 29);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_session_register3);

        // Both extras are optional. Without detail, the type label keeps its layout text and
        // openid stays empty.
        if (this.getIntent().getExtras() != null) {
            if (this.getIntent().getExtras().get("detail") != null) {
                this.detail = (AppsArticle)this.getIntent().getExtras().get("detail");
            }

            if (this.getIntent().getExtras().get("loginType") != null) {
                this.loginType = (String)this.getIntent().getExtras().get("loginType");
            }
        }

        this.initBackListener(false);
        super.setNavigationBarTitle("完善信息");

        this.photoImageView = (AppsCacheImageView) ViewUtils.getInstance().findView(this, R.id.photoImageView);
        this.photoLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.photoLayout, this);
        this.submitButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.submitButton, this);

        this.typeTextView = ViewUtils.getInstance().findTextView(this, R.id.typeTextView);
        // Uses the same investor-type test as submit, so the label matches the later prompt.
        if(detail != null) {
            //营业执照
       	 	if(AppUtils.isEqualTrimmed(CodeConverter.investorTypeToCode(detail.getInvestorType()), "2")) {
       	 		 this.typeTextView.setText("营业执照");
       	 	}
       	 	//身份证或名片
       	 	else {
       	 		 this.typeTextView.setText("身份证或名片");
       	 	}
       	 	
        	openid = detail.getOpenid();
        }
    }

    @Override
    public void uploadDidSuccess(String code, String data) {
        // The code returned by the upload becomes photoUrl, which unblocks submit and is sent as
        // identityCard; the image view then loads it.
        this.photoUrl = code;

        this.photoImageView.loadImage(this.photoUrl, 0, 0.05f);
    }
}
