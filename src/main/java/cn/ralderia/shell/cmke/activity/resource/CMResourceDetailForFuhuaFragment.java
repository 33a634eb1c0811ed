/*
 * Shows one member's profile page with photo, contact line, tags, representative cases, activity
 * counts and apply and share buttons, and handles the actions taken from it. onResume either calls
 * loadMember, or re-renders the record already held in detail through showArticle. loadMember
 * builds the request from navArticle, the optional fromTie and columnName fields, and mapArticle.
 * When nothing is shown yet it first renders cached JSON through showDialog, then posts the live
 * request. Most click branches read the shared detail field and check it for null first, while
 * toggleCollect and shareMember post interaction requests on the same apiRequest.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.Activity;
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

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.activity.chat.CMChatActivity;
import cn.ralderia.shell.cmke.activity.chat.CMFriendListActivity;
import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.activity.session.CMActivityMineListActivity;
import cn.ralderia.shell.cmke.activity.tie.CMTieMineActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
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
 * 孵化器资料详情页面
 */
public class CMResourceDetailForFuhuaFragment extends CMRootFragment implements View.OnClickListener, HttpRequestListener {

    /**
     * Looked up and given a page listener only when useMapArticle is true at view creation, so it
     * stays null otherwise and onResume touches it under the same flag.
     */
    AppsLeftRightPageView leftRightPageView;
    /**
     * Carries the member id that loadMember sends as "id". Paging overwrites that id with the
     * previous or next id, so the change persists into later reloads; while this is null
     * loadMember does nothing.
     */
    public AppsArticle navArticle;
    /**
     * The record currently on screen. Null means nothing has been rendered yet: onResume then
     * loads instead of re-rendering, and loadMember tries the cache first.
     */
    public AppsArticle detail;
    public Map extras;
    /**
     * When useMapArticle is set, it adds its own entries to the member request through
     * copyToParams, after the base keys have been put.
     */
    public AppsMapArticle mapArticle;
    AppsNoDataView noDataView;
    ScrollView scrollView;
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
    private TextView shortestFreeTimeFundTextView;
    private LinearLayout descTitleLayout;
    LinearLayout bottomLayout;
    private TextView descTextView;
    private TextView deviceTextView;
    private CMTagView lingyuTagView;
    private CMTagView serviceTagView;
    private RelativeLayout pictureLayout;
    private TextView pictureCountTextView;
    private RelativeLayout casesTitleLayout;
    private LinearLayout casesContainerLayout;
    private TextView noCasesTipTextView;
    private RelativeLayout dynamicLayout;
    private RelativeLayout projectLayout;
    private RelativeLayout tieLayout;
    private RelativeLayout activityLayout;
    private Button shareButton;
    private TextView dynamicCountTextView;
    private TextView projectCountTextView;
    private TextView tieCountTextView;
    private TextView activityCountTextView;
    Button applyButton;
    private RelativeLayout bottomStatusLayout;
    /**
     * Single requester used for the member load, the share post and the follow toggle. loadMember
     * checks its busy state so a second page or reload request is dropped while one is in flight.
     */
    private HttpRequester apiRequest = null;
    private HttpRequester apiRequestSecond = null;
    private HttpRequester apiRequestThird = null;
    private BroadcastReceiver refreshReceiver = new FragmentDetailRefreshReceiver(this);
    // finishOnClose 为 true 时，点击私信直接关闭当前页面
    // skipIntegralCheck 为 true 时，私信前不检查积分
    public boolean finishOnClose = false, skipIntegralCheck = false, pendingFlag = false;
    /**
     * When fromTie is non-empty, loadMember sends it as "isFromTie" together with columnName; with
     * the empty default neither key is sent.
     */
    public String fromTie = "", columnName = "";
    /**
     * Must be set before onCreateView runs, since it decides there whether the paging view is
     * wired. It also makes loadMember add the mapArticle params and onResume show paging tips.
     */
    public boolean useMapArticle = false;

    /**
     * Renders every section from one record and keeps it in detail; a null argument leaves the
     * screen unchanged. Each call resets visibility, texts and the cases list from scratch, so
     * re-rendering on resume or after paging leaves nothing stale behind.
     */
    public final void showArticle(AppsArticle article) {
        if (article == null) {
            return;
        }
        // Reveals the content and bottom bar that onCreateView hid while the first load was
        // pending.
        scrollView.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        // Stored before anything is read so that click handlers, toggleCollect and shareMember act
        // on the same record that is displayed.
        detail = article;
        String minType = LoginSession.getCurrentMemberType(getActivity());
        String memberId = detail.getMemberId();
        String type = detail.getMemberType();
        String memberName = detail.getMemberName();
        String city = detail.getCity();
        String memberImg = detail.getMemberImg();
        // 好友支持 0 - 非好友， 1 - 是好友
        int friend = AppUtils.toInteger(detail.getFriend());
        // A sex value of 1 picks the first drawable; any other value picks the second.
        int sex = AppUtils.toInteger(detail.getSex());

        int sexDrawable = (sex == 1) ? (R.drawable.sex_cyxx_00) : (R.drawable.sex_cyxx_002);

        String company = detail.getCompany();
        // Prefers the text from geteJobStr and falls back to getJob only when that is empty.
        String job = detail.geteJobStr();
        if (AppUtils.isNullOrEmpty(job)) {
            job = detail.getJob();
        }
        String phone = detail.getPhone();

        String status = detail.getPtype();
        String projectName = this.detail.getProjectName();
        int dynamicCount = AppUtils.toInteger(this.detail.getDynamicCount(), 0);
        int tieCount = AppUtils.toInteger(this.detail.getTieCount(), 0);
        int activityCount = AppUtils.toInteger(this.detail.getActivityCount(), 0);

        String content = this.detail.getContent();
        String cases = this.detail.getCases();
        String fieldStr = this.detail.getFieldStr();
        String address = this.detail.getAddress();

        String rimStr = this.detail.getRimStr();
        // The value from getIsEnter decides below whether the apply button reads as already
        // applied.
        String level = this.detail.getIsEnter();
        String lv = this.detail.getLv();

        String deviceStr = this.detail.getFacilityStr();

        String serviceStr = this.detail.getServiceProjectStr();
        String applyStatus = this.detail.getStatus();// 申请状态

        // The title holds comma-separated picture entries, and the same string goes as "urls" to
        // the photo browser on tap. Empty pieces are not counted: "a.jpg,,b.jpg" splits into three
        // pieces and counts 2. An empty title splits to one empty piece, counts 0 and hides the
        // picture row.
        String title = AppUtils.nullToEmpty(article.getTitle());
        String[] photoArray = title.split("[,]");
        int totalCount = 0;
        for (int i = 0; i < photoArray.length; i++) {
            String item = photoArray[i];
            if (AppUtils.isNullOrEmpty(item)) {
                continue;
            }
            totalCount++;
        }

        if (totalCount > 0) {
            pictureLayout.setVisibility(View.VISIBLE);
        } else {
            pictureLayout.setVisibility(View.GONE);
        }
        // Shown as the count followed by the unit character, for example "2张".
        pictureCountTextView.setText(totalCount + "张");
        String isCollected = this.detail.getIsCollected();
        // A positive isCollected is an existing follow interaction id; toggleCollect reuses the
        // same value as the id to delete.
        if (AppUtils.toInteger(isCollected) > 0) {
            collectTextView.setText("已关注");
        } else {
            collectTextView.setText("加为好友");
        }
        company = AppUtils.nullToEmpty(company);
        if (AppUtils.isNullOrEmpty(rimStr)) {
            aroundTextView.setVisibility(View.GONE);
        } else {
            aroundTextView.setVisibility(View.VISIBLE);
        }
        // Runs after the follow label is set, so for a friend it overrides either follow text. The
        // phone number is only shown when friend is 1.
        if (friend == 1) {
            phoneTextView.setText("手机：" + AppUtils.nullToEmpty(phone));
            collectTextView.setText("已为好友");
        } else {
            phoneTextView.setText("手机：仅好友可见");
        }
        memberNameTextView.setText(memberName);
        locationTextView.setText(city + address);
        companyTextView.setText(company);
        jobTextView.setText(job);
        // The text is filled even when the row was hidden above for an empty rimStr.
        aroundTextView.setText("靠近：" + rimStr);
        sexImageView.setBackgroundResource(sexDrawable);
        photoImageView.loadImage(memberImg, R.drawable.project_default_photo2, 0, 0.5f, memberId);
        lvTextView.setText("LV" + lv);
        if (AppUtils.isNullOrEmpty(content)) {
            descTitleLayout.setVisibility(View.GONE);
            descTextView.setVisibility(View.GONE);
            descTextView.setText("");
        } else {
            descTitleLayout.setVisibility(View.VISIBLE);
            descTextView.setVisibility(View.VISIBLE);
            content = AppUtils.nullToEmpty(content);
            descTextView.setText(content);
        }

        // Commas become spaces for display, so "A,B" shows as "A B"; an empty or null value shows
        // the fixed no-facilities text instead.
        deviceStr = AppUtils.nullToEmpty(deviceStr).replaceAll("[,]", " ");
        if (AppUtils.isNullOrEmpty(deviceStr)) {
            deviceStr = "暂无配套设施";
        }
        deviceTextView.setText(deviceStr);

        // Each comma piece becomes one tag whose content is the piece. Java's split keeps inner
        // empty pieces and drops trailing ones: "A,,B" gives three tags, "A,B," gives two.
        List<AppsArticle> fieldArray = new ArrayList<AppsArticle>();
        if (!AppUtils.isNullOrEmpty(fieldStr)) {
            String[] items = fieldStr.split("[,]");
            if (items != null) {
                for (int i = 0; i < items.length; i++) {
                    String str = items[i];
                    AppsArticle ae = new AppsArticle();
                    ae.setContent(str);
                    fieldArray.add(ae);
                }
            }
        }
        // An empty list is still passed when fieldStr is empty, which clears tags left from a
        // previously shown record.
        lingyuTagView.setArticles(fieldArray);

        List<AppsArticle> serviceArray = new ArrayList<AppsArticle>();
        if (!AppUtils.isNullOrEmpty(serviceStr)) {
            String[] items = serviceStr.split("[,]");
            if (items != null) {
                for (int i = 0; i < items.length; i++) {
                    String str = items[i];
                    AppsArticle ae = new AppsArticle();
                    ae.setContent(str);
                    serviceArray.add(ae);
                }
            }
        }
        serviceTagView.setArticles(serviceArray);
        boolean needTip = true;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // 开始加载代表案例

        casesContainerLayout.removeAllViews();
        // 每条案例为 名称~~#~~轮次，多条之间以 ##~## 分隔
        if (!AppUtils.isNullOrEmpty(cases)) {
            // "A~~#~~r1##~##B" yields the rows "A:" plus the converted round code "r1", and "B:"
            // with an empty round, because a piece with no second part keeps roundStr empty.
            String[] roundArray = cases.split("##~##");
            if (roundArray != null) {
                for (int i = 0; i < roundArray.length; i++) {
                    String item = roundArray[i];
                    String[] itemArray = item.split("~~#~~");
                    if (itemArray != null) {
                        String companyNameStr = "";
                        String roundStr = "";
                        if (itemArray.length > 0) {
                            companyNameStr = itemArray[0];
                        }
                        if (itemArray.length > 1) {
                            roundStr = itemArray[1];
                            roundStr = CodeConverter.roundFromCode(roundStr);
                        }
                        // The row text is always the company name, a colon, then the converted
                        // round.
                        String itemStr = companyNameStr + ":" + roundStr;
                        View itemView = inflater.inflate(R.layout.view_for_cases, null);
                        TextView itemTextView = ViewUtils.getInstance().findTextView(itemView, R.id.contentTextView);
                        LinearLayout lineLayout = ViewUtils.getInstance()
                                .findLinearLayout(itemView, R.id.lineLayout);
                        itemTextView.setText(itemStr);
                        // 嵌套中 容器 View 的 LayoutParams 决定 添加进来的View 的 widget和 height 所以这里自己模拟下
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        LinearLayout.LayoutParams lineLayoutParams = (LinearLayout.LayoutParams) lineLayout.getLayoutParams();
                        // The divider line of the last row spans the full width; every earlier
                        // row's divider is inset by 20dp on both sides.
                        if (i == roundArray.length - 1) {
                            lineLayoutParams.leftMargin = DensityUtils.dipToPx(getActivity(), 0);
                            lineLayoutParams.rightMargin = DensityUtils.dipToPx(getActivity(), 0);
                        } else {
                            lineLayoutParams.leftMargin = DensityUtils.dipToPx(getActivity(), 20);
                            lineLayoutParams.rightMargin = DensityUtils.dipToPx(getActivity(), 20);
                        }
                        // The row is added with full-width, wrap-height params because it was
                        // inflated without a parent. The divider params, changed in place above,
                        // are then re-applied.
                        casesContainerLayout.addView(itemView, layoutParams);
                        lineLayout.setLayoutParams(lineLayoutParams);
                    }
                    // Set once any piece has been processed, so the no-cases tip shows only when
                    // nothing was rendered.
                    needTip = false;
                }
            }
        }
        if (needTip) {
            noCasesTipTextView.setVisibility(View.VISIBLE);
        } else {
            noCasesTipTextView.setVisibility(View.GONE);
        }
        // Counts below zero are displayed as 0. The row visibility further down uses the unclamped
        // counts, hiding a row whenever its count is zero or negative.
        int dynamicCount2 = dynamicCount;
        if (dynamicCount2 <= 0) {
            dynamicCount2 = 0;
        }
        dynamicCountTextView.setText(new StringBuilder().append(dynamicCount2).append("条").toString());
        int tieCount2 = tieCount;
        if (tieCount2 <= 0) {
            tieCount2 = 0;
        }
        tieCountTextView.setText(new StringBuilder().append((tieCount2 <= 0) ? (0) : (tieCount2)).append("张").toString());
        int activityCount2 = activityCount;
        if (activityCount2 <= 0) {
            activityCount2 = 0;
        }
        activityCountTextView.setText(new StringBuilder().append((activityCount2 <= 0) ? (0) : (activityCount2)).append("个").toString());
        // There is no project count in the record: a non-empty project name shows "1项" and the
        // row, otherwise "0项" and the row is hidden.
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
        String conditionString = this.detail.getConditionStr();
        String capitalStr = this.detail.getCapitalStr();
        String freeTableStr = this.detail.getScreensNoStr();
        String freeFundsStr = this.detail.getFreeStr();
        // 投资条件
        conditionTextView.setText(conditionString);
        fundSupportTextView.setText(capitalStr);
        minTablesTextView.setText(freeTableStr);
        shortestFreeTimeFundTextView.setText(freeFundsStr);
        // The ptype code is turned into display text by CodeConverter before being prefixed.
        whoTextView.setText("状态：" + CodeConverter.businessStatusToText(status));

        if (AppUtils.isEqualTrimmed(type, "1")
                && AppUtils.isEqualTrimmed(minType, "1")) {// 双方类型都为 1 时不展示私信和关注
            chatLayout.setVisibility(View.GONE);
            collectLayout.setVisibility(View.GONE);
        } else {
            chatLayout.setVisibility(View.VISIBLE);
            collectLayout.setVisibility(View.VISIBLE);
        }
        // Only an application status of "2" shows the share and apply buttons; any other status
        // hides both and shows the bottom status layout instead.
        if (AppUtils.isEqualTrimmed(applyStatus, "2")) {
            shareButton.setVisibility(View.VISIBLE);
            applyButton.setVisibility(View.VISIBLE);
            bottomStatusLayout.setVisibility(View.GONE);
            // 仅类型为 2 的用户展示申请入驻按钮
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
            // With both buttons visible the share button gets a 30dp left margin; when the apply
            // button is hidden the margin drops to 0 so the share button sits alone.
            layoutParams.leftMargin = DensityUtils.dipToPx(getActivity(), 30);
            if (!AppUtils.isEqualTrimmed(minType, "2")) {
                applyButton.setVisibility(View.GONE);
                layoutParams.leftMargin = DensityUtils.dipToPx(getActivity(), 0);
            } else {
                applyButton.setVisibility(View.VISIBLE);
            }
            shareButton.setLayoutParams(layoutParams);
            // A positive getIsEnter value switches the label to the already-applied text, which
            // the apply click compares against to refuse a second application.
            int levelInt = AppUtils.toInteger(level, 0);
            if (levelInt > 0) {
                applyButton.setText("已申请入驻");
            } else {
                applyButton.setText("申请入驻");
            }
        } else {
            shareButton.setVisibility(View.GONE);
            applyButton.setVisibility(View.GONE);
            bottomStatusLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No dialog is built here. The JSON is parsed on a background task through AsyncTaskRunner,
     * and the callback receives current, url and data for displaying the result. loadMember passes
     * current as false for cached data.
     */
    public final void showDialog(String url, String data, boolean current) {
        // 执行异步请求，将耗时操作转移到后台，同时展示数据
        FuhuaPageListParseTask task = new FuhuaPageListParseTask(this, data);
        AsyncTaskRunner.runAsync(task, new FuhuaDetailLoadCallback(this, current, url, data));
    }

    /**
     * 加载成员详情
     *
     * @param page
     *            1 上一个，2 下一个，其它为当前
     */
    public final void loadMember(boolean currentId, int page) {
        // Nothing is requested without a navArticle.
        if (navArticle == null) {
            return;
        }
        // A request already in flight on apiRequest causes this call to be dropped rather than
        // queued.
        if (apiRequest.isBusy()) {
            return;
        }
        // Page 1 swaps in the shown record's previous id and page 2 its next id, both only when a
        // record is shown. Any other page reloads the current id, and so does paging before the
        // first record arrives.
        if (page == 1) {
            if (navArticle != null && detail != null) {
                navArticle.setMemberId(detail.getPrevious());
            }
        } else if (page == 2) {
            if (navArticle != null && detail != null) {
                navArticle.setMemberId(detail.getNext());
            }
        }
        String id = navArticle.getMemberId();
        // The base params are the target id and the viewer's own member id.
        Map params = new HashMap();
        params.put("id", id);
        params.put("memberId", LoginSession.getCurrentMemberId(getActivity()));
        if (!AppUtils.isNullOrEmpty(fromTie)) {
            params.put("isFromTie", fromTie);
            params.put("columnName", columnName);
        }
        if (useMapArticle && mapArticle != null) {
            mapArticle.copyToParams(params);
        }
        // The cache is tried only before anything is shown. Its key is the full URL built from the
        // same params, so a different page or viewer gets a different cache entry; a miss leaves
        // the loading view until the network reply.
        if (detail == null) {// 是否已经存在了
            String url = apiRequest.buildUrl("v36/visitor/cms/member/get.htm", params);
            String data = AppsCacheManager.getInstance().getCachedJson(getActivity(), url, "");
            if (!AppUtils.isNullOrEmpty(data)) {
                showDialog(url, data, false);// 先显示缓存数据
            }
        }

        // The relative path is passed both as the URL and as the last argument, the same pattern
        // the other posts in this file use.
        String url = "v36/visitor/cms/member/get.htm";
        // currentId is handed to the callback along with this fragment; the post runs
        // asynchronously and this method returns at once.
        apiRequest.postForm(new FuhuaDetailRequestCallback(this, currentId), url, params, url);// 异步执行
    }

    /**
     * Posts an interaction of itype 1 with status 11 targeting the shown member, so detail must be
     * set. The sharer's fields come from the viewer's own cached article; if that is missing only
     * memberId, status, itype and memberType are sent.
     */
    public final void shareMember() {
        Map params = new HashMap();
        AppsArticle article = ArticleManager.getInstance(getActivity()).getArticle(
                LoginSession.getCurrentMemberId(getActivity()));
        params.put("memberId", detail.getMemberId());
        params.put("status", "11");
        params.put("itype", "1");
        if (article != null) {
            params.put("itypeId", article.getProjectId());
            String memberType = LoginSession.getCurrentMemberType(getActivity());
            params.put("memberName", article.getMemberName());
            // For a viewer of type "5" the company name overwrites the member name put just
            // before.
            if (AppUtils.isEqualTrimmed(memberType, "5")) {
                params.put("memberName", article.getCompany());
            }
            params.put("shareImg", article.getCoverImg());
            params.put("sharePmJob", article.getPmJob());
            params.put("sharePmJobStr", article.getPmJobStr());
            params.put("shareMemberArea", article.getMemberArea());
            params.put("sharePhone", article.getPhone());
            params.put("shareProjectName", article.getProjectName());
            params.put("shareProjectId", article.getProjectId());
            params.put("shareAddress", article.getAddress());
        }
        params.put("memberType", LoginSession.getCurrentMemberType(getActivity()));
        // The loading indicator is shown before the post; the request callback receives this
        // fragment.
        showLoading(getActivity(), "提交中...");
        apiRequest.postForm(new FragmentArticleRequestCallback(this), "visitor/member/interation/create.htm", params,
                "visitor/member/interation/create.htm");
    }

    /**
     * Chooses delete or create from isCollected: for "57" it posts a delete with interationId 57,
     * and for "0" or an empty value it posts a create. Both send itype 3 and status 1, and the
     * deleted flag tells the callback which case ran.
     */
    public final void toggleCollect() {
        Map params = new HashMap();
        String eId = detail.getIsCollected();
        String url;
        final boolean deleted;
        if (AppUtils.toInteger(eId) > 0) {
            url = "visitor/member/interation/delete.htm";
            params.put("itypeId", detail.getMemberId());
            params.put("interationId", eId);
            deleted = true;
        } else {
            url = "visitor/member/interation/create.htm";
            params.put("itypeId", detail.getMemberId());
            deleted = false;
        }
        params.put("memberId", LoginSession.getCurrentMemberId(getActivity()));
        params.put("itype", "3");
        params.put("status", "1");
        showLoading(getActivity(), "请稍候...");
        apiRequest.postForm(new FuhuaFragmentFollowRequestCallback(this, deleted), url, params,
                url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, including a cancelled share picker.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Bundle b = null;
        switch (requestCode) {
            // 222 is the request code the share click uses for the picker. Index 0 opens the
            // friend list with the shown record as share data, index 1 shares through
            // ArticleManager, and other indexes do nothing.
            case 222:
                b = data.getExtras();
                int index = (Integer) b.get("index");
                if (index == 0) {
                    Intent intent = new Intent(getActivity(), CMFriendListActivity.class);
                    intent.putExtra("shareType", Constants.fourCode);
                    intent.putExtra("shareDataInfo", detail);
                    startActivity(intent);
                } else if (index == 1) {
                    ArticleManager.getInstance(getActivity()).shareMemberCompany(getActivity(), detail.getMemberId(), detail);
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // The tapped view is briefly disabled so a double tap does not start the same screen or
        // request twice.
        AppUtils.disableViewTemporarily(v);
        // Tapping the photo only does something for a logged-in viewer who is not the member
        // shown. A viewer for whom ArticleManager reports manager opens the chat directly; anyone
        // else gets no reaction.
        if (v == photoImageView) {
            // 点击头像直接跳转聊天
            if (detail != null) {
                if (LoginSession.requireLoginWithFlag(getActivity(), false)) {
                    if (AppUtils.isEqualTrimmed(detail.getMemberId(), LoginSession.getCurrentMemberId(getActivity()))) {
                        ToastHelper.showMessage(getActivity(), "亲不要过分自恋哦^_^");
                    } else if (ArticleManager.getInstance(getActivity()).isManager()) {
                        // 如果是后台管理
                        Intent intent = new Intent(getActivity(), CMChatActivity.class);
                        intent.putExtra("detail", detail);
                        intent.putExtra("fromUserDetail", true);
                        startActivity(intent);
                    }
                }
            }
        } else if (v == chatLayout) {
            // The checks run in this order: login, not self, complete own info, then a review
            // check for viewers whose type is not "2". After those, finishOnClose closes the page
            // instead of chatting, and otherwise the integral rule applies before the chat opens.
            if (detail != null) {
                if (!LoginSession.requireLoginWithFlag(getActivity(), false)) {
                    return;
                }
                String memberId = detail.getMemberId();
                String typeCode = detail.getMemberType();
                String currentMemberId = LoginSession.getCurrentMemberId(getActivity());
                if (AppUtils.isEqualTrimmed(memberId, currentMemberId)) {
                    ToastHelper.showMessage(getActivity(), "亲不要过分自恋哦^_^");
                    return;
                }
                if (ArticleManager.getInstance(getActivity()).checkInfoOrPrompt(
                        "对不起，对方只接受资料完善的用户交流")) {
                    // Viewers of type "2" skip the review check, and it is also skipped when the
                    // viewer's own article is not cached. Otherwise an own status other than "2"
                    // blocks the chat with an alert.
                    if (!AppUtils.isEqualTrimmed(LoginSession.getCurrentMemberType(getActivity()), "2")) {
                        AppsArticle currentArticle = ArticleManager.getInstance(getActivity()).getArticle(
                                LoginSession.getCurrentMemberId(getActivity()));
                        if (currentArticle != null) {
                            String member = currentArticle.getStatus();
                            if (!AppUtils.isEqualTrimmed(member, "2")) {
                                showAlertDialog("对不起，您的信息还未经审核，请耐心等待...", "确定");
                                return;
                            }
                        }
                    }

                    if (finishOnClose) {
                        getActivity().finish();
                    } else {
                        // 聊天
                        AppsArticle article = ArticleManager.getInstance(getActivity()).getArticle(
                                LoginSession.getCurrentMemberId(getActivity()));
                        // Without the viewer's cached article it only triggers a message-count
                        // load; this tap opens no chat.
                        if (article == null) {
                            String currentMemberId2 = LoginSession.getCurrentMemberId(getActivity());
                            ArticleManager.getInstance(getActivity()).loadMessageCount(currentMemberId2, true, null);
                        } else {
                            // The integral rule applies only when the target's type is "1", the
                            // viewer's is not, and skipIntegralCheck is false.
                            if (!skipIntegralCheck && AppUtils.isEqualTrimmed(AppUtils.nullToEmpty(typeCode), "1")
                                    && !AppUtils
                                    .isEqualTrimmed(AppUtils.nullToEmpty(LoginSession.getCurrentMemberType(getActivity())), "1")) {
                                // 检查积分是否达到对方要求的分数
                                String score = article.getIntegral();
                                int cScore = AppUtils.toInteger(score);
                                // A negative required score counts as 0. Example: an integral of
                                // 80 against a required 100 shows a dialog naming 100 and returns
                                // before the chat opens.
                                int tScore = AppUtils.toInteger(detail.getScore(), 0);
                                if (tScore < 0) {
                                    tScore = 0;
                                }
                                if (cScore < tScore) {
                                    CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
                                    builder.setDefaultTitle();
                                    builder.setMessage("亲，竞争力指数" + tScore + "+才能联系投资人哦^_^");
                                    builder.setConfirmButton("查看攻略", new FuhuaGuideDialogListener(this));
                                    builder.setCancelButton("确定", new FuhuaDismissDialogListener(this));
                                    builder.create().show();
                                    return;// 返回，后面代码就不执行了
                                }
                            }
                            // 正常的聊天
                            Intent intent = new Intent(getActivity(), CMChatActivity.class);
                            intent.putExtra("detail", detail);
                            intent.putExtra("fromUserDetail", true);
                            startActivity(intent);
                        }
                    }
                }
            }
        } else if (v == collectLayout) {
            // 点击关注时 判断是否已经登录
            if (detail != null) {
                if (!LoginSession.requireLoginWithFlag(getActivity(), false)) {
                    return;
                }
                // Following yourself is refused with a toast before any dialog appears.
                if (AppUtils.isEqualTrimmed(detail.getMemberId(), LoginSession.getCurrentMemberId(getActivity()))) {
                    ToastHelper.showMessage(getActivity(), "亲不要过分自恋哦^_^");
                    return;
                } else {
                    String message;
                    int eId = AppUtils.toInteger(detail.getIsCollected());
                    // The wording follows isCollected: positive asks to unfollow and warns that
                    // the friendship ends, otherwise it asks to follow. The confirm and cancel
                    // actions belong to the listener classes.
                    if (eId > 0) {
                        message = "是否取消关注Ta？取消关注将解除好友关系！";
                    } else {
                        message = "是否关注ta？相互关注即可成为好友！";
                    }
                    CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
                    builder.setDefaultTitle();
                    builder.setMessage(message);
                    builder.setConfirmButton("确定", new FuhuaRetryDialogListener(this));
                    builder.setCancelButton("取消", new FuhuaFragmentDismissListener(this));
                    builder.create().show();
                }
            }
        } else if (v == shareLayout || v == shareButton) {
            // Opens the filter picker with filter 46, single choice off and the share title. The
            // activity's startActivityForResult is used with code 222, the code onActivityResult
            // handles.
            if (detail != null) {
                Intent intent = new Intent(getActivity(), CMFilterActivity.class);
                intent.putExtra("filter", 46);
                intent.putExtra("radio", false);
                intent.putExtra("title", "分享");
                getActivity().startActivityForResult(intent, 222);
            }
        } else if (v == dynamicLayout) {// 他的动态
            // Login is demanded before detail is checked, so a logged-out tap prompts even while
            // nothing is shown.
            if (!LoginSession.requireLogin(getActivity())) {
                return;
            }
            if (detail != null) {
                // The count is read again from the record rather than the label; zero or less
                // shows an alert instead of opening the list.
                int count = AppUtils.toInteger(detail.getDynamicCount(), 0);
                if (count <= 0) {
                    showAlertDialog("这家伙很懒，还没发动态呢^_^", "确定");
                } else {
                    Intent intent = new Intent(getActivity(), CMDynamicActivity.class);
                    intent.putExtra("memberId", detail.getMemberId());
                    startActivity(intent);
                }
            }
        } else if (v == projectLayout) {// 他的项目
            if (!LoginSession.requireLogin(getActivity())) {
                return;
            }
            if (detail != null) {
                // A non-empty project name is the only signal that a project exists, matching the
                // "1项" display. The detail screen gets a fresh article holding just the project id
                // and member id.
                if (!AppUtils.isNullOrEmpty(detail.getProjectName())) {
                    AppsArticle article = new AppsArticle();
                    article.setProjectId(detail.getProjectId());
                    article.setMemberId(detail.getMemberId());
                    Intent intent = new Intent(getActivity(), CMProjectDetailNewActivity.class);
                    intent.putExtra("detail", article);
                    startActivity(intent);
                } else {
                    showAlertDialog("ta还没发布项目哦", "确定");
                }
            }
        } else if (v == tieLayout) {
            if (!LoginSession.requireLogin(getActivity())) {
                return;
            }
            if (detail != null) {
                // The tie list and the activity list below are both opened for another member
                // through the isSomeOne flag and that member's id.
                Intent intent = new Intent(getActivity(), CMTieMineActivity.class);
                intent.putExtra("isSomeOne", true);
                intent.putExtra("someOneMemberId", detail.getMemberId());
                startActivity(intent);
            }
        } else if (v == activityLayout) {// 他的活动
            if (!LoginSession.requireLogin(getActivity())) {
                return;
            }
            if (detail != null) {
                Intent intent = new Intent(getActivity(), CMActivityMineListActivity.class);
                intent.putExtra("isSomeOne", true);
                intent.putExtra("someOneMemberId", detail.getMemberId());
                startActivity(intent);
            }
        } else if (v == applyButton) {// 申请入驻
            // The gates run in this order: login, a shown record, complete own info, not already
            // applied, at least one own project, that project's status "4" or "5", and finally a
            // confirmation dialog.
            if (!LoginSession.requireLogin(getActivity())) {
                return;
            }
            if (detail == null) {
                return;
            }
            if (!ArticleManager.getInstance(getActivity()).checkInfoOrPrompt("对不起，该孵化器只接受资料完善的用户申请入驻")) {
                return;
            }
            // Relies on the label showArticle set from getIsEnter, so the text must stay identical
            // in both places.
            String text = applyButton.getText().toString();
            if (AppUtils.isEqualTrimmed(text, "已申请入驻")) {
                showToastMessage("已向Ta申请过入驻了哦^_^");
                return;
            }

            // Blank defaults make a viewer with no cached article fall into the create-project
            // prompt, since "" counts as 0 projects. Example: a count of "2" with status "3" gets
            // the under-review toast instead.
            String projectCount = "";
            String projectStatus = "";
            String bpStatus = "";
            AppsArticle currentArticle = ArticleManager.getInstance(this.getActivity()).getArticle(
                    LoginSession.getCurrentMemberId(this.getActivity()));
            if (currentArticle != null) {
                projectCount = currentArticle.getProjectCount();
                projectStatus = currentArticle.getProjectStatus();
                bpStatus = currentArticle.getBpStatus();
            }
            if (AppUtils.toInteger(projectCount, 0) <= 0) {
                // 提示创建项目
                CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
                builder.setDefaultTitle();
                builder.setMessage("你还没创建项目哦");
                builder.setCancelButton("取消", new FragmentCloseListener(this));
                builder.setConfirmButton("现在去创建", new FragmentEditProjectListener(this));
                builder.create().show();
                return;
            } else if (!AppUtils.isEqualTrimmed(projectStatus, "4") && !AppUtils.isEqualTrimmed(projectStatus, "5")) {
                showToastMessage("你的项目还在审核中，感谢您的等待");
                return;
            }

            // The confirmation's positive action is handled by FuhuaFragmentShareListener; this
            // branch itself sends nothing.
            CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
            builder.setDefaultTitle();
            builder.setMessage("是否申请入驻该孵化器？");
            builder.setCancelButton("取消", new FragmentCancelListener(this));
            builder.setConfirmButton("确定", new FuhuaFragmentShareListener(this));
            builder.create().show();
        } else if (v == pictureLayout) {
            // The comma-separated title string goes to the photo browser as is; an empty title
            // makes the tap do nothing.
            String url = detail.getTitle();
            if (AppUtils.isNullOrEmpty(url)) {
                return;
            }
            Intent intent = new Intent(getActivity(), CMBrowsePhotoActivity.class);
            intent.putExtra("urls", url);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The requesters are created here, before any view exists. loadMember dereferences
        // apiRequest, which is safe to do because onResume always comes after onCreate.
        super.onCreate(savedInstanceState);
        apiRequest = new HttpRequester(getActivity());
        apiRequestSecond = new HttpRequester(getActivity());
        apiRequestThird = new HttpRequester(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as Fragment.onCreateView expects. The back
        // button is bound and made visible.
        View ret = inflater.inflate(R.layout.fragment_resource_detail_for_fuhua, container, false);
        ViewUtils.getInstance().findViewAndBindClick(ret, R.id.nav_backButton_layout, new FuhuaBackClickListener(this)).setVisibility(
                View.VISIBLE);

        noDataView = (AppsNoDataView) ret.findViewById(R.id.noDataView);
        scrollView = ViewUtils.getInstance().findScrollView(ret);
        photoImageView = (AppsCacheImageView) ret.findViewById(R.id.detail_photo_image_view);

        chatLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(ret, R.id.chatLayout, this);
        collectLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(ret, R.id.collectLayout, this);
        shareLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(ret, R.id.shareLayout, this);
        collectTextView = ViewUtils.getInstance().findTextView(ret, R.id.collectTextView);
        // 投资条件
        conditionTextView = ViewUtils.getInstance().findTextView(ret, R.id.conditionTextView);

        memberNameTextView = ViewUtils.getInstance().findTextView(ret, R.id.memberNameTextView);
        companyTextView = ViewUtils.getInstance().findTextView(ret, R.id.companyTextView);
        jobTextView = ViewUtils.getInstance().findTextView(ret, R.id.jobTextView);
        locationTextView = ViewUtils.getInstance().findTextView(ret, R.id.locationTextView);
        sexImageView = ViewUtils.getInstance().findImageView(ret, R.id.sexImageView);
        phoneTextView = ViewUtils.getInstance().findTextView(ret, R.id.phoneTextView);
        // 资金扶持
        fundSupportTextView = ViewUtils.getInstance().findTextView(ret, R.id.fundSupportTextView);
        whoTextView = ViewUtils.getInstance().findTextView(ret, R.id.whoTextView);
        minTablesTextView = ViewUtils.getInstance().findTextView(ret, R.id.minTablesTextView);
        aroundTextView = ViewUtils.getInstance().findTextView(ret, R.id.aroundTextView);
        lvTextView = ViewUtils.getInstance().findTextView(ret, R.id.lvTextView);

        shortestFreeTimeFundTextView = ViewUtils.getInstance().findTextView(ret, R.id.shortestFreeTimeFundTextView);

        dynamicLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(ret, R.id.dynamicLayout, this);
        projectLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(ret, R.id.projectLayout, this);
        tieLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(ret, R.id.tieLayout, this);
        activityLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(ret, R.id.activityLayout, this);
        dynamicCountTextView = ViewUtils.getInstance().findTextView(ret, R.id.dynamicCountTextView);
        projectCountTextView = ViewUtils.getInstance().findTextView(ret, R.id.projectCountTextView);
        tieCountTextView = ViewUtils.getInstance().findTextView(ret, R.id.tieCountTextView);
        activityCountTextView = ViewUtils.getInstance().findTextView(ret, R.id.activityCountTextView);

        descTextView = ViewUtils.getInstance().findTextView(ret, R.id.descTextView);
        deviceTextView = ViewUtils.getInstance().findTextView(ret, R.id.deviceTextView);
        descTitleLayout = ViewUtils.getInstance().findLinearLayout(ret, R.id.descTitleLayout);
        bottomLayout = ViewUtils.getInstance().findLinearLayout(ret, R.id.bottomLayout);
        // 标签
        lingyuTagView = (CMTagView) ret.findViewById(R.id.lingyuTagView);
        serviceTagView = (CMTagView) ret.findViewById(R.id.serviceTagView);
        bottomStatusLayout = ViewUtils.getInstance().findRelativeLayout(ret, R.id.bottomStatusLayout);
        pictureLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(ret, R.id.pictureLayout, this);
        pictureCountTextView = ViewUtils.getInstance().findTextView(ret, R.id.pictureCountTextView);
        // Both tag views are configured the same way for display only: black text, half-alpha
        // background, no add tag, no click counting, add-label mode off.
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
        // 代表案例
        casesTitleLayout = ViewUtils.getInstance().findRelativeLayout(ret, R.id.casesTitleLayout);
        casesContainerLayout = ViewUtils.getInstance().findLinearLayout(ret, R.id.casesContainerLayout);
        noCasesTipTextView = ViewUtils.getInstance().findTextView(ret, R.id.noCasesTipTextView);
        applyButton = ViewUtils.getInstance().findButtonAndBindClick(ret, R.id.applyButton, this);
        shareButton = ViewUtils.getInstance().findButtonAndBindClick(ret, R.id.shareButton, this);
        // Content and bottom bar stay hidden behind the loading view until showArticle reveals
        // them.
        scrollView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        noDataView.showLoading();
        // The paging view is wired only under useMapArticle, so the flag has to be set before the
        // view is created.
        if (useMapArticle) {
            leftRightPageView = (AppsLeftRightPageView) ret.findViewById(R.id.leftRightPageView);
            leftRightPageView.setScrollView(scrollView);
            leftRightPageView.setPageListener(new FuhuaPagerListener(this));
        }
        // The empty view gets its own listener; its behaviour lives in FuhuaEmptyRefreshListener.
        noDataView.setListener(new FuhuaEmptyRefreshListener(this));
        // The photo is found with findViewById rather than a bind-click helper, so its listener is
        // attached here.
        photoImageView.setOnClickListener(this);
        return ret;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume, with no record yet, it shows loading and requests the current id.
        // Later resumes re-render the held record without a request and hide the loading view.
        if (detail == null) {
            noDataView.showLoading();
            loadMember(true, 0);
        } else {
            AppsArticle article = this.detail;
            Map extras = this.extras;
            showArticle(article);
            noDataView.hide();
            if (useMapArticle) {
                // Paging tips are keyed to Constants.creatorDetailPage and only considered when
                // the paging view was wired.
                leftRightPageView.showTipsIfNeeded(Constants.creatorDetailPage);
            }
        }
    }
}
