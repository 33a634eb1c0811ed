/*
 * Shows the signed-in member's profile as an editable form, checks the input and posts it back to
 * the server, and also manages the member's tags and photo uploads. onResume starts loadMemberInfo
 * while memberArticle is still null. showMemberInfo fills the views from a member article and a
 * response map, and it sets memberArticle, which saveMemberInfo, isInfoComplete and addTag all
 * dereference. Picker screens return through onActivityResult, which writes display text into the
 * views and ids into categorys, columnId or the school-id view. saveMemberInfo then maps those
 * texts back to codes with CodeConverter. Photo results are decoded on worker threads, and
 * uploadDidSuccess stores the uploaded URL in memberImg or identityCardPic.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import apps.base.third.photoalbum.PhotoAlbumActivity;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.TimeUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.CMTagView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.KeyboardListenRelativeLayout;
import cn.ralderia.shell.cmke.view.TagCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself with tagView as the TagCallback, so tapping a tag lands in onArticleSelected
 * and tapping the add control lands in onMoreSelected.
 */
public class CMSessionUserInfoEditingActivity extends CMRootActivity implements TagCallback {

    /**
     * Only member type "1" shows this view; its background is rz2 or rz1, chosen from the status
     * code in showMemberInfo.
     */
    private ImageView certificationImageView;

    /**
     * Holds the avatar as a rounded image. The shared click listener is attached to it, and an
     * avatar upload reloads it from memberImg.
     */
    AppsCacheImageView addPhotoImageView;
    /**
     * Holds the image at identityCardPic; it sits inside investorPicLayout, which only type "1"
     * shows.
     */
    private AppsCacheImageView investorPicImageView;
    Button shareButton, editButton;
    EditText contentEditText;
    /**
     * Holds the review-status text for type "1". onCreate sets its visibility from the session's
     * member type, not from the loaded article.
     */
    private TextView applyTextView;
    private LinearLayout positionLineLayout;
    /**
     * The signing row. Its text is the only source of the isSigning value sent on save, and it
     * becomes unclickable once the member is already signed.
     */
    RelativeLayout serviceLayout;
    private TextView serviceTextView;
    /**
     * Holds the server's memberServiceTxt. updateApplyTipVisibility shows it only while the "apply
     * to sign" label is selected.
     */
    private TextView serviceTipTextView;

    /**
     * Clickable form rows, all bound to one click listener. showMemberInfo hides every
     * role-specific row and then shows only the rows for the member's type.
     */
    RelativeLayout nameLayout, sexLayout, cityLayout, schoolLayout, creatorSkillLayout, creatorExpLayout,
            creatorHeatLayout, creatorStateLayout, investorWhoLayout, investorZhuTiLayout, investorLingYuLayout,
            investorFundLayout, investorProgressLayout, investorPicLayout, consultorLingyuLayout, consultorExpLayout;
    LinearLayout touchLayout, rightButtonLayout;

    /**
     * Stays hidden from onCreate until member data is shown, and is hidden again when an edit-mode
     * reload starts.
     */
    private ScrollView scrollContainer;
    /**
     * Both tip layouts are hidden when the server reports isEditMember as "1" and shown for any
     * other value, including null.
     */
    private RelativeLayout tipLayout;
    private LinearLayout tipLayout2;

    /**
     * Shows the member's tags, offers an add-tag control and reports taps back through the
     * TagCallback methods.
     */
    CMTagView tagView;
    /**
     * Set from the "detail" intent extra. loadMemberInfo does nothing while it is null, so the
     * screen never fetches data when the extra is missing.
     */
    private AppsArticle detailArticle;

    private EditText userNameEditText, phoneEditText, emailEditText, jobEditText, companyEditText;
    /**
     * The selector rows hold human-readable text, not codes, and saveMemberInfo turns that text
     * back into codes. schoolIdTextView holds the school id that is sent as schoolId.
     */
    private TextView sexTextView, cityTextView, schoolTextView, schoolIdTextView, creatorSkillTextView,
            creatorExpTextView, creatorHeatTextView, investorWhoTextView, creatorStateTextView, investorZhuTiTextView,
            investorLingYuTextView, investorFundTextView, investorProgressTextView, consultorLingyuTextView,
            consultorExpTextView, beforeNameTextView;
    /**
     * A second requester for tag create and delete. Its busy flag is separate from httpRequest, so
     * tag calls and profile load or save don't block each other.
     */
    private HttpRequester tagRequester = null;

    /**
     * The avatar URL. It is loaded from the server, replaced by a successful avatar upload, sent
     * as memberImg on save and required by isInfoComplete.
     */
    private String memberImg = "";
    /**
     * The URL of the type "1" identity picture. A non-avatar upload replaces it, and type "1"
     * saves send it as identityCard.
     */
    private String identityCardPic = "";
    private String memberId = "";
    // 0 when the picked photo is the avatar, otherwise the investor identity picture
    int photoPickMode = 0;
    // true while the pending upload is the avatar
    private boolean avatarUpload = false;

    /**
     * The category id string sent as "category". The skill, consultor-area and investor-area
     * pickers all write to it, so the last one picked wins.
     */
    private String categorys = "";
    /**
     * Set from the member record and by picker result 1111. Only type "1" sends it; the fallback
     * type always sends "62" instead.
     */
    private String columnId = "";

    /**
     * Null until showMemberInfo runs with a non-null article. saveMemberInfo, isInfoComplete and
     * addTag read it without a null check, so they must only be reached after data has loaded.
     */
    AppsArticle memberArticle;

    /**
     * Path of the photo being processed. doTakePhoto points it at a new cache file, and the bitmap
     * helpers overwrite it with the path of the resaved bitmap.
     */
    protected String photoPath = "";

    /**
     * Shows the tip only for member type "1" while the service row reads "apply to sign". For
     * example, type "1" with "暂不申请" hides it, and type "3" always hides it. It does nothing before
     * memberArticle is set.
     */
    private void updateApplyTipVisibility() {
        if (memberArticle != null) {
            String serviceText = this.serviceTextView.getText().toString();
            if (AppUtils.isEqualTrimmed(this.memberArticle.getMemberType(), "1")) {
                if (AppUtils.isEqualTrimmed(serviceText, "申请签约投资人")) {
                    this.serviceTipTextView.setVisibility(View.VISIBLE);
                } else {
                    this.serviceTipTextView.setVisibility(View.GONE);
                }
            } else {
                this.serviceTipTextView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Decodes photoPath scaled down to fit 320 by 480, then saves the result and points photoPath
     * at the saved file. If decoding returns null, photoPath keeps its old value and null is
     * returned.
     */
    public final Bitmap decodePhotoPath() {
        Bitmap bitmap = AppUtils.decodeSampledBitmap(this.photoPath, 320, 480);
        if (bitmap != null) {
            this.photoPath = AppUtils.saveBitmap(this, bitmap);
        }
        return bitmap;
    }

    /**
     * Saves a bitmap that is already decoded and points photoPath at the saved file. It returns
     * the same bitmap so a caller can use it directly; null input leaves photoPath unchanged.
     */
    public final Bitmap savePhotoBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.photoPath = AppUtils.saveBitmap(this, bitmap);
        }
        return bitmap;
    }

    /**
     * Runs when a tag is tapped. It asks the user to confirm deleting that tag, and
     * ConfirmArticleListener receives the tag article and its id.
     */
    @Override
    public final void onArticleSelected(final AppsArticle article) {

        // A logged-out user gets no dialog at all; the tap is simply ignored.
        if (LoginSession.isLoggedIn(this)) {
            String str = article.getContent();
            final String articleId = article.getId();
            CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(this);
            customDialogBuilder.setDefaultTitle();
            customDialogBuilder.setMessage("是否删除标签：" + str + "？");
            customDialogBuilder.setConfirmButton("删除", new ConfirmArticleListener(this, article, articleId));
            customDialogBuilder.setCancelButton("取消", new UserInfoCancelDialogListener(this));
            customDialogBuilder.create().show();
        }

    }

    /**
     * Posts the tag id to the delete endpoint. If a tag request is already in flight, the call is
     * dropped without any message, so a double tap cannot send two deletes. The callback receives
     * the article.
     */
    public final void deleteTag(final AppsArticle article, final String articleId) {
        if (!this.tagRequester.isBusy()) {
            showLoading2(this, "删除中...");

            Map map = new HashMap<>();
            map.put("id", articleId);

            this.tagRequester.postForm(new UserInfoArticleOperationCallback(this, article), "v32/member/tags/delete.htm", map, "v32/member/tags/delete.htm");
        }
    }

    /**
     * Fills the form from a member article; a null article leaves the screen as it is. The map may
     * carry a "tags" entry, which must be a List to be cast. It also stores the article as
     * memberArticle and reveals the form.
     */
    public final void showMemberInfo(final AppsArticle article, Map map) {
        if (article != null) {

            this.memberArticle = article;
            this.scrollContainer.setVisibility(View.VISIBLE);
            this.initRightListener(false);

            String name = this.memberArticle.getMemberName();

            String girlSex = CodeConverter.genderToText(this.memberArticle.getSex());

            String city = this.memberArticle.getMemberArea();

            String skillStr = this.memberArticle.getCategorysStr();

            // One experience field feeds two rows: experienceToText gives the creator row and
            // scaleToText gives the consultor row. saveMemberInfo uses the matching inverse,
            // scaleToCode for type "3" and experienceToCode otherwise.
            String expStr = CodeConverter.experienceToText(this.memberArticle.getExperience());

            String instorStr = CodeConverter.scaleToText(this.memberArticle.getExperience());

            String heatExtent = CodeConverter.startupModeToText(this.memberArticle.getHeat());

            String fundExtent = CodeConverter.fundAmountToText(this.memberArticle.getFund());

            String progressTxt = CodeConverter.stageToText(this.memberArticle.getProgress());

            String columnTxt = this.memberArticle.getColumnName();

            String type = this.memberArticle.getMemberType();

            String businessStatus = CodeConverter.businessStatusToText(this.memberArticle.getPtype());

            String investor = CodeConverter.investorTypeToText(this.memberArticle.getInvestorType());

            String status = this.memberArticle.getStatus();

            String schoolId = this.memberArticle.getSchoolId();

            String schoolTxt = this.memberArticle.getSchoolName();

            String phone = this.memberArticle.getPhone();

            String email = this.memberArticle.getEmail();

            String job = this.memberArticle.getJob();

            String company = this.memberArticle.getCompany();

            String memberContent = this.memberArticle.getContent();

            String isEditMember = this.memberArticle.getIsEditMember();

            String isSigning = this.memberArticle.getIsSigning();

            String memberServiceTxt = this.memberArticle.getMemberServiceTxt();

            // Type "1" gets company and job hints, the certification badge, the signing row and
            // the review-status text. Type "3" and every other type hide these and get their own
            // hints.
            if (AppUtils.isEqualTrimmed(type, "1")) {
                this.companyEditText.setHint("请填写公司或机构名称");
                this.jobEditText.setHint("请填写职位");

                this.certificationImageView.setVisibility(View.VISIBLE);
                this.serviceLayout.setVisibility(View.VISIBLE);

                if (CodeConverter.isNotCode2(status)) {
                    this.certificationImageView.setBackgroundResource(R.drawable.rz2);
                } else {
                    this.certificationImageView.setBackgroundResource(R.drawable.rz1);
                }

                this.contentEditText.setHint("比如你曾投资过哪些项目，你能给创业团队什么帮助等等");

                this.serviceTipTextView.setText(memberServiceTxt);

                // Maps isSigning to the row label: "1" shows the apply label, "2" shows already
                // signed, and any other value, including null, shows "not applying for now".
                // saveMemberInfo reverses this mapping, sending "1", "2" or "0".
                if (AppUtils.isEqualTrimmed(isSigning, "1")) {
                    this.serviceTextView.setText("申请签约投资人");
                } else if (AppUtils.isEqualTrimmed(isSigning, "2")) {
                    this.serviceTextView.setText("已为签约投资人");
                } else {
                    this.serviceTextView.setText("暂不申请");
                }
                if (AppUtils.isEqualTrimmed(isSigning, "2")) {
                    this.serviceLayout.setClickable(false);
                } else {
                    this.serviceLayout.setClickable(true);
                }

                // Must run after the service label is set above, because it decides visibility by
                // reading that label.
                this.updateApplyTipVisibility();

                // The cast requires positionLineLayout's parent to be a RelativeLayout. Type "1"
                // indents it by 13dp, and the other branches reset it to 0 so a reused view loses
                // the indent.
                RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) this.positionLineLayout.getLayoutParams();
                localLayoutParams.leftMargin = DensityUtils.dipToPx(this, 13.0F);
                this.positionLineLayout.setLayoutParams(localLayoutParams);

                // Only status codes 0 to 3 set a message. Any other status leaves applyTextView
                // with whatever text it already had.
                if (AppUtils.isEqualTrimmed(status, "0")) {
                    this.applyTextView.setText("您的身份信息正在审核中...");
                } else if (AppUtils.isEqualTrimmed(status, "2")) {
                    this.applyTextView.setText("您的身份信息已审核通过");
                } else if (AppUtils.isEqualTrimmed(status, "3")) {
                    this.applyTextView.setText("您的身份信息审核不通过");
                } else if (AppUtils.isEqualTrimmed(status, "1")) {
                    this.applyTextView.setText("您已被禁用");
                }
            } else if (AppUtils.isEqualTrimmed(type, "3")) {
                this.companyEditText.setHint("请填写公司");
                this.jobEditText.setHint("请填写职位");

                this.certificationImageView.setVisibility(View.GONE);
                this.serviceLayout.setVisibility(View.GONE);
                this.serviceTipTextView.setVisibility(View.GONE);

                this.contentEditText.setHint("比如你擅长的领域和方向，你能给创业团队带来什么帮助等等");

                RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) this.positionLineLayout.getLayoutParams();
                localLayoutParams.leftMargin = DensityUtils.dipToPx(this, 0.0F);
                this.positionLineLayout.setLayoutParams(localLayoutParams);
            } else {
                this.companyEditText.setHint("公司或项目名，如没有可不填");
                this.jobEditText.setHint("目前或曾经职位，如没有可不填");

                this.certificationImageView.setVisibility(View.GONE);
                this.serviceLayout.setVisibility(View.GONE);
                this.serviceTipTextView.setVisibility(View.GONE);

                this.contentEditText.setHint("比如你曾在某某公司做过什么超牛的职务；做出了惊人的业绩；或者最擅长运营推广，执行力超强等等，注意最多200字哈，超额罚款哦^_^");

                RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) this.positionLineLayout.getLayoutParams();
                localLayoutParams.leftMargin = DensityUtils.dipToPx(this, 0.0F);
                this.positionLineLayout.setLayoutParams(localLayoutParams);
            }

            // Copies the server's ids and URLs into fields, because the save reads these fields
            // and not the article. Picker results and uploads then overwrite them.
            this.identityCardPic = this.memberArticle.getIdentityCard();
            this.memberImg = this.memberArticle.getMemberImg();
            this.categorys = this.memberArticle.getCategorys();
            this.columnId = memberArticle.getColumnId();
            this.memberId = memberArticle.getMemberId();

            this.addPhotoImageView.loadRoundedImage(this.memberImg, 0, 0.05F, LoginSession.getCurrentMemberId(this));
            this.investorPicImageView.loadImage(this.identityCardPic, 1);

            this.userNameEditText.setText(name);
            this.sexTextView.setText(girlSex);
            this.cityTextView.setText(city);
            this.schoolTextView.setText(AppUtils.nullToEmpty(schoolTxt));
            this.schoolIdTextView.setText(AppUtils.nullToEmpty(schoolId));
            this.creatorSkillTextView.setText(skillStr);
            this.creatorExpTextView.setText(expStr);
            this.creatorHeatTextView.setText(heatExtent);
            this.creatorStateTextView.setText(businessStatus);
            this.investorZhuTiTextView.setText(columnTxt);
            this.investorLingYuTextView.setText(skillStr);
            this.investorFundTextView.setText(fundExtent);
            this.investorProgressTextView.setText(progressTxt);
            this.investorWhoTextView.setText(investor);
            this.consultorExpTextView.setText(instorStr);
            this.consultorLingyuTextView.setText(skillStr);
            this.phoneEditText.setText(AppUtils.nullToEmpty(phone));
            this.emailEditText.setText(AppUtils.nullToEmpty(email));
            this.companyEditText.setText(AppUtils.nullToEmpty(company));
            this.jobEditText.setText(AppUtils.nullToEmpty(job));
            this.contentEditText.setText(AppUtils.nullToEmpty(memberContent));

            // Hides every role-specific row first and then shows the rows for the type. Type "2"
            // gets the creator rows, and any type other than 1, 2 or 3 ends with all of them
            // hidden.
            this.creatorSkillLayout.setVisibility(View.GONE);
            this.creatorStateTextView.setVisibility(View.GONE);
            this.creatorExpLayout.setVisibility(View.GONE);
            this.creatorHeatLayout.setVisibility(View.GONE);
            this.creatorStateLayout.setVisibility(View.GONE);
            this.investorZhuTiLayout.setVisibility(View.GONE);
            this.investorWhoLayout.setVisibility(View.GONE);
            this.investorLingYuLayout.setVisibility(View.GONE);
            this.investorFundLayout.setVisibility(View.GONE);
            this.investorProgressLayout.setVisibility(View.GONE);
            this.investorPicLayout.setVisibility(View.GONE);
            this.consultorExpLayout.setVisibility(View.GONE);
            this.consultorLingyuLayout.setVisibility(View.GONE);

            if (AppUtils.isEqualTrimmed("1", type)) {
                this.investorZhuTiLayout.setVisibility(View.VISIBLE);
                this.investorWhoLayout.setVisibility(View.VISIBLE);
                this.investorLingYuLayout.setVisibility(View.VISIBLE);
                this.investorFundLayout.setVisibility(View.VISIBLE);
                this.investorProgressLayout.setVisibility(View.VISIBLE);
                this.investorPicLayout.setVisibility(View.VISIBLE);
            } else if (AppUtils.isEqualTrimmed("2", type)) {
                this.creatorStateTextView.setVisibility(View.VISIBLE);

                this.creatorSkillLayout.setVisibility(View.VISIBLE);
                this.creatorExpLayout.setVisibility(View.VISIBLE);
                this.creatorHeatLayout.setVisibility(View.VISIBLE);
                this.creatorStateLayout.setVisibility(View.VISIBLE);
            } else if (AppUtils.isEqualTrimmed("3", type)) {
                this.consultorExpLayout.setVisibility(View.VISIBLE);
                this.consultorLingyuLayout.setVisibility(View.VISIBLE);
            }

            // Only the exact value "1" after trimming hides the tips; null or any other value
            // shows them.
            if (AppUtils.isEqualTrimmed(isEditMember, "1")) {
                this.tipLayout.setVisibility(View.GONE);
                this.tipLayout2.setVisibility(View.GONE);
            } else {
                this.tipLayout.setVisibility(View.VISIBLE);
                this.tipLayout2.setVisibility(View.VISIBLE);
            }

            // The phone field is locked when the session user passes isValidPhone, and editable
            // otherwise.
            if (AppUtils.isValidPhone(LoginSession.getCurrentUser(this))) {
                this.phoneEditText.setEnabled(false);
            } else {
                this.phoneEditText.setEnabled(true);
            }

            // Replaces the tag list only when the response carries tags; without them tagView
            // keeps its current tags.
            if (map.get("tags") != null) {
                List list = (List) map.get("tags");
                this.tagView.setArticles(list);
            }

        }
    }

    /**
     * Same add-tag dialog as onMoreSelected, but it comes pre-filled with text, so a rejected tag
     * can be offered again for editing.
     */
    public final void showAddTagDialog(String text) {
        final EditText editText = new EditText(this);
        editText.setHint("最多5个汉字或10个字符");
        editText.setText(text);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("添加标签").setView(editText);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("添加", new SessionTagDialogListener(this, editText));
        builder.create().show();
    }

    /**
     * Runs after a save. loadMemberInfo(false) refreshes silently without hiding the form. A
     * complete profile opens the detail screen; otherwise a success alert is shown.
     */
    public final void onSaveFinished(String memberId, boolean isPerfect) {
        this.loadMemberInfo(false);
        ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);

        if (isPerfect) {
            Intent intent = new Intent(this, CMResourceDetailActivity.class);

            // The reload above is asynchronous, so this is still the article from before the save.
            // Without it, a stub is built from the memberId argument and the session's member
            // type.
            if (this.memberArticle != null) {
                intent.putExtra("detail", this.memberArticle);
            } else {
                String type = LoginSession.getCurrentMemberType(this);
                AppsArticle article = new AppsArticle();
                article.setMemberId(memberId);
                article.setMemberType(type);
                intent.putExtra("detail", article);
            }

            this.startActivity(intent);
        } else {
            this.showAlert("付出总有回报，恭喜你提交成功^.^", "确定");
        }
    }

    /**
     * Checks the form for the member's type and stops at the first failing rule with a toast, so
     * the user sees one message at a time in the order written here. It then builds and posts the
     * update.
     */
    public final void saveMemberInfo(boolean isUpdate) {
        String type = this.memberArticle.getMemberType();
        if (AppUtils.isEqualTrimmed("1", type)) {
            String realName = this.userNameEditText.getText().toString();
            this.investorZhuTiTextView.getText().toString();
            String investorSkill = this.investorLingYuTextView.getText().toString();
            String fundExtent = this.investorFundTextView.getText().toString();
            String progress = this.investorProgressTextView.getText().toString();
            String sex = this.sexTextView.getText().toString();
            String investor = this.investorWhoTextView.getText().toString();
            String city = this.cityTextView.getText().toString();
            String pic = this.contentEditText.getText().toString();
            String schoolTxt = this.schoolTextView.getText().toString();

            if (AppUtils.isNullOrEmpty(realName)) {
                ToastHelper.showMessage(this, "请填写您的真实姓名");
                return;
            }

            // The name may be at most 6 by getCharCount's measure. For example, a count of 7 is
            // rejected with the six-character message.
            int len = AppUtils.getCharCount(realName);
            if (len > 6) {
                ToastHelper.showMessage(this, "最多6字，必须真实姓名");
                return;
            }

            // Rejects any name that contains the example-platform string, wherever it appears in
            // the name.
            if (realName.contains("示例平台")) {
                ToastHelper.showMessage(this, "亲你就不能换一个姓名吗？");
                return;
            }

            if (AppUtils.isNullOrEmpty(sex)) {
                ToastHelper.showMessage(this, "请选择性别");
                return;
            }

            if (AppUtils.isNullOrEmpty(city)) {
                ToastHelper.showMessage(this, "请选择您所在城市");
                return;
            }

            if (AppUtils.isNullOrEmpty(schoolTxt)) {
                ToastHelper.showMessage(this, "请选择您曾读院校");
                return;
            }

            if (AppUtils.isNullOrEmpty(investor)) {
                ToastHelper.showMessage(this, "请选择您的投资身份");
                return;
            }

            if (AppUtils.isNullOrEmpty(investorSkill)) {
                ToastHelper.showMessage(this, "请选择投资领域");
                return;
            }

            if (AppUtils.isNullOrEmpty(fundExtent)) {
                ToastHelper.showMessage(this, "请选择投资额度");
                return;
            }

            if (AppUtils.isNullOrEmpty(progress)) {
                ToastHelper.showMessage(this, "请选择投资阶段");
                return;
            }

            String phone = this.phoneEditText.getText().toString();
            String email = this.emailEditText.getText().toString();
            String company = this.companyEditText.getText().toString();
            String job = this.jobEditText.getText().toString();

            // Type "1" must give phone, email, company and job. The email must pass isValidEmail,
            // company is capped at 30 and job at 20 by getCharCount.
            if (AppUtils.isNullOrEmpty(phone)) {
                ToastHelper.showMessage(this, "请填写手机号码");
                return;
            }

            if (AppUtils.isNullOrEmpty(email)) {
                ToastHelper.showMessage(this, "请填写常用邮箱");
                return;
            }

            if (!AppUtils.isValidEmail(email)) {
                ToastHelper.showMessage(this, "邮箱格式不正确");
                return;
            }

            if (AppUtils.isNullOrEmpty(company)) {
                ToastHelper.showMessage(this, "请填写公司或机构名称");
                return;
            }

            if (AppUtils.getCharCount(company) > 30) {
                ToastHelper.showMessage(this, "公司名称不能超过30个字");
                return;
            }

            if (AppUtils.isNullOrEmpty(job)) {
                ToastHelper.showMessage(this, "请填写职位");
                return;
            }

            if (AppUtils.getCharCount(job) > 20) {
                ToastHelper.showMessage(this, "职位不能超过20个字");
                return;
            }

            if (AppUtils.isNullOrEmpty(pic)) {
                ToastHelper.showMessage(this, "请填写经历介绍");
                return;
            }
        } else if (AppUtils.isEqualTrimmed("3", type)) {
            String realName = this.userNameEditText.getText().toString();
            String specialtyType = this.consultorLingyuTextView.getText().toString();
            String workExp = this.consultorExpTextView.getText().toString();
            String sex = this.sexTextView.getText().toString();
            String city = this.cityTextView.getText().toString();
            String pic = this.contentEditText.getText().toString();
            String schoolTxt = this.schoolTextView.getText().toString();

            if (AppUtils.isNullOrEmpty(realName)) {
                ToastHelper.showMessage(this, "请填写您的真实姓名");
                return;
            }

            int len = AppUtils.getCharCount(realName);
            if (len > 6) {
                ToastHelper.showMessage(this, "最多6字，必须真实姓名");
                return;
            }

            if (realName.contains("示例平台")) {
                ToastHelper.showMessage(this, "亲你就不能换一个姓名吗？");
                return;
            }

            if (AppUtils.isNullOrEmpty(sex)) {
                ToastHelper.showMessage(this, "请选择性别");
                return;
            }

            if (AppUtils.isNullOrEmpty(city)) {
                ToastHelper.showMessage(this, "请选择您所在城市");
                return;
            }

            if (AppUtils.isNullOrEmpty(schoolTxt)) {
                ToastHelper.showMessage(this, "请选择您曾读院校");
                return;
            }

            if (AppUtils.isNullOrEmpty(specialtyType)) {
                ToastHelper.showMessage(this, "请选择擅长领域");
                return;
            }

            if (AppUtils.isNullOrEmpty(workExp)) {
                ToastHelper.showMessage(this, "请选择从业经验");
                return;
            }

            String phone = this.phoneEditText.getText().toString();
            String email = this.emailEditText.getText().toString();
            String company = this.companyEditText.getText().toString();
            String job = this.jobEditText.getText().toString();

            if (AppUtils.isNullOrEmpty(phone)) {
                ToastHelper.showMessage(this, "请填写手机号码");
                return;
            }

            if (AppUtils.isNullOrEmpty(email)) {
                ToastHelper.showMessage(this, "请填写常用邮箱");
                return;
            }

            if (!AppUtils.isValidEmail(email)) {
                ToastHelper.showMessage(this, "邮箱格式不正确");
                return;
            }

            if (AppUtils.isNullOrEmpty(company)) {
                ToastHelper.showMessage(this, "请填写公司");
                return;
            }

            if (AppUtils.getCharCount(company) > 30) {
                ToastHelper.showMessage(this, "公司名称不能超过30个字");
                return;
            }

            if (AppUtils.isNullOrEmpty(job)) {
                ToastHelper.showMessage(this, "请填写职位");
                return;
            }

            if (AppUtils.getCharCount(job) > 20) {
                ToastHelper.showMessage(this, "职位不能超过20个字");
                return;
            }

            if (AppUtils.isNullOrEmpty(pic)) {
                ToastHelper.showMessage(this, "请填写经历介绍");
                return;
            }

        } else {
            // Type "2" and any unrecognised type use this branch. Company and job are optional
            // here and only length-capped, which matches the "leave blank if none" hints set in
            // showMemberInfo.
            String realName = this.userNameEditText.getText().toString();
            String skill = this.creatorSkillTextView.getText().toString();
            String exp = this.creatorExpTextView.getText().toString();
            this.creatorHeatTextView.getText().toString();
            String sex = this.sexTextView.getText().toString();
            String city = this.cityTextView.getText().toString();
            String status = this.creatorStateTextView.getText().toString();
            String pic = this.contentEditText.getText().toString();
            String schoolTxt = this.schoolTextView.getText().toString();

            if (AppUtils.isNullOrEmpty(realName)) {
                ToastHelper.showMessage(this, "请填写您的真实姓名");
                return;
            }

            int len = AppUtils.getCharCount(realName);
            if (len > 6) {
                ToastHelper.showMessage(this, "最多6字，必须真实姓名");
                return;
            }

            if (realName.contains("示例平台")) {
                ToastHelper.showMessage(this, "亲你就不能换一个姓名吗？");
                return;
            }

            if (AppUtils.isNullOrEmpty(sex)) {
                ToastHelper.showMessage(this, "请选择性别");
                return;
            }

            if (AppUtils.isNullOrEmpty(city)) {
                ToastHelper.showMessage(this, "请选择您所在城市");
                return;
            }

            if (AppUtils.isNullOrEmpty(schoolTxt)) {
                ToastHelper.showMessage(this, "请选择您曾读院校");
                return;
            }

            if (AppUtils.isNullOrEmpty(skill)) {
                ToastHelper.showMessage(this, "请选择职业特长");
                return;
            }

            if (AppUtils.isNullOrEmpty(exp)) {
                ToastHelper.showMessage(this, "请选择工作经验");
                return;
            }

            if (AppUtils.isNullOrEmpty(status)) {
                ToastHelper.showMessage(this, "请选择目前状态");
                return;
            }

            String phone = this.phoneEditText.getText().toString();
            String email = this.emailEditText.getText().toString();
            String company = this.companyEditText.getText().toString();
            String job = this.jobEditText.getText().toString();

            if (AppUtils.isNullOrEmpty(phone)) {
                ToastHelper.showMessage(this, "请填写手机号码");
                return;
            }

            if (AppUtils.isNullOrEmpty(email)) {
                ToastHelper.showMessage(this, "请填写常用邮箱");
                return;
            }

            if (!AppUtils.isValidEmail(email)) {
                ToastHelper.showMessage(this, "邮箱格式不正确");
                return;
            }

            if (AppUtils.getCharCount(company) > 30) {
                ToastHelper.showMessage(this, "公司名称不能超过30个字");
                return;
            }

            if (AppUtils.getCharCount(job) > 20) {
                ToastHelper.showMessage(this, "职位不能超过20个字");
                return;
            }

            if (AppUtils.isNullOrEmpty(pic)) {
                ToastHelper.showMessage(this, "请填写经历介绍");
                return;
            }
        }

        // Builds the request from the current view contents. Selector text is turned back into
        // codes with the CodeConverter inverses of the converters used in showMemberInfo.
        if (this.memberArticle != null) {
            this.showLoading2(this, "保存中...");

            // The name, area and selector texts are trimmed before conversion so that stray spaces
            // don't break the text-to-code lookup. The free-text fields are sent exactly as typed.
            String titleText = this.userNameEditText.getText().toString().trim();
            String gender = this.sexTextView.getText().toString().trim();
            String area = this.cityTextView.getText().toString().trim();
            String creatorExperience = this.creatorExpTextView.getText().toString().trim();
            String experience = this.consultorExpTextView.getText().toString().trim();
            String entrepreneurshipStyle = this.creatorHeatTextView.getText().toString().trim();
            String investmentAmount = this.investorFundTextView.getText().toString().trim();
            String investmentStage = this.investorProgressTextView.getText().toString().trim();
            String businessStatus = this.creatorStateTextView.getText().toString().trim();
            String investorType = this.investorWhoTextView.getText().toString().trim();
            String content = this.contentEditText.getText().toString();
            String phone = this.phoneEditText.getText().toString();
            String email = this.emailEditText.getText().toString();
            String company = this.companyEditText.getText().toString();
            String job = this.jobEditText.getText().toString();
            String serheat = this.serviceTextView.getText().toString();

            Map map = new HashMap<>();
            map.put("memberName", titleText);
            map.put("memberImg", this.memberImg);
            map.put("sex", CodeConverter.genderToCode(gender));
            map.put("memberArea", area);
            map.put("category", this.categorys);
            // The member id sent here comes from the login session, not from memberArticle.
            map.put("id", LoginSession.getCurrentMemberId(this));
            map.put("content", content);

            String memberType = this.memberArticle.getMemberType();

            if (AppUtils.isEqualTrimmed("1", memberType)) {
                map.put("columnId", this.columnId);
                map.put("investorType", CodeConverter.investorTypeToCode(investorType));
                map.put("identityCard", this.identityCardPic);
                map.put("fund", CodeConverter.fundAmountToCode(investmentAmount));
                map.put("progress", CodeConverter.stageToCode(investmentStage));

                // Reverses the label mapping from showMemberInfo. Any label other than the two
                // signing labels sends "0".
                if (AppUtils.isEqualTrimmed(serheat, "申请签约投资人")) {
                    map.put("isSigning", "1");
                } else if (AppUtils.isEqualTrimmed(serheat, "已为签约投资人")) {
                    map.put("isSigning", "2");
                } else {
                    map.put("isSigning", "0");
                }
            } else if (AppUtils.isEqualTrimmed("3", memberType)) {
                map.put("experience", CodeConverter.scaleToCode(experience));
            } else {
                map.put("experience", CodeConverter.experienceToCode(creatorExperience));
                // The fallback type always sends column "62" and ignores the columnId field.
                map.put("columnId", "62");
                map.put("ptype", CodeConverter.businessStatusToCode(businessStatus));
                map.put("heat", CodeConverter.startupModeToCode(entrepreneurshipStyle));
            }

            map.put("schoolName", schoolTextView.getText().toString());
            map.put("schoolId", schoolIdTextView.getText().toString());
            map.put("phone", phone);
            map.put("company", company);
            map.put("job", job);
            map.put("email", email);

            // The completeness check runs on the same view contents that are being sent, and the
            // result goes to the server as "1" or "0".
            boolean isPerfect = isInfoComplete();
            map.put("perfect", isPerfect ? "1" : "0");

            // Uses httpRequest, the requester that loadMemberInfo also uses, and posts without
            // checking whether it is busy.
            this.httpRequest.postForm(new ArticleSaveHttpCallback(this, isUpdate), "v32/visitor/member/update.htm", map, "v32/visitor/member/update.htm");
        }
    }

    /**
     * Runs PageListSupplier off the calling thread and hands its result to ArticleLoadConsumer,
     * together with the avatar flag, the MIME type and the URL.
     */
    public final void uploadPhoto(boolean avatarUpload, String mimeType, String url) {
        AsyncTaskRunner.runAsync(
                new PageListSupplier(this, url),
                new ArticleLoadConsumer(this, avatarUpload, mimeType, url)
        );
    }

    /**
     * Same as savePhotoBitmap, but without returning the bitmap; null leaves photoPath unchanged.
     */
    public final void setPhotoFromBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.photoPath = AppUtils.saveBitmap(this, bitmap);
        }
    }

    /**
     * Posts a new tag for the shown member, sending that member's id and the session member's id
     * as the creator. It requires memberArticle, and it is dropped without any message while a tag
     * request is in flight.
     */
    public final void addTag(String s) {
        if (!this.tagRequester.isBusy()) {
            this.showLoading2(this, "提交中...");

            Map map = new HashMap<>();
            map.put("memberId", this.memberArticle.getMemberId());
            map.put("cMemberId", LoginSession.getCurrentMemberId(this));
            map.put("content", s);

            this.tagRequester.postForm(new TagCreateHttpCallback(this, s), "v32/member/tags/create.htm", map, "v32/member/tags/create.htm");
        }
    }

    /**
     * Fetches the session member's record. It does nothing without a detail extra or while
     * httpRequest is busy. Edit mode hides the form and shows a loading dialog; false refreshes in
     * the background.
     */
    public final void loadMemberInfo(boolean isEditMode) {
        if (this.detailArticle != null && !this.httpRequest.isBusy()) {

            if (isEditMode) {
                scrollContainer.setVisibility(View.GONE);
            }

            if (isEditMode) {
                this.showLoading2(this);
            }

            String memberId = LoginSession.getCurrentMemberId(this);

            Map map = new HashMap<>();
            map.put("id", memberId);

            this.httpRequest.postForm(new SaveHttpCallback(this, isEditMode), "v32/visitor/member/get.htm", map, "v32/visitor/member/get.htm");
        }
    }

    /**
     * Runs when the add-tag control is tapped, only for a logged-in user. A full tagView shows an
     * alert whose text mentions ten tags; otherwise an input dialog opens and
     * TagNameDialogListener receives the EditText.
     */
    @Override
    public final void onMoreSelected() {
        if (LoginSession.isLoggedIn(this)) {
            if (tagView.isFull()) {
                this.showAlert("已经超过10个标签啦，超额罚款哦^_^", "确定");
            } else {
                final EditText etTag = new EditText(this);
                etTag.setHint("最多5个汉字或10个字符");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("添加标签").setView(etTag);
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("添加", new TagNameDialogListener(this, etTag));
                builder.create().show();
            }
        }
    }

    /**
     * Resets photoPickMode to 0 so that the result routes to the avatar flow. It then opens the
     * filter screen with request code 29, which onActivityResult handles as "0 means camera, 1
     * means album".
     */
    public final void showOperationMenu() {
        this.photoPickMode = 0;
        Intent intent = new Intent(this, CMFilterActivity.class);
        intent.putExtra("filter", 29);
        intent.putExtra("radio", false);
        intent.putExtra("title", "选择操作");
        this.startActivityForResult(intent, 29);
    }

    /**
     * Tells the user the tag already exists. RetryClickListener is given the entered text so the
     * user can try again with it.
     */
    public final void showTagExistsDialog(String text) {
        CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(this);

        customDialogBuilder.setDefaultTitle();
        customDialogBuilder.setMessage("该标签已存在");

        customDialogBuilder.setConfirmButton("重新添加", new RetryClickListener(this, text));

        customDialogBuilder.setCancelButton("取消", new UserInfoDismissClickListener(this));

        customDialogBuilder.create().show();
    }

    /**
     * Returns true only when none of the listed values is empty. Types "1" and "3" require the
     * school id view, while the fallback type requires the school name view; memberImg is required
     * for every type. For example, type "1" with an empty job gives false.
     */
    public final boolean isInfoComplete() {
        String memberType = memberArticle.getMemberType();
        if (AppUtils.isEqualTrimmed(memberType, "1")) {
            return (AppUtils.isNullOrEmpty(this.cityTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.userNameEditText.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.sexTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.schoolIdTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.investorWhoTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.investorLingYuTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.investorFundTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.investorProgressTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.phoneEditText.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.emailEditText.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.companyEditText.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.jobEditText.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.memberImg) ||
                    AppUtils.isNullOrEmpty(this.contentEditText.getText().toString())) == false;
        }
        // Type "1" has already returned, so this if and its else split the remaining types into
        // "3" and everything else.
        if (AppUtils.isEqualTrimmed(memberType, "3")) {
            return (AppUtils.isNullOrEmpty(this.cityTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.userNameEditText.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.sexTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.schoolIdTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.consultorExpTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.consultorLingyuTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.phoneEditText.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.emailEditText.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.companyEditText.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.jobEditText.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.memberImg) ||
                    AppUtils.isNullOrEmpty(this.contentEditText.getText().toString())) == false;
        } else {
            return (AppUtils.isNullOrEmpty(this.cityTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.userNameEditText.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.sexTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.schoolTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.creatorSkillTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.creatorExpTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.creatorStateTextView.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.phoneEditText.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.emailEditText.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.companyEditText.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.jobEditText.getText().toString()) ||
                    AppUtils.isNullOrEmpty(this.memberImg) ||
                    AppUtils.isNullOrEmpty(this.contentEditText.getText().toString())) == false;
        }
    }

    /**
     * Ignores the bitmap and passes only the URL to uploadFile, with "0".
     */
    @Override
    public void didSelectImage(Bitmap bitmap, final String url) {
        uploadFile(url, "0");
    }

    /**
     * Opens the system content picker filtered to images, with request code 222; the size
     * arguments are ignored. A failure such as no app being able to handle the intent is printed
     * and does not crash the screen.
     */
    @Override
    public void doSelectPhoto(int i, int j) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            startActivityForResult(intent, 222);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the in-app photo album with request code 44444; the size arguments are ignored.
     */
    @Override
    public void doSelectPhoto2(int i, int j) {
        try {
            Intent intent = new Intent(this, PhotoAlbumActivity.class);
            startActivityForResult(intent, 44444);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new timestamp-named jpg path in the image cache and asks the camera to write the
     * full image there through the output extra. Request code 111 later decodes the file at that
     * same path.
     */
    @Override
    public void doTakePhoto(int i, int j) {
        try {
            ImageCache ic = ImageCache.getInstance();
            this.photoPath = ic.getCachedImagesDir(this, TimeUtils.getCurrentTimeString() + ".jpg");
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            Uri uri = Uri.fromFile(new File(this.photoPath));
            intent.putExtra("output", uri);
            intent.putExtra("android.intent.extra.sizeLimit", 512);
            intent.putExtra("android.intent.extra.videoQuality", 1);
            this.startActivityForResult(intent, 111);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles results only when resultCode is RESULT_OK. Each request code copies its picker's
     * extras into one view or field. data is assumed to be non-null and to carry extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Bundle bundle = data.getExtras();
                String area = bundle.getString("valueStr");
                cityTextView.setText(area);
            } else if (requestCode == 7) {
                Bundle bundle = data.getExtras();
                String gender = bundle.getString("key");
                sexTextView.setText(gender);
            } else if (requestCode == 9) {
                Bundle bundle = data.getExtras();
                String experience = bundle.getString("key");
                creatorExpTextView.setText(experience);
            } else if (requestCode == 17) {
                Bundle bundle = data.getExtras();
                String languages = bundle.getString("key");
                creatorHeatTextView.setText(languages);
            } else if (requestCode == 8) {
                Bundle bundle = data.getExtras();
                // The skill picker returns both display text and an id string; the text goes to
                // the view and the id to categorys for saving.
                String categoryStr = bundle.getString("CMUserDetailActivity_Skill");
                String categoryId = bundle.getString("CMUserDetailActivity_Skill:id");
                creatorSkillTextView.setText(categoryStr);
                categorys = categoryId;
            } else if (requestCode == 6666) {
                Bundle bundle = data.getExtras();
                String lingyuStr = bundle.getString("CMUserDetailActivity_Lingyu");
                String categoryId = bundle.getString("CMUserDetailActivity_Lingyu:id");
                consultorLingyuTextView.setText(lingyuStr);
                categorys = categoryId;
            } else if (requestCode == 7777) {
                Bundle bundle = data.getExtras();
                String experience = bundle.getString("key");
                consultorExpTextView.setText(experience);
            } else if (requestCode == 8888) {
                // Index 0 selects applying to sign and index 1 selects not applying; any other
                // index keeps the current label. The tip is refreshed in every case because it
                // depends on the label.
                Bundle bundle = data.getExtras();
                Integer index = (Integer) bundle.get("index");
                if (index == 0) {
                    serviceTextView.setText("申请签约投资人");
                } else if (index == 1) {
                    serviceTextView.setText("暂不申请");
                }
                updateApplyTipVisibility();
            } else if (requestCode == 1111) {
                Bundle bundle = data.getExtras();
                String zhutiStr = bundle.getString("CMUserDetailActivity_ZhuTi");
                String categoryId = bundle.getString("CMUserDetailActivity_ZhuTi:id");
                investorZhuTiTextView.setText(zhutiStr);
                columnId = categoryId;
            } else if (requestCode == 2222) {
                Bundle bundle = data.getExtras();
                String lingyuStr = bundle.getString("CMUserDetailActivity_LinYu");
                String categoryId = bundle.getString("CMUserDetailActivity_LinYu:id");
                investorLingYuTextView.setText(lingyuStr);
                categorys = categoryId;
            } else if (requestCode == 3333) {
                Bundle bundle = data.getExtras();
                String fund = bundle.getString("key");
                investorFundTextView.setText(fund);
            } else if (requestCode == 4444) {
                Bundle bundle = data.getExtras();
                String progress = bundle.getString("key");
                investorProgressTextView.setText(progress);
            } else if (requestCode == 27) {
                Bundle bundle = data.getExtras();
                String status = bundle.getString("key");
                creatorStateTextView.setText(status);
            } else if (requestCode == 28) {
                Bundle bundle = data.getExtras();
                String investor = bundle.getString("key");
                investorWhoTextView.setText(investor);
            } else if (requestCode == 29) {
                Bundle bundle = data.getExtras();
                // The avatar flag is set before the camera or album opens, so uploadDidSuccess
                // knows where to store the returned URL. Mode 0 uses the superclass
                // implementations, and any other mode uses this class's overrides.
                Integer index = (Integer) bundle.get("index");
                if (index == 0) {
                    if (photoPickMode == 0) {
                        avatarUpload = true;
                        super.doTakePhoto(160, 160);
                    } else {
                        avatarUpload = false;
                        doTakePhoto(160, 160);
                    }
                } else if (index == 1) {
                    if (photoPickMode == 0) {
                        avatarUpload = true;
                        super.doSelectPhoto2(160, 160);
                    } else {
                        avatarUpload = false;
                        doSelectPhoto2(160, 160);
                    }
                }
            } else if (requestCode == 5555) {
                Bundle bundle = data.getExtras();
                // The school name and school id are kept in two separate views; isInfoComplete and
                // the save read them independently.
                String academicText = bundle.getString("valueStr");
                String academicId = bundle.getString("value");
                String string = academicText + " | " + academicId;
                schoolTextView.setText(academicText);
                schoolIdTextView.setText(academicId);
            } else if (requestCode == 111 || requestCode == 222 || requestCode == 44444) {
                this.showLoading2(this, "图片处理中...");
                UiMessageHandler msgHandler = new UiMessageHandler(this);

                if (requestCode == 111) {
                    CameraBitmapThread thread = new CameraBitmapThread(this, msgHandler);
                    thread.start();
                } else if (requestCode == 222) {
                    GalleryImageThread thread = new GalleryImageThread(this, data, msgHandler);
                    thread.start();
                } else if (requestCode == 44444) {
                    UrlImageThread thread = new UrlImageThread(this, data, msgHandler);
                    thread.start();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Clears httpRequest's busy state when the loading dialog is cancelled, so later loads and
     * saves are not blocked. tagRequester is not reset here.
     */
    @Override
    public void onCancelLoadingDialog2() {
        this.httpRequest.markFinished();
    }

    /**
     * The layout must be set before any view lookup. The form stays hidden until member data
     * arrives, and the first fetch is started from onResume, not from here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_session_user_info_editing);

        // Created before any tag callback can fire, because deleteTag and addTag check it without
        // a null check.
        this.tagRequester = new HttpRequester(this);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            AppsArticle article = (AppsArticle) bundle.getSerializable("detail");
            this.detailArticle = article;
        }

        this.initBackListener(false);
        this.setNavigationBarTitle("我的资料");
        this.initRightListener(true, "保存");

        ViewUtils vu = ViewUtils.getInstance();
        this.rightButtonLayout = vu.findLinearLayout(this, R.id.nav_rightButton_layout);
        vu = ViewUtils.getInstance();
        this.scrollContainer = vu.findScrollView(this, R.id.containerLayout);

        vu = ViewUtils.getInstance();
        this.tipLayout = vu.findRelativeLayout(this, R.id.tipLayout);
        vu = ViewUtils.getInstance();
        this.tipLayout2 = vu.findLinearLayout(this, R.id.tipLayout2);

        vu = ViewUtils.getInstance();
        this.touchLayout = vu.findLinearLayout(this, R.id.touchLayout0);
        vu = ViewUtils.getInstance();
        this.nameLayout = vu.findRelativeLayout(this, R.id.nameLayout);
        vu = ViewUtils.getInstance();
        this.sexLayout = vu.findRelativeLayout(this, R.id.sexLayout);
        vu = ViewUtils.getInstance();
        this.cityLayout = vu.findRelativeLayout(this, R.id.cityLayout);
        vu = ViewUtils.getInstance();
        this.schoolLayout = vu.findRelativeLayout(this, R.id.schoolLayout);
        vu = ViewUtils.getInstance();
        this.creatorSkillLayout = vu.findRelativeLayout(this, R.id.creatorSkillLayout);
        vu = ViewUtils.getInstance();
        this.creatorExpLayout = vu.findRelativeLayout(this, R.id.creatorExpLayout);
        vu = ViewUtils.getInstance();
        this.creatorHeatLayout = vu.findRelativeLayout(this, R.id.creatorHeatLayout);
        vu = ViewUtils.getInstance();
        this.creatorStateLayout = vu.findRelativeLayout(this, R.id.creatorStateLayout);
        vu = ViewUtils.getInstance();
        this.investorWhoLayout = vu.findRelativeLayout(this, R.id.investorWhoLayout);
        vu = ViewUtils.getInstance();
        this.investorZhuTiLayout = vu.findRelativeLayout(this, R.id.investorZhuTiLayout);
        vu = ViewUtils.getInstance();
        this.investorLingYuLayout = vu.findRelativeLayout(this, R.id.investorLingYuLayout);
        vu = ViewUtils.getInstance();
        this.investorFundLayout = vu.findRelativeLayout(this, R.id.investorFundLayout);
        vu = ViewUtils.getInstance();
        this.investorProgressLayout = vu.findRelativeLayout(this, R.id.investorProgressLayout);
        vu = ViewUtils.getInstance();
        this.investorPicLayout = vu.findRelativeLayout(this, R.id.investorPicLayout);
        vu = ViewUtils.getInstance();
        this.consultorLingyuLayout = vu.findRelativeLayout(this, R.id.consultorLingyuLayout);
        vu = ViewUtils.getInstance();
        this.consultorExpLayout = vu.findRelativeLayout(this, R.id.consultorExpLayout);
        vu = ViewUtils.getInstance();
        this.serviceLayout = vu.findRelativeLayout(this, R.id.serviceLayout);
        vu = ViewUtils.getInstance();
        this.positionLineLayout = vu.findLinearLayout(this, R.id.positionLineLayout);

        vu = ViewUtils.getInstance();
        this.consultorLingyuTextView = vu.findTextView(this, R.id.consultorLingyuTextView);
        vu = ViewUtils.getInstance();
        this.consultorExpTextView = vu.findTextView(this, R.id.consultorExpTextView);
        vu = ViewUtils.getInstance();
        this.applyTextView = vu.findTextView(this, R.id.applyTextView);
        vu = ViewUtils.getInstance();
        this.serviceTextView = vu.findTextView(this, R.id.serviceTextView);
        vu = ViewUtils.getInstance();
        this.serviceTipTextView = vu.findTextView(this, R.id.serviceTipTextView);
        vu = ViewUtils.getInstance();
        this.sexTextView = vu.findTextView(this, R.id.sexTextView);
        vu = ViewUtils.getInstance();
        this.schoolTextView = vu.findTextView(this, R.id.schoolTextView);
        vu = ViewUtils.getInstance();
        this.schoolIdTextView = vu.findTextView(this, R.id.schoolIdTextView);
        vu = ViewUtils.getInstance();
        this.cityTextView = vu.findTextView(this, R.id.cityTextView);
        vu = ViewUtils.getInstance();
        this.creatorSkillTextView = vu.findTextView(this, R.id.creatorSkillTextView);
        vu = ViewUtils.getInstance();
        this.creatorExpTextView = vu.findTextView(this, R.id.creatorExpTextView);
        vu = ViewUtils.getInstance();
        this.creatorHeatTextView = vu.findTextView(this, R.id.creatorHeatTextView);
        vu = ViewUtils.getInstance();
        this.creatorStateTextView = vu.findTextView(this, R.id.creatorStateTextView);
        vu = ViewUtils.getInstance();
        this.investorWhoTextView = vu.findTextView(this, R.id.investorWhoTextView);
        vu = ViewUtils.getInstance();
        this.investorZhuTiTextView = vu.findTextView(this, R.id.investorZhuTiTextView);
        vu = ViewUtils.getInstance();
        this.investorLingYuTextView = vu.findTextView(this, R.id.investorLingYuTextView);
        vu = ViewUtils.getInstance();
        this.investorFundTextView = vu.findTextView(this, R.id.investorFundTextView);
        vu = ViewUtils.getInstance();
        this.investorProgressTextView = vu.findTextView(this, R.id.investorProgressTextView);

        vu = ViewUtils.getInstance();
        this.beforeNameTextView = vu.findTextView(this, R.id.beforeNameTextView);

        vu = ViewUtils.getInstance();
        this.userNameEditText = vu.findEditText(this, R.id.userNameEditText);
        vu = ViewUtils.getInstance();
        this.phoneEditText = vu.findEditText(this, R.id.phoneEditText);
        vu = ViewUtils.getInstance();
        this.emailEditText = vu.findEditText(this, R.id.emailEditText);
        vu = ViewUtils.getInstance();
        this.companyEditText = vu.findEditText(this, R.id.companyEditText);
        vu = ViewUtils.getInstance();
        this.contentEditText = vu.findEditText(this, R.id.contentEditText);
        vu = ViewUtils.getInstance();
        this.jobEditText = vu.findEditText(this, R.id.jobEditText);

        vu = ViewUtils.getInstance();
        this.addPhotoImageView = (AppsCacheImageView) vu.findView(this, R.id.addPhotoButton);
        vu = ViewUtils.getInstance();
        this.shareButton = vu.findButton(this, R.id.shareButton);
        vu = ViewUtils.getInstance();
        this.investorPicImageView = (AppsCacheImageView) vu.findView(this, R.id.investorPicImageView);

        vu = ViewUtils.getInstance();
        this.certificationImageView = vu.findImageView(this, R.id.certificationImageView);

        vu = ViewUtils.getInstance();
        this.editButton = vu.findButton(this, R.id.editButton);

        vu = ViewUtils.getInstance();
        this.tagView = (CMTagView) vu.findView(this, R.id.tagView);
        // Registers this activity for tag taps and switches on the add-tag control in label-adding
        // mode.
        this.tagView.setOnTagChangeListener(this);
        this.tagView.setShowAddTag(true);
        this.tagView.setAddLabelMode(true);

        this.scrollContainer.setVisibility(View.GONE);

        vu = ViewUtils.getInstance();
        // Binds the root layout with no click handler and attaches a keyboard listener that is
        // handed this activity.
        KeyboardListenRelativeLayout keyboardLayout = (KeyboardListenRelativeLayout) vu.findRelativeLayoutAndBindClick(this, R.id.rootLayout, null);
        keyboardLayout.setKeyboardListener(new ActivityViewListener(this));

        // Reads the member type from the session, because no member article has loaded yet at this
        // point.
        String memberType = LoginSession.getCurrentMemberType(this);
        if (AppUtils.isEqualTrimmed(memberType, "1")) {
            this.applyTextView.setVisibility(View.VISIBLE);
        } else {
            this.applyTextView.setVisibility(View.GONE);
        }

        // One listener instance serves every clickable row and button.
        EditActivityClickListener listener = new EditActivityClickListener(this);
        this.editButton.setOnClickListener(listener);
        this.shareButton.setOnClickListener(listener);
        this.addPhotoImageView.setOnClickListener(listener);
        this.touchLayout.setOnClickListener(listener);
        this.nameLayout.setOnClickListener(listener);
        this.sexLayout.setOnClickListener(listener);
        this.cityLayout.setOnClickListener(listener);
        this.schoolLayout.setOnClickListener(listener);
        this.creatorSkillLayout.setOnClickListener(listener);
        this.creatorStateLayout.setOnClickListener(listener);
        this.creatorExpLayout.setOnClickListener(listener);
        this.creatorHeatLayout.setOnClickListener(listener);
        this.investorZhuTiLayout.setOnClickListener(listener);
        this.investorLingYuLayout.setOnClickListener(listener);
        this.investorFundLayout.setOnClickListener(listener);
        this.investorProgressLayout.setOnClickListener(listener);
        this.investorPicLayout.setOnClickListener(listener);
        this.investorWhoLayout.setOnClickListener(listener);
        this.consultorExpLayout.setOnClickListener(listener);
        this.consultorLingyuLayout.setOnClickListener(listener);
        this.rightButtonLayout.setOnClickListener(listener);
        this.serviceLayout.setOnClickListener(listener);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches only while memberArticle is null, so returning from a picker or photo screen does
     * not start a new fetch.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (this.memberArticle == null) {
            this.loadMemberInfo(true);
        }
    }

    @Override
    public void playWhenDownloadDidFinish(String path, boolean finished, boolean playing) {
    }

    /**
     * Stores the uploaded URL according to the avatarUpload flag set when the photo flow started,
     * and shows the new image. The URL reaches the server only on the next save.
     */
    @Override
    public void uploadDidSuccess(String url, String result) {
        if (this.avatarUpload) {
            this.memberImg = url;
            this.addPhotoImageView.loadRoundedImage(this.memberImg, 0, 0.05F, LoginSession.getCurrentMemberId(this));
        } else {
            this.identityCardPic = url;
            this.investorPicImageView.loadImage(this.identityCardPic, 1);
        }

    }

}
