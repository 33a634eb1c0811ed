package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.LoadingDialog;
import cn.ralderia.shell.cmke.view.PhotoDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for creating or editing the member's project. Drafts are kept per member in prefs under
 * keys of the form "Project_Draft_<Field>_" + memberId. The boolean key "Project_Draft_" +
 * memberId marks whether a draft is worth offering.
 */
public class CMSessionProjectEditingActivity extends CMRootActivity {

    String coverImagePath="";
    AppsCacheImageView photoImageView;
    boolean isEditing = false;
    RelativeLayout progressLayout;
    RelativeLayout authorizeLayout;
    RelativeLayout fundLayout;
    RelativeLayout needLayout;
    RelativeLayout hangyeLayout;

    public AppsArticle currentArticle;
    RelativeLayout operationLayout;

    private TextView hangyeTextView;
    private TextView progressTextView;
    private TextView authorizeTextView;
    private TextView fundTextView;
    private TextView needTextView;

    private EditText projectNameEditText;
    private EditText featureEditText;
    private EditText advantageEditText;
    private EditText needEditText;
    private EditText contentEditText;
    private EditText manifestoEditText;
    private EditText placingEditText;

    private TextView statusTextView;

    private boolean fromUserCenter = true;
    private String canEdit = "1";

    /**
     * Baseline values from the last showArticle call. onBackPressed compares the form against them
     * to decide whether the saved draft counts as different. They stay "" while creating, so any
     * non-empty field then counts as a change.
     */
    private String draftTitle = "";
    private String draftCoverImg = "";
    private String draftFeature = "";
    private String draftColumnName = "";
    private String draftProgress = "";
    private String draftFund = "";
    private String draftDemand2Str = "";
    private String draftContents = "";
    private String draftAdvantage = "";
    private String draftManifesto = "";

    /**
     * These are the codes sent to the server; the text views only show names. Pickers and draft
     * restore set each code together with its name so the two stay paired.
     */
    private String columnId = "";
    private String originalColumnId = "";
    private String demand2 = "";

    TextView tipTextView;
    /** Read and written by the row and height helpers of the editor's earlier form; this form sets none of them. */
    View skillAnchorView, jobAnchorView, headerView, spacerView;
    TextView dateText;
    RelativeLayout serviceLayout;
    private TextView serviceTextView;
    TextView serviceTipTextView;

    private String draftService = "";
    Button previewButton;
    Button shareButton;

    LinearLayout rightButtonLayout;
    Button readButton;
    Button clearButton;
    ScrollView containerScrollView;

    //查看项目详情
    final void openProjectDetail() {
        AppsArticle detailArticle = new AppsArticle();
        detailArticle.setProjectId(this.currentArticle.getProjectId());
        detailArticle.setMemberType(LoginSession.getCurrentMemberType(this));
        detailArticle.setMemberId(LoginSession.getCurrentMemberId(this));
        Intent intent = new Intent(this, CMProjectDetailNewActivity.class);
        intent.putExtra("detail", detailArticle);
        intent.putExtra("isMyself", true);
        startActivity(intent);
    }

    /**
     * Loads the member's own project (projectType 1). The result is handled by DraftLoadListener.
     * withLoading only decides whether a loading dialog is shown first.
     */
    private void loadMyProjects(boolean withLoading) {

        if (!httpRequest.isBusy()) {

            //按需显示加载提示
            if (withLoading) {
                showLoading2(this, "加载中...");
            }

            Map<String, String> params = new HashMap<String, String>();
            params.put("projectType", "1");
            params.put("memberId", LoginSession.getCurrentMemberId(this.getApplicationContext()));
            httpRequest.postForm(new DraftLoadListener(this, withLoading), "visitor/cms/project/getByMyself.htm", params, "visitor/cms/project/getByMyself.htm");
        }
    }

    /**
     * The read and clear draft buttons show only when the current member's draft flag is true. The
     * flag defaults to false, and type code 2 matches the boolean writes in updateDraft and
     * onBackPressed.
     */
    public final void updateDraftVisibility() {

        Boolean isDraft = (Boolean) PrefsUtil.getPref(CMSessionProjectEditingActivity.this, "Project_Draft_" + LoginSession.getCurrentMemberId(this), false, 2);
        if (isDraft) {
            this.operationLayout.setVisibility(View.VISIBLE);
        } else {
            this.operationLayout.setVisibility(View.GONE);
        }
    }

    //显示项目
    public final void showArticle(AppsArticle article) {

        // A null article leaves the form as it is; when editing, the scroll view then stays
        // hidden.
        if (article != null) {

            containerScrollView.setVisibility(View.VISIBLE);
            initRightListener(false);

            this.currentArticle = article;

            String coverImg = this.currentArticle.getCoverImg();
            String name = this.currentArticle.getTitle();
            String column = this.currentArticle.getColumnId();
            String demand2 = this.currentArticle.getDemand2();
            String columnName = this.currentArticle.getColumnName();
            String progress = this.currentArticle.getProgress();
            // Stage and fund codes become display text here. submitProject converts them back with
            // stageToCode and fundAmountToCode, so these text views always hold text, not codes.
            progress = CodeConverter.stageToText(progress);
            String fund = this.currentArticle.getFund();
            fund = CodeConverter.fundAmountToText(fund);
            String demand2Str = this.currentArticle.getDemand2Str();
            // 1 is the fallback given to toInteger, so a missing value means "agree"; only 0 means
            // refuse.
            int authorize = AppUtils.toInteger(this.currentArticle.getCanEdit(),1);//授权给小编，0为不同意，其余为同意
            String contents = this.currentArticle.getContents();
            String advantage = this.currentArticle.getSuperiority();
            String manifesto = this.currentArticle.getManifesto();
            String feature = this.currentArticle.getFeature();
            String placing = this.currentArticle.getPlacing();
            String demand = this.currentArticle.getDemandStr();
            String isService = this.currentArticle.getIsService();
            String serviceTxt = this.currentArticle.getServiceTxt();

            this.coverImagePath = coverImg;
            this.photoImageView.loadImage(this.coverImagePath, 0, 0.08f);
            // 0 is the fallback, so a missing status shows as under review. Values other than 0, 1
            // and 2 hide the status line.
            int status = AppUtils.toInteger(this.currentArticle.getStatus(), 0);//审核状态，0为审核中，1为审核通过，2为审核不通过
            this.projectNameEditText.setText(AppUtils.nullToEmpty(name));
            this.hangyeTextView.setText(AppUtils.nullToEmpty(columnName));
            this.progressTextView.setText(AppUtils.nullToEmpty(progress));
            this.fundTextView.setText(AppUtils.nullToEmpty(fund));
            this.needTextView.setText(AppUtils.nullToEmpty(demand2Str));
            this.needEditText.setText(AppUtils.nullToEmpty(demand));
            this.contentEditText.setText(AppUtils.nullToEmpty(contents));
            this.manifestoEditText.setText(AppUtils.nullToEmpty(manifesto));
            this.placingEditText.setText(AppUtils.nullToEmpty(placing));
            this.advantageEditText.setText(AppUtils.nullToEmpty(advantage));
            this.featureEditText.setText(AppUtils.nullToEmpty(feature));
            // isService 1 and 2 map to the two "applied" texts; anything else, null included, maps
            // to "not applying". submitProject and onBackPressed map these texts back to 1, 2 and
            // 0, so the strings must match exactly in all three places.
            if (AppUtils.isEqualTrimmed(isService, "1")) {
                serviceTextView.setText("申请项目包装服务"); //申请了项目包装服务
                serviceTipTextView.setVisibility(View.VISIBLE);
            } else if (AppUtils.isEqualTrimmed(isService, "2")) {
                serviceTextView.setText("已申请项目包装服务");
                serviceTipTextView.setVisibility(View.VISIBLE);
            } else {
                AppUtils.isEqualTrimmed(isService, "0");
                serviceTextView.setText("暂不申请项目包装"); //默认状态
                serviceTipTextView.setVisibility(View.VISIBLE);
            }
            serviceTipTextView.setText(serviceTxt);

            // Snapshot for the draft comparison in onBackPressed. progress and fund are stored
            // after conversion to text, because onBackPressed reads them back from the text views.
            this.draftCoverImg = coverImg;
            this.draftTitle = name;
            this.draftFeature = feature;
            this.draftColumnName = columnName;
            this.draftProgress = progress;
            this.draftFund = fund;
            this.draftDemand2Str = demand2Str;
            this.draftContents = contents;
            this.draftAdvantage = advantage;
            this.draftManifesto = manifesto;
            // The service baseline is the display text, not the code, because onBackPressed
            // compares it with the text view's content.
            this.draftService = serviceTextView.getText().toString();
            if (authorize == 0) {
                canEdit = "0";
                authorizeTextView.setText("不了，我写得很好");
            } else {
                canEdit = "1";
                authorizeTextView.setText("好的，辛苦小编了");
            }

            //审核状态提示
            statusTextView.setVisibility(View.VISIBLE);
            if (status == 0) {
                statusTextView.setText("您的项目正在审核中，请耐心等待...");
            } else if (status == 1){
                statusTextView.setText("恭喜，您的项目已审核通过！");
            } else if (status == 2) {
                statusTextView.setText("您的项目审核不通过，请重新编辑项目...");
            } else {
                statusTextView.setVisibility(View.GONE);
            }

            // The codes are stored after the display is filled; they are what submitProject sends.
            this.columnId = column;
            this.demand2 = demand2;

            // Runs last, so the draft buttons reflect any draft saved earlier on this device for
            // this member.
            updateDraftVisibility();
        }
    }

    //发布成功
    public final void onPublishSuccess(AppsArticle article, boolean isSubmit) {

        // s is 0 when updating an existing project and 1 when creating one.
        int s = isEditing ? 0 : 1;//提交：1，保存：0

        // After a first create there is no currentArticle. A bare one holding only the returned id
        // lets openProjectDetail work; its status then falls back to 0.
        if (this.currentArticle == null) {
            this.currentArticle = new AppsArticle();
            this.currentArticle.setProjectId(article.getId());
        }

        //清除草稿
        this.updateDraft(true);

        // At this point the stored draft has just been cleared, so the draft flag is false.
        int status = AppUtils.toInteger(this.currentArticle.getStatus(), 0);
        // Only an update of a project whose status is positive and not 2 gets the short alert, and
        // only that path may open the detail page. New, pending (0) and rejected (2) projects get
        // the publish dialog and a reload.
        if (s == 0 && (status > 0) && (status != 2)) {
            //保存已审核通过的项目时只弹出提示
            this.showAlert("付出总有回报，恭喜你提交成功^.^", "确定");
            if (isSubmit) {
                this.openProjectDetail();
            }
            return;
        } else {
            {
                final ArticleManager articleManager = ArticleManager.getInstance(CMSessionProjectEditingActivity.this);
                // Refreshes the member's message count after publishing.
                articleManager.loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);

                CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(CMSessionProjectEditingActivity.this);
                dialogBuilder.setDefaultTitle();
                dialogBuilder.setMessage("发布成功啦！审核通过后就能展示啦！");

                dialogBuilder.setConfirmButton("预览项目", new DismissCancelClickListener(this));
                dialogBuilder.setCancelButton("取消", new DraftDismissClickListener(this));

                dialogBuilder.create().show();
            }

            // Reloads without a loading dialog, so the form shows the server's copy behind the
            // dialog.
            this.loadMyProjects(false);
        }

    }

    /**
     * updateDraft(true) sets the flag to false and every field key to "" (type 5 for strings).
     * updateDraft(false) restores the draft: each non-empty stored field overwrites the form, and
     * empty ones leave the current value. The key set must match the one written in onBackPressed.
     */
    public final void updateDraft(boolean isCommit) {

        if (isCommit) {
            PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_" + LoginSession.getCurrentMemberId(this), false, 2);
            PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Photo_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_ProjectName_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Feature_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Column_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_ColumnId_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Progress_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Fund_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Demand2_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Demand2Str_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Content_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Advantage_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Manifesto_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Service_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
        } else {
            String draftImg = (String) PrefsUtil.getPref(CMSessionProjectEditingActivity.this, "Project_Draft_Photo_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            String draftTitle = (String) PrefsUtil.getPref(CMSessionProjectEditingActivity.this, "Project_Draft_ProjectName_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            String draftFeature = (String) PrefsUtil.getPref(CMSessionProjectEditingActivity.this, "Project_Draft_Feature_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            String draftColumnName = (String) PrefsUtil.getPref(CMSessionProjectEditingActivity.this, "Project_Draft_Column_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            String draftColumnId = (String) PrefsUtil.getPref(CMSessionProjectEditingActivity.this, "Project_Draft_ColumnId_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            String draftProgress = (String) PrefsUtil.getPref(CMSessionProjectEditingActivity.this, "Project_Draft_Progress_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            String draftFund = (String) PrefsUtil.getPref(CMSessionProjectEditingActivity.this, "Project_Draft_Fund_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            String draftDemand2 = (String) PrefsUtil.getPref(CMSessionProjectEditingActivity.this, "Project_Draft_Demand2_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            String draftDemand2Str = (String) PrefsUtil.getPref(CMSessionProjectEditingActivity.this, "Project_Draft_Demand2Str_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            String draftContent = (String) PrefsUtil.getPref(CMSessionProjectEditingActivity.this, "Project_Draft_Content_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            String draftAdvantage = (String) PrefsUtil.getPref(CMSessionProjectEditingActivity.this, "Project_Draft_Advantage_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            String draftManifesto = (String) PrefsUtil.getPref(CMSessionProjectEditingActivity.this, "Project_Draft_Manifesto_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);
            String draftService = (String) PrefsUtil.getPref(CMSessionProjectEditingActivity.this, "Project_Draft_Service_" + LoginSession.getCurrentMemberId(CMSessionProjectEditingActivity.this), "", 5);

            if(!AppUtils.isNullOrEmpty(draftImg)){
                this.coverImagePath = draftImg;
                this.photoImageView.loadImage(this.coverImagePath, 0, 0.08f);
            }

            if(!AppUtils.isNullOrEmpty(draftTitle)){
                this.projectNameEditText.setText(AppUtils.nullToEmpty(draftTitle));
            }

            // The column id is restored only together with its name, so the shown industry and the
            // code sent stay paired.
            if(!AppUtils.isNullOrEmpty(draftColumnName)){
                this.hangyeTextView.setText(AppUtils.nullToEmpty(draftColumnName));
                this.columnId = draftColumnId;
            }

            if(!AppUtils.isNullOrEmpty(draftProgress)) {
                this.progressTextView.setText(AppUtils.nullToEmpty(draftProgress));
            }

            if(!AppUtils.isNullOrEmpty(draftFund)){
                this.fundTextView.setText(AppUtils.nullToEmpty(draftFund));
            }

            // demand2 follows the same rule: its code is taken only when the stored display text
            // is non-empty.
            if(!AppUtils.isNullOrEmpty(draftDemand2Str)){
                this.needTextView.setText(AppUtils.nullToEmpty(draftDemand2Str));
                this.demand2 = draftDemand2;
            }
            if(!AppUtils.isNullOrEmpty(draftContent)){
                this.contentEditText.setText(AppUtils.nullToEmpty(draftContent));
            }

            if(!AppUtils.isNullOrEmpty(draftManifesto)){
                this.manifestoEditText.setText(AppUtils.nullToEmpty(draftManifesto));
            }

            if(!AppUtils.isNullOrEmpty(draftAdvantage)){
                this.advantageEditText.setText(AppUtils.nullToEmpty(draftAdvantage));
            }

            if(!AppUtils.isNullOrEmpty(draftFeature)){
                this.featureEditText.setText(AppUtils.nullToEmpty(draftFeature));
            }

            // The draft stores the service as code 1, 2 or 0, written by onBackPressed, so it is
            // mapped back to text here. An empty stored value keeps the current text.
            if(!AppUtils.isNullOrEmpty(draftService)){
                if (AppUtils.isEqualTrimmed(draftService, "1")) {
                    this.serviceTextView.setText("申请项目包装服务");
                    this.serviceTipTextView.setVisibility(View.VISIBLE);
                } else if (AppUtils.isEqualTrimmed(draftService, "2")) {
                    this.serviceTextView.setText("已申请项目包装服务");
                    this.serviceTipTextView.setVisibility(View.VISIBLE);
                } else {
                    AppUtils.isEqualTrimmed(draftService, "0");
                    this.serviceTextView.setText("暂不申请项目包装");
                    this.serviceTipTextView.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    public final void showCoverOptions() {

        this.showPhotoOptions(2);

        // Option 0 views the current photo, option 1 takes a photo and option 2 selects one.
        // Tapping outside the dialog closes it.
        PhotoDialogBuilder photoDialogBuilder = new PhotoDialogBuilder(this, 0);
        photoDialogBuilder.setShowButtons(false);
        photoDialogBuilder.setOption1Listener(new CoverTakePhotoClickListener(this));
        photoDialogBuilder.setOption2Listener(new CoverSelectPhotoClickListener(this));
        photoDialogBuilder.setOption0Listener(new ViewPhotoClickListener(this));

        LoadingDialog photoDialog = photoDialogBuilder.build();
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.show();
    }

    @Override
    public void didSelectImage(Bitmap image, String imagePath) {
        String message = image + " : " + imagePath;
        // The cover changes only in uploadDidSuccess. Until that call arrives, coverImagePath
        // keeps its old value.
        this.uploadFile(imagePath, "0");

    }

    @Override
    public void uploadDidSuccess(String referenceId, String imagePath) {

        // coverImagePath holds the reference id returned by the upload, not the local file path.
        // That id is what is sent as coverImg and saved in the draft.
        this.coverImagePath = referenceId;
        this.photoImageView.loadImage(this.coverImagePath, 0, 0.08f);

        String message = referenceId + " : " + imagePath;
    }

    //保存或发布提交项目
    public final void submitProject(boolean isSubmit) {
        // Checks run in order, and the first failure shows a toast and stops. Required fields are
        // cover, name, feature, industry, progress, fund, talent need, content, advantage,
        // manifesto and service. getCharCount limits are: name 12, feature 18, content 200,
        // advantage 60, manifesto 30. demand and placing may be empty.
        String name = this.projectNameEditText.getText().toString();
        String feature = this.featureEditText.getText().toString();
        String contents = this.contentEditText.getText().toString();
        String superiority = this.advantageEditText.getText().toString(); //项目优势
        String demand = this.needEditText.getText().toString();
        String manifesto = this.manifestoEditText.getText().toString();
        String placing = this.placingEditText.getText().toString();
        String progress = this.progressTextView.getText().toString();
        String column = this.hangyeTextView.getText().toString().trim();
        String fund = this.fundTextView.getText().toString().trim();
        String demand2Str = this.needTextView.getText().toString().trim();
        String serviceTxt = this.serviceTextView.getText().toString().trim(); //项目包装服务

        if (AppUtils.isNullOrEmpty(this.coverImagePath)) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲你忘记填写\"项目logo\"了吧？");
        } else if (AppUtils.isNullOrEmpty(name)) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲你忘记填写\"项目名称\"了吧？");
        } else if (AppUtils.getCharCount(name) > 12) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲\"项目名称\"超出字数啦，赶快减肥吧^_^");
        } else if (AppUtils.isNullOrEmpty(feature)) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲你忘记填写\"特色亮点\"了吧？");
        } else if (AppUtils.getCharCount(feature) > 18) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲\"项目特色\"超出字数啦，赶快减肥吧^_^");
        } else if (AppUtils.isNullOrEmpty(column)) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲你忘记选择\"所属行业\"了吧？");
        } else if (AppUtils.isNullOrEmpty(progress)) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲你忘记选择\"项目进度\"了吧？");
        } else if (AppUtils.isNullOrEmpty(fund)) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲你忘记选择\"项目融资\"了吧？");
        } else if (AppUtils.isNullOrEmpty(demand2Str)) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲你忘记选择\"人才招募\"了吧？");
        } else if (AppUtils.isNullOrEmpty(contents)) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲你忘记填写\"项目简介\"了吧？");
        } else if (AppUtils.getCharCount(contents) > 200) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲\"项目简介\"超出字数啦，赶快减肥吧^_^");
        } else if (AppUtils.isNullOrEmpty(superiority)) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲你忘记填写\"项目优势\"了吧？");
        } else if (AppUtils.getCharCount(superiority) > 60) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲\"项目优势\"超出字数啦，赶快减肥吧^_^");
        } else if (AppUtils.isNullOrEmpty(manifesto)) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲你忘记填写\"创业宣言\"了吧？");
        } else if (AppUtils.getCharCount(manifesto) > 30) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲\"创业宣言\"超出字数啦，赶快减肥吧^_^");
        } else if (AppUtils.isNullOrEmpty(serviceTxt)) {
            ToastHelper.showMessage(CMSessionProjectEditingActivity.this, "亲你忘记选择\"融资服务\"了吧？");
        }
        else if (!httpRequest.isBusy()) {

            showLoading2(this, isEditing ? "保存中..." : "发布中...");

            Map<String, String> params = new HashMap<String, String>();
            params.put("projectName", name);
            params.put("coverImg", this.coverImagePath);
            params.put("content", contents);
            params.put("projectType", "1");

            // Progress is converted to its code only for the request; the text view keeps the
            // display text.
            progress = CodeConverter.stageToCode(progress);

            params.put("progress", progress);
            params.put("columnId", this.columnId);
            // demand always gets a "#" prefix, so an empty field is sent as "#".
            params.put("demand", "#" + demand);
            params.put("memberId", LoginSession.getCurrentMemberId(this));

            // The content text is sent under both "content" and "contents".
            params.put("contents",contents);
            params.put("feature",feature); //项目特色
            params.put("superiority", superiority); //项目优势
            params.put("placing",placing);
            params.put("manifesto", manifesto); //创业宣言
            params.put("canEdit", canEdit); //授权给小编
            params.put("fund", CodeConverter.fundAmountToCode(fund));//项目融资
            params.put("demand2", demand2);//人才招募
            // isService is derived from the display text. "申请项目包装服务" gives 1, "已申请项目包装服务" gives 2,
            // and any other text gives 0.
            String serviceStr = this.serviceTextView.getText().toString();
            if (AppUtils.isEqualTrimmed(serviceStr, "申请项目包装服务")) {
                params.put("isService","1");
            } else if (AppUtils.isEqualTrimmed(serviceStr, "已申请项目包装服务")) {
                params.put("isService","2");
            } else {
                params.put("isService","0");
            }


            // projectId is sent only when editing. It relies on currentArticle being set by
            // showArticle, and it picks update.htm over create.htm.
            if (this.isEditing) {
                params.put("projectId", this.currentArticle.getProjectId());
            }

            httpRequest.postForm(new ProjectSaveRequestListener(CMSessionProjectEditingActivity.this, isSubmit),
                    isEditing ? "visitor/cms/project/update.htm" : "visitor/cms/project/create.htm",
                    params,
                    isEditing ? "visitor/cms/project/update.htm" : "visitor/cms/project/create.htm");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers leave every field unchanged.
        if (resultCode == Activity.RESULT_OK) {

            // Request codes: 1 is industry, 6 is talent need, 2 is progress, 5 is fund, 30 is
            // authorization and 33 is the service choice. For 1 and 6, the name goes to the text
            // view and the id to columnId or demand2.
            if (requestCode == 1) { // 创业项目选择所属行业

                String hangye = data.getExtras().getString("CMSessionProjectEditingActivity_HangYe");
                String hangye_id = data.getExtras().getString("CMSessionProjectEditingActivity_HangYe:id");
                this.hangyeTextView.setText(hangye);
                this.columnId = hangye_id;

            } else if (requestCode == 6) { // 选择人才招募

                String hangye = data.getExtras().getString("CMSessionProjectEditingActivity_Need");
                String hangye_id = data.getExtras().getString("CMSessionProjectEditingActivity_Need:id");
                this.needTextView.setText(hangye);
                this.demand2 = hangye_id;

            }
            else {
                if (requestCode == 2) {
                    //选择项目进度
                    String key = data.getExtras().getString("key");
                    // The progress and fund pickers return display text under "key"; it is
                    // converted to codes only at submit.
                    this.progressTextView.setText(key);
                } else if (requestCode == 5) {
                    //选择融资金额
                    String key = data.getExtras().getString("key");
                    this.fundTextView.setText(key);
                } else if (requestCode == 30) {
                    String key = data.getExtras().getString("key");
                    authorizeTextView.setText(key);
                    if (key != null) {
                        if (key.equals("好的，辛苦小编了")) {
                            key = "1";
                        } else if (key.equals("不了，我写得很好")) {
                            key = "0";
                        } else {
                            key = "";
                        }
                    } else {
                        key = "";
                    }
                    canEdit = key;
                } else if (requestCode == 33) {
                    // Index 0 means applying and 1 means not applying; any other index leaves the
                    // service choice unchanged.
                    Integer status = (Integer) data.getExtras().get("index");
                    if (status == 0) {
                        serviceTextView.setText("申请项目包装服务");
                        serviceTipTextView.setVisibility(View.VISIBLE);
                    } else if (status == 1) {
                        serviceTextView.setText("暂不申请项目包装");
                        serviceTipTextView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    @Override
    public void onBackPressed() {

        // Every back press writes the whole form into the current member's draft prefs, even when
        // nothing changed. The flag written afterwards decides whether the draft is offered next
        // time.
        String draftTitle = this.projectNameEditText.getText().toString();
        String draftFeature = this.featureEditText.getText().toString();
        String draftContent = this.contentEditText.getText().toString();
        String draftAdvantage = this.advantageEditText.getText().toString(); //项目优势
        String draftManifesto = this.manifestoEditText.getText().toString();
        String draftProgress = this.progressTextView.getText().toString();
        String draftFund = this.fundTextView.getText().toString().trim();
        String draftDemand2Str = this.needTextView.getText().toString().trim();
        String draftDemand2 = demand2;
        String draftService = this.serviceTextView.getText().toString().trim(); //项目包装服务

        String service = this.serviceTextView.getText().toString().trim();

        String draftHangye = this.hangyeTextView.getText().toString();
        String draftHangyeId = columnId;
        // The service is saved as code 1, 2 or 0, which updateDraft(false) maps back to text.
        String draftIsService = "0";
        String draftCoverImg = coverImagePath;
        if (AppUtils.isEqualTrimmed(service, "申请项目包装服务")) {
            draftIsService = "1";
        } else if (AppUtils.isEqualTrimmed(service, "已申请项目包装服务")) {
            draftIsService = "2";
        } else {
            draftIsService = "0";
        }

        PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Photo_" + LoginSession.getCurrentMemberId(this), draftCoverImg, 5);
        PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_ProjectName_" + LoginSession.getCurrentMemberId(this), draftTitle, 5);
        PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Feature_" + LoginSession.getCurrentMemberId(this), draftFeature, 5);
        PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Column_" + LoginSession.getCurrentMemberId(this), draftHangye, 5);
        PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_ColumnId_" + LoginSession.getCurrentMemberId(this), draftHangyeId, 5);
        PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Progress_" + LoginSession.getCurrentMemberId(this), draftProgress, 5);
        PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Fund_" + LoginSession.getCurrentMemberId(this), draftFund, 5);
        PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Demand2_" + LoginSession.getCurrentMemberId(this), draftDemand2, 5);
        PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Demand2Str_" + LoginSession.getCurrentMemberId(this), draftDemand2Str, 5);
        PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Content_" + LoginSession.getCurrentMemberId(this), draftContent, 5);
        PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Advantage_" + LoginSession.getCurrentMemberId(this), draftAdvantage, 5);
        PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Manifesto_" + LoginSession.getCurrentMemberId(this), draftManifesto, 5);
        PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_Service_" + LoginSession.getCurrentMemberId(this), draftIsService, 5);

        // The locals shadow the fields of the same name; this.* holds the server baseline. The
        // flag is set only when a non-empty field differs from its baseline, so emptying a field
        // does not count as a change. Checking stops at the first difference.
        boolean isDraft = false;
        //判断草稿是否有不同

        if (!AppUtils.isNullOrEmpty(draftCoverImg) && (!AppUtils.isEqualTrimmed(this.draftCoverImg, draftCoverImg))) {
            isDraft = true;
        } else if (!AppUtils.isNullOrEmpty(draftTitle) && (!AppUtils.isEqualTrimmed(this.draftTitle, draftTitle))) {
            isDraft = true;
        } else if (!AppUtils.isNullOrEmpty(draftFeature) && (!AppUtils.isEqualTrimmed(this.draftFeature, draftFeature))) {
            isDraft = true;
        } else if (!AppUtils.isNullOrEmpty(draftHangye) && (!AppUtils.isEqualTrimmed(this.draftColumnName, draftHangye))) {
            isDraft = true;
        } else if (!AppUtils.isNullOrEmpty(draftProgress) && (!AppUtils.isEqualTrimmed(this.draftProgress, draftProgress))) {
            isDraft = true;
        } else if (!AppUtils.isNullOrEmpty(draftFund) && (!AppUtils.isEqualTrimmed(this.draftFund, draftFund))) {
            isDraft = true;
        } else if (!AppUtils.isNullOrEmpty(draftDemand2Str) && (!AppUtils.isEqualTrimmed(this.draftDemand2Str, draftDemand2Str))) {
            isDraft = true;
        } else if (!AppUtils.isNullOrEmpty(draftContent) && (!AppUtils.isEqualTrimmed(this.draftContents, draftContent))) {
            isDraft = true;
        } else if (!AppUtils.isNullOrEmpty(draftAdvantage) && (!AppUtils.isEqualTrimmed(this.draftAdvantage, draftAdvantage))) {
            isDraft = true;
        } else if (!AppUtils.isNullOrEmpty(draftManifesto) && (!AppUtils.isEqualTrimmed(this.draftManifesto, draftManifesto))) {
            isDraft = true;
        } else if (!AppUtils.isNullOrEmpty(draftService) && (!AppUtils.isEqualTrimmed(this.draftService, draftService))) {
            isDraft = true;
        }

        // Type code 2 is the boolean form read by updateDraftVisibility.
        PrefsUtil.putPref(CMSessionProjectEditingActivity.this, "Project_Draft_" + LoginSession.getCurrentMemberId(this), isDraft, 2);

        // The prefs are written before the activity finishes.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_project_editing_origin);

        // Both extras are optional: isEditing defaults to false and fromUserCenter to true.
        if (this.getIntent().getExtras() != null) {
            if (this.getIntent().getExtras().getSerializable("isEditing") != null) {
                this.isEditing = (Boolean) this.getIntent().getExtras().get("isEditing");
            }
            if (this.getIntent().getExtras().getSerializable("fromUserCenter") != null) {
                this.fromUserCenter = (Boolean) this.getIntent().getExtras().get("fromUserCenter");
            }
        }

        this.setNavigationBarTitle("编辑项目");
        this.initBackListener(false);
        this.initRightListener(true, "保存");

        this.rightButtonLayout = ViewUtils.getInstance().findLinearLayout(CMSessionProjectEditingActivity.this, R.id.nav_rightButton_layout);
        this.containerScrollView = ViewUtils.getInstance().findScrollView(CMSessionProjectEditingActivity.this, R.id.containerScrollView);

        this.hangyeLayout = ViewUtils.getInstance().findRelativeLayout(CMSessionProjectEditingActivity.this, R.id.hangyeLayout);
        this.progressLayout = ViewUtils.getInstance().findRelativeLayout(CMSessionProjectEditingActivity.this, R.id.progressLayout);
        this.authorizeLayout = ViewUtils.getInstance().findRelativeLayout(CMSessionProjectEditingActivity.this, R.id.authorizeLayout);
        this.fundLayout = ViewUtils.getInstance().findRelativeLayout(CMSessionProjectEditingActivity.this, R.id.fundLayout);
        this.needLayout = ViewUtils.getInstance().findRelativeLayout(CMSessionProjectEditingActivity.this, R.id.needLayout);
        this.serviceLayout = ViewUtils.getInstance().findRelativeLayout(CMSessionProjectEditingActivity.this, R.id.serviceLayout);
        this.serviceTextView = ViewUtils.getInstance().findTextView(CMSessionProjectEditingActivity.this, R.id.serviceTextView);
        this.serviceTipTextView = ViewUtils.getInstance().findTextView(CMSessionProjectEditingActivity.this, R.id.serviceTipTextView);
        this.progressTextView = ViewUtils.getInstance().findTextView(CMSessionProjectEditingActivity.this, R.id.progressTextView);
        this.fundTextView = ViewUtils.getInstance().findTextView(CMSessionProjectEditingActivity.this, R.id.fundTextView);
        this.needTextView = ViewUtils.getInstance().findTextView(CMSessionProjectEditingActivity.this, R.id.needTextView);
        this.hangyeTextView = ViewUtils.getInstance().findTextView(CMSessionProjectEditingActivity.this, R.id.hangyeTextView);
        this.authorizeTextView = ViewUtils.getInstance().findTextView(CMSessionProjectEditingActivity.this, R.id.authorizeTextView);
        this.tipTextView = ViewUtils.getInstance().findTextView(CMSessionProjectEditingActivity.this, R.id.tipTextView);
        this.photoImageView = (AppsCacheImageView) ViewUtils.getInstance().findView(CMSessionProjectEditingActivity.this, R.id.photoImageView);
        this.projectNameEditText = ViewUtils.getInstance().findEditText(CMSessionProjectEditingActivity.this, R.id.projectNameEditText);
        this.featureEditText = ViewUtils.getInstance().findEditText(CMSessionProjectEditingActivity.this, R.id.featureEditText);
        this.contentEditText = ViewUtils.getInstance().findEditText(CMSessionProjectEditingActivity.this, R.id.contentEditText);
        this.advantageEditText = ViewUtils.getInstance().findEditText(CMSessionProjectEditingActivity.this, R.id.advantageEditText);
        this.needEditText = ViewUtils.getInstance().findEditText(CMSessionProjectEditingActivity.this, R.id.needEditText);
        this.manifestoEditText = ViewUtils.getInstance().findEditText(CMSessionProjectEditingActivity.this, R.id.xuanyanEditText);
        this.placingEditText = ViewUtils.getInstance().findEditText(CMSessionProjectEditingActivity.this, R.id.jiyuEditText);
        this.statusTextView = ViewUtils.getInstance().findTextView(CMSessionProjectEditingActivity.this, R.id.statusTextView);
        this.previewButton = ViewUtils.getInstance().findButton(CMSessionProjectEditingActivity.this, R.id.previewButton);
        this.shareButton = ViewUtils.getInstance().findButton(CMSessionProjectEditingActivity.this, R.id.shareButton);

        this.operationLayout = ViewUtils.getInstance().findRelativeLayout(CMSessionProjectEditingActivity.this, R.id.operationLayout);
        this.readButton = ViewUtils.getInstance().findButton(CMSessionProjectEditingActivity.this, R.id.readButton);
        this.clearButton = ViewUtils.getInstance().findButton(CMSessionProjectEditingActivity.this, R.id.clearButton);

        // While editing, the form stays hidden until showArticle receives the project.
        if (isEditing) {
            containerScrollView.setVisibility(View.GONE);
        }

        tipTextView.setText("亲以下每一项都需要填写哦，您也可以在电脑上登录官网www.project-portal.example进行编辑");

        // The draft buttons stay hidden until updateDraftVisibility decides otherwise.
        this.operationLayout.setVisibility(View.GONE);

        DraftClickListener draftClickListener = new DraftClickListener(this);
        this.clearButton.setOnClickListener(draftClickListener);
        this.readButton.setOnClickListener(draftClickListener);

        // One listener handles the picker rows, the photo, preview, share and the nav bar's right
        // button.
        ProjectFieldClickListener projectFieldClickListener = new ProjectFieldClickListener(this);
        hangyeLayout.setOnClickListener(projectFieldClickListener);
        progressLayout.setOnClickListener(projectFieldClickListener);
        fundLayout.setOnClickListener(projectFieldClickListener);
        needLayout.setOnClickListener(projectFieldClickListener);
        authorizeLayout.setOnClickListener(projectFieldClickListener);
        this.photoImageView.setOnClickListener(projectFieldClickListener);
        previewButton.setOnClickListener(projectFieldClickListener);
        shareButton.setOnClickListener(projectFieldClickListener);
        rightButtonLayout.setOnClickListener(projectFieldClickListener);
        serviceLayout.setOnClickListener(projectFieldClickListener);

        // Editing loads the member's project. Creating hides the form and requests common text
        // with no parameters, handled by ProjectServiceRequestListener.
        if (this.isEditing) {
            this.loadMyProjects(true);
        } else {
            containerScrollView.setVisibility(View.GONE);

            this.initRightListener(true);
            if (!httpRequest.isBusy()) {
                showLoading2(this, "加载信息中...");
                Map<String, String> params = new HashMap<String, String>();
                httpRequest.postForm(new ProjectServiceRequestListener(CMSessionProjectEditingActivity.this), "v32/visitor/common/txt.htm", params, "v32/visitor/common/txt.htm");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
