/*
 * A fragment that shows one member's profile, fetches it over HTTP with any cached JSON shown
 * first, and routes taps on it to chat, follow, share, plan submission and the member's posts and
 * events. onCreate builds the requesters, onCreateView finds the views and shows a loading state,
 * and onResume either binds an already-set article with params or calls loadNeighbor to fetch one.
 * bindDetail stores the bound record in article, which every click handler reads and which
 * loadNeighbor uses to find the previous or next member. loadNeighbor, submitShare and
 * toggleCollect all post through the same requester, so loadNeighbor does nothing while that
 * requester is busy.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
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

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.activity.chat.CMChatActivity;
import cn.ralderia.shell.cmke.activity.chat.CMFriendListActivity;
import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.activity.session.CMActivityMineListActivity;
import cn.ralderia.shell.cmke.activity.tie.CMTieMineActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsLeftRightPageView;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.view.CMTagView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.vo.AppsMapArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投资人资源详情
 */
public class CMResourceDetailForInvestorFragment extends CMRootFragment implements View.OnClickListener, HttpRequestListener {

    /**
     * Recycled in onDestroy after the header background is cleared; nothing shown in this class
     * assigns it, so it stays null unless other code sets it.
     */
    Bitmap bitmap = null;

    /**
     * Shows a spinner while nothing is bound, is hidden once onResume binds an article, and
     * carries the refresh listener set in onCreateView.
     */
    AppsNoDataView noDataView;

    /**
     * Hidden in onCreateView and made visible only by bindDetail, so content never shows before a
     * record is bound.
     */
    ScrollView scrollView;

    /** 头部 */
    private AppsCacheImageView photoImageView;
    private TextView memberNameTextView;
    private TextView companyTextView;
    private ImageView sexImageView;
    private TextView phoneTextView;
    private TextView progressTextView;
    private TextView statusTextView;
    private TextView planTextView;
    private TextView schoolTextView;
    private TextView cityTextView;
    /**
     * Sized in onCreateView from a 320 by 320 base and cleared of its background in onDestroy
     * before the bitmap is recycled.
     */
    LinearLayout topBgLayout;
    private LinearLayout chatLayout;
    private LinearLayout collectLayout;
    private LinearLayout shareLayout;
    /**
     * Label of the follow button: bindDetail sets it from the collected flag and then overwrites
     * it when the member is a friend.
     */
    TextView collectTextView;

    /**
     * Receives the investment limit string unchanged.
     */
    private TextView limitFundTextView;

    /** 正文 */
    private LinearLayout descTitleLayout;
    /**
     * Hidden together with descTitleLayout whenever the member has no content text.
     */
    private TextView descTextView;
    /**
     * Shows one read-only tag per comma-separated entry of the field string; onCreateView disables
     * its add and click behaviour.
     */
    private CMTagView lingyuTagView;
    /**
     * Shown instead of the action buttons when the member's status is not "2".
     */
    private RelativeLayout bottomStatusLayout;
    /**
     * Hidden with scrollView until bindDetail runs.
     */
    LinearLayout bottomLayout;

    private RelativeLayout casesTitleLayout;
    /**
     * Rebuilt from scratch on every bindDetail: emptied, then filled with one row per case entry.
     */
    private LinearLayout casesContainerLayout;
    private TextView noCasesTipTextView;
    private LinearLayout questionTitleLayout;
    /**
     * Rebuilt on each bindDetail with one row per answered question.
     */
    private LinearLayout questionContainerLayout;

    /** 底部 */
    private RelativeLayout dynamicLayout;
    private RelativeLayout projectLayout;
    private RelativeLayout tieLayout;
    private RelativeLayout activityLayout;

    /**
     * Each count view shows a number with a unit suffix, and its row is hidden when the count is
     * zero or below.
     */
    private TextView dynamicCountTextView;
    private TextView projectCountTextView;
    private TextView tieCountTextView;
    private TextView activityCountTextView;

    /** 计划书按钮 */
    Button bpButton;

    /**
     * Used by loadNeighbor, submitShare and toggleCollect; its busy state stops loadNeighbor from
     * starting a second fetch.
     */
    private HttpRequester requester = null;
    private HttpRequester secondRequester = null;

    private HttpRequester thirdRequester = null;

    /**
     * When true, a successful chat tap finishes the host activity rather than opening a new chat
     * screen.
     */
    public boolean shouldFinish = false;

    /**
     * When true, the chat tap skips the score comparison against the target's required score.
     */
    public boolean skipScoreCheck = false;

    public boolean isRequesting = false;

    /**
     * Sent as isFromTie, with columnName, on every fetch when not empty.
     */
    public String tieSourceFlag = "";

    public String columnName = "";

    /**
     * Exists only when hasPageView was true as onCreateView ran; onResume touches it only under
     * the same flag.
     */
    AppsLeftRightPageView leftRightPageView;

    /**
     * Must be set before onCreateView, which reads it to decide whether to wire the previous and
     * next pager.
     */
    public boolean hasPageView = false;

    /**
     * Creates the three requesters here, before onCreateView or onResume can use them, each bound
     * to the host activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requester = new HttpRequester(getActivity());
        secondRequester = new HttpRequester(getActivity());
        thirdRequester = new HttpRequester(getActivity());
    }

    /**
     * A receiver that holds a reference to this fragment, created with the fragment itself.
     */
    private BroadcastReceiver receiver = new DetailArticleReceiver(this);

    /**
     * Finds and wires all views, hides content behind a loading view, and sizes the header;
     * binding waits for onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resource_detail_for_investor, container, false);

        // The back button row is found, bound to a listener holding this fragment and made visible
        // in one chained call.
        ViewUtils.getInstance().findViewAndBindClick(view, R.id.nav_backButton_layout, new BackClickListener(this)).setVisibility(View.VISIBLE);

        ViewUtils.getInstance();
        noDataView = (AppsNoDataView) view.findViewById(R.id.noDataView);

        scrollView = ViewUtils.getInstance().findScrollView(view);

        ViewUtils.getInstance();
        photoImageView = (AppsCacheImageView) view.findViewById(R.id.detail_photo_image_view);
        topBgLayout = ViewUtils.getInstance().findLinearLayout(view, R.id.topBgLayout);
        // The three header action rows send their taps to onClick, which tells them apart by
        // identity.
        chatLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(view, R.id.chatLayout, this);
        collectLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(view, R.id.collectLayout, this);
        shareLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(view, R.id.shareLayout, this);
        collectTextView = ViewUtils.getInstance().findTextView(view, R.id.collectTextView);

        cityTextView = ViewUtils.getInstance().findTextView(view, R.id.cityTextView);
        memberNameTextView = ViewUtils.getInstance().findTextView(view, R.id.memberNameTextView);
        companyTextView = ViewUtils.getInstance().findTextView(view, R.id.companyTextView);
        sexImageView = ViewUtils.getInstance().findImageView(view, R.id.sexImageView);
        phoneTextView = ViewUtils.getInstance().findTextView(view, R.id.phoneTextView);
        progressTextView = ViewUtils.getInstance().findTextView(view, R.id.progressTextView);
        statusTextView = ViewUtils.getInstance().findTextView(view, R.id.whoTextView);
        planTextView = ViewUtils.getInstance().findTextView(view, R.id.planTextView);
        schoolTextView = ViewUtils.getInstance().findTextView(view, R.id.schoolTextView);
        limitFundTextView = ViewUtils.getInstance().findTextView(view, R.id.limitFundTextView);

        // The four count rows also route to onClick, where each one checks login and the bound
        // article.
        dynamicLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(view, R.id.dynamicLayout, this);
        projectLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(view, R.id.projectLayout, this);
        tieLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(view, R.id.tieLayout, this);
        activityLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(view, R.id.activityLayout, this);

        dynamicCountTextView = ViewUtils.getInstance().findTextView(view, R.id.dynamicCountTextView);
        projectCountTextView = ViewUtils.getInstance().findTextView(view, R.id.projectCountTextView);
        tieCountTextView = ViewUtils.getInstance().findTextView(view, R.id.tieCountTextView);
        activityCountTextView = ViewUtils.getInstance().findTextView(view, R.id.activityCountTextView);

        descTextView = ViewUtils.getInstance().findTextView(view, R.id.descTextView);

        descTitleLayout = ViewUtils.getInstance().findLinearLayout(view, R.id.descTitleLayout);
        bottomLayout = ViewUtils.getInstance().findLinearLayout(view, R.id.bottomLayout);

        // 标签
        ViewUtils.getInstance();
        lingyuTagView = (CMTagView) view.findViewById(R.id.lingyuTagView);

        bottomStatusLayout = ViewUtils.getInstance().findRelativeLayout(view, R.id.bottomStatusLayout);

        // Tag styling is fixed here: black text, half-transparent background, no add tag, no click
        // counting and no add mode.
        lingyuTagView.setTagTextBlack();

        lingyuTagView.setTagBackgroundHalfAlpha();
        lingyuTagView.setShowAddTag(false);

        lingyuTagView.disableClickCount();
        lingyuTagView.setAddLabelMode(false);

        // 案例
        casesTitleLayout = ViewUtils.getInstance().findRelativeLayout(view, R.id.casesTitleLayout);
        casesContainerLayout = ViewUtils.getInstance().findLinearLayout(view, R.id.casesContainerLayout);
        noCasesTipTextView = ViewUtils.getInstance().findTextView(view, R.id.noCasesTipTextView);

        // 问答
        questionTitleLayout = ViewUtils.getInstance().findLinearLayout(view, R.id.questionTitleLayout);
        questionContainerLayout = ViewUtils.getInstance().findLinearLayout(view, R.id.questionContainerLayout);

        // bpButton, outputButton and shareButton send their taps to onClick; bindDetail later
        // decides which of them is visible.
        bpButton = ViewUtils.getInstance().findButtonAndBindClick(view, R.id.bpButton, this);

        outputButton = ViewUtils.getInstance().findButtonAndBindClick(view, R.id.outputButton, this);
        shareButton = ViewUtils.getInstance().findButtonAndBindClick(view, R.id.shareButton, this);

        // Content stays hidden until bindDetail sets both views visible; the no-data view covers
        // the gap with a spinner.
        scrollView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        noDataView.showLoading();

        // 需要动态设置高度
        int[] loc = AppUtils.computeSize(getActivity(), 320.0f, 320.0f);
        // Width and height come from computeSize for a 320 by 320 base and are written back into
        // the header's layout params.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) topBgLayout.getLayoutParams();
        linearLayoutParams.width = loc[0];
        linearLayoutParams.height = loc[1];
        topBgLayout.setLayoutParams(linearLayoutParams);

        // 上一个下一个
        if (hasPageView) {
            ViewUtils.getInstance();
            // The pager is given the scroll view, and its page callbacks go to a listener that
            // holds this fragment.
            leftRightPageView = (AppsLeftRightPageView) view.findViewById(R.id.leftRightPageView);
            leftRightPageView.setScrollView(scrollView);
            leftRightPageView.setPageListener(new PagerNavigationListener(this));
        }

        // The empty view's listener holds this fragment, so a refresh from the empty state can
        // reach the loading code.
        noDataView.setListener(new EmptyStateRefreshListener(this));

        // Tapping the avatar is handled in onClick like the other controls.
        photoImageView.setOnClickListener(this);

        return view;
    }

    /**
     * Handles the share picker result: request code 222 matches the one used when the share picker
     * is opened in onClick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Because the picker is started through getActivity().startActivityForResult, the result
        // first reaches the host activity, and this method runs only if that activity passes it
        // on.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 222) {
                // The picked row arrives as an Integer extra named index; the code assumes the
                // extras and this key exist.
                int index = (Integer) data.getExtras().get("index");
                if (index == 0) {
                    // Choice 0 opens the friend list with the share type code and the current
                    // article as the data to share.
                    Intent intent = new Intent(getActivity(), CMFriendListActivity.class);
                    intent.putExtra("shareType", Constants.fourCode);
                    intent.putExtra("shareDataInfo", article);
                    startActivity(intent);
                } else if (index == 1) {
                    // Choice 1 hands the member id and article to ArticleManager for its company
                    // share path.
                    ArticleManager.getInstance(getActivity()).shareMemberCompany(getActivity(), article.getMemberId(), article);
                }
            }
        }
    }

    /**
     * Dispatches taps by comparing the view against stored fields; most branches need a bound
     * article and a logged-in user.
     */
    @Override
    public void onClick(View view) {

        // Disabling the tapped view for a moment first keeps a fast double tap from opening two
        // screens or dialogs.
        AppUtils.disableViewTemporarily(view);

        if (view == photoImageView) {
            // 点击对方头像，直接跳入聊天
            if (article != null) {
                // The avatar path opens chat only if isManager() is true; it skips the profile,
                // review and score checks the chat row applies.
                if (LoginSession.requireLoginWithFlag(getActivity(), false)) {

                    // 用户的id
                    String memberId = article.getMemberId();

                    // 我自己的id
                    String myId = LoginSession.getCurrentMemberId(getActivity());

                    // Identical ids after trimming mean the user tapped their own profile, so only
                    // a toast is shown.
                    if (AppUtils.isEqualTrimmed(memberId, myId)) {
                        ToastHelper.showMessage(getActivity(), "亲不要过分自恋哦^_^");
                    } else if (ArticleManager.getInstance(getActivity()).isManager() == true) {
                        Intent intent = new Intent(getActivity(), CMChatActivity.class);
                        intent.putExtra("detail", article);
                        intent.putExtra("fromUserDetail", true);
                        startActivity(intent);
                    }
                }
            }
        } else if (view == chatLayout) {
            // The chat row passes checks in order: login, not self, own profile complete, own
            // review status, then the score rule, before opening chat.
            if (article != null) {
                if (LoginSession.requireLoginWithFlag(getActivity(), false)) {

                    // 用户的id
                    String memberId = article.getMemberId();
                    String memberType = article.getMemberType();

                    // 我自己的id
                    String myId = LoginSession.getCurrentMemberId(getActivity());

                    if (AppUtils.isEqualTrimmed(memberId, myId)) {
                        ToastHelper.showMessage(getActivity(), "亲不要过分自恋哦^_^");
                    } else if (ArticleManager.getInstance(getActivity()).checkInfoOrPrompt("对不起，对方只接受资料完善的用户交流")) {

                        // Users of type "2" skip the review check; others with a cached own record
                        // whose status is not "2" get a dialog and stop here.
                        if (!AppUtils.isEqualTrimmed(LoginSession.getCurrentMemberType(getActivity()), "2")) {
                            AppsArticle myDetail = ArticleManager.getInstance(getActivity()).getArticle(LoginSession.getCurrentMemberId(getActivity()));
                            // With no cached own record the review check is skipped, and the null
                            // case is handled further down.
                            if (myDetail != null) {
                                if (!AppUtils.isEqualTrimmed(myDetail.getStatus(), "2")) {
                                    showAlertDialog("对不起，您的信息还未经审核，请耐心等待...", "确定");
                                    return;
                                }
                            }
                        }

                        // With shouldFinish set the host activity is closed and no new chat screen
                        // is started.
                        if (shouldFinish == true) {
                            getActivity().finish();
                        } else {
                            AppsArticle myDetail = ArticleManager.getInstance(getActivity()).getArticle(LoginSession.getCurrentMemberId(getActivity()));
                            // When the own record is missing, a load for the current user is
                            // started and this tap opens nothing; a later tap can go ahead.
                            if (myDetail == null) {
                                ArticleManager.getInstance(getActivity()).loadMessageCount(LoginSession.getCurrentMemberId(getActivity()), true, null);
                            } else {
                                // 联系投资人时检查自己的积分是否达到对方的要求
                                if (!skipScoreCheck) {
                                    // The score rule applies only when the target's type is "1"
                                    // and the current user's type is not "1", unless
                                    // skipScoreCheck is set.
                                    if (AppUtils.isEqualTrimmed(AppUtils.nullToEmpty(memberType), "1")) {
                                        if (!AppUtils.isEqualTrimmed(AppUtils.nullToEmpty(LoginSession.getCurrentMemberType(getActivity())), "1")) {

                                            String integralStr = myDetail.getIntegral();
                                            // The required score defaults to 0 and negatives are
                                            // raised to 0. Example: required "300" and own
                                            // integral "250" gives 250 < 300, so the dialog shows
                                            // and chat stays closed.
                                            int score = AppUtils.toInteger(article.getScore(), 0);
                                            score = score >= 0 ? score : 0;

                                            // 积分不足，无法联系对方
                                            if (AppUtils.toInteger(integralStr) < score) {
                                                CustomDialogBuilder b = new CustomDialogBuilder(getActivity());
                                                b.setDefaultTitle();
                                                b.setMessage("亲，竞争力指数" + score + "+才能联系投资人哦^_^");
                                                // The confirm button's listener leads to the study
                                                // page and the cancel button's listener closes the
                                                // notice; both hold this fragment.
                                                b.setConfirmButton("查看攻略", new StudyDetailClickListener(this));
                                                b.setCancelButton("确定", new InvestorFragmentNoticeDismissListener(this));
                                                b.create().show();
                                                return;
                                            }
                                        }
                                    }
                                }

                                // Reached when the checks pass, this opens chat with the full
                                // article and marks the entry as coming from a user detail page.
                                Intent intent = new Intent(getActivity(), CMChatActivity.class);
                                intent.putExtra("detail", article);
                                intent.putExtra("fromUserDetail", true);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        } else if (view == collectLayout) {
            // Following needs login, a different member and a complete own profile before the
            // confirmation dialog opens.
            if (article != null) {
                if (LoginSession.requireLoginWithFlag(getActivity(), false)) {

                    // 用户的id
                    String memberId = article.getMemberId();

                    // 我自己的id
                    String myId = LoginSession.getCurrentMemberId(getActivity());

                    if (AppUtils.isEqualTrimmed(memberId, myId)) {
                        ToastHelper.showMessage(getActivity(), "亲不要过分自恋哦^_^");
                    } else if (ArticleManager.getInstance(getActivity()).checkInfoOrPrompt("对不起，对方只接受资料完善的用户交流")) {
                        String isConcern = article.getIsCollected();

                        // A positive collected value means already followed, so the dialog asks to
                        // unfollow; zero or below asks to follow.
                        String text = AppUtils.toInteger(isConcern) > 0 ? "是否取消关注Ta？取消关注将解除好友关系！" : "是否关注ta？相互关注即可成为好友！";

                        CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
                        builder.setDefaultTitle();
                        builder.setMessage(text);
                        // The confirm and cancel listeners hold this fragment; the request itself
                        // is made by toggleCollect.
                        builder.setConfirmButton("确定", new FragmentRefreshDialogListener(this));
                        builder.setCancelButton("取消", new InvestorFragmentDismissListener(this));

                        builder.create().show();
                    }
                }
            }
        } else if (view == shareLayout || view == shareButton) {
            // Both share controls open the same single-choice picker with filter 46; the result
            // returns under request code 222.
            if (article != null) {
                Intent intent = new Intent(getActivity(), CMFilterActivity.class);
                intent.putExtra("filter", 46);
                intent.putExtra("radio", false);
                intent.putExtra("title", "分享");

                getActivity().startActivityForResult(intent, 222);
            }

        } else if (view == dynamicLayout) {
            // These four rows check login before the article; requireLogin differs from
            // requireLoginWithFlag used above.
            if (LoginSession.requireLogin(getActivity())) {
                if (article != null) {
                    // A missing or non-numeric dynamic count counts as 0 and shows a dialog
                    // instead of opening the list.
                    if (AppUtils.toInteger(article.getDynamicCount(), 0) <= 0) {
                        showAlertDialog("这家伙很懒，还没发动态呢^_^", "确定");
                    } else {
                        Intent i = new Intent(getActivity(), CMDynamicActivity.class);
                        i.putExtra("memberId", article.getMemberId());
                        startActivity(i);
                    }
                }
            }
        } else if (view == projectLayout) {
            if (LoginSession.requireLogin(getActivity())) {
                if (article != null) {
                    // Having a project is judged by a non-empty project name, the same test
                    // bindDetail uses to show this row.
                    if (AppUtils.isNullOrEmpty(article.getProjectName())) {
                        showAlertDialog("ta还没发布项目哦", "确定");
                    } else {
                        // Only the project id and owner id are copied into a fresh article for the
                        // project screen.
                        AppsArticle projectDetail = new AppsArticle();
                        projectDetail.setProjectId(article.getProjectId());
                        projectDetail.setMemberId(article.getMemberId());
                        Intent i = new Intent(getActivity(), CMProjectDetailNewActivity.class);
                        i.putExtra("detail", projectDetail);
                        startActivity(i);
                    }
                }
            }
        } else if (view == tieLayout) {
            if (LoginSession.requireLogin(getActivity())) {
                if (article != null) {
                    // The post and event lists are opened for the viewed member through isSomeOne
                    // and someOneMemberId.
                    Intent i = new Intent(getActivity(), CMTieMineActivity.class);
                    i.putExtra("isSomeOne", true);
                    i.putExtra("someOneMemberId", article.getMemberId());
                    startActivity(i);
                }
            }
        } else if (view == activityLayout) {
            if (LoginSession.requireLogin(getActivity())) {
                if (article != null) {
                    Intent i = new Intent(getActivity(), CMActivityMineListActivity.class);
                    i.putExtra("isSomeOne", true);
                    i.putExtra("someOneMemberId", article.getMemberId());
                    startActivity(i);
                }
            }
        } else if (view == outputButton) {
            // Opens chat with the fixed member id "41", named from a string resource, with an
            // introduction text built from the target's company, job and name.
            if (LoginSession.requireLogin(getActivity())) {
                if (article != null) {
                    if (ArticleManager.getInstance(getActivity()).checkInfoOrPrompt("对不起，请先完善您的孵化器信息")) {
                        String company = article.getCompany();
                        // The job falls back from geteJobStr to getJob, the same order bindDetail
                        // uses.
                        String job = article.geteJobStr();
                        if (AppUtils.isNullOrEmpty(job)) {
                            job = article.getJob();
                        }
                        String userName = article.getMemberName();

                        AppsArticle detailForChat = new AppsArticle();
                        detailForChat.setMemberName(AppUtils.getString2(getActivity(), R.string.apps_session_user_online_chat_service));
                        detailForChat.setMemberId("41");

                        Intent intent = new Intent(getActivity(), CMChatActivity.class);
                        intent.putExtra("detail", detailForChat);
                        String defaultText = "本孵化器有创新的项目期望与" + company + "的" + job + ":" + userName + "深度交流洽谈，期望引荐";
                        intent.putExtra("defaultText", defaultText);
                        startActivity(intent);
                    }
                }
            }
        } else if (view == bpButton) {
            // Plan submission needs login, a bound article and a complete own profile before the
            // cached own record is examined.
            if (LoginSession.requireLogin(getActivity())) {
                if (article != null) {
                    if (ArticleManager.getInstance(getActivity()).checkInfoOrPrompt("对不起，该投资人只接受资料完善的用户提交计划书")) {
                        String bpText = bpButton.getText().toString();
                        // Whether a plan was already sent is read from the button label, so this
                        // text must stay equal to the one bindDetail sets.
                        boolean submitted = AppUtils.isEqualTrimmed(bpText, "已提交计划书");
                        if (submitted) {
                            showToastMessage("您已提交过计划书了哦^_^");
                        } else {
                            String count = "";
                            String projectStatus = "";
                            String bpStatus = "0";

                            CustomDialogBuilder b = null;

                            AppsArticle myDetail = null;
                            // With no cached own record the count stays empty and parses to 0, so
                            // the create-project dialog is shown.
                            myDetail = ArticleManager.getInstance(getActivity()).getArticle(LoginSession.getCurrentMemberId(getActivity()));
                            if (myDetail != null) {
                                count = myDetail.getProjectCount();
                                projectStatus = myDetail.getProjectStatus();
                                bpStatus = myDetail.getBpStatus();
                            }

                            // Checks run in order: no project, then project status "4" or "5" with
                            // its plan status, else a project-under-review toast.
                            if (AppUtils.toInteger(count, 0) <= 0) {
                                b = new CustomDialogBuilder(getActivity());
                                b.setDefaultTitle();
                                b.setMessage("你还没创建项目哦");
                                b.setCancelButton("取消", new FragmentCancelDialogListener(this));
                                b.setConfirmButton("现在去创建", new FragmentEditDialogListener(this));
                                b.create().show();
                            } else if (AppUtils.isEqualTrimmed(projectStatus, "4") || AppUtils.isEqualTrimmed(projectStatus, "5")) {

                                // Plan status "1", "3" and "0" each give a toast; only "2" or "4"
                                // opens the confirm dialog, and any other value does nothing.
                                if (AppUtils.isEqualTrimmed(bpStatus, "1")) {
                                    showToastMessage("你的商业计划书还在审核中，请耐心等待一下下^_^");
                                } else if (AppUtils.isEqualTrimmed(bpStatus, "3")) {
                                    showToastMessage("你的商业计划书审核未通过哦^_^");
                                } else if (AppUtils.isEqualTrimmed(bpStatus, "0")) {
                                    showToastMessage("你还没创建商业计划书\n请登录电脑端www.bp-portal.example编辑吧");
                                } else if (AppUtils.isEqualTrimmed(bpStatus, "2") || AppUtils.isEqualTrimmed(bpStatus, "4")) {
                                    // Confirming goes to a listener that holds this fragment; the
                                    // request itself is built by submitShare.
                                    b = new CustomDialogBuilder(getActivity());
                                    b.setDefaultTitle();
                                    b.setMessage("是否提交您的项目BP给投资人？");
                                    b.setCancelButton("取消", new FragmentNoticeDialogListener(this));
                                    b.setConfirmButton("确定", new FragmentRetryDialogListener(this));
                                    b.create().show();
                                }

                            } else {
                                // 审核中
                                showToastMessage("你的项目还在审核中，感谢您的等待");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Assigned in onCreateView and compared by identity in onClick; bindDetail sets their
     * visibility.
     */
    private Button outputButton;
    private Button shareButton;

    /**
     * Runs on every resume, so a bound article is bound again from params each time the fragment
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        // With no article yet the spinner shows and a fetch of the current memberArticle starts
        // (which 0 leaves its id unchanged).
        if (article == null) {
            noDataView.showLoading();

            loadNeighbor(true, 0);
        } else {
            // 绑定资源
            bindDetail(article, params, null, null);

            // After binding, the empty view is hidden; the pager hint is shown only when the pager
            // exists.
            noDataView.hide();

            if (hasPageView) {
                leftRightPageView.showTipsIfNeeded(Constants.creatorDetailPage);
            }
        }

    }

    /**
     * Runs only when a bitmap is held and not yet recycled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (bitmap != null && !bitmap.isRecycled()) {
            // The background is cleared before recycle so the layout no longer draws a bitmap
            // whose pixels are freed.
            topBgLayout.setBackgroundDrawable(null);
            bitmap.recycle();
            bitmap = null;
        }

    }

    /**
     * Holds the id to fetch; loadNeighbor replaces that id with the previous or next one before
     * each paged request.
     */
    public AppsArticle memberArticle;

    /**
     * The record currently shown, set by bindDetail and read by all click handlers and by
     * submitShare and toggleCollect.
     */
    public AppsArticle article;

    /**
     * Source of question and answer lists when onResume calls bindDetail with null lists.
     */
    public Map params;

    /**
     * When paging is on, copies its own entries into each fetch's request parameters.
     */
    public AppsMapArticle mapArticle;

    /** 绑定对方的详情 */
    public final void bindDetail(AppsArticle detail, Map map, List questionList, List answerList) {
        // Binds one member record to every section. A null detail returns with nothing changed;
        // otherwise the record becomes article and all sections are rebuilt. When either list
        // argument is null, map must be non-null and carry questionList or memberAnswerList.
        if (detail == null) {
            return;
        }

        // Content and the action bar turn visible on the first successful bind and stay visible
        // afterwards.
        scrollView.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);

        this.article = detail;

        String memberId = detail.getMemberId();
        String memberType = detail.getMemberType();
        String memberName = detail.getMemberName();
        String city = detail.getCity();
        String memberImg = detail.getMemberImg();
        // The friend flag is compared with 1 below; the sex value 1 picks the first icon and any
        // other value the second.
        int friend = AppUtils.toInteger(detail.getFriend());
        int sexResId = AppUtils.toInteger(detail.getSex()).intValue() == 1 ? R.drawable.sex_cyxx_00 : R.drawable.sex_cyxx_002;
        String company = detail.getCompany();
        String job = detail.geteJobStr();
        if (AppUtils.isNullOrEmpty(job)) {
            job = detail.getJob();
        }
        String phone = detail.getPhone();
        String schoolName = detail.getSchoolName();
        String ptype = detail.getPtype();
        // From here fields are read through article, which already holds the same object as
        // detail.
        String projectName = article.getProjectName();
        int dynamicCount = AppUtils.toInteger(article.getDynamicCount(), 0);
        int tieCount = AppUtils.toInteger(article.getTieCount(), 0);
        int activityCount = AppUtils.toInteger(article.getActivityCount(), 0);
        String content = article.getContent();
        String cases = article.getCases();
        String financingStr = article.getFinancingStr();
        String investLimit = article.getsInvestLimitStr();
        String investCount = article.getyInvestCountStr();
        String fieldStr = article.getFieldStr();
        String isBp = article.getIsBp();
        String status = article.getStatus();

        // A positive collected value gives the followed label; the friend check below can still
        // replace it.
        if (AppUtils.toInteger(article.getIsCollected()) > 0) {
            collectTextView.setText("已关注");
        } else {
            collectTextView.setText("加为好友");
        }

        // 公司·职位
        String companyText = "";
        // Builds the company and job line. Example: company "Acme" and job "CTO" gives "Acme·CTO";
        // only job "CTO" gives "CTO"; neither hides the line.
        if (!AppUtils.isNullOrEmpty(company)) {
            companyText = AppUtils.nullToEmpty(company);
        }
        if (!AppUtils.isNullOrEmpty(companyText) || !AppUtils.isNullOrEmpty(job)) {
            if (AppUtils.isNullOrEmpty(companyText)) {
                if (!AppUtils.isNullOrEmpty(job)) {
                    companyText = AppUtils.nullToEmpty(job);
                }
            } else if (!AppUtils.isNullOrEmpty(job)) {
                companyText = companyText + "·" + AppUtils.nullToEmpty(job);
            }
        }
        if (AppUtils.isNullOrEmpty(companyText)) {
            companyTextView.setVisibility(View.GONE);
        } else {
            companyTextView.setVisibility(View.VISIBLE);
        }

        // 好友才显示手机号
        if (friend == 1) {
            // Only friends see the phone number, and for them the follow label is replaced even if
            // it was set to followed above.
            phoneTextView.setText("手机：" + AppUtils.nullToEmpty(phone));
            collectTextView.setText("已为好友");
        } else {
            phoneTextView.setText("手机：仅好友可见");
        }

        memberNameTextView.setText(memberName);
        companyTextView.setText(companyText);
        cityTextView.setText(city);
        sexImageView.setBackgroundResource(sexResId);
        // The avatar loads by image and member id; its load callback goes to a listener that holds
        // this fragment.
        photoImageView.loadImage(memberImg, memberId, new ImageLoadedListener(this));

        // An empty content hides both the title and body and clears the old text so no stale
        // description remains.
        if (AppUtils.isNullOrEmpty(content)) {
            descTitleLayout.setVisibility(View.GONE);
            descTextView.setVisibility(View.GONE);
            descTextView.setText("");
        } else {
            descTitleLayout.setVisibility(View.VISIBLE);
            descTextView.setVisibility(View.VISIBLE);
            descTextView.setText(AppUtils.nullToEmpty(content));
        }

        // 标签
        List tagList = new ArrayList();
        if (!AppUtils.isNullOrEmpty(fieldStr)) {
            // The field string is split on commas, one tag each. Example: "AI,Health" gives two
            // tags; an empty string gives an empty list.
            String[] fields = fieldStr.split("[,]");
            if (fields != null) {
                for (int index = 0; index < fields.length; index++) {
                    String field = fields[index];
                    AppsArticle tag = new AppsArticle();
                    tag.setContent(field);
                    tagList.add(tag);
                }
            }
        }
        lingyuTagView.setArticles(tagList);

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // 案例
        casesContainerLayout.removeAllViews();
        // Case rows are drawn afresh: any case item, blank or not, sets noCases to false and shows
        // the section.
        boolean noCases = true;
        if (!AppUtils.isNullOrEmpty(cases)) {
            // Entries are separated by "##~##" and each has a name and a code split by "~~#~~".
            // Example: "Alpha~~#~~c1##~##Beta" gives "Alpha:" plus converted c1, and "Beta:".
            String[] caseItems = cases.split("##~##");
            if (caseItems != null) {
                noCases = true;
                int index = 0;
                while (index < caseItems.length) {
                    String[] parts = caseItems[index].split("~~#~~");
                    if (parts != null) {
                        String caseName = "";
                        String caseValue = "";
                        if (parts.length > 0) {
                            caseName = parts[0];
                        }
                        if (parts.length > 1) {
                            // The second part is a code turned into display text by CodeConverter;
                            // a missing second part leaves the value empty.
                            caseValue = CodeConverter.roundFromCode(parts[1]);
                        }
                        String caseText = caseName + ":" + caseValue;

                        View caseView = inflater.inflate(R.layout.view_for_cases, null);
                        TextView contentTextView = ViewUtils.getInstance().findTextView(caseView, R.id.contentTextView);
                        LinearLayout lineLayout = ViewUtils.getInstance().findLinearLayout(caseView, R.id.lineLayout);
                        contentTextView.setText(caseText);

                        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) lineLayout.getLayoutParams();
                        // 最后一条分割线不留边距
                        if (index == caseItems.length - 1) {
                            // The last row's divider has no side margins so it reaches the edges;
                            // earlier dividers are inset 20dp each side.
                            lineParams.leftMargin = DensityUtils.dipToPx(getActivity(), 0.0f);
                            lineParams.rightMargin = DensityUtils.dipToPx(getActivity(), 0.0f);
                        } else {
                            lineParams.leftMargin = DensityUtils.dipToPx(getActivity(), 20.0f);
                            lineParams.rightMargin = DensityUtils.dipToPx(getActivity(), 20.0f);
                        }
                        casesContainerLayout.addView(caseView, itemParams);
                        // The divider params are edited in place and set again after the row is
                        // added so the margin change takes effect.
                        lineLayout.setLayoutParams(lineParams);
                    }
                    index++;
                    noCases = false;
                }
            }
        }
        // Both branches hide the no-cases tip; only the title and container depend on whether any
        // case was drawn.
        if (noCases) {
            noCasesTipTextView.setVisibility(View.GONE);
            casesTitleLayout.setVisibility(View.GONE);
            casesContainerLayout.setVisibility(View.GONE);
        } else {
            noCasesTipTextView.setVisibility(View.GONE);
            casesTitleLayout.setVisibility(View.VISIBLE);
            casesContainerLayout.setVisibility(View.VISIBLE);
        }

        // 问答
        if (questionList == null) {
            // With null lists both are read from map, so onResume relies on params holding these
            // two keys.
            questionList = (List) map.get("questionList");
        }
        if (answerList == null) {
            answerList = (List) map.get("memberAnswerList");
        }

        // Keeps only questions whose id matches an answer's tip id after trimming; each match
        // copies the answer onto the question object.
        List answeredList = new ArrayList();
        questionContainerLayout.removeAllViews();
        for (int index = 0; index < questionList.size(); index++) {
            AppsArticle question = (AppsArticle) questionList.get(index);
            String questionId = question.getId();
            for (int answerIndex = 0; answerIndex < answerList.size(); answerIndex++) {
                AppsArticle answer = (AppsArticle) answerList.get(answerIndex);
                if (AppUtils.isEqualTrimmed(questionId, answer.getSysTipsId())) {
                    question.setAnswer(answer.getAnswer());
                    answeredList.add(question);
                }
            }
        }

        // Rows are built in the order of the question list, with the same last-row divider rule as
        // the cases.
        for (int index = 0; index < answeredList.size(); index++) {
            AppsArticle question = (AppsArticle) answeredList.get(index);
            View questionView = inflater.inflate(R.layout.view_for_question, null);
            TextView titleTextView = ViewUtils.getInstance().findTextView(questionView, R.id.contentTextView1);
            TextView answerTextView = ViewUtils.getInstance().findTextView(questionView, R.id.contentTextView2);
            LinearLayout lineLayout = ViewUtils.getInstance().findLinearLayout(questionView, R.id.lineLayout);
            titleTextView.setText(question.getsTitle());
            answerTextView.setText(question.getAnswer());

            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) lineLayout.getLayoutParams();
            if (index == answeredList.size() - 1) {
                lineParams.leftMargin = DensityUtils.dipToPx(getActivity(), 0.0f);
                lineParams.rightMargin = DensityUtils.dipToPx(getActivity(), 0.0f);
            } else {
                lineParams.leftMargin = DensityUtils.dipToPx(getActivity(), 20.0f);
                lineParams.rightMargin = DensityUtils.dipToPx(getActivity(), 20.0f);
            }
            questionContainerLayout.addView(questionView, itemParams);
            lineLayout.setLayoutParams(lineParams);
        }

        // With no answered question the whole question section is hidden.
        if (answeredList.size() == 0) {
            questionTitleLayout.setVisibility(View.GONE);
            questionContainerLayout.setVisibility(View.GONE);
        } else {
            questionTitleLayout.setVisibility(View.VISIBLE);
            questionContainerLayout.setVisibility(View.VISIBLE);
        }

        // 动态、项目、帖子、活动数量
        dynamicCountTextView.setText((dynamicCount <= 0 ? 0 : dynamicCount) + "条");
        // Counts below zero show as 0, though such rows are hidden further down anyway.
        tieCountTextView.setText((tieCount <= 0 ? 0 : tieCount) + "张");
        activityCountTextView.setText((activityCount <= 0 ? 0 : activityCount) + "个");

        // The project count is 1 or 0, based only on whether a project name exists.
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

        // School, investment count and other fields clear their text when empty so no value from a
        // previous bind stays.
        if (!AppUtils.isNullOrEmpty(schoolName)) {
            schoolTextView.setText("毕业于：" + AppUtils.nullToEmpty(schoolName));
        } else {
            schoolTextView.setText("");
        }

        progressTextView.setText(financingStr);

        if (!AppUtils.isNullOrEmpty(investCount)) {
            planTextView.setText("投资" + investCount + "项目");
        } else {
            planTextView.setText("");
        }

        limitFundTextView.setText(investLimit);

        // The status line shows the ptype code after conversion by CodeConverter.
        statusTextView.setText("状态：" + CodeConverter.businessStatusToText(ptype));

        // 双方都是投资人时不显示聊天和关注
        String myType = LoginSession.getCurrentMemberType(getActivity());
        // When both the viewed member and the current user have type "1", chat and follow are
        // hidden; otherwise both show.
        if (AppUtils.isEqualTrimmed(memberType, "1") && AppUtils.isEqualTrimmed(myType, "1")) {
            chatLayout.setVisibility(View.GONE);
            collectLayout.setVisibility(View.GONE);
        } else {
            chatLayout.setVisibility(View.VISIBLE);
            collectLayout.setVisibility(View.VISIBLE);
        }

        // Status "2" shows the action buttons and hides the status bar; any other status does the
        // reverse.
        if (AppUtils.isEqualTrimmed(status, "2")) {
            shareButton.setVisibility(View.VISIBLE);
            bpButton.setVisibility(View.VISIBLE);
            outputButton.setVisibility(View.VISIBLE);
            bottomStatusLayout.setVisibility(View.GONE);

            // Share gets a 30dp left margin when another button sits beside it and 0dp when it is
            // alone.
            LinearLayout.LayoutParams shareParams = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
            shareParams.leftMargin = DensityUtils.dipToPx(getActivity(), 30.0f);
            // Type "2" keeps only the plan button, type "5" keeps only the output button, and
            // other types keep just share.
            if (!AppUtils.isEqualTrimmed(myType, "2")) {
                if (AppUtils.isEqualTrimmed(myType, "5")) {
                    bpButton.setVisibility(View.GONE);
                    outputButton.setVisibility(View.VISIBLE);
                } else {
                    bpButton.setVisibility(View.GONE);
                    outputButton.setVisibility(View.GONE);
                    shareParams.leftMargin = DensityUtils.dipToPx(getActivity(), 0.0f);
                }
            } else {
                bpButton.setVisibility(View.VISIBLE);
                outputButton.setVisibility(View.GONE);
            }
            shareButton.setLayoutParams(shareParams);

            // The label set here is what onClick compares to decide whether a plan was already
            // sent.
            if (AppUtils.toInteger(isBp, 0).intValue() > 0) {
                bpButton.setText("已提交计划书");
            } else {
                bpButton.setText("提交计划书");
            }
        } else {
            shareButton.setVisibility(View.GONE);
            bpButton.setVisibility(View.GONE);
            outputButton.setVisibility(View.GONE);
            bottomStatusLayout.setVisibility(View.VISIBLE);
        }
    }

    /** 加载上一个或者下一个 */
    public final void loadNeighbor(boolean force, int which) {
        // Fetches a member profile. With no memberArticle, or while requester is busy, it returns
        // at once; which 1 moves to the previous id, 2 to the next, anything else keeps the
        // current id.
        if (memberArticle == null) {
            return;
        }

        // 请求已经在进行中，就不进行下一个的处理
        if (requester.isBusy()) {
            return;
        }

        // Moving needs a bound article for its previous or next id; without one the current id is
        // fetched again.
        if (which == 1) {
            if (memberArticle != null && article != null) {
                memberArticle.setMemberId(article.getPrevious());
            }
        } else if (which == 2) {
            if (memberArticle != null && article != null) {
                memberArticle.setMemberId(article.getNext());
            }
        }

        String memberId = memberArticle.getMemberId();

        String requestUrlWithoutId = "v36/visitor/cms/member/get.htm";
        Map map = new HashMap();

        // id is the profile to load and memberId the current user, which the server uses alongside
        // it.
        map.put("id", memberId);

        // 当前用户的id
        map.put("memberId", LoginSession.getCurrentMemberId(getActivity()));

        if (!AppUtils.isNullOrEmpty(tieSourceFlag)) {
            map.put("isFromTie", tieSourceFlag);
            map.put("columnName", columnName);
        }

        // Paging parameters are added only when the pager is on and mapArticle is set.
        if (hasPageView && mapArticle != null) {
            mapArticle.copyToParams(map);
        }

        // 先读取本地缓存
        if (article == null) {

            // The cache key is the full URL with parameters, so any change in params means a
            // different cache entry.
            String url = requester.buildUrl(requestUrlWithoutId, map);
            AppsCacheManager.getInstance();
            // Cached JSON is used only before the first bind, so it fills the screen while the
            // network request runs.
            String value = AppsCacheManager.getCachedJson(getActivity(), url, "");
            if (!AppUtils.isNullOrEmpty(value)) {
                loadMemberFromCache(url, value, false);
            }
        }

        // The network request is always posted, cache or not; force is passed on to its listener.
        requester.postForm(new ArticleRequestListener(this, force), requestUrlWithoutId, map, requestUrlWithoutId);
    }

    /**
     * 解析对方的详情
     * 
     * @param url
     * @param newResponseText
     * @param isRefresh
     */
    public final void loadMemberFromCache(String url, String newResponseText, boolean isRefresh) {
        // Parses the response text off the main thread and hands the result, with url and
        // isRefresh, to a callback holding this fragment.
        AsyncTaskRunner.runAsync(new InvestorFragmentPageListParseTask(this, newResponseText), new ArticleLoadResultCallback(this, isRefresh, url, newResponseText));
    }

    /** 提交分享 */
    public final void submitShare() {
        // Sends the current user's project card to the bound member with status "9" and itype "1";
        // article must be set beforehand.
        Map params = new HashMap();

        // With no cached own record only memberId, status, itype and memberType are sent.
        AppsArticle userArticle = ArticleManager.getInstance(getActivity()).getArticle(LoginSession.getCurrentMemberId(getActivity()));
        params.put("memberId", article.getMemberId());
        params.put("status", "9");
        params.put("itype", "1");

        if (userArticle != null) {
            params.put("itypeId", userArticle.getProjectId());

            String memberType = LoginSession.getCurrentMemberType(getActivity());

            params.put("memberName", userArticle.getMemberName());

            // Users of type "5" send their company in place of their name, overwriting the entry
            // put just above.
            if (AppUtils.isEqualTrimmed(memberType, "5")) {
                params.put("memberName", userArticle.getCompany());
            }

            params.put("shareImg", userArticle.getCoverImg());

            params.put("sharePmJob", userArticle.getPmJob());
            params.put("sharePmJobStr", userArticle.getPmJobStr());
            params.put("shareMemberArea", userArticle.getMemberArea());
            params.put("sharePhone", userArticle.getPhone());
            params.put("shareProjectName", userArticle.getProjectName());
            params.put("shareProjectId", userArticle.getProjectId());
            params.put("shareAddress", userArticle.getAddress());

        }

        params.put("memberType", LoginSession.getCurrentMemberType(getActivity()));

        // A loading dialog opens before posting, so the listener holding this fragment is expected
        // to close it.
        showLoading(getActivity(), "提交中...");

        String requestUrlWithoutId = "visitor/member/interation/create.htm";
        requester.postForm(new PlanSubmitHttpListener(this), requestUrlWithoutId, params, requestUrlWithoutId);
    }

    /** 关注或取消关注 */
    public final void toggleCollect() {
        // Follows or unfollows the bound member with itype "3" and status "1"; article must be set
        // beforehand.
        String requestUrlWithoutId = "";

        boolean isCollected = false;
        Map params = new HashMap();

        String collectId = article.getIsCollected();
        // A positive collected value is sent back as interationId for the delete, so the field
        // holds the follow record id when followed.
        if (AppUtils.toInteger(collectId) > 0) {
            isCollected = true;

            requestUrlWithoutId = "visitor/member/interation/delete.htm";
            params.put("itypeId", article.getMemberId());
            params.put("interationId", collectId);

        } else {
            isCollected = false;
            // Not followed means a create call with the member as itypeId and no interationId.
            requestUrlWithoutId = "visitor/member/interation/create.htm";
            params.put("itypeId", article.getMemberId());
        }

        params.put("memberId", LoginSession.getCurrentMemberId(getActivity()));

        params.put("itype", "3");
        params.put("status", "1");

        showLoading(getActivity(), "请稍候...");

        // The listener gets the state before the request, so it knows which way the follow
        // changed.
        requester.postForm(new InvestorFragmentFollowListener(this, isCollected), requestUrlWithoutId, params, requestUrlWithoutId);
    }

}
