/*
 * Shows one member's profile and lets the viewer chat with, follow, share, tag or browse that
 * member. onCreate reads the member and entry flags from the intent extras, finds the views, hides
 * the content behind a loading view and calls loadMember. loadMember renders any cached JSON for
 * the same request through parseMember, then posts the request. Parsing runs through
 * AsyncTaskRunner, and bindDetail fills the views and stores the parsed member in memberArticle.
 * The click handlers and tag methods read memberArticle; tag actions go through their own
 * requester, tagRequest, so its busy state is separate from the profile request's.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.activity.chat.CMChatActivity;
import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.view.CMTagView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.TagCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the click listener for the bound layouts and the photo, and as the
 * TagCallback of tagView, so tag taps and the "more" entry arrive through onArticleSelected and
 * onMoreSelected.
 */
public class CMResourceDetailActivityV32 extends CMRootActivity implements android.view.View.OnClickListener, TagCallback {

    /**
     * Only its member id is used, as the "id" of the profile request; the full profile that the
     * screen works from is later held in memberArticle. If no "detail" extra was passed,
     * loadMember returns at once and the loading view stays up.
     */
    private AppsArticle detailArticle;//详情展示需要传过来的对象

    private HttpRequester pendingRequest = null;//http请求
    /**
     * Kept apart from the profile request so that creating or clicking a tag has its own busy
     * check; a second tag action sent while one is in flight is dropped, not queued.
     */
    private HttpRequester tagRequest = null;//贴标签http请求

    AppsNoDataView noDataView;//页面无数据处理view

    private ScrollView containerScrollView;//滚动容器
    private AppsCacheImageView photoImageView;//用户图像
    private TextView lvTextView;//等级
    private ImageView sexImageView;//性别
    private TextView memberNameTextView;//成员名称
    private TextView companyTextView;//角色：公司 职位

    //底部item
    private LinearLayout collectLayout;//关注
    TextView collectTextView;
    private LinearLayout chatLayout;//联系
    private LinearLayout shareLayout;//分享

    private TextView scoreTextView;//竞争力指数
    private TextView cityTextView;//城市

    private TextView phoneTextView, emailTextView;//手机 邮箱

    private TextView whoTextView;//标题  状态  身份   职位等
    private TextView advantageTextView;//描述 优势  投资提领域等
    private TextView schoolTextView;//毕业院校

    private LinearLayout descTitleLayout;//描述信息title
    private TextView descView;//简介，项目介绍

    private LinearLayout bottomLayout;//底部部分

    CMTagView tagView;

    private RelativeLayout dynamicLayout;//动态
    private RelativeLayout projectLayout;//项目
    private LinearLayout dynamicLineLayout;//动态竖线

    private TextView dynamicCountView;//动态数量
    private TextView projectCountView;//项目数量


    private boolean fromChat = false;//从消息页面过来的，返回后不要再跳到聊天页面了
    private boolean fromService = false;// 从服务页面过来的，聊天不需要有竞争力限制

    /**
     * When non-empty, loadMember adds this value and tieColumnName to the profile request; with
     * the empty default neither parameter is sent.
     */
    private String isFromTie = "";//是否从贴页过来的
    private String tieColumnName = "";//贴页的栏目名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_detail_v32);

        pendingRequest = new HttpRequester(this);
        tagRequest = new HttpRequester(this);
        //从列表中传递过来需要展示的详情信息
        if (this.getIntent().getExtras() != null) {
            if (this.getIntent().getExtras().getSerializable("detail") != null) {
                detailArticle = (AppsArticle) this.getIntent().getExtras().getSerializable("detail");
            }
            if (this.getIntent().getExtras().get("fromChat") != null) {
                fromChat = (Boolean) this.getIntent().getExtras().get("fromChat");
            }

            if (this.getIntent().getExtras().get("fromService") != null) {
                fromService = (Boolean) this.getIntent().getExtras().get("fromService");
            }

            if (this.getIntent().getExtras().get("isFromTie") != null) {
                isFromTie = (String) this.getIntent().getExtras().get("isFromTie");
            }

            if (this.getIntent().getExtras().get("tieColumnName") != null) {
                tieColumnName = (String) this.getIntent().getExtras().get("tieColumnName");
            }

        }

        // The title and the back handling are set before the views are looked up, so the
        // navigation bar is ready before the profile loads.
        this.setNavigationBarTitle("创友信息");
        this.initBackListener(false);

        this.noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this, R.id.noDataView);
        this.containerScrollView = ViewUtils.getInstance().findScrollView(this, R.id.containerScrollView);
        this.photoImageView = (AppsCacheImageView) ViewUtils.getInstance().findView(this, R.id.detail_photo_image_view);

        // These three layouts form the bottom bar; binding them with this activity as listener
        // routes their taps into onClick, which tells them apart by identity.
        this.chatLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.chatLayout, this);
        this.collectLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.collectLayout, this);
        this.shareLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.shareLayout, this);

        this.collectTextView = ViewUtils.getInstance().findTextView(this, R.id.collectTextView);

        this.cityTextView = ViewUtils.getInstance().findTextView(this, R.id.cityTextView);
        this.memberNameTextView = ViewUtils.getInstance().findTextView(this, R.id.memberNameTextView);
        this.companyTextView = ViewUtils.getInstance().findTextView(this, R.id.companyTextView);
        this.scoreTextView = ViewUtils.getInstance().findTextView(this, R.id.scoreTextView);
        this.lvTextView = ViewUtils.getInstance().findTextView(this, R.id.lvTextView);
        this.sexImageView = ViewUtils.getInstance().findImageView(this, R.id.sexImageView);

        this.phoneTextView = ViewUtils.getInstance().findTextView(this, R.id.phoneTextView);
        this.emailTextView = ViewUtils.getInstance().findTextView(this, R.id.emailTextView);

        this.whoTextView = ViewUtils.getInstance().findTextView(this, R.id.whoTextView);
        this.advantageTextView = ViewUtils.getInstance().findTextView(this, R.id.advantageTextView);

        this.schoolTextView = ViewUtils.getInstance().findTextView(this, R.id.schoolTextView);
        this.dynamicLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.dynamicLayout, this);
        this.projectLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.projectLayout, this);
        this.dynamicLineLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.dynamicLineLayout);
        this.dynamicCountView = ViewUtils.getInstance().findTextView(this, R.id.dynamicCountTextView);
        this.projectCountView = ViewUtils.getInstance().findTextView(this, R.id.projectCountTextView);

        this.descView = ViewUtils.getInstance().findTextView(this, R.id.descTextView);
        this.descTitleLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.descTitleLayout);
        this.bottomLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.bottomLayout);

        this.tagView = (CMTagView) ViewUtils.getInstance().findView(this, R.id.tagView);
        // With this activity as the tag callback, a tag tap and the add entry reach
        // onArticleSelected and onMoreSelected.
        this.tagView.setOnTagChangeListener(this);
        this.tagView.setShowAddTag(true);

        // The scroll content and bottom bar stay hidden until bindDetail receives a non-null
        // article, so no empty profile is ever shown; until then the no-data view shows its
        // loading state.
        this.containerScrollView.setVisibility(View.GONE);
        this.bottomLayout.setVisibility(View.GONE);

        this.noDataView.showLoading();
        this.noDataView.setListener(new ListViewPullUpNoDataRefreshListener(this));

        this.photoImageView.setOnClickListener(this);

        // true is passed as isShowLoading and forwarded to ArticleListRequestHandler along with
        // the first request.
        this.loadMember(true);
    }

    /**
     * Does nothing without detailArticle or while httpRequest is busy, so a refresh asked for
     * during a running load is dropped rather than queued.
     */
    public final void loadMember(boolean isShowLoading) {
        if (this.detailArticle == null) {
            return;
        }

        if (this.httpRequest.isBusy()) {
            return;
        }

        //从列表中传递过来需要展示的详情信息ID
        String articleId = this.detailArticle.getMemberId();

        String url = "v32/visitor/member/get.htm";

        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("id", articleId);
        // The viewed member goes under "id" and the logged-in viewer under "memberId"; both are
        // part of the built URL used as the cache key below.
        parameters.put("memberId", LoginSession.getCurrentMemberId(this));//管理者id

        if (!AppUtils.isNullOrEmpty(isFromTie)) {
            parameters.put("isFromTie", isFromTie);//是否从贴过来的
            parameters.put("columnName", tieColumnName);//打开贴时的栏目名，用于区分
        }

        //先去缓存中查询
        if (this.memberArticle == null) {
            // The cache key is the URL built from the path and all parameters, so each viewer,
            // viewed member and tie column has its own entry. The cache is only checked while
            // memberArticle is null, that is before any bind; later calls go straight to the
            // network. A cached hit is parsed with shouldApplyData set to false.
            String key = this.httpRequest.buildUrl(url, parameters);
            String json = AppsCacheManager.getInstance().getCachedJson(this, key, "");

            if (AppUtils.isNullOrEmpty(json) == false) {
                this.parseMember(key, json, false);
            }
        }

        // The request is posted whether or not the cache hit, so cached content can appear first
        // and the network response is handled afterwards by ArticleListRequestHandler.
        this.httpRequest.postForm(new ArticleListRequestHandler(this, isShowLoading), url, parameters, url);
    }

    /**
     * Null until bindDetail receives a non-null article, and replaced on each later bind. Every
     * onClick branch except dynamicLayout and projectLayout checks it before any login check;
     * those two check login first.
     */
    AppsArticle memberArticle;

    /**
     * Hands the JSON to ArticleListParseTask to run through AsyncTaskRunner, and gives
     * ArticleDetailResultHandler the flag, the cache key and the raw JSON together with the
     * result.
     */
    public final void parseMember(final String key, final String json, final boolean shouldApplyData) {
        AsyncTaskRunner.runAsync(new ArticleListParseTask(this, json), new ArticleDetailResultHandler(this, shouldApplyData, key, json));
    }


    /**
     * A null article leaves the screen as it is. For a non-null article resultMap must not be
     * null, because its "tags" entry is read further down.
     */
    public final void bindDetail(final AppsArticle article, Map resultMap) {

        if (article != null) {
            this.containerScrollView.setVisibility(View.VISIBLE);

            this.bottomLayout.setVisibility(View.VISIBLE);

            this.memberArticle = article;
            String id = article.getMemberId();

            String memberType = article.getMemberType();//1投资人2创业者 3创业导师
            String memberName = article.getMemberName();
            String cityName = article.getMemberArea();

            String imageUrl = article.getMemberImg();
            String type = article.getMtype();// 投资人类型
            String status = article.getStatus();// 审核状态
            String show = article.getShow();// 前端显示状态

            int show_num = AppUtils.toInteger(show).intValue();
            // A friend value of 1 reveals the phone and, for members of type 1, the email, and
            // replaces the follow label with "已为好友".
            int f = AppUtils.toInteger(article.getFriend()).intValue();

            int drawble = 0;
            // A sex value of 1 picks one icon; any other value picks the other one.
            int id_int = AppUtils.toInteger(article.getSex()).intValue();
            if (id_int == 1) {
                drawble = R.drawable.sex_cyxx_00;
            } else {
                drawble = R.drawable.sex_cyxx_002;
            }

            // Unparsable values fall back to the default 0 given here, and negative values are
            // clamped, so "-5" is shown as "0".
            int score_int = AppUtils.toInteger(article.getIntegral(), 0);
            if (score_int < 0) {
                score_int = 0;
            }
            String integral = score_int + "";

            String memberCompanyName = article.getCompany();// 成员所属公司
            String memberJob = article.getJob();// 成员所属公司职务
            String mobilePhone = article.getPhone();
            String memberEmail = article.getEmail();

            String memberSchoolName = article.getSchoolName();//学校名称
            String memberFund = article.getFund();// 会员 投资金额
            String memberPtype = article.getPtype();// 创业者----项目的类型
            String memberInvestorType = article.getInvestorType();// 会员
            // 投资人类型
            String memberExperience = article.getExperience();// 会员工作经验或从业经验
            String memberCategorys = article.getCategorysStr();// 投资会员和普通会员 关注领域	创业者，创业导师 创业领域

            String projectName = this.memberArticle.getProjectName();
            String dynamicCount = this.memberArticle.getDynamicCount();

            int dynamicCountInt = AppUtils.toInteger(dynamicCount, 0);
            String desc = this.memberArticle.getContent();
            String memberLv = this.memberArticle.getLv();

            String mark = this.memberArticle.getIsCollected();
            // A positive isCollected counts as followed. toggleFollow reuses the same value as the
            // interactionId when it removes the follow.
            if (AppUtils.toInteger(mark).intValue() > 0) {
                this.collectTextView.setText("已关注");
            } else {
                this.collectTextView.setText("加为好友");
            }

            // Joins company and job with a space: "A" and "CEO" give "A CEO", a job alone gives
            // "CEO", and when both are empty the line is hidden.
            String company = "";
            if (AppUtils.isNullOrEmpty(memberCompanyName) == false) {
                company = AppUtils.nullToEmpty(memberCompanyName);
            }
            if (AppUtils.isNullOrEmpty(memberJob) == false) {
                if (AppUtils.isNullOrEmpty(company)) {
                    company = AppUtils.nullToEmpty(memberJob);
                } else {
                    company = company + " " + AppUtils.nullToEmpty(memberJob);
                }
            }

            //成员所属公司和职位都为空时隐藏公司信息
            if (AppUtils.isNullOrEmpty(company)) {
                this.companyTextView.setVisibility(View.GONE);
            } else {
                this.companyTextView.setVisibility(View.VISIBLE);
            }

            // For type 1 members the email is masked along with the phone when they are not
            // friends. Other types get their email set in full further down, whatever the friend
            // value.
            if (f == 1) {
                this.phoneTextView.setText("手机：" + AppUtils.nullToEmpty(mobilePhone));
                if (AppUtils.isEqualTrimmed(memberType, "1")) {
                    this.emailTextView.setText("邮箱：" + AppUtils.nullToEmpty(memberEmail));
                }
                // Runs after the isCollected check above, so friendship overrides the followed or
                // not followed text.
                this.collectTextView.setText("已为好友");
            } else {
                this.phoneTextView.setText("手机：仅好友可见");
                if (AppUtils.isEqualTrimmed(memberType, "1")) {
                    this.emailTextView.setText("邮箱：仅好友可见");
                }
            }

            this.lvTextView.setText("LV" + memberLv);

            this.memberNameTextView.setText(memberName);
            this.companyTextView.setText(company);
            this.scoreTextView.setText(integral);
            this.cityTextView.setText(cityName);

            if (!AppUtils.isEqualTrimmed(memberType, "1")) {
                this.emailTextView.setText("邮箱：" + AppUtils.nullToEmpty(memberEmail));
            }

            this.sexImageView.setBackgroundResource(drawble);

            this.photoImageView.loadImage(imageUrl, R.drawable.photo_default, 0, 0.05f, id);

            if (AppUtils.isNullOrEmpty(desc)) {
                this.descTitleLayout.setVisibility(View.GONE);
                this.descView.setVisibility(View.GONE);
                this.descView.setText("");
            } else {
                this.descTitleLayout.setVisibility(View.VISIBLE);
                this.descView.setVisibility(View.VISIBLE);
                this.descView.setText(AppUtils.nullToEmpty(desc));
            }

            // A negative dynamic count is shown as "0条", the same as a missing one.
            if (dynamicCountInt <= 0) {
                dynamicCountInt = 0;
            }
            this.dynamicCountView.setText(dynamicCountInt + "条");

            // The cast needs the vertical line's parent to be a RelativeLayout; any other parent
            // type throws ClassCastException.
            RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) this.dynamicLineLayout.getLayoutParams();

            // The count is "1项" or "0项" only by whether a project name exists. The line's left
            // margin becomes 13dp when there is a project and 0 otherwise.
            if (!AppUtils.isNullOrEmpty(projectName)) {//有项目，中间竖线
                this.projectCountView.setText("1项");
                lineParams.leftMargin = DensityUtils.dpToPx(this, 13);
            } else {
                this.projectCountView.setText("0项");
                lineParams.leftMargin = DensityUtils.dpToPx(this, 0);
            }
            this.dynamicLineLayout.setLayoutParams(lineParams);

            //先将项目Layout设置为隐藏
            this.projectLayout.setVisibility(View.GONE);

            // Only type 2 shows the project entry. It was hidden just above, so for other types it
            // stays hidden even when a project name exists. Types 1 and 3 reuse the school,
            // advantage and who lines for their own fields, and any other type clears all three.
            if (AppUtils.isEqualTrimmed(memberType, "2")) {
                this.schoolTextView.setText("曾就读：" + AppUtils.nullToEmpty(memberSchoolName));
                this.advantageTextView.setText("擅长于：" + AppUtils.nullToEmpty(memberCategorys) + "，" + CodeConverter.experienceToText(memberExperience) + "工作经验");
                this.whoTextView.setText("状态：" + CodeConverter.businessStatusToText(memberPtype));

                this.projectLayout.setVisibility(View.VISIBLE);

            } else if (AppUtils.isEqualTrimmed(memberType, "1")) {
                this.schoolTextView.setText("投资额度：" + CodeConverter.fundAmountToText(memberFund));
                this.advantageTextView.setText("投资领域：" + AppUtils.nullToEmpty(memberCategorys));
                this.whoTextView.setText("身份：" + CodeConverter.investorTypeToText(memberInvestorType));
            } else if (AppUtils.isEqualTrimmed(memberType, "3")) {
                this.schoolTextView.setText("曾就读：" + AppUtils.nullToEmpty(memberSchoolName));
                this.advantageTextView.setText("擅长于：" + AppUtils.nullToEmpty(memberCategorys) + "，" + CodeConverter.scaleToText(memberExperience) + "从业经验");
                this.whoTextView.setText("身份：创业导师");
            } else {
                this.schoolTextView.setText("");
                this.advantageTextView.setText("");
                this.whoTextView.setText("");
            }


            // Unchecked cast to a list of AppsArticle. When the map has no "tags" entry, tagView
            // keeps whatever it held before.
            if (resultMap.get("tags") != null) {
                List<AppsArticle> tags = (List<AppsArticle>) resultMap.get("tags");
                this.tagView.setArticles(tags);
            }

            //管理的类型
            String type2 = LoginSession.getCurrentMemberType(this);
            // When both the viewed member and the viewer are type 1, chat and follow are hidden;
            // in every other combination they are shown.
            if (AppUtils.isEqualTrimmed(memberType, "1") && AppUtils.isEqualTrimmed(type2, "1")) {
                this.chatLayout.setVisibility(View.GONE);
                this.collectLayout.setVisibility(View.GONE);
            } else {
                this.chatLayout.setVisibility(View.VISIBLE);
                this.collectLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 关注
     */
    public final void toggleFollow() {

        // Needs memberArticle to be bound. A positive isCollected sends a delete request with that
        // value as interationId and mark true. Otherwise it sends a create request and mark is
        // false. Both requests carry itype "3" and status "1", and FollowStatusRequestHandler
        // receives the mark.
        final Map<String, Object> parameters = new HashMap<String, Object>();

        String interationId = this.memberArticle.getIsCollected();
        String url = null;

        final boolean mark;
        if (AppUtils.toInteger(interationId) > 0) {
            url = "visitor/member/interation/delete.htm";
            parameters.put("itypeId", this.memberArticle.getMemberId());
            parameters.put("interationId", interationId);

            mark = true;
        } else {
            url = "visitor/member/interation/create.htm";
            parameters.put("itypeId", this.memberArticle.getMemberId());

            mark = false;
        }

        String memberId = LoginSession.getCurrentMemberId(this);
        parameters.put("memberId", memberId);

        parameters.put("itype", "3");
        parameters.put("status", "1");

        // The loading dialog is shown before the request is posted through the same httpRequest
        // that loadMember uses.
        this.showLoading2(this, "请稍候...");
        this.httpRequest.postForm(new FollowStatusRequestHandler(this, mark), url, parameters, url);
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewTemporarily(v);

        // Each branch is chosen by comparing v against the views bound in onCreate.
        if (v == this.photoImageView) {
            if (this.memberArticle != null) {

                // 调用图片浏览器
                String imangeUrl = this.memberArticle.getMemberImg();
                String memberId = this.memberArticle.getMemberId();

                // The photo browser opens only when an image URL exists; that single URL is passed
                // under "urls" with the member id.
                if (!AppUtils.isNullOrEmpty(imangeUrl)) {
                    Intent intent = new Intent(this, CMBrowsePhotoActivity.class);
                    intent.putExtra("memberId", memberId);
                    intent.putExtra("urls", imangeUrl);
                    startActivity(intent);
                }
            }
        } else if (v == this.chatLayout) {
            if (this.memberArticle == null) {
                return;
            }

            // A false result from the login check ends the chat action.
            if (!LoginSession.requireLoginWithFlag(this, false)) {
                return;
            }

            String destId = this.memberArticle.getMemberId();

            //如果加好友
            String destType = this.memberArticle.getMemberType();//1投资人2创业者 3创业导师

            String loginId = LoginSession.getCurrentMemberId(this);
            // Chatting with oneself is refused with a toast, compared on trimmed ids.
            if (AppUtils.isEqualTrimmed(destId, loginId)) {
                ToastHelper.showMessage(this, "亲不要过分自恋哦^_^");
                return;
            }

            String currentMemberType = LoginSession.getCurrentMemberType(this);
            // An investor viewer may chat only once their own cached profile has status "2". If
            // that cached profile is missing, the check is skipped here and the null case is
            // handled below.
            if (AppUtils.isEqualTrimmed(currentMemberType, "1")) {
                AppsArticle ad = ArticleManager.getInstance(this).getArticle(LoginSession.getCurrentMemberId(this));
                if (ad != null) {
                    String status = ad.getStatus();// 审核状态 2成功
                    if (!AppUtils.isEqualTrimmed(status, "2")) {

                        showAlert("对不起，您的投资人身份尚未审核通过！", "确定");
                        return;
                    }
                }
            }

            // Opened from a chat, the screen finishes instead of opening a second chat page on
            // top.
            if (fromChat) {
                finish();
            } else {

                AppsArticle ad_user = ArticleManager.getInstance(this).getArticle(LoginSession.getCurrentMemberId(this));

                // Without a cached profile of the viewer, loadMessageCount is started and nothing
                // opens on this tap.
                if (ad_user == null) {
                    ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);
                    return;
                } else {
                    String userIntegral = null;

                    // The score gate applies only when the screen did not come from a service, the
                    // viewed member is type 1 and the viewer is not type 1. Example: viewer
                    // integral 40 against a score of 60 shows the "60+" dialog and returns. An
                    // integral of exactly 60 passes, since the test is strictly less than, and a
                    // negative score counts as 0.
                    if (!fromService) {// 从服务过来的，聊天不需要有竞争力积分限制

                        if (AppUtils.isEqualTrimmed(AppUtils.nullToEmpty(destType), "1")) {

                            if (!AppUtils.isEqualTrimmed(AppUtils.nullToEmpty(currentMemberType), "1")) {// 创业者创业者
                                userIntegral = ad_user.getIntegral();

                                int integral_int = AppUtils.toInteger(userIntegral).intValue();
                                int score_int = AppUtils.toInteger(this.memberArticle.getScore(), 0);
                                if (score_int < 0) {
                                    score_int = 0;
                                }

                                if (integral_int < score_int) {

                                    CustomDialogBuilder builder = new CustomDialogBuilder(this);
                                    builder.setDefaultTitle();
                                    builder.setMessage("亲，竞争力指数" + score_int + "+才能联系投资人哦^_^");

                                    DialogInterface.OnClickListener listener1 = new StudyGuideDialogClickListener(this);
                                    builder.setConfirmButton("查看攻略", listener1);

                                    DialogInterface.OnClickListener listener2 = new DismissOnlyListener(this);
                                    builder.setCancelButton("确定", listener2);

                                    Dialog dialog = builder.create();
                                    dialog.show();

                                    return;// 跳出做判断
                                }
                            }
                        }
                    }

                    // The full memberArticle is passed to the chat, together with a flag telling
                    // it the chat was opened from a user detail page.
                    Intent i = new Intent(CMResourceDetailActivityV32.this, CMChatActivity.class);
                    i.putExtra("detail", this.memberArticle);
                    i.putExtra("fromUserDetail", true);
                    startActivity(i);
                }
            }
        } else if (v == this.collectLayout) {
            if (this.memberArticle == null) {
                return;
            }

            if (!LoginSession.requireLoginWithFlag(this, false)) {
                return;
            }

            String memberId = this.memberArticle.getMemberId();
            String mark = this.memberArticle.getIsCollected();

            String loginId = LoginSession.getCurrentMemberId(this);
            // The same self check as for chat: following yourself is refused before any dialog is
            // shown.
            if (AppUtils.isEqualTrimmed(memberId, loginId)) {
                ToastHelper.showMessage(CMResourceDetailActivityV32.this, "亲不要过分自恋哦^_^");
                return;
            }

            //已关注
            String title2 = "";
            // The message depends on the current follow state; confirming goes to
            // ReloadDialogClickListener and cancelling to NoOpDismissListener.
            if (AppUtils.toInteger(mark).intValue() > 0) {
                title2 = "是否取消关注Ta？取消关注将解除好友关系！";
            } else {
                title2 = "是否关注ta？相互关注即可成为好友！";
            }

            CustomDialogBuilder builder = new CustomDialogBuilder(this);
            builder.setDefaultTitle();
            builder.setMessage(title2);

            DialogInterface.OnClickListener listener1 = new ReloadDialogClickListener(this);
            builder.setConfirmButton("确定", listener1);

            DialogInterface.OnClickListener listener2 = new NoOpDismissListener(this);
            builder.setCancelButton("取消", listener2);

            Dialog dialog = builder.create();
            dialog.show();
        } else if (v == this.shareLayout) {
            if (this.memberArticle == null) {
                return;
            }

            // Shares using the member's id and the full bound profile.
            ArticleManager.getInstance(CMResourceDetailActivityV32.this).shareMemberCompany(CMResourceDetailActivityV32.this, this.memberArticle.getMemberId(),
                    this.memberArticle);

        } else if (v == dynamicLayout) {
            // Here login is checked before memberArticle, unlike the chat and follow branches.
            if (!LoginSession.requireLogin(this)) {
                return;
            }
            if (this.memberArticle == null) {
                return;
            }

            String dynamicCount = this.memberArticle.getDynamicCount();
            int dynamicCountInt = AppUtils.toInteger(dynamicCount, 0);
            // A zero, negative or unparsable dynamic count shows an alert instead of opening the
            // dynamics list.
            if (dynamicCountInt <= 0) {
                showAlert("这家伙很懒，还没发动态呢^_^", "确定");
            } else {
                Intent i2 = new Intent(this, CMDynamicActivity.class);
                i2.putExtra("memberId", this.memberArticle.getMemberId());
                startActivity(i2);
            }
        } else if (v == projectLayout) {
            if (!LoginSession.requireLogin(this)) {
                return;
            }
            if (this.memberArticle == null) {
                return;
            }

            if (!AppUtils.isNullOrEmpty(this.memberArticle.getProjectName())) {//有项目

                // The project page receives a new article holding only the project id and member
                // id, not the bound profile.
                AppsArticle mArticle = new AppsArticle();
                mArticle.setProjectId(this.memberArticle.getProjectId());
                mArticle.setMemberId(this.memberArticle.getMemberId());

                Intent i = new Intent(this, CMProjectDetailNewActivity.class);
                i.putExtra("detail", mArticle);
                startActivity(i);

            } else {
                showAlert("ta还没发布项目哦", "确定");
            }
        }
    }

    /**
     * Builds a plain dialog whose text field is prefilled with content; the EditText is handed to
     * ActivityTagDialogClickListener so the entered text can be read when "添加" is tapped.
     */
    public final void editTagDialog(String content) {
        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(this);

        final EditText et = new EditText(this);
        et.setHint("最多5个汉字或10个字符");
        et.setText(content);
        builder.setTitle("贴标签").setView(et);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("添加", new ActivityTagDialogClickListener(this, et));

        builder.create().show();
    }

    /**
     * The rejected content goes to TagRetryClickListener, so the retry can start from the same
     * text; cancelling goes to DialogDismissListener.
     */
    public final void showDuplicateTagDialog(final String content) {

        CustomDialogBuilder builder = new CustomDialogBuilder(this);
        builder.setDefaultTitle();
        builder.setMessage("该标签已存在");

        DialogInterface.OnClickListener listener1 = new TagRetryClickListener(this, content);
        builder.setConfirmButton("重新添加", listener1);

        DialogInterface.OnClickListener listener2 = new DialogDismissListener(this);
        builder.setCancelButton("取消", listener2);

        Dialog dialog = builder.create();
        dialog.show();

    }

    /**
     * A tag submission is dropped while tagRequest is busy. memberId is the tagged member and
     * cMemberId the viewer, so memberArticle must already be bound. The content is also given to
     * TagCreateRequestHandler.
     */
    public final void createTag(String content) {
        if (this.tagRequest.isBusy()) {
            return;
        }

        this.showLoading2(this, "提交中...");

        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("memberId", this.memberArticle.getMemberId());
        parameters.put("cMemberId", LoginSession.getCurrentMemberId(this));
        parameters.put("content", content);

        String url = "v32/member/tags/create.htm";
        this.tagRequest.postForm(new TagCreateRequestHandler(this, content), url, parameters, url);
    }

    /**
     * Returns without any prompt when the viewer is not logged in, and drops the tap while
     * tagRequest is busy. The tag's id and content are sent to the click endpoint together with
     * the tagged member and the viewer.
     */
    @Override
    public final void onArticleSelected(AppsArticle article) {
        if (!LoginSession.isLoggedIn(this)) {
            return;
        }

        if (this.tagRequest.isBusy()) {
            return;
        }

        this.showLoading2(this, "提交中...");

        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("id", article.getId());
        parameters.put("memberId", this.memberArticle.getMemberId());
        parameters.put("cMemberId", LoginSession.getCurrentMemberId(this));
        parameters.put("content", article.getContent());

        String url = "v32/member/tags/click.htm";
        this.tagRequest.postForm(new ArticleSubmitHandler(this), url, parameters, url);
    }

    /**
     * Shows the same tag dialog as editTagDialog, but with an empty field and
     * ResourceTagDialogClickListener as the handler for "添加"; it returns without any prompt when
     * the viewer is not logged in.
     */
    @Override
    public final void onMoreSelected() {
        if (!LoginSession.isLoggedIn(this)) {
            return;
        }

        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(this);

        final EditText et = new EditText(this);
        et.setHint("最多5个汉字或10个字符");
        builder.setTitle("贴标签").setView(et);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("添加", new ResourceTagDialogClickListener(this, et));

        builder.create().show();
    }
}
