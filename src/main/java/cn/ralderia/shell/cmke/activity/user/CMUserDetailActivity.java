/*
 * Edits the signed-in member's profile. It loads the member record and fills a form whose visible
 * rows depend on the member type. It gathers choices from picker screens, uploads a profile or
 * identity picture, and posts the edited values back. onResume calls loadUserInfo, which shows any
 * cached JSON and then requests fresh data; both paths end in bindArticle, which stores the record
 * in loadedArticle and fills the views. Picker results arrive in onActivityResult and overwrite
 * the text views and the categoryId and columnId fields that submitForm later reads, while
 * isAvatarPick decides which picture an upload result belongs to.
 */
package cn.ralderia.shell.cmke.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.TimeUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.KeyboardListenRelativeLayout;
import cn.ralderia.shell.cmke.view.PhotoDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Relies on CMRootActivity for httpRequest, the loading dialog helpers and the picture callbacks
 * it overrides here.
 */
public class CMUserDetailActivity extends CMRootActivity
{
  private EditText nameEdit;
  private TextView nameLabelText;
  private TextView sexText;
  private TextView cityText;
  private TextView skillText;
  private TextView expText;
  private TextView heatText;
  private TextView stateText;
  private TextView zhuTiText;
  private TextView lingYuText;
  private TextView whoText;
  private TextView fundText;
  private TextView progressText;
  private TextView idLabelText;
  private Button shareButton;
  Button previewButton;
  AppsCacheImageView photoImage;
  private AppsCacheImageView investorPicImage;
  /**
   * Local file of the picture being handled. It is set to the camera output file before capture,
   * then replaced by the path of the re-saved bitmap in savePhotoBitmap or loadScaledPhoto.
   */
  protected String imagePath = "";
  /**
   * Read from the "detail" extra in onCreate and only ever checked for null; while it is null,
   * loadUserInfo never loads anything.
   */
  private AppsArticle articleFromIntent;
  /**
   * The last record passed to bindArticle. It is null until the first load succeeds, which keeps
   * onResume retrying and lets loadUserInfo show cached JSON first.
   */
  AppsArticle loadedArticle;
  LinearLayout touchLayout;
  RelativeLayout nameLayout;
  RelativeLayout sexLayout;
  RelativeLayout cityLayout;
  RelativeLayout skillLayout;
  RelativeLayout expLayout;
  RelativeLayout heatLayout;
  RelativeLayout stateLayout;
  RelativeLayout investorWhoLayout;
  RelativeLayout zhuTiLayout;
  RelativeLayout lingYuLayout;
  RelativeLayout fundLayout;
  RelativeLayout progressLayout;
  RelativeLayout picLayout;
  private ScrollView containerScroll;
  /**
   * Profile picture URL, sent as memberImg. It comes from the loaded record and is replaced by a
   * new upload while isAvatarPick is set.
   */
  String memberImageUrl = "";
  /**
   * URL of a newly uploaded identity picture. It stays empty until such an upload, and while empty
   * submitForm falls back to identityCard.
   */
  private String investorPicUrl = "";
  private String identityCard = "";
  /**
   * True after showPhotoDialog and false after a request-29 result, so uploadDidSuccess knows
   * which picture an uploaded URL belongs to.
   */
  private boolean isAvatarPick = false;
  /**
   * Sent as category. It is set from the record, then overwritten by the skill picker (request 8)
   * or the field picker (request 2222), whichever returned last.
   */
  private String categoryId = "";
  /**
   * Sent as columnId only for member type 1; it comes from the record or from the request-1111
   * picker.
   */
  private String columnId = "";

  /**
   * Starts a fetch of the current member's record by id. It does nothing when no record came with
   * the intent or a request is already running, so repeated calls don't stack requests. With
   * showProgress false the form stays visible and no loading dialog appears, which is how it runs
   * after a save.
   */
  private void loadUserInfo(boolean showProgress)
  {
    if ((this.articleFromIntent != null) && (!this.httpRequest.isBusy()))
    {
      // The form stays hidden until bindArticle makes it visible again.
      if (showProgress)this.containerScroll.setVisibility(View.GONE);
      if (showProgress)showLoading2(this);
      String memberId = LoginSession.getCurrentMemberId(this);
      Map params = new HashMap();
      params.put("id", memberId);

      // show cached data first while the request runs
      if (this.loadedArticle == null)
      {
        // The URL built from the endpoint path and the id doubles as the cache key, so the cached
        // JSON is kept per member.
        String jsonString = this.httpRequest.buildUrl("visitor/cms/member/get.htm", params);
        String jsonV = AppsCacheManager.getInstance().getCachedJson(this, jsonString, "");
        // Cached JSON is parsed in the background with useCache true; an empty cache goes straight
        // to the network request below.
        if (!AppUtils.isNullOrEmpty(jsonV))loadArticleAsync(true, jsonString, jsonV, false);
      }
      // Runs even when cached data was shown, so the form is refreshed from the server. The
      // endpoint path is passed again as the last argument.
      this.httpRequest.postForm(new LoadUserHttpCallback(this, showProgress), 
        "visitor/cms/member/get.htm", 
        params, 

        "visitor/cms/member/get.htm");
    }
  }

  /**
   * Validates the form by member type, then posts it. Type "1" must fill name, sex, investor
   * identity, city, field, fund and stage; every other type must fill name, sex, city, skill,
   * experience and heat. Checks run in that order, and the first failure shows a toast and returns
   * without sending.
   */
  public final void submitForm() {
    if (AppUtils.isEqualTrimmed("1", this.loadedArticle.getMemberType())) {
      String name = this.nameEdit.getText().toString();
      String project = this.zhuTiText.getText().toString();
      String field = this.lingYuText.getText().toString();
      String fund = this.fundText.getText().toString();
      String progress = this.progressText.getText().toString();
      String sex = this.sexText.getText().toString();
      String who = this.whoText.getText().toString();
      String city = this.cityText.getText().toString();

      if (AppUtils.isNullOrEmpty(name))
      {
        ToastHelper.showMessage(this, "请填写您的真实姓名");
        return ;
      }if (AppUtils.getCharCount(name) > 6)
      {
        ToastHelper.showMessage(this, "真实姓名不能超过6个字");
        return ;
      }
      // Splitting with limit -1 keeps trailing empty pieces, so the result has more than one
      // element exactly when the fixed word occurs anywhere in the name. A name ending in the word
      // splits into its prefix and an empty string, which gives length 2 and is rejected.
      String[] array = name.split("创梦客", -1);
      if ((array != null) && (array.length > 1)) {
        ToastHelper.showMessage(this, "亲你非得用创梦客当姓名吗？");
        return;
      }if (AppUtils.isNullOrEmpty(sex))
      {
        ToastHelper.showMessage(this, "请选择性别");
        return ;
      }if (AppUtils.isNullOrEmpty(who))
      {
        ToastHelper.showMessage(this, "请选择您的投资身份");
        return ;
      }if (AppUtils.isNullOrEmpty(city))
      {
        ToastHelper.showMessage(this, "请选择您所在城市");
        return ;
      }if (AppUtils.isNullOrEmpty(field))
      {
        ToastHelper.showMessage(this, "请选择投资领域");
        return ;
      }if (AppUtils.isNullOrEmpty(fund))
      {
        ToastHelper.showMessage(this, "请选择投资额度");
        return ;
      }if (AppUtils.isNullOrEmpty(progress))
      {
        ToastHelper.showMessage(this, "请选择投资阶段");
        return;
      }
    }
    else {
      // All member types other than "1" go through these checks.
      String name = this.nameEdit.getText().toString();
      String skill = this.skillText.getText().toString();
      String exp = this.expText.getText().toString();
      String heat = this.heatText.getText().toString();
      String sex = this.sexText.getText().toString();
      String city = this.cityText.getText().toString();

      if (AppUtils.isNullOrEmpty(name))
      {
        ToastHelper.showMessage(this, "请输入您的昵称");
        return;
      }if (AppUtils.getCharCount(name) > 6)
      {
        ToastHelper.showMessage(this, "真实姓名不能超过6个字");
        return ;
      }
      String[] array = name.split("创梦客", -1);
      if ((array != null) && (array.length > 1)) {
        ToastHelper.showMessage(this, "亲你非得用创梦客当姓名吗？");
        return;
      }if (AppUtils.isNullOrEmpty(sex))
      {
        ToastHelper.showMessage(this, "请选择性别");
        return ;
      }if (AppUtils.isNullOrEmpty(city))
      {
        ToastHelper.showMessage(this, "请选择您所在城市");
        return ;
      }if (AppUtils.isNullOrEmpty(skill))
      {
        ToastHelper.showMessage(this, "请选择特长");
        return ;
      }if (AppUtils.isNullOrEmpty(exp))
      {
        ToastHelper.showMessage(this, "请选择工作经验");
        return ;
      }if (AppUtils.isNullOrEmpty(heat))
      {
        ToastHelper.showMessage(this, "请选择创业热度");
        return;
      }
    }
    if (this.loadedArticle != null)
    {
      // SaveArticleHttpCallback, given below, receives the response while this dialog is showing.
      showLoading2(this, "保存中...");
      String name = this.nameEdit.getText().toString().trim();
      String photo = this.memberImageUrl;
      String sex = this.sexText.getText().toString().trim();
      String address = this.cityText.getText().toString().trim();
      String intro = this.expText.getText().toString().trim();
      String ask = this.heatText.getText().toString().trim();
      String ask2 = this.fundText.getText().toString().trim();
      String weibo = this.progressText.getText().toString().trim();
      String state = this.stateText.getText().toString().trim();
      String tag = this.whoText.getText().toString().trim();

      // Display texts are turned back into server codes by CodeConverter, mirroring the ToText
      // conversions in bindArticle. Name, area, picture URL and ids go as plain strings.
      Map params = new HashMap();
      params.put("memberName", name);
      params.put("memberImg", photo);
      params.put("sex", CodeConverter.genderToCode(sex));
      params.put("memberArea", address);
      params.put("experience", CodeConverter.experienceToCode(intro));
      params.put("heat", CodeConverter.startupModeToCode(ask));
      params.put("progress", CodeConverter.stageToCode(weibo));
      // Carries whichever id the skill or field picker set last, or the one from the loaded
      // record.
      params.put("category", this.categoryId);
      params.put("fund", CodeConverter.fundAmountToCode(ask2));
      params.put("id", LoginSession.getCurrentMemberId(this));

      // Non-investor types send the fixed columnId 62 and the business state code. Type 1 sends
      // its chosen column, its investor type and its identity picture.
      if (!AppUtils.isEqualTrimmed("1", this.loadedArticle.getMemberType()))
      {
        params.put("columnId", "62");
        params.put("ptype", CodeConverter.businessStatusToCode(state));
      } else {
        params.put("columnId", this.columnId);
        params.put("investorType", CodeConverter.investorTypeToCode(tag));
        // Sends the newly uploaded picture URL if any, else the value taken from the loaded article in bindArticle.
        params.put("identityCard", AppUtils.isNullOrEmpty(this.investorPicUrl) ? this.identityCard : this.investorPicUrl);
      }
      this.httpRequest.postForm(new SaveArticleHttpCallback(this), 
        "visitor/member/updateSimple.htm", 
        params, 

        "visitor/member/updateSimple.htm");
    }
  }

  /**
   * Writes the bitmap through AppUtils.saveBitmap and keeps the returned path in imagePath; a null
   * bitmap leaves the previous path as it was.
   */
  public final void savePhotoBitmap(Bitmap bitmap)
  {
    if (bitmap != null)
    {
      this.imagePath = AppUtils.saveBitmap(this, bitmap);
    }
  }

  /**
   * Copies a parsed record into the form, and a null record is ignored. The record's codes become
   * display text through CodeConverter, and the ids and picture URLs are kept in fields for
   * submitForm.
   */
  public final void bindArticle(AppsArticle article)
  {
    if (article != null)
    {
      this.loadedArticle = article;
      this.containerScroll.setVisibility(View.VISIBLE);

      String name = this.loadedArticle.getMemberName();
      String sex = CodeConverter.genderToText(this.loadedArticle.getSex());
      String address = this.loadedArticle.getMemberArea();
      // getCategorysStr fills both the skill row and the field row, so creators and investors
      // share the one category value sent as category.
      String skills = this.loadedArticle.getCategorysStr();
      String exp = CodeConverter.experienceToText(this.loadedArticle.getExperience());
      String startupType = CodeConverter.startupModeToText(this.loadedArticle.getHeat());
      String fundAmont = CodeConverter.fundAmountToText(this.loadedArticle.getFund());
      String stage = CodeConverter.stageToText(this.loadedArticle.getProgress());
      String project = this.loadedArticle.getColumnName();
      String userType = this.loadedArticle.getMemberType();
      String status = CodeConverter.businessStatusToText(this.loadedArticle.getPtype());
      String investorType = CodeConverter.investorTypeToText(this.loadedArticle.getInvestorType());
      this.identityCard = this.loadedArticle.getIdentityCard();
      this.memberImageUrl = this.loadedArticle.getMemberImg();
      this.categoryId = this.loadedArticle.getCategorys();
      this.columnId = this.loadedArticle.getColumnId();

      this.photoImage.loadImageWithRadius(this.memberImageUrl, 0, 0.08F);
      this.investorPicImage.loadImage(this.identityCard, 1);
      this.nameEdit.setText(name);
      this.sexText.setText(sex);
      this.cityText.setText(address);

      this.skillText.setText(skills);
      this.expText.setText(exp);
      this.heatText.setText(startupType);
      this.stateText.setText(status);

      this.zhuTiText.setText(project);
      this.lingYuText.setText(skills);
      this.fundText.setText(fundAmont);
      this.progressText.setText(stage);

      this.whoText.setText(investorType);

      // Every type-specific row is hidden first, so a rebind starts from the same state. The
      // branches below then show only the rows for that type; stateText is hidden on its own as
      // well as its layout.
      this.skillLayout.setVisibility(View.GONE);
      this.stateText.setVisibility(View.GONE);
      this.expLayout.setVisibility(View.GONE);
      this.heatLayout.setVisibility(View.GONE);
      this.stateLayout.setVisibility(View.GONE);
      this.zhuTiLayout.setVisibility(View.GONE);
      this.investorWhoLayout.setVisibility(View.GONE);
      this.lingYuLayout.setVisibility(View.GONE);
      this.fundLayout.setVisibility(View.GONE);
      this.progressLayout.setVisibility(View.GONE);
      this.picLayout.setVisibility(View.GONE);

      // Type 1 shows the investor rows and the picture row. The identity label follows the
      // investor type code: code "2" picks one label and any other code picks the other.
      if (AppUtils.isEqualTrimmed("1", userType)) {
        this.zhuTiLayout.setVisibility(View.VISIBLE);
        this.investorWhoLayout.setVisibility(View.VISIBLE);
        this.lingYuLayout.setVisibility(View.VISIBLE);
        this.fundLayout.setVisibility(View.VISIBLE);
        this.progressLayout.setVisibility(View.VISIBLE);
        this.picLayout.setVisibility(View.VISIBLE);

        this.nameLabelText.setText("您的姓名");
        this.nameEdit.setHint("最多6字，必须是真实姓名");

        if (AppUtils.isEqualTrimmed(this.loadedArticle.getInvestorType(), "2"))
          this.idLabelText.setText("营业执照");
        else
          this.idLabelText.setText("身份证件");
      }
      else if (AppUtils.isEqualTrimmed("2", userType)) {
        // Type 2 shows the creator rows: skill, experience, heat and the business state.
        this.stateText.setVisibility(View.VISIBLE);
        this.skillLayout.setVisibility(View.VISIBLE);
        this.expLayout.setVisibility(View.VISIBLE);
        this.heatLayout.setVisibility(View.VISIBLE);
        this.stateLayout.setVisibility(View.VISIBLE);

        this.nameLabelText.setText("您的昵称");
        this.nameEdit.setHint("最多6字，体现你的特长");
      } else if (AppUtils.isEqualTrimmed("3", userType)) {
        this.nameLabelText.setText("您的姓名");
        this.nameEdit.setHint("最多6字，必须是真实姓名");
      } else if (AppUtils.isEqualTrimmed("4", userType)) {
        this.nameLabelText.setText("您的姓名");
        this.nameEdit.setHint("最多6字，必须是真实姓名");
      }
    }
  }

  /**
   * Parses jsonValue off the main thread with ParseArticleCallable, then hands the result, the
   * flags and the cache key to ArticleLoadCallback. loadUserInfo calls it for cached JSON with
   * useCache true and triggeredByClickEvent false.
   */
  public final void loadArticleAsync(boolean useCache, String jsonString, String jsonValue, boolean triggeredByClickEvent)
  {
    AsyncTaskRunner.runAsync(new ParseArticleCallable(this, jsonValue), new ArticleLoadCallback(this, triggeredByClickEvent, useCache, jsonString, jsonValue));
  }

  /** After a successful save the form is reloaded in place. */
  public final void onArticleSaved()
  {
    ToastHelper.showMessage(this, "保存成功");
    loadUserInfo(false);
  }

  /**
   * Reloads quietly without hiding the form; like every load, it is skipped while a request is
   * busy.
   */
  public final void reloadUser()
  {
    loadUserInfo(false);
  }

  /**
   * Decodes the file at imagePath sampled for a 320 by 480 target, re-saves it and points
   * imagePath at the new file. When decoding returns null, imagePath is unchanged and null is
   * returned.
   */
  public final Bitmap loadScaledPhoto() {
    Bitmap bitmap = AppUtils.decodeSampledBitmap(this.imagePath, 320, 480);
    if (bitmap != null)
    {
      this.imagePath = AppUtils.saveBitmap(this, bitmap);
    }
    return bitmap;
  }

  /**
   * Opens the profile picture dialog. isAvatarPick is set so that the eventual upload replaces the
   * profile picture. The dialog's extra buttons appear only when a profile picture URL already
   * exists.
   */
  public final void showPhotoDialog()
  {
    showPhotoOptions(1);
    this.isAvatarPick = true;
    PhotoDialogBuilder builder = new PhotoDialogBuilder(this, 2);
    builder.setShowButtons(!AppUtils.isNullOrEmpty(this.memberImageUrl));
    builder.setOption1Listener(new ReloadDialogListener(this));
    builder.setOption2Listener(new DialogDismissListener(this));
    builder.setDeleteListener(new ClearPhotoDialogListener(this));
    builder.setOption0Listener(new ViewPhotoDialogListener(this));
    builder.build().show();
  }

  @Override
  public void didSelectImage(Bitmap bitmap, String path)
  {
    // Every selected image is uploaded, and the resulting URL comes back through uploadDidSuccess.
    uploadFile(path, "0");
  }

  /**
   * Opens the system content picker for any image type, and the result returns with request code
   * 222. The size arguments are not used, and a launch failure is only printed.
   */
  @Override
  public void doSelectPhoto(int destWidth, int destHeight)
  {
    try
    {
      Intent photoPickerIntent = new Intent();
      photoPickerIntent.setType("image/*");
      photoPickerIntent.setAction("android.intent.action.GET_CONTENT");
      startActivityForResult(photoPickerIntent, 222);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void playWhenDownloadDidFinish(String url, boolean isSuccess, boolean playNow)
  {
  }

  /**
   * Camera output goes to a timestamp-named .jpg in the image cache directory. imagePath is set
   * before the launch so that the request-111 result can find the file; the size arguments are not
   * used.
   */
  @Override
  public void doTakePhoto(int destWidth, int destHeight)
  {
    try {
      String imgFileName = new StringBuilder(String.valueOf(TimeUtils.getCurrentTimeString())).append(".jpg").toString();
      this.imagePath = ImageCache.getInstance().getCachedImagesDir(this, imgFileName);
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      File file = new File(this.imagePath);
      Uri uri = Uri.fromFile(file);
      intent.putExtra("output", uri);
      intent.putExtra("android.intent.extra.sizeLimit", 1024);
      intent.putExtra("android.intent.extra.videoQuality", 1);
      startActivityForResult(intent, 111);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Routes the uploaded URL by isAvatarPick. For the profile picture it replaces memberImageUrl;
   * otherwise it sets investorPicUrl, which submitForm prefers over the stored identityCard. Both
   * pictures are redrawn at once, and the imagePath argument is ignored.
   */
  @Override
  public void uploadDidSuccess(String url, String imagePath)
  {
    if (this.isAvatarPick) {
      this.memberImageUrl = url;

      this.photoImage.loadImageWithRadius(this.memberImageUrl, 0, 0.08F);
    } else {
      this.investorPicUrl = url;

      this.investorPicImage.loadImage(this.investorPicUrl, 1);
    }
  }

  /**
   * Dispatches on the request code. Most picker screens return their choice under "key". The
   * skill, column and field pickers return text plus an id under their own keys, and those ids go
   * to categoryId or columnId.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // Cancelled pickers leave every field untouched. The branches read extras
    // without checking them.
    if (resultCode == RESULT_OK)
      if (requestCode == 1) {
        String city = data.getExtras().getString("key");
        this.cityText.setText(city);
      } else if (requestCode == 7) {
        String sex = data.getExtras().getString("key");
        this.sexText.setText(sex);
      } else if (requestCode == 9) {
        String exp = data.getExtras().getString("key");
        this.expText.setText(exp);
      } else if (requestCode == 17) {
        String exp = data.getExtras().getString("key");
        this.heatText.setText(exp);
      } else if (requestCode == 8) {
        String skill = data.getExtras().getString("CMUserDetailActivity_Skill");
        String id = data.getExtras().getString("CMUserDetailActivity_Skill:id");
        this.skillText.setText(skill);
        this.categoryId = id;
      } else if (requestCode == 1111) {
        String project = data.getExtras().getString("CMUserDetailActivity_ZhuTi");
        String id = data.getExtras().getString("CMUserDetailActivity_ZhuTi:id");
        this.zhuTiText.setText(project);
        this.columnId = id;
      } else if (requestCode == 2222) {
        String lingYu = data.getExtras().getString("CMUserDetailActivity_LinYu");
        String id = data.getExtras().getString("CMUserDetailActivity_LinYu:id");
        this.lingYuText.setText(lingYu);
        this.categoryId = id;
      } else if (requestCode == 3333) {
        String fund = data.getExtras().getString("key");
        this.fundText.setText(fund);
      } else if (requestCode == 4444) {
        String progress = data.getExtras().getString("key");
        this.progressText.setText(progress);
      } else if (requestCode == 27) {
        String progress = data.getExtras().getString("key");
        this.stateText.setText(progress);
      } else if (requestCode == 28) {
        String who = data.getExtras().getString("key");
        this.whoText.setText(who);

        // The chosen text is turned back into a code so that the identity label matches what
        // bindArticle shows for that investor type.
        if (AppUtils.isEqualTrimmed(CodeConverter.investorTypeToCode(who), "2"))
          this.idLabelText.setText("营业执照");
        else
          this.idLabelText.setText("身份证件");
      } else if (requestCode == 29) {
        // Picks the source for the identity picture: index 0 opens the camera, 1 the gallery, and
        // any other index does nothing. isAvatarPick is cleared first so the upload goes to the
        // identity picture.
        Integer index = (Integer)data.getExtras().get("index");
        this.isAvatarPick = false;

        if (index.intValue() == 0) {
          showPhotoOptions(3);
          doTakePhoto(160, 160);
        } else if (index.intValue() == 1) {
          showPhotoOptions(3);
          doSelectPhoto(160, 160);
        }
      }
      else if ((requestCode == 111) || (requestCode == 222)) {
        showLoading2(this, "图片处理中...");
        UserDetailHandler handler = new UserDetailHandler(this);

        if (requestCode == 111) {
          RecycleBitmapThread tread = new RecycleBitmapThread(this, handler);
          tread.start();
        } else if (requestCode == 222) {
          LoadImageFromIntentThread tread = new LoadImageFromIntentThread(this, data, handler);
          tread.start();
        }
      }
  }

  /**
   * Cancelling the loading dialog marks the current request as finished on httpRequest.
   */
  @Override
  public void onCancelLoadingDialog2() {
    this.httpRequest.markFinished();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_detail);

    // Without extras or a "detail" entry, articleFromIntent stays null and no profile is ever
    // loaded.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null)this.articleFromIntent = ((AppsArticle)bundle.getSerializable("detail"));
    initBackListener(false);
    setNavigationBarTitle("修改个人资料");

    this.containerScroll = ViewUtils.getInstance().findScrollView(this, R.id.containerLayout);
    this.touchLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.touchLayout0);
    this.nameLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.nameLayout);
    this.sexLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.sexLayout);
    this.cityLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.cityLayout);
    this.skillLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.creatorSkillLayout);
    this.expLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.creatorExpLayout);
    this.heatLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.creatorHeatLayout);
    this.stateLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.creatorStateLayout);
    this.investorWhoLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.investorWhoLayout);
    this.zhuTiLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.investorZhuTiLayout);
    this.lingYuLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.investorLingYuLayout);
    this.fundLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.investorFundLayout);
    this.progressLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.investorProgressLayout);
    this.picLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.investorPicLayout);

    this.sexText = ViewUtils.getInstance().findTextView(this, R.id.sexTextView);
    this.cityText = ViewUtils.getInstance().findTextView(this, R.id.cityTextView);
    this.skillText = ViewUtils.getInstance().findTextView(this, R.id.creatorSkillTextView);
    this.expText = ViewUtils.getInstance().findTextView(this, R.id.creatorExpTextView);
    this.heatText = ViewUtils.getInstance().findTextView(this, R.id.creatorHeatTextView);
    this.stateText = ViewUtils.getInstance().findTextView(this, R.id.creatorStateTextView);
    this.whoText = ViewUtils.getInstance().findTextView(this, R.id.investorWhoTextView);
    this.zhuTiText = ViewUtils.getInstance().findTextView(this, R.id.investorZhuTiTextView);
    this.lingYuText = ViewUtils.getInstance().findTextView(this, R.id.investorLingYuTextView);
    this.fundText = ViewUtils.getInstance().findTextView(this, R.id.investorFundTextView);
    this.progressText = ViewUtils.getInstance().findTextView(this, R.id.investorProgressTextView);
    this.idLabelText = ViewUtils.getInstance().findTextView(this, R.id.investorPicTextView);
    this.nameLabelText = ViewUtils.getInstance().findTextView(this, R.id.beforeNameTextView);

    this.nameEdit = ViewUtils.getInstance().findEditText(this, R.id.userNameEditText);

    this.photoImage = ((AppsCacheImageView)ViewUtils.getInstance().findView(this, R.id.addPhotoButton));
    this.previewButton = ViewUtils.getInstance().findButton(this, R.id.previewButton);
    this.shareButton = ViewUtils.getInstance().findButton(this, R.id.shareButton);
    this.investorPicImage = ((AppsCacheImageView)ViewUtils.getInstance().findView(this, R.id.investorPicImageView));

    ((KeyboardListenRelativeLayout)ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.rootLayout, null))
      .setKeyboardListener(new UserDetailViewCallback(this));

    // One listener handles every clickable row and button. Rows that bindArticle sets to GONE keep
    // their listener but can't be tapped while hidden.
    UserDetailClickListener caller = new UserDetailClickListener(this);
    this.previewButton.setOnClickListener(caller);
    this.shareButton.setOnClickListener(caller);
    this.photoImage.setOnClickListener(caller);
    this.touchLayout.setOnClickListener(caller);
    this.nameLayout.setOnClickListener(caller);
    this.sexLayout.setOnClickListener(caller);
    this.cityLayout.setOnClickListener(caller);

    this.skillLayout.setOnClickListener(caller);
    this.stateLayout.setOnClickListener(caller);
    this.expLayout.setOnClickListener(caller);
    this.heatLayout.setOnClickListener(caller);

    this.zhuTiLayout.setOnClickListener(caller);
    this.lingYuLayout.setOnClickListener(caller);
    this.fundLayout.setOnClickListener(caller);
    this.progressLayout.setOnClickListener(caller);
    this.picLayout.setOnClickListener(caller);
    this.investorWhoLayout.setOnClickListener(caller);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Loads with progress only until a record is bound. After that, returning from a picker screen
    // does not refetch, so the picker choices are kept.
    if (this.loadedArticle == null) loadUserInfo(true); 
  }

}
