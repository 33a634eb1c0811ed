/*
 * Shows one investor's profile and lets the viewer contact, follow, share or send a business plan
 * to them. onCreate reads the intent extras, binds the views, hides the content behind a loading
 * view and calls loadMemberInfo. That method may first render cached JSON, then always posts a
 * request for fresh data; loadMemberDetail parses page data on a background task.
 * showInvestorDetail fills every section from a parsed article, a map and two lists. memberArticle
 * is the shared state: it is set from the intent or by showInvestorDetail, and onClick,
 * submitInteraction and toggleCollect all read it.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
 *
 * 投资人详情
 *
 */
public class CMResourceDetailForInvestorActivity extends CMRootActivity implements View.OnClickListener {

    /**
     * Hidden in onCreate together with bottomLayout; both become visible only when
     * showInvestorDetail receives a non-null article.
     */
    private ScrollView containerScrollView;
    private AppsCacheImageView photoImageView;
    private LinearLayout shareLayout;
    private LinearLayout bottomLayout;
    private LinearLayout chatLayout;
    private LinearLayout collectLayout;
    private ImageView sexImageView;
    private TextView memberNameTextView;
    private TextView cityTextView;
    private TextView companyTextView;
    private TextView phoneTextView;
    /**
     * Package-private; its label is set twice in showInvestorDetail, first from the follow state
     * and then replaced when the member is a friend.
     */
    TextView collectTextView;
    private TextView whoTextView;
    private TextView planTextView;
    private TextView schoolTextView;
    private TextView progressTextView;
    private TextView limitFundTextView;
    /**
     * Shows the loading state from onCreate until data is rendered, and carries an
     * InvestorDetailRetryListener built with this activity.
     */
    AppsNoDataView noDataView;
    private RelativeLayout dynamicLayout;
    private RelativeLayout projectLayout;
    private RelativeLayout tieLayout;
    private RelativeLayout activityLayout;
    private TextView dynamicCountTextView;
    private TextView projectCountTextView;
    private TextView tieCountTextView;
    private TextView activityCountTextView;

    private TextView descTextView; // 描述信息
    private CMTagView lingyuTagView; // 投资领域
    private LinearLayout descTitleLayout; // 描述信息（标题）

    private Button bpButton;
    private Button outputButton;
    private Button shareButton;

    /**
     * Null until it arrives as the "detailArticle" extra or is assigned in showInvestorDetail.
     * Most click branches return early while it is null, but submitInteraction and toggleCollect
     * read it without a check, so it must be set before either runs.
     */
    AppsArticle memberArticle; // 投资人（详情）
    /**
     * Comes from the "detail" extra; only its member id is used, as the "id" request parameter.
     * When it is null, loadMemberInfo returns at once and the screen stays on the loading view.
     */
    private AppsArticle requestArticle; // 投资人详情请求

    // 投资案例
    private RelativeLayout casesTitleLayout;
    private LinearLayout casesContainerLayout;
    private TextView noCasesTipTextView;
    private LinearLayout questionTitleLayout;
    private LinearLayout questionContainerLayout;

    private HttpRequester primaryHelper = null;
    private HttpRequester secondaryHelper = null;
    /**
     * When true, tapping the chat entry finishes this screen instead of opening a new chat.
     */
    private boolean fromChat = false; // 来自于聊天
    /**
     * When true, the chat branch skips the competitiveness score check against the investor.
     */
    private boolean fromService = false; // 来自于客服
    /**
     * A non-empty value adds "isFromTie" and "columnName" (from tieColumnName) to the detail
     * request; an empty value leaves both out.
     */
    private String fromTie = ""; // 来自于群聊
    private String tieColumnName = "";

    /**
     * The order matters: extras are read before loadMemberInfo, which needs requestArticle, and
     * all views are bound before it, because a cache hit can reach showInvestorDetail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resource_detail_for_investor);

        primaryHelper = new HttpRequester(this);
        secondaryHelper = new HttpRequester(this);

        // Each extra is read only when its key is present, so a missing key keeps the field's
        // default of false or an empty string.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getSerializable("detailArticle") != null)
                memberArticle = (AppsArticle) getIntent().getExtras().getSerializable("detailArticle");
            if (getIntent().getExtras().getSerializable("detail") != null)
                requestArticle = (AppsArticle) getIntent().getExtras().getSerializable("detail");
            if (getIntent().getExtras().get("fromChat") != null)
                fromChat = (Boolean) getIntent().getExtras().get("fromChat");
            if (getIntent().getExtras().get("fromService") != null)
                fromService = (Boolean) getIntent().getExtras().get("fromService");
            if (getIntent().getExtras().get("isFromTie") != null)
                fromTie = (String) getIntent().getExtras().get("isFromTie");
            if (getIntent().getExtras().get("tieColumnName") != null)
                tieColumnName = (String) getIntent().getExtras().get("tieColumnName");
        }

        initBackListener(false);

        // Map the UI controls from xml
        noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this, R.id.noDataView);
        containerScrollView = ViewUtils.getInstance().findScrollView(this, R.id.containerScrollView);
        photoImageView = (AppsCacheImageView) ViewUtils.getInstance().findView(this, R.id.detail_photo_image_view);
        chatLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.chatLayout, this);
        collectLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.collectLayout, this);
        shareLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.shareLayout, this);
        collectTextView = ViewUtils.getInstance().findTextView(this, R.id.collectTextView);
        cityTextView = ViewUtils.getInstance().findTextView(this, R.id.cityTextView);
        memberNameTextView = ViewUtils.getInstance().findTextView(this, R.id.memberNameTextView);
        companyTextView = ViewUtils.getInstance().findTextView(this, R.id.companyTextView);
        sexImageView = ViewUtils.getInstance().findImageView(this, R.id.sexImageView);
        phoneTextView = ViewUtils.getInstance().findTextView(this, R.id.phoneTextView);
        progressTextView = ViewUtils.getInstance().findTextView(this, R.id.progressTextView);
        whoTextView = ViewUtils.getInstance().findTextView(this, R.id.whoTextView);
        planTextView = ViewUtils.getInstance().findTextView(this, R.id.planTextView);
        schoolTextView = ViewUtils.getInstance().findTextView(this, R.id.schoolTextView);
        limitFundTextView = ViewUtils.getInstance().findTextView(this, R.id.limitFundTextView);

        dynamicLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.dynamicLayout, this);
        projectLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.projectLayout, this);
        tieLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.tieLayout, this);
        activityLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.activityLayout, this);
        dynamicCountTextView = ViewUtils.getInstance().findTextView(this, R.id.dynamicCountTextView);
        projectCountTextView = ViewUtils.getInstance().findTextView(this, R.id.projectCountTextView);
        tieCountTextView = ViewUtils.getInstance().findTextView(this, R.id.tieCountTextView);
        activityCountTextView = ViewUtils.getInstance().findTextView(this, R.id.activityCountTextView);

        descTextView = ViewUtils.getInstance().findTextView(this, R.id.descTextView);
        descTitleLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.descTitleLayout);
        bottomLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.bottomLayout);

        // The tag view only displays the investment fields, so adding tags, label mode and click
        // counting are all switched off.
        lingyuTagView = (CMTagView) ViewUtils.getInstance().findView(this, R.id.lingyuTagView);
        lingyuTagView.setTagTextBlack();
        lingyuTagView.setTagBackgroundHalfAlpha();
        lingyuTagView.setShowAddTag(false);
        lingyuTagView.disableClickCount();
        lingyuTagView.setAddLabelMode(false);

        casesTitleLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.casesTitleLayout);
        casesContainerLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.casesContainerLayout);
        noCasesTipTextView = ViewUtils.getInstance().findTextView(this, R.id.noCasesTipTextView);
        questionTitleLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.questionTitleLayout);
        questionContainerLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.questionContainerLayout);

        bpButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.bpButton, this);
        outputButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.outputButton, this);
        shareButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.shareButton, this);

        // Content and the bottom action bar stay hidden until showInvestorDetail runs; until then
        // only the loading view is visible.
        containerScrollView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        noDataView.showLoading();
        noDataView.setListener(new InvestorDetailRetryListener(this));

        // The photo is not bound through ViewUtils like the other clickable views, so its listener
        // is attached here; onClick opens the photo browser for it.
        photoImageView.setOnClickListener(this);

        // Load the member data
        loadMemberInfo(true);
    }

    /**
     * Builds the detail request for requestArticle's member, with the viewer's own id as
     * "memberId". It renders cached data first only when no article came in with the intent, then
     * always posts, so a cache hit is followed by a fresh load. The refresh flag is passed on to
     * InvestorDetailCallback.
     */
    public final void loadMemberInfo(boolean refresh) {
        if (requestArticle == null)
            return;

        // Skips the call while a request is running, so repeated retries cannot stack overlapping
        // requests.
        if (httpRequest.isBusy())
            return; // 查询中

        String id = requestArticle.getMemberId();
        Map<String, String> param = new HashMap<String, String>();
        param.put("id", id);
        param.put("memberId", LoginSession.getCurrentMemberId(this));
        if (!AppUtils.isNullOrEmpty(fromTie)) {
            param.put("isFromTie", fromTie);
            param.put("columnName", tieColumnName);
        }

        String url = "v32/visitor/member/get.htm";
        // The cache key is the full URL built from path and parameters, so another viewer id or
        // tie column gives a different cache entry. With an article from the intent, the cache is
        // not read and the screen waits for the network.
        if (memberArticle == null) {
            String fullUrl = httpRequest.buildUrl(url, param);
            String cachedPage = AppsCacheManager.getInstance().getCachedJson(this, fullUrl, ""); // 加载缓存的数据
            if (!AppUtils.isNullOrEmpty(cachedPage)) {
                loadMemberDetail(fullUrl, cachedPage, false);
            }
        }

        // Posted even after a cached page was shown, so the cached rendering is later replaced by
        // server data.
        httpRequest.postForm(new InvestorDetailCallback(this, refresh), url, param, url);
    }

    /**
     * Runs InvestorPageListParseTask on pageData asynchronously and gives its result to
     * InvestorDetailLoadCallback, together with the cached flag, the URL and the raw page data.
     */
    public final void loadMemberDetail(String url, String pageData, boolean cached) {
        AsyncTaskRunner.runAsync(new InvestorPageListParseTask(this, pageData),
                new InvestorDetailLoadCallback(this, cached, url, pageData));
    }

    /**
     * Renders the whole profile; a null article returns without change, which leaves the loading
     * view showing. It is called again on each load, so every dynamic container is cleared before
     * rows are added. The question lists may be null, in which case they are taken from the map.
     */
    public final void showInvestorDetail(AppsArticle article, Map map, List questionArticleList, List memberAnswerArticleList) {
        if (article == null)
            return;

        containerScrollView.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);

        // Must come before the reads below: later fields are read from memberArticle, which from
        // here on is the same object as article.
        this.memberArticle = article;

        // 动态调整分享按钮的左边距
        LinearLayout.LayoutParams shareLayoutParams = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
        shareLayoutParams.leftMargin = DensityUtils.dpToPx(this, 30);

        // The viewer's own member type picks the extra action: "2" shows the plan button, "5"
        // shows the referral button, and any other value shows neither.
        String myMemberType = LoginSession.getCurrentMemberType(this);
        if (AppUtils.isEqualTrimmed(myMemberType, "2")) {
            bpButton.setVisibility(View.VISIBLE);
            outputButton.setVisibility(View.GONE);
        } else if (AppUtils.isEqualTrimmed(myMemberType, "5")) {
            bpButton.setVisibility(View.GONE);
            outputButton.setVisibility(View.VISIBLE);
        } else {
            bpButton.setVisibility(View.GONE);
            outputButton.setVisibility(View.GONE);
            shareLayoutParams.leftMargin = DensityUtils.dpToPx(this, 0);
        }

        // 应用分享按钮的布局参数
        shareButton.setLayoutParams(shareLayoutParams);


        // 解析成员信息
        String memberId = article.getMemberId();
        String oMemberType = article.getMemberType();
        String memberName = article.getMemberName();
        String cityName = article.getCity();
        String headPic = article.getMemberImg();
        // A friend value of 1 reveals the phone number and relabels the follow entry; any other
        // value hides the number.
        int isFriend = AppUtils.toInteger(article.getFriend());

        String sex = article.getSex();
        // Default sex icon; a sex value that parses to 1 switches it to the other drawable.
        int sexIcon = R.drawable.sex_cyxx_002;
        if (AppUtils.toInteger(sex) == 1)
            sexIcon = R.drawable.sex_cyxx_00;

        String company = article.getCompany();
        // geteJobStr is preferred, and getJob is the fallback when it is null or empty.
        String job = article.geteJobStr();
        if (AppUtils.isNullOrEmpty(job))
            job = article.getJob();
        String phone = article.getPhone();

        String schoolName = article.getSchoolName();
        String staus = article.getPtype();
        String mProjectName = memberArticle.getProjectName();
        // Unparseable counts default to 0, so a missing count hides that entry row below.
        int mDynamicCount = AppUtils.toInteger(memberArticle.getDynamicCount(), 0);
        int mTieCount = AppUtils.toInteger(memberArticle.getTieCount(), 0);
        int mActivityCount = AppUtils.toInteger(memberArticle.getActivityCount(), 0);

        // 描述信息
        String desc = memberArticle.getContent();
        // 投资案例
        String cases = memberArticle.getCases();
        // 进度
        String finStr = memberArticle.getFinancingStr();
        // 能力范围
        String limit = memberArticle.getsInvestLimitStr();
        // 年投资
        String year = memberArticle.getyInvestCountStr();

        String status = memberArticle.getIsBp();

        String isCollected = memberArticle.getIsCollected();
        // isCollected holds a number, not a flag: any value above 0 counts as followed, and
        // toggleCollect sends the same value as the interaction id.
        if (AppUtils.toInteger(isCollected) > 0) {
            collectTextView.setText("已关注");
        }else{
            collectTextView.setText("加为好友");
        }

        // 解析投资领域
        String linyuList = memberArticle.getFieldStr();

        // 渲染成员信息

        String compJobStr = "";
        if (!AppUtils.isNullOrEmpty(company)) {
            compJobStr = AppUtils.nullToEmpty(company);
        }


        // Job is appended when company is non-empty. For example, company "A" with job "B" gives
        // "A·B", company "A" with no job gives "A", and an empty company with job "B" gives "B".
        if (!AppUtils.isNullOrEmpty(compJobStr) || !AppUtils.isNullOrEmpty(job)) {
            if (AppUtils.isNullOrEmpty(compJobStr)) {
                if (!AppUtils.isNullOrEmpty(job))
                    compJobStr = AppUtils.nullToEmpty(job);
            } else {
                if (!AppUtils.isNullOrEmpty(job))
                    compJobStr += "·" + AppUtils.nullToEmpty(job);
            }
        }

        // The company line is hidden only when both company and job are empty.
        if(AppUtils.isNullOrEmpty(compJobStr)){
            companyTextView.setVisibility(View.GONE);
        }else{
            companyTextView.setVisibility(View.VISIBLE);
        }

        // This runs after the follow label is set, so for a friend the friend label wins over the
        // follow label.
        if (isFriend == 1) {
            phoneTextView.setText("手机：" + AppUtils.nullToEmpty(phone));

            collectTextView.setText("已为好友");
        } else {
            phoneTextView.setText("手机：仅好友可见");
        }

        memberNameTextView.setText(memberName);
        companyTextView.setText(compJobStr);
        cityTextView.setText(cityName);
        sexImageView.setBackgroundResource(sexIcon);

        photoImageView.load(headPic, R.drawable.photo_default, 0, 0.5f, memberId);

        // Set the desc
        if (AppUtils.isNullOrEmpty(desc)) {
            // The text is also cleared so that a refresh with no description does not leave the
            // old text behind.
            descTitleLayout.setVisibility(View.GONE);
            descTextView.setVisibility(View.GONE);
            descTextView.setText("");
        } else {
            descTitleLayout.setVisibility(View.VISIBLE);
            descTextView.setVisibility(View.VISIBLE);
            descTextView.setText(AppUtils.nullToEmpty(desc));
        }

        // 投资领域
        List<AppsArticle> tagArticles = new ArrayList<AppsArticle>();

        // Comma-separated; for example "A,B" gives two tags. An empty field string still gives one
        // tag with empty content, because String.split returns the whole string when there is no
        // match.
        String[] lingyuArray = linyuList.split("[,]");
        if (lingyuArray != null) {
            for (int i = 0; i < lingyuArray.length; i++) {
                String lingyuString = lingyuArray[i];
                AppsArticle tag = new AppsArticle();
                tag.setContent(lingyuString);
                tagArticles.add(tag);
            }
        }
        lingyuTagView.setArticles(tagArticles);

        // The view variables below are reused for both the case rows and the question rows.
        LayoutInflater inflater = LayoutInflater.from(this);
        View parentView = null;

        View contentTextView1 = null;
        View contentTextView2 = null;
        View lineLayout = null;
        TextView tmpTextView1 = null;
        TextView tmpTextView2 = null;
        LinearLayout tmpLineLayout1 = null;

        // 投资案例
        casesContainerLayout.removeAllViews();
        boolean caseEmpty = true;
        // Cases are records separated by "##~##", and each record is a name and a round code
        // separated by "~~#~~". For example "Alpha~~#~~X##~##Beta" gives the rows "Alpha:" plus
        // CodeConverter.roundFromCode("X"), and "Beta:".
        String[] line1Array = AppUtils.isNullOrEmpty(cases) ? null : cases.split("##~##");
        if (line1Array != null) {
            for (int i = 0; i < line1Array.length; i++) {
                String line1 = line1Array[i];
                String textString = "";
                String roundName = "";
                String[] case1Array = line1.split("~~#~~");

                if (case1Array != null) {
                    if (case1Array.length > 0)
                        textString = case1Array[0];
                    if (case1Array.length > 1)
                        roundName = CodeConverter.roundFromCode(case1Array[1]);
                    // The colon is always added, so a record with no round code shows as "Name:".
                    textString += ":" + roundName;

                    caseEmpty = false;

                    parentView = inflater.inflate(R.layout.view_for_cases, null);

                    contentTextView1 = parentView;
                    contentTextView1 = ViewUtils.getInstance().findTextView(contentTextView1, R.id.contentTextView);
                    lineLayout = parentView;
                    lineLayout = ViewUtils.getInstance().findLinearLayout(lineLayout, R.id.lineLayout);

                    tmpTextView1 = (TextView) contentTextView1;
                    tmpLineLayout1 = (LinearLayout) lineLayout;

                    tmpTextView1.setText(textString);

                    LinearLayout.LayoutParams boxLayoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    LinearLayout.LayoutParams lineLayoutParams = (LinearLayout.LayoutParams) tmpLineLayout1
                            .getLayoutParams();
                    // Each row's separator line is inset by 20dp on both sides, except the last
                    // one, which spans full width. With three cases, rows 0 and 1 are inset and
                    // row 2 is not.
                    if (i == line1Array.length - 1) {
                        lineLayoutParams.leftMargin = DensityUtils.dpToPx(this, 0);
                        lineLayoutParams.rightMargin = DensityUtils.dpToPx(this, 0);
                    } else {
                        lineLayoutParams.leftMargin = DensityUtils.dpToPx(this, 20);
                        lineLayoutParams.rightMargin = DensityUtils.dpToPx(this, 20);
                    }

                    casesContainerLayout.addView(parentView, boxLayoutParams);
                    tmpLineLayout1.setLayoutParams(lineLayoutParams);
                }
            }
        }
        // The tip shows only when no case row was added.
        if (caseEmpty) {
            noCasesTipTextView.setVisibility(View.VISIBLE);
        } else {
            noCasesTipTextView.setVisibility(View.GONE);
        }

        // Explicit lists take priority; the map entries "questionList" and "memberAnswerList" are
        // used only when an argument is null.
        if (questionArticleList == null)
            questionArticleList = (List<AppsArticle>) map.get("questionList");
        if (memberAnswerArticleList == null)
            memberAnswerArticleList = (List<AppsArticle>) map.get("memberAnswerList");

        // 选择题
        List<AppsArticle> questionList = new ArrayList<AppsArticle>();

        tmpLineLayout1 = null;
        questionContainerLayout.removeAllViews();
        // Joins questions to the member's answers: a question is kept only when an answer's
        // getSysTipsId matches its id after trimming. It is appended once per matching answer, and
        // unanswered questions are dropped.
        for (int i = 0; i < questionArticleList.size(); i++) {
            AppsArticle questionArticle = (AppsArticle) questionArticleList.get(i);
            String questionId = questionArticle.getId();

            for (int j = 0; j < memberAnswerArticleList.size(); j++) {
                AppsArticle answerArticle = (AppsArticle) memberAnswerArticleList.get(j);

                if (AppUtils.isEqualTrimmed(questionId, answerArticle.getSysTipsId())) {
                    // Writes the answer into the question article from the input list, so that
                    // object changes and is not a copy.
                    questionArticle.setAnswer(answerArticle.getAnswer());

                    questionList.add(questionArticle);
                }
            }
        }

        // Renders each matched question and its answer, with the same rule as the cases: inset
        // separators, and a full-width separator on the last row.
        for (int i = 0; i < questionList.size(); i++) {
            AppsArticle question = questionList.get(i);

            parentView = inflater.inflate(R.layout.view_for_question, null);

            contentTextView1 = parentView;
            contentTextView1 = ViewUtils.getInstance().findTextView(contentTextView1, R.id.contentTextView1);
            contentTextView2 = parentView;
            contentTextView2 = ViewUtils.getInstance().findTextView(contentTextView2, R.id.contentTextView2);
            lineLayout = parentView;
            lineLayout = ViewUtils.getInstance().findLinearLayout(lineLayout, R.id.lineLayout);

            tmpTextView1 = (TextView) contentTextView1;
            tmpTextView2 = (TextView) contentTextView2;
            tmpLineLayout1 = (LinearLayout) lineLayout;

            tmpTextView1.setText(question.getsTitle());
            tmpTextView2.setText(question.getAnswer());

            LinearLayout.LayoutParams boxLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            LinearLayout.LayoutParams lineLayoutParams = (LinearLayout.LayoutParams) tmpLineLayout1
                    .getLayoutParams();
            if (i == questionList.size() - 1) {
                lineLayoutParams.leftMargin = DensityUtils.dpToPx(this, 0);
                lineLayoutParams.rightMargin = DensityUtils.dpToPx(this, 0);
            } else {
                lineLayoutParams.leftMargin = DensityUtils.dpToPx(this, 20);
                lineLayoutParams.rightMargin = DensityUtils.dpToPx(this, 20);
            }

            questionContainerLayout.addView(parentView, boxLayoutParams);
            tmpLineLayout1.setLayoutParams(lineLayoutParams);
        }

        // The whole question section is hidden when no question had an answer.
        if (questionList.size() == 0) {
            questionTitleLayout.setVisibility(View.GONE);
            questionContainerLayout.setVisibility(View.GONE);
        } else {
            questionTitleLayout.setVisibility(View.VISIBLE);
            questionContainerLayout.setVisibility(View.VISIBLE);
        }

        // Negative counts are clamped to 0 for display; rows with a count of 0 or less are hidden
        // below anyway.
        dynamicCountTextView.setText((mDynamicCount <= 0 ? 0 : mDynamicCount) + "条");
        tieCountTextView.setText((mTieCount <= 0 ? 0 : mTieCount) + "张");
        activityCountTextView.setText((mActivityCount <= 0 ? 0 : mActivityCount) + "张");
        // Only one project name exists per member, so the count shown is "1" when a name is
        // present and "0" otherwise, and the row is hidden for 0.
        if (!AppUtils.isNullOrEmpty(mProjectName)) {
            projectCountTextView.setText("1" + "项");
            projectLayout.setVisibility(View.VISIBLE);
        } else {
            projectCountTextView.setText("0" + "项");
            projectLayout.setVisibility(View.GONE);
        }
        // 动态
        if (mDynamicCount <= 0) {
            dynamicLayout.setVisibility(View.GONE);
        } else {
            dynamicLayout.setVisibility(View.VISIBLE);
        }
        // 社群
        if (mTieCount <= 0) {
            tieLayout.setVisibility(View.GONE);
        } else {
            tieLayout.setVisibility(View.VISIBLE);
        }
        // 活动
        if (mActivityCount <= 0) {
            activityLayout.setVisibility(View.GONE);
        } else {
            activityLayout.setVisibility(View.VISIBLE);
        }

        if (!AppUtils.isNullOrEmpty(schoolName)) {
            schoolTextView.setText("毕业于：" + AppUtils.nullToEmpty(schoolName));
        } else {
            schoolTextView.setText("");
        }

        progressTextView.setText(finStr);
        planTextView.setText(year);
        limitFundTextView.setText(limit);
        // The status text comes from the ptype field through CodeConverter.businessStatusToText.
        whoTextView.setText("状态：" + CodeConverter.businessStatusToText(staus));

        // Chat and follow are hidden only when both the viewed member's and the viewer's type are
        // "1".
        if(AppUtils.isEqualTrimmed(oMemberType, "1")&&AppUtils.isEqualTrimmed(myMemberType, "1")){
            chatLayout.setVisibility(View.GONE);
            collectLayout.setVisibility(View.GONE);
        }else{
            chatLayout.setVisibility(View.VISIBLE);
            collectLayout.setVisibility(View.VISIBLE);
        }

        // onClick decides by this exact label, so changing the text here must be matched in the
        // bpButton branch.
        if (AppUtils.toInteger(status, 0) > 0) {
            bpButton.setText("已提交计划书");
        } else {
            bpButton.setText("提交计划书");
        }
    }

    /**
     * Every click first goes through AppUtils.disableViewTemporarily. Branches then compare v by
     * reference against the bound views, and most of them return early when memberArticle is not
     * loaded.
     */
    @Override
    public void onClick(View v) {
        AppUtils.disableViewTemporarily(v);

        // The photo browser opens only when there is a non-empty image value, and it receives the
        // member id and that value under "urls".
        if (v == photoImageView) {
            if (memberArticle != null) {
                String picUrls = memberArticle.getMemberImg();
                String memberId = memberArticle.getMemberId();

                if (!AppUtils.isNullOrEmpty(picUrls)) {
                    Intent intent = new Intent(this, CMBrowsePhotoActivity.class);
                    intent.putExtra("memberId", memberId);
                    intent.putExtra("urls", picUrls);
                    startActivity(intent);
                }
            }
        } else if (v == chatLayout) { // 联系TA
            if (memberArticle == null)
                return;
            // The chat branch checks memberArticle before login, while the dynamic, project, tie,
            // activity and button branches check login first.
            if (!LoginSession.requireLoginWithFlag(this, false))
                return;

            String memberId = memberArticle.getMemberId();
            String oMemberType = memberArticle.getMemberType();
            String myMemberId = LoginSession.getCurrentMemberId(this);

            // Contacting yourself is refused with a toast; the follow branch applies the same
            // check.
            if (AppUtils.isEqualTrimmed(memberId, myMemberId)) {
                ToastHelper.showMessage(this, "亲不要过分自恋哦^_^");
                return;
            }

            String myMemberType = LoginSession.getCurrentMemberType(this);
            // A type "1" viewer whose cached own article has a status other than "2" is blocked
            // with an alert. If there is no cached own article, the check is skipped.
            if (AppUtils.isEqualTrimmed(myMemberType, "1")) {
                AppsArticle am = ArticleManager.getInstance(this).getArticle(LoginSession.getCurrentMemberId(this));
                if (am != null) {
                    if (!AppUtils.isEqualTrimmed(am.getStatus(), "2")) {
                        showAlert("对不起，您的投资人身份尚未审核通过！", "确定");
                        return;
                    }
                }
            }

            // When opened from a chat, finishing returns to that chat instead of stacking another
            // one.
            if (fromChat) {
                // 来自于聊天详情
                finish();
            } else {
                // 进入到单聊页面
                AppsArticle myArticle = ArticleManager.getInstance(this).getArticle(LoginSession.getCurrentMemberId(this));
                // Without a cached own article, this tap only starts loadMessageCount and opens no
                // chat, so the user has to tap again.
                if (myArticle == null) {
                    ArticleManager.getInstance(this).loadMessageCount(LoginSession.getCurrentMemberId(this), true, null);
                } else {
                    // 联系投资人需达到其要求的竞争力指数
                    if (!fromService && AppUtils.isEqualTrimmed(AppUtils.nullToEmpty(oMemberType), "1")) {
                        if (!AppUtils.isEqualTrimmed(AppUtils.nullToEmpty(myMemberType), "1")) {
                            String intergral = myArticle.getIntegral();
                            int memberScore = AppUtils.toInteger(memberArticle.getScore(), 0);
                            if (memberScore < 0)
                                memberScore = 0;
                            if (AppUtils.toInteger(intergral) < memberScore) {
                                CustomDialogBuilder builder = new CustomDialogBuilder(this);
                                builder.setDefaultTitle();
                                builder.setMessage("亲，竞争力指数" + memberScore + "+才能联系投资人哦^_^");
                                builder.setConfirmButton("查看攻略", new InvestorGuideDialogListener(this));
                                builder.setCancelButton("确定", new InvestorCloseDialogListener(this));
                                builder.create().show();
                                return;
                            }
                        }
                    }

                    // 其他类型进入到聊天详情
                    Intent intent = new Intent(this, CMChatActivity.class);
                    intent.putExtra("detail", memberArticle);
                    intent.putExtra("fromUserDetail", true);
                    startActivity(intent);
                }
            }

        } else if (v == collectLayout) { // 关注
            if (memberArticle == null)
                return;
            if (!LoginSession.requireLoginWithFlag(this, false))
                return;

            if (AppUtils.isEqualTrimmed(memberArticle.getMemberId(), LoginSession.getCurrentMemberId(this))) {
                ToastHelper.showMessage(this, "亲不要过分自恋哦^_^");
                return;
            }

            String message = "是否关注ta？相互关注即可成为好友！";
            // The confirm dialog text depends on the current follow state; the actual request is
            // left to InvestorActivityDialogListener.
            boolean isFollowed = AppUtils.toInteger(memberArticle.getIsCollected()) > 0; // 是否已关注
            if (isFollowed) {
                message = "是否取消关注Ta？取消关注将解除好友关系！";
            }

            CustomDialogBuilder builder = new CustomDialogBuilder(this);
            builder.setDefaultTitle();
            builder.setMessage(message);
            builder.setConfirmButton("确定", new InvestorActivityDialogListener(this));
            builder.setCancelButton("取消", new InvestorActivityDismissListener(this));
            builder.create().show();

        } else if (v == shareLayout || v == shareButton) { // 分享
            if (memberArticle == null)
                return;
            // Shares using the viewed member's id and article.
            ArticleManager.getInstance(this).shareMemberCompany(this, memberArticle.getMemberId(), memberArticle);
        } else if (v == dynamicLayout) { // 动态
            if (!LoginSession.requireLogin(this))
                return;
            if (memberArticle == null)
                return;
            // Opening the dynamic list is refused with an alert when the count is 0 or less, even
            // though the row is normally hidden in that case.
            if (AppUtils.toInteger(memberArticle.getDynamicCount(), 0) <= 0) {
                showAlert("这家伙很懒，还没发动态呢^_^", "确定");
                return;
            }
            Intent intent = new Intent(this, CMDynamicActivity.class);
            intent.putExtra("memberId", memberArticle.getMemberId());
            startActivity(intent);
        } else if (v == projectLayout) { // 项目
            if (!LoginSession.requireLogin(this))
                return;
            if (memberArticle == null)
                return;
            if (AppUtils.isNullOrEmpty(memberArticle.getProjectName())) {
                showAlert("ta还没发布项目哦", "确定");
                return;
            }
            // The project screen receives a minimal article with only the project id and owner id
            // set.
            AppsArticle project = new AppsArticle();
            project.setProjectId(memberArticle.getProjectId());
            project.setMemberId(memberArticle.getMemberId());
            Intent intent = new Intent(this, CMProjectDetailNewActivity.class);
            intent.putExtra("detail", project);
            startActivity(intent);
        } else if (v == tieLayout) { // 贴子
            if (!LoginSession.requireLogin(this))
                return;
            if (memberArticle == null)
                return;
            Intent intent = new Intent(this, CMTieMineActivity.class);
            intent.putExtra("isSomeOne", true);
            intent.putExtra("someOneMemberId", memberArticle.getMemberId());
            startActivity(intent);
        } else if (v == activityLayout) { // 活动
            if (!LoginSession.requireLogin(this))
                return;
            if (memberArticle == null)
                return;
            Intent intent = new Intent(this, CMActivityMineListActivity.class);
            intent.putExtra("isSomeOne", true);
            intent.putExtra("someOneMemberId", memberArticle.getMemberId());
            startActivity(intent);
        } else if (v == outputButton) { // 请客服引荐该投资人
            if (!LoginSession.requireLogin(this))
                return;
            if (memberArticle == null)
                return;

            // Despite the "my" prefix, these values come from memberArticle, the viewed investor;
            // they fill the prefilled text sent to the service chat.
            String myCompany = memberArticle.getCompany();
            String myJob = memberArticle.geteJobStr();
            if (AppUtils.isNullOrEmpty(myJob))
                myJob = memberArticle.getJob();
            String myName = memberArticle.getMemberName();

            AppsArticle detailArticle = new AppsArticle();
            // The chat target is a new article naming the online service, not the investor, and
            // the investor is described only inside defaultText.
            detailArticle.setMemberName(AppUtils.getString2(this, R.string.apps_session_user_online_chat_service));
            detailArticle.setMemberId("41"); // 在线客服的会员ID

            Intent intent = new Intent(this, CMChatActivity.class);
            intent.putExtra("detail", detailArticle);
            intent.putExtra("defaultText", "本孵化器有创新的项目期望与" + myCompany + "的" + myJob + ":" + myName + "深度交流洽谈，期望引荐");
            startActivity(intent);
        } else if (v == bpButton) { // 提交计划书
            if (!LoginSession.requireLogin(this))
                return;
            if (memberArticle == null)
                return;

            // Branches on the button label set in showInvestorDetail instead of a separate flag.
            if (AppUtils.isEqualTrimmed(bpButton.getText().toString(), "已提交计划书")) {
                showAlert("您已提交过计划书了哦^_^");
            } else {
                String projectCount = "";
                String projectStatus = "";
                String status = "0"; // 默认没有创建商务计划书

                // Without a cached own article, projectCount stays "" and parses to 0, so the user
                // is sent to the "create a project" dialog.
                String memberId = LoginSession.getCurrentMemberId(this);
                AppsArticle port = ArticleManager.getInstance(this).getArticle(memberId);
                if (port != null) {
                    projectCount = port.getProjectCount();
                    projectStatus = port.getProjectStatus();
                    status = port.getBpStatus();
                }

                if (AppUtils.toInteger(projectCount, 0) <= 0) { // 没有项目
                    CustomDialogBuilder builder = new CustomDialogBuilder(this);
                    builder.setDefaultTitle();
                    builder.setMessage("你还没创建项目哦");
                    builder.setCancelButton("取消", new InvestorDismissDialogListener(this)); // 取消
                    builder.setConfirmButton("现在去创建", new InvestorEditProjectDialogListener(this));
                    builder.create().show();
                } else if (AppUtils.isEqualTrimmed(projectStatus, "4")
                        || AppUtils.isEqualTrimmed(projectStatus, "5")) { // 项目已审核通过
                    if (AppUtils.isEqualTrimmed(status, "1")) { // 审核中
                        showAlert("你的商业计划书还在审核中，请耐心等待一下下^_^", "知道了");
                    } else if (AppUtils.isEqualTrimmed(status, "3")) { // 审核未通过
                        showAlert("你的商业计划书审核未通过哦^_^", "知道了");
                    } else if (AppUtils.isEqualTrimmed(status, "0")) { // 没有项目计划书
                        showAlert("你还没创建商业计划书\n请登录电脑端www.venture-portal.example编辑吧", "知道了");
                    } else if (AppUtils.isEqualTrimmed(status, "2")) { // 可提交
                        CustomDialogBuilder builder = new CustomDialogBuilder(this);
                        builder.setDefaultTitle();
                        builder.setMessage("是否提交您的项目BP给投资人？");
                        builder.setCancelButton("取消", new InvestorNoticeDialogListener(this));
                        builder.setConfirmButton("确定", new InvestorRetryDialogListener(this));
                        builder.create().show();
                    }
                } else { // 项目正在审核中
                    showAlert("你的项目尚未审核通过，请耐心等待一下下^_^");
                }
            }
        }
    }

    /**
     * Posts an interaction with the viewed member's id, the fixed values status "9" and itype "1",
     * and the viewer's own project id as itypeId. Both memberArticle and the viewer's cached
     * article must be non-null, or the calls on them throw. A loading dialog is shown before the
     * post.
     */
    public final void submitInteraction() {
        Map<String, String> param = new HashMap<String, String>();
        AppsArticle myArticle = ArticleManager.getInstance(this).getArticle(LoginSession.getCurrentMemberId(this));
        param.put("memberId", memberArticle.getMemberId());
        param.put("status", "9");
        param.put("itype", "1");
        param.put("itypeId", myArticle.getProjectId());

        showLoading2(this, "提交中...");
        String url = "visitor/member/interation/create.htm";
        httpRequest.postForm(new InvestorSubmitCallback(this), url, param, url);
    }

    /**
     * Follows or unfollows the viewed member depending on isCollected, which doubles as the
     * interaction id. Example: isCollected "57" posts to the delete endpoint with interationId
     * "57"; "0" or an empty value posts to create. Both send itype "3" and status "1", and the
     * delete flag goes to InvestorFollowCallback.
     */
    public final void toggleCollect() {
        Map<String, String> param = new HashMap<String, String>();
        String interationId = memberArticle.getIsCollected();

        String url = "visitor/member/interation/create.htm";
        boolean delete = false;
        if (AppUtils.toInteger(interationId) > 0) { // 如果已关注则为取关
            url = "visitor/member/interation/delete.htm";
            param.put("itypeId", memberArticle.getMemberId());
            param.put("interationId", interationId);

            delete = true;
        } else { // 关注
            url = "visitor/member/interation/create.htm";
            param.put("itypeId", memberArticle.getMemberId());
        }
        param.put("memberId", LoginSession.getCurrentMemberId(this));
        param.put("itype", "3");
        param.put("status", "1");

        showLoading2(this, "请稍候...");
        httpRequest.postForm(new InvestorFollowCallback(this, delete), url, param, url);
    }

    /**
     * Built with this activity when the instance is created, like the listeners and callbacks
     * above.
     */
    private BroadcastReceiver receiver = new InvestorArticleRefreshReceiver(this);

}
