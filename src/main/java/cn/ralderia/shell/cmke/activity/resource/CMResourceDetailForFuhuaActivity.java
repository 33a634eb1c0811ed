/*
 * Shows one member's profile page, loads it from "v32/visitor/member/get.htm" and offers chat,
 * follow, share and an application action on it. onCreate reads the launch extras, finds every
 * view, hides the content behind a loading view and calls loadMemberDetail. loadMemberDetail may
 * replay a cached response, then posts the live request; handleMemberResponse hands either one to
 * the parser and result callback. bindArticle fills every field from the article, stores it in
 * detailArticle and reveals the content. onClick, toggleCollect and createInteraction all act on
 * that stored detailArticle.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import cn.ralderia.shell.cmke.activity.session.CMActivityMineListActivity;
import cn.ralderia.shell.cmke.activity.tie.CMTieMineActivity;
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
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single activity serves as the click listener for every tappable view. onClick tells them apart
 * by comparing the clicked view with the stored fields, so a new clickable view needs both a field
 * and its own branch there.
 */
public class CMResourceDetailForFuhuaActivity extends CMRootActivity implements View.OnClickListener {

    /**
     * Holds the member currently shown. It is set from the "detailArticle" extra or by
     * bindArticle, and it stays null until one of them supplies it. Each click branch checks it
     * for null before use, except toggleCollect and createInteraction, which read it directly.
     */
    AppsArticle detailArticle;

    /**
     * Shown in loading state while the first response is pending. It gets FuhuaNoDataListener,
     * which is built with this activity.
     */
    AppsNoDataView noDataView;

    private ScrollView containerScrollView;

    private AppsCacheImageView photoImageView;
    private ImageView sexImageView;

    private LinearLayout chatLayout;
    private LinearLayout collectLayout;
    private LinearLayout shareLayout;
    TextView collectTextView;

    private TextView memberNameTextView;
    private TextView companyTextView;
    private TextView jobTextView;
    private TextView locationTextView;
    private TextView phoneTextView;
    private TextView whoTextView;
    private TextView aroundTextView;
    private TextView lvTextView;
    private TextView conditionTextView;
    private TextView fundSupportTextView;
    private TextView minTablesTextView;
    private TextView shortestFreeTimeTextView;

    private LinearLayout descTitleLayout;
    private LinearLayout bottomLayout;

    private RelativeLayout casesTitleLayout;
    private LinearLayout casesContainer;
    private TextView noCasesTip;

    private RelativeLayout dynamicLayout;
    private RelativeLayout projectLayout;
    private RelativeLayout tieLayout;
    private RelativeLayout activityLayout;
    private TextView dynamicCountTextView;
    private TextView projectCountTextView;
    private TextView tieCountTextView;
    private TextView activityCountTextView;
    private TextView descTextView;

    private CMTagView lingyuTagView;
    private CMTagView serviceTagView;

    private TextView deviceTextView;

    private Button applyButton;
    private Button shareButton;

    /**
     * Supplies the member id that loadMemberDetail requests. When the "detail" extra is absent,
     * this stays null and no request is ever sent.
     */
    private AppsArticle sourceArticle;

    private HttpRequester viewHelper = null;
    private HttpRequester layoutHelper = null;

    /**
     * Both flags default to false and change only when the matching boolean extra is present.
     * isFromChat makes the chat button close this screen. isFromService skips the score check
     * before opening a chat.
     */
    private boolean isFromChat = false;
    private boolean isFromService = false;

    public boolean isLoading = false;

    /**
     * These default to empty strings, so loadMemberDetail's isNullOrEmpty test leaves the tie
     * parameters out unless the "isFromTie" extra was passed.
     */
    private String tieSourceFlag = "";
    private String tieColumnName = "";

    /**
     * Created with this activity as its argument when the instance is built, before onCreate runs.
     */
    private BroadcastReceiver receiver = new FuhuaDetailReceiver(this);


    /**
     * Order matters here: all views must be found before loadMemberDetail runs, because a cached
     * response can be parsed and bound at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_detail_for_fuhua);

        viewHelper = new HttpRequester(this);
        layoutHelper = new HttpRequester(this);

        // Each extra is checked for null before its cast. The casts expect "fromChat" and
        // "fromService" to hold booleans and "isFromTie" and "tieColumnName" to hold strings; any
        // other type fails the cast.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getSerializable("detailArticle") != null) {
                detailArticle = (AppsArticle) getIntent().getExtras().getSerializable("detailArticle");
            }

            if (getIntent().getExtras().getSerializable("detail") != null) {
                sourceArticle = (AppsArticle) getIntent().getExtras().getSerializable("detail");
            }

            if (getIntent().getExtras().get("fromChat") != null) {
                isFromChat = (boolean) getIntent().getExtras().get("fromChat");
            }
            if (getIntent().getExtras().get("fromService") != null) {
                isFromService = (boolean) getIntent().getExtras().get("fromService");
            }

            if (getIntent().getExtras().get("isFromTie") != null) {
                tieSourceFlag = (String) getIntent().getExtras().get("isFromTie");
            }

            if (getIntent().getExtras().get("tieColumnName") != null) {
                tieColumnName = (String) getIntent().getExtras().get("tieColumnName");
            }
        }

        // The false argument is passed to initBackListener, which this activity inherits.
        initBackListener(false);

        noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this, R.id.noDataView);
        containerScrollView = ViewUtils.getInstance().findScrollView(this, R.id.containerScrollView);
        photoImageView = (AppsCacheImageView) ViewUtils.getInstance().findView(this, R.id.detail_photo_image_view);
        chatLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.chatLayout, this);
        collectLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.collectLayout, this);
        shareLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.shareLayout, this);

        collectTextView = ViewUtils.getInstance().findTextView(this, R.id.collectTextView);

        conditionTextView = ViewUtils.getInstance().findTextView(this, R.id.conditionTextView);

        memberNameTextView = ViewUtils.getInstance().findTextView(this, R.id.memberNameTextView);
        companyTextView = ViewUtils.getInstance().findTextView(this, R.id.companyTextView);
        jobTextView = ViewUtils.getInstance().findTextView(this, R.id.jobTextView);
        locationTextView = ViewUtils.getInstance().findTextView(this, R.id.locationTextView);
        sexImageView = ViewUtils.getInstance().findImageView(this, R.id.sexImageView);

        phoneTextView = ViewUtils.getInstance().findTextView(this, R.id.phoneTextView);

        fundSupportTextView = ViewUtils.getInstance().findTextView(this, R.id.fundSupportTextView);
        whoTextView = ViewUtils.getInstance().findTextView(this, R.id.whoTextView);
        minTablesTextView = ViewUtils.getInstance().findTextView(this, R.id.minTablesTextView);
        aroundTextView = ViewUtils.getInstance().findTextView(this, R.id.aroundTextView);
        lvTextView = ViewUtils.getInstance().findTextView(this, R.id.lvTextView);
        shortestFreeTimeTextView = ViewUtils.getInstance().findTextView(this, R.id.shortestFreeTimeFundTextView);

        dynamicLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.dynamicLayout, this);
        projectLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.projectLayout, this);
        tieLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.tieLayout, this);
        activityLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.activityLayout, this);
        dynamicCountTextView = ViewUtils.getInstance().findTextView(this, R.id.dynamicCountTextView);
        projectCountTextView = ViewUtils.getInstance().findTextView(this, R.id.projectCountTextView);
        tieCountTextView = ViewUtils.getInstance().findTextView(this, R.id.tieCountTextView);
        activityCountTextView = ViewUtils.getInstance().findTextView(this, R.id.activityCountTextView);

        descTextView = ViewUtils.getInstance().findTextView(this, R.id.descTextView);
        deviceTextView = ViewUtils.getInstance().findTextView(this, R.id.deviceTextView);

        descTitleLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.descTitleLayout);
        bottomLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.bottomLayout);

        lingyuTagView = (CMTagView) ViewUtils.getInstance().findView(this, R.id.lingyuTagView);
        serviceTagView = (CMTagView) ViewUtils.getInstance().findView(this, R.id.serviceTagView);
        // Both tag views are set up the same way as read-only displays: black text, half-alpha
        // background, no add tag, no click counting and add-label mode off.
        lingyuTagView.setTagTextBlack();
        lingyuTagView.setTagBackgroundHalfAlpha();
        lingyuTagView.setShowAddTag(false);
        lingyuTagView.disableClickCount();
        lingyuTagView.setAddLabelMode(false);

        serviceTagView.setTagTextBlack();
        serviceTagView.setTagBackgroundHalfAlpha();
        serviceTagView.setShowAddTag(false);
        serviceTagView.disableClickCount();
        serviceTagView.setAddLabelMode(false);

        casesTitleLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.casesTitleLayout);
        casesContainer = ViewUtils.getInstance().findLinearLayout(this, R.id.casesContainerLayout);
        noCasesTip = ViewUtils.getInstance().findTextView(this, R.id.noCasesTipTextView);

        applyButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.applyButton, this);
        shareButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.shareButton, this);

        // The content and the bottom bar stay hidden until bindArticle gets a non-null article, so
        // a failed or empty load leaves only the no-data view visible.
        containerScrollView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        noDataView.showLoading();

        noDataView.setListener(new FuhuaNoDataListener(this));

        photoImageView.setOnClickListener(this);

        // true marks this as the first load. The flag is passed on to both the cache replay and
        // the network callback.
        loadMemberDetail(true);

    }

    /**
     * Fills the whole page from one member article and makes the content visible. A null article
     * changes nothing. The article is stored as detailArticle first, so the article and
     * detailArticle reads below refer to the same object.
     */
    public final void bindArticle(AppsArticle article) {
        if (article != null) {
            containerScrollView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);

            this.detailArticle = article;

            // The share button's left margin depends on whether the apply button is shown. It is
            // 30dp when the current member type is "2" and the apply button is visible, and 0dp
            // otherwise, so the share button sits flush when it is alone. The params are written
            // back only after the branch.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dpToPx(this, 30);

            String memberType = LoginSession.getCurrentMemberType(this);
            if (!AppUtils.isEqualTrimmed(memberType, "2")) {
                applyButton.setVisibility(View.GONE);
                layoutParams.leftMargin = DensityUtils.dpToPx(this, 0);
            } else {
                applyButton.setVisibility(View.VISIBLE);
            }
            shareButton.setLayoutParams(layoutParams);

            String memberId = article.getMemberId();
            String sourceMemberType = article.getMemberType();//1投资人 2 项目
            String memberName = article.getMemberName();
            String city = article.getCity();
            String memberImg = article.getMemberImg();
            // isFriend and sex are parsed without a default, while the counters below use an
            // explicit default of 0.
            int isFriend = AppUtils.toInteger(article.getFriend());
            int sex = AppUtils.toInteger(article.getSex());
            String company = article.getCompany();
            String job = article.geteJobStr();
            // A non-empty value from geteJobStr wins; getJob is only the fallback.
            if (AppUtils.isNullOrEmpty(job)) {
                job = article.getJob();
            }
            String phone = article.getPhone();
            String who = article.getPtype();

            String projectName = detailArticle.getProjectName();
            int dynamicCount = AppUtils.toInteger(detailArticle.getDynamicCount(), 0);
            int tieCount = AppUtils.toInteger(detailArticle.getTieCount(), 0);
            int activityCount = AppUtils.toInteger(detailArticle.getActivityCount(), 0);

            String content = detailArticle.getContent();
            String cases = detailArticle.getCases();
            String lingyu = detailArticle.getFieldStr();
            String areaCode = detailArticle.getAddress();
            String dist = detailArticle.getRimStr();
            String lv = detailArticle.getLv();
            String facility = detailArticle.getFacilityStr();
            String serviceProject = detailArticle.getServiceProjectStr();
            String isCollected = detailArticle.getIsCollected();
            // The follow label is set from isCollected here. The isFriend branch below may replace
            // it, so friendship takes precedence over follow state. This order must stay as it is.
            if (AppUtils.toInteger(isCollected) > 0) {
                collectTextView.setText("已关注");
            } else {
                collectTextView.setText("加为好友");
            }


            String companyText = AppUtils.nullToEmpty(company);

            // The visibility of aroundTextView depends only on dist being empty. Its text is still
            // set below, so a hidden view may carry "靠近：" followed by the null or empty value.
            if (AppUtils.isNullOrEmpty(dist)) {
                aroundTextView.setVisibility(View.GONE);
            } else {
                aroundTextView.setVisibility(View.VISIBLE);
            }

            // The phone number is shown only when isFriend is exactly 1. Any other value,
            // including an unparsable one, shows the friends-only text.
            if (isFriend == 1) {
                phoneTextView.setText("手机：" + AppUtils.nullToEmpty(phone));
                collectTextView.setText("已为好友");
            } else {
                phoneTextView.setText("手机：仅好友可见");
            }

            memberNameTextView.setText(memberName);
            // City and address are joined with no separator. A null part is printed by string
            // concatenation as "null".
            locationTextView.setText(city + areaCode);
            companyTextView.setText(companyText);
            jobTextView.setText(job);
            aroundTextView.setText("靠近：" + dist);

            // Only sex == 1 uses sex_cyxx_00. Every other value, including 0 and unparsable input,
            // falls to sex_cyxx_002.
            int sexDrawableId = R.drawable.sex_cyxx_00;
            if (sex == 1) {
                sexDrawableId = R.drawable.sex_cyxx_00;
            } else {
                sexDrawableId = R.drawable.sex_cyxx_002;
            }

            sexImageView.setBackgroundResource(sexDrawableId);

            // Loads the avatar with photo_default as the placeholder. The member id is also passed
            // to loadImage.
            photoImageView.loadImage(memberImg, R.drawable.photo_default, 0, 0.02f, memberId);

            // lv is added as is, so a level of "3" shows as "LV3".
            lvTextView.setText("LV" + lv);

            // The description heading and body are shown or hidden together, so an empty
            // description leaves no orphan heading.
            if (AppUtils.isNullOrEmpty(content)) {
                descTitleLayout.setVisibility(View.GONE);
                descTextView.setVisibility(View.GONE);
                descTextView.setText("");
            } else {
                descTitleLayout.setVisibility(View.VISIBLE);
                descTextView.setVisibility(View.VISIBLE);
                descTextView.setText(AppUtils.nullToEmpty(content));
            }

            // Commas become spaces. For example, "a,b" is shown as "a b". If the result is empty,
            // a placeholder text is shown instead.
            facility = facility.replaceAll("[,]", " ");
            if (AppUtils.isNullOrEmpty(facility)) {
                facility = "暂无配套设施";
            }
            deviceTextView.setText(facility);

            //for lingyu
            List<AppsArticle> buffLingyuList = new ArrayList<>();
            String[] buffLingyu = null;
            // Each comma-separated field becomes one tag article, with its text in content. For
            // example, "x,y" gives two tags. An empty string gives one empty tag, because split
            // returns a single empty element.
            buffLingyu = lingyu.split("[,]");
            if (buffLingyu != null) {
                for (int i = 0; i < buffLingyu.length; i++) {
                    String build = buffLingyu[i];
                    AppsArticle article1 = new AppsArticle();
                    article1.setContent(build);
                    buffLingyuList.add(article1);
                }
            }
            lingyuTagView.setArticles(buffLingyuList);

            //for service
            List<AppsArticle> buffServiceList = new ArrayList<>();
            String[] buffService = null;
            buffService = serviceProject.split("[,]");
            if (buffService != null) {
                for (int i = 0; i < buffService.length; i++) {
                    String buffCase = buffService[i];
                    AppsArticle article1 = new AppsArticle();
                    article1.setContent(buffCase);
                    buffServiceList.add(article1);
                }
            }
            serviceTagView.setArticles(buffServiceList);

            //for cases
            boolean emptyCases = true;
            // The container is cleared first so that a second bindArticle call, for example after
            // the cached data and then the live data, does not duplicate case rows.
            LayoutInflater inflater = LayoutInflater.from(this);
            casesContainer.removeAllViews();
            // The cases string holds records separated by "##~##". Each record is a name and a
            // round code separated by "~~#~~". For example, "A~~#~~x##~##B" gives two rows, "A:"
            // followed by roundFromCode("x"), and "B:". A record without a separator shows as
            // "name:". An empty cases string adds no row, so emptyCases stays true.
            String[] buff = AppUtils.isNullOrEmpty(cases) ? null : cases.split("##~##");
            if (buff != null) {
                for (int i = 0; i < buff.length; i++) {
                    String buffCase = buff[i];
                    String[] caseTemp = buffCase.split("~~#~~");

                    if (caseTemp != null) {
                        String name = "";
                        String round = "";

                        if (caseTemp.length > 0) {
                            name = caseTemp[0];
                        }

                        if (caseTemp.length > 1) {
                            round = caseTemp[1];
                            round = CodeConverter.roundFromCode(round);
                        }

                        String caseText = name + ":" + round;

                        // Each case row gets its own inflated view_for_cases, with its text in
                        // contentTextView and a divider in lineLayout.
                        View view = inflater.inflate(R.layout.view_for_cases, null);
                        TextView contentView = ViewUtils.getInstance().findTextView(view, R.id.contentTextView);
                        LinearLayout lineLayout = ViewUtils.getInstance().findLinearLayout(view, R.id.lineLayout);
                        contentView.setText(caseText);

                        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) lineLayout.getLayoutParams();
                        // The divider of the last row spans the full width with 0dp margins.
                        // Earlier rows get 20dp margins on both sides. With three cases, rows 0
                        // and 1 are inset and row 2 is full width.
                        if (i == buff.length - 1) {
                            lineParams.leftMargin = DensityUtils.dpToPx(this, 0);
                            lineParams.rightMargin = DensityUtils.dpToPx(this, 0);
                        } else {
                            lineParams.leftMargin = DensityUtils.dpToPx(this, 20);
                            lineParams.rightMargin = DensityUtils.dpToPx(this, 20);
                        }

                        casesContainer.addView(view, viewParams);
                        lineLayout.setLayoutParams(lineParams);
                    }

                    // Any record counts as a case, even one that yields only "name:", so the
                    // no-cases tip shows only when the cases string is empty.
                    emptyCases = false;
                }
            }

            // noCasesTip is visible only when no case row was added.
            if (emptyCases) {
                noCasesTip.setVisibility(View.VISIBLE);
            } else {
                noCasesTip.setVisibility(View.GONE);
            }

            // Negative counts are clamped to 0 before display, so "-2" shows as "0条" and its entry
            // is hidden.
            dynamicCount = dynamicCount < 0 ? 0 : dynamicCount;
            tieCount = tieCount < 0 ? 0 : tieCount;
            activityCount = activityCount < 0 ? 0 : activityCount;

            dynamicCountTextView.setText(dynamicCount + "条");
            tieCountTextView.setText(tieCount + "张");
            activityCountTextView.setText(activityCount + "张");

            // The project entry is not a real count. It shows "1项" and becomes visible when
            // projectName is non-empty. Otherwise it shows "0项" and is hidden.
            if (!AppUtils.isNullOrEmpty(projectName)) {
                projectCountTextView.setText("1项");
                projectLayout.setVisibility(View.VISIBLE);
            } else {
                projectCountTextView.setText("0项");
                projectLayout.setVisibility(View.GONE);
            }

            if (dynamicCount <= 0) {
                dynamicLayout.setVisibility(View.GONE);
            } else {
                dynamicLayout.setVisibility(View.VISIBLE);
            }

            if (tieCount <= 0) {
                tieLayout.setVisibility(View.GONE);
            } else {
                tieLayout.setVisibility(View.VISIBLE);
            }

            if (activityCount <= 0) {
                activityLayout.setVisibility(View.GONE);
            } else {
                activityLayout.setVisibility(View.VISIBLE);
            }

            // These four strings go straight into their text views with no empty-check or
            // fallback.
            String conditionStr = detailArticle.getConditionStr();
            String capitalStr = detailArticle.getCapitalStr();
            String screensNoStr = detailArticle.getScreensNoStr();
            String freeStr = detailArticle.getFreeStr();

            conditionTextView.setText(conditionStr);
            fundSupportTextView.setText(capitalStr);
            minTablesTextView.setText(screensNoStr);
            shortestFreeTimeTextView.setText(freeStr);

            // The status text is the fixed prefix followed by the text from
            // CodeConverter.businessStatusToText for the ptype value.
            String whoText = "状态：";
            whoText = whoText + CodeConverter.businessStatusToText(who);
            whoTextView.setText(whoText);

            // Chat and follow are hidden only when both the shown member and the current user have
            // member type "1". Every other pairing shows them.
            if (AppUtils.isEqualTrimmed(sourceMemberType, "1") && AppUtils.isEqualTrimmed(memberType, "1")) {
                chatLayout.setVisibility(View.GONE);
                collectLayout.setVisibility(View.GONE);
            } else {
                chatLayout.setVisibility(View.VISIBLE);
                collectLayout.setVisibility(View.VISIBLE);
            }

            // The label set for isEnter > 0 is the same text that the applyButton branch of
            // onClick compares against. Changing one string without the other breaks the
            // already-applied check.
            int isEnter = AppUtils.toInteger(detailArticle.getIsEnter(), 0);
            if (isEnter > 0) {
                applyButton.setText("已申请入驻");
            } else {
                applyButton.setText("申请入驻");
            }
        }
    }


    /**
     * Used for both the cached JSON and the live response. The raw response goes to
     * FuhuaPageListParser through AsyncTaskRunner.runAsync. The result callback gets the same url,
     * response and isFirstLoad flag.
     */
    public final void handleMemberResponse(String url, String response, boolean isFirstLoad) {
        AsyncTaskRunner.runAsync(new FuhuaPageListParser(this, response),
                new FuhuaArticleLoadResultCallback(this, isFirstLoad, url, response));
    }

    /**
     * Requests the profile of sourceArticle's member on behalf of the logged-in member.
     */
    public final void loadMemberDetail(boolean isFirstLoad) {
        // Nothing is sent without a source article or while the shared httpRequest is busy, so
        // repeated calls during a pending request are dropped.
        if (sourceArticle == null || httpRequest.isBusy()) {
            return;
        }

        // "id" is the member being viewed and "memberId" is the current user.
        String sourceMemberId = sourceArticle.getMemberId();
        Map<String, String> params = new HashMap<>();
        params.put("id", sourceMemberId);
        params.put("memberId", LoginSession.getCurrentMemberId(this));

        // The tie parameters are added together and only when the flag is non-empty. columnName
        // may then be an empty string.
        if (!AppUtils.isNullOrEmpty(tieSourceFlag)) {
            params.put("isFromTie", tieSourceFlag);
            params.put("columnName", tieColumnName);
        }

        // show cached data first while the request is running
        if (detailArticle == null) {
            // The cache key is the URL built from the same endpoint and parameters as the live
            // request, so a different viewer or tie flag finds a different entry. Cached JSON is
            // replayed only while nothing has been bound yet.
            String cacheKey = httpRequest.buildUrl("v32/visitor/member/get.htm", params);
            String cacheVal = AppsCacheManager.getInstance().getCachedJson(this, cacheKey, "");
            if (!AppUtils.isNullOrEmpty(cacheVal)) {
                handleMemberResponse(cacheKey, cacheVal, isFirstLoad);
            }
        }

        // The endpoint string is passed twice, as the action and as the last postForm argument.
        String actionUrl = "v32/visitor/member/get.htm";

        // The live request is sent even after a cache hit, so the page can be bound twice: first
        // from the cache, then from the network.
        httpRequest.postForm(new FuhuaArticleLoadCallback(this, isFirstLoad), actionUrl, params, actionUrl);

    }

    /**
     * Follow and unfollow are chosen from isCollected parsed as an integer. A value above 0 is
     * sent back as interationId to the delete endpoint, and anything else creates a new
     * interaction. bindArticle picks the label with the same rule, so keep both in step when
     * changing either one. This method reads detailArticle directly,
     * so it expects a bound article.
     */
    public final void toggleCollect() {
        // isRemove tells FuhuaFollowRequestCallback whether the request unfollowed rather than
        // followed.
        String actionUrl;
        boolean isRemove = false;

        String isCollected = detailArticle.getIsCollected();
        Map<String, String> params = new HashMap<>();

        // For example, isCollected "57" sends a delete with interationId "57". isCollected "0" or
        // an unparsable value sends a create.
        int friendStatus = AppUtils.toInteger(isCollected);
        if (friendStatus > 0) {
            isRemove = true;
            actionUrl = "visitor/member/interation/delete.htm";
            params.put("itypeId", detailArticle.getMemberId());
            params.put("interationId", isCollected);
        } else {
            actionUrl = "visitor/member/interation/create.htm";
            params.put("itypeId", detailArticle.getMemberId());
        }

        // These three parameters are the same for both endpoints. Only the URL and interationId
        // differ.
        params.put("memberId", LoginSession.getCurrentMemberId(this));
        params.put("itype", "3");
        params.put("status", "1");

        // showLoading2 shows the "请稍候..." text before the request is posted.
        showLoading2(this, "请稍候...");
        httpRequest.postForm(new FuhuaFollowRequestCallback(this, isRemove), actionUrl, params, actionUrl);
    }


    /**
     * Posts an interaction with the roles the other way round from toggleCollect. "memberId" is
     * the shown member, and "itypeId" is the current user's project id taken from ArticleManager.
     * It sends status "11" and itype "1", and it reads detailArticle directly.
     */
    public final void createInteraction() {
        final Map<String, String> params = new HashMap<String, String>();
        AppsArticle me = ArticleManager.getInstance(this).getArticle(LoginSession.getCurrentMemberId(this));
        params.put("memberId", detailArticle.getMemberId());
        params.put("status", "11");
        params.put("itype", "1");
        params.put("itypeId", me.getProjectId());
        showLoading2(this, "提交中...");
        httpRequest.postForm(new FuhuaArticleRequestCallback(this), "visitor/member/interation/create.htm", params, "visitor/member/interation/create.htm");
    }


    /**
     * Dispatches on the identity of the clicked view. Branches that need the profile return
     * without action until detailArticle is bound.
     */
    @Override
    public void onClick(View v) {

        AppUtils.toInteger(v);
        // The photo browser opens only when the member has a non-empty image value. That value is
        // passed as "urls" together with "memberId".
        if (v == photoImageView) {
            if (detailArticle != null) {
                String memberImg = detailArticle.getMemberImg();
                String memberId = detailArticle.getMemberId();
                if (!AppUtils.isNullOrEmpty(memberImg)) {
                    Intent intent = new Intent(this, CMBrowsePhotoActivity.class);
                    intent.putExtra("memberId", memberId);
                    intent.putExtra("urls", memberImg);
                    startActivity(intent);
                }
            }
        } else if (v == chatLayout) {
            // Chat requires login through requireLoginWithFlag(this, false). Chatting with
            // yourself is refused with a toast, matched by trimmed member id.
            if (detailArticle != null && LoginSession.requireLoginWithFlag(this, false)) {
                String sourceMemeberId = detailArticle.getMemberId();
                String sourceMemberType = detailArticle.getMemberType();
                String myMemberId = LoginSession.getCurrentMemberId(this);
                if (AppUtils.isEqualTrimmed(sourceMemeberId, myMemberId)) {
                    ToastHelper.showMessage(this, "亲不要过分自恋哦^_^");
                    return;
                }
                String myMemberType = LoginSession.getCurrentMemberType(this);
                // A current user of type "1" is blocked unless their cached profile has status
                // "2". If that profile is not cached, the check is skipped.
                if (AppUtils.isEqualTrimmed(myMemberType, "1")) {
                    AppsArticle me = ArticleManager.getInstance(CMResourceDetailForFuhuaActivity.this).getArticle(LoginSession.getCurrentMemberId(this));
                    if (me != null && !AppUtils.isEqualTrimmed(me.getStatus(), "2")) {
                        showAlert("对不起，您的投资人身份尚未审核通过！", "确定");
                        return;
                    }
                }


                // When this screen was opened from a chat, finish() closes it instead of opening
                // another chat screen.
                if (isFromChat) {
                    finish();
                } else {
                    // Without a cached profile of the current user, the chat cannot be opened yet.
                    // loadMessageCount is started for that member and the tap does nothing more.
                    AppsArticle me = ArticleManager.getInstance(this).getArticle(LoginSession.getCurrentMemberId(this));
                    if (me == null) {
                        ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);
                        return;
                    }

                    // The score gate applies only outside the service entry, and only when the
                    // shown member is type "1" and the current user is not.
                    if (!isFromService) {
                        if (AppUtils.isEqualTrimmed(AppUtils.nullToEmpty(sourceMemberType), "1") &&
                                !AppUtils.isEqualTrimmed(AppUtils.nullToEmpty(LoginSession.getCurrentMemberType(this)), "1")
                                ) {
                            String integral = me.getIntegral();
                            // A negative score is treated as 0, so any integral passes.
                            int score = AppUtils.toInteger(detailArticle.getScore(), 0);
                            if (score < 0) {
                                score = 0;
                            }

                            // For example, with score 50 and integral "30", the dialog asks for
                            // 50+ and the chat is not opened. With integral "50", the check
                            // passes.
                            if (AppUtils.toInteger(integral) < score) {
                                CustomDialogBuilder builder = new CustomDialogBuilder(this);
                                builder.setDefaultTitle();
                                builder.setMessage("亲，竞争力指数" + score + "+才能联系投资人哦^_^");
                                builder.setConfirmButton("查看攻略", new FuhuaStudyGuideClickListener(this));
                                builder.setCancelButton("确定", new FuhuaNoOpListener(this));

                                builder.create().show();
                                return;
                            }
                        }
                    }


                    Intent intent = new Intent(this, CMChatActivity.class);
                    intent.putExtra("detail", detailArticle);
                    intent.putExtra("fromUserDetail", true);
                    startActivity(intent);
                }

            }
        } else if (v == collectLayout) {
            // Follow also requires login and refuses your own id. It only shows a confirmation
            // dialog; no request is sent from this branch.
            if (detailArticle != null && LoginSession.requireLoginWithFlag(this, false)) {
                String sourceMemeberId = detailArticle.getMemberId();
                if (AppUtils.isEqualTrimmed(sourceMemeberId, LoginSession.getCurrentMemberId(this))) {
                    ToastHelper.showMessage(this, "亲不要过分自恋哦^_^");
                } else {
                    String tipText = "";
                    // The dialog text follows the same isCollected > 0 rule that bindArticle and
                    // toggleCollect use.
                    String isCollected = detailArticle.getIsCollected();
                    if (AppUtils.toInteger(isCollected) > 0) {
                        tipText = "是否取消关注Ta？取消关注将解除好友关系！";
                    } else {
                        tipText = "是否关注ta？相互关注即可成为好友！";
                    }
                    CustomDialogBuilder builder = new CustomDialogBuilder(this);
                    builder.setDefaultTitle();
                    builder.setMessage(tipText);
                    builder.setConfirmButton("确定", new FuhuaDismissRetryListener(this));
                    builder.setCancelButton("取消", new FuhuaCloseListener(this));

                    builder.create().show();
                }
            }
        } else if (v == shareLayout || v == shareButton) {
            // The share row and the share button run the same share action for the bound member.
            if (detailArticle != null) {
                ArticleManager.getInstance(this).shareMemberCompany(this, detailArticle.getMemberId(), detailArticle);
            }
        } else if (v == dynamicLayout) {
            // The dynamic count is read again from the article with a default of 0. A count of 0
            // or less shows an alert instead of opening the list.
            if (LoginSession.requireLogin(this) && detailArticle != null) {
                int count = AppUtils.toInteger(detailArticle.getDynamicCount(), 0);
                if (count <= 0) {
                    showAlert("这家伙很懒，还没发动态呢^_^", "确定");
                    return;
                }

                Intent intent = new Intent(this, CMDynamicActivity.class);
                intent.putExtra("memberId", detailArticle.getMemberId());
                this.startActivity(intent);
            }
        } else if (v == projectLayout) {
            if (LoginSession.requireLogin(this) && detailArticle != null) {
                // The project screen gets a new article that carries only the project id and the
                // member id, not the whole profile.
                if (!AppUtils.isNullOrEmpty(detailArticle.getProjectName())) {
                    AppsArticle article = new AppsArticle();
                    article.setProjectId(detailArticle.getProjectId());
                    article.setMemberId(detailArticle.getMemberId());

                    Intent intent = new Intent(this, CMProjectDetailNewActivity.class);
                    intent.putExtra("detail", article);
                    this.startActivity(intent);
                } else {
                    showAlert("ta还没发布项目哦", "确定");
                }

            }
        } else if (v == tieLayout) {
            // The tie and activity lists are opened in someone-else mode with isSomeOne true and
            // the shown member's id.
            if (LoginSession.requireLogin(this) && detailArticle != null) {
                Intent intent = new Intent(this, CMTieMineActivity.class);
                intent.putExtra("isSomeOne", true);
                intent.putExtra("someOneMemberId", detailArticle.getMemberId());
                this.startActivity(intent);
            }
        } else if (v == activityLayout) {
            if (LoginSession.requireLogin(this) && detailArticle != null) {
                Intent intent = new Intent(this, CMActivityMineListActivity.class);
                intent.putExtra("isSomeOne", true);
                intent.putExtra("someOneMemberId", detailArticle.getMemberId());
                this.startActivity(intent);
            }
        } else if (v == applyButton) {
            if (LoginSession.requireLogin(this) && detailArticle != null) {
                // The already-applied state is read from the button text that bindArticle set. The
                // check is true only while that label matches the isEnter > 0 text exactly, after
                // trimming.
                String buttonText = applyButton.getText().toString();
                if (AppUtils.isEqualTrimmed(buttonText, "已申请入驻")) {
                    showAlert("已向Ta申请过入驻了哦^_^");
                } else {
                    String count = "";
                    String status = "";
                    // The application checks use the cached profile of the current user. If none
                    // is cached, count stays empty and is parsed with a default of 0.
                    AppsArticle me = ArticleManager.getInstance(this).getArticle(LoginSession.getCurrentMemberId(this));
                    if (me != null) {
                        count = me.getProjectCount();
                        status = me.getProjectStatus();
                        me.getBpStatus();
                    }
                    // A current user with no projects is offered the project-creation dialog
                    // instead of applying.
                    if (AppUtils.toInteger(count, 0) <= 0) {
                        CustomDialogBuilder builder = new CustomDialogBuilder(this);
                        builder.setDefaultTitle();
                        builder.setMessage("你还没创建项目哦");
                        builder.setCancelButton("取消", new FuhuaCancelListener(this));
                        builder.setConfirmButton("现在去创建", new FuhuaEditProjectListener(this));

                        builder.create().show();
                    } else if (AppUtils.isEqualTrimmed(status, "4") || AppUtils.isEqualTrimmed(status, "5")) {
                        CustomDialogBuilder builder = new CustomDialogBuilder(this);
                        builder.setDefaultTitle();
                        builder.setMessage("是否申请入驻该孵化器？");
                        builder.setCancelButton("取消", new FuhuaApplyCancelListener(this));
                        builder.setConfirmButton("确定", new FuhuaDismissRefreshListener(this));

                        builder.create().show();
                    } else {
                        showAlert("你的项目尚未审核通过，请耐心等待一下下^_^");
                    }
                }
            }
        }
    }

}
