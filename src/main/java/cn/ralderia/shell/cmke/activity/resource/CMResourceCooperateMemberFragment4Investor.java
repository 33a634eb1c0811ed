/*
 * Loads the investor member list page by page from the server into articles, shown through a
 * pull-to-refresh list, and can place one advertisement article at the top for a logged-in user.
 * requestList builds the query from the login session, the current location, the search condition
 * and searchType. It then runs MemberListRequestTask with InvestorPageLoader as its callback,
 * passing along the requested page and refresh flag, and updatePaging records the page numbers the
 * server reports. applySearch, refreshList, onResume and onLoadFinish all start loading by asking
 * the list view to refresh through refreshAfterDelay.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.vo.AppsMapArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged investor list. An advertisement article may occupy index 0 of articles. Paging state lives
 * in currentPage and pageCount, and only updatePaging changes currentPage.
 */
public class CMResourceCooperateMemberFragment4Investor extends CMRootFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The requester is created here, ahead of onCreateView, and requestList and isRequesting
        // both read it; isRequesting reports false while it is still null.
        httpRequest = new HttpRequester(getActivity());

        // 如果已经登录，更新未读消息数量
        if (LoginSession.isLoggedIn(getActivity())){
            ArticleManager.getInstance(this.getActivity()).loadMessageCount(LoginSession.getCurrentMemberId(this.getActivity()), true, null);
        }
    }

    /**
     * Column id under which loadAdvertisement looks up the advertisement article with
     * ArticleManager.findByKey.
     */
    public static String getAdColumnId() {
        return Constants.appCode05;
    }

    public boolean isRequesting() {
        return (null != httpRequest) ? httpRequest.isBusy() : false;
    }

    /** 请求投资人列表 **/
    static void requestList(CMResourceCooperateMemberFragment4Investor fragment, boolean refresh) {
        // While the requester is busy nothing is sent and the call just returns, so repeated pulls
        // or taps never queue a second page request.
        if (!fragment.httpRequest.isBusy()) {
            // 下一页，刷新时从第一页开始
            int nPage = fragment.currentPage + 1;
            // currentPage starts at 0, so the first load asks for page 1, as does every refresh.
            // Otherwise this asks for the page after the last one the server reported.
            if (refresh) {
                nPage = 1;
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("columnId", "64");
            params.put("pageNum", String.valueOf(nPage));
            params.put("memberId", LoginSession.getCurrentMemberId(fragment.getActivity()));
            AppsArticle objLocation = ArticleManager.getInstance(fragment.getActivity()).getCurrentArticle();
            if (null != objLocation) {
                // orderArea comes from the article ArticleManager holds as current, and it is left
                // out when there is none.
                params.put("orderArea", objLocation.getArea());
            }

            // 搜索条件
            if (null != fragment.searchCondition) {
                // These four filters are added only while searchCondition is non-null; clearList
                // sets it back to null, so later requests go out unfiltered.
                params.put("keyword", fragment.searchCondition.getKeyword());
                params.put("field", fragment.searchCondition.getField());
                params.put("financing", fragment.searchCondition.getFinancing());
                params.put("area", fragment.searchCondition.getCity());
            }
            // sType is sent only when searchType is non-empty, and it defaults to
            // Constants.emptyString.
            if (!AppUtils.isNullOrEmpty(fragment.searchType)) {
                params.put("sType", fragment.searchType);
            }

            AppsMapArticle objParams = new AppsMapArticle();
            objParams.copyFromParams(params);
            // The adapter is given an AppsMapArticle filled from these parameters before the
            // request starts, so it holds the latest request's filters even while the response is
            // still pending.
            fragment.adapter.setArticle(objParams);

            String strUrl = fragment.httpRequest.buildUrl("visitor/cms/member/list.htm", params);
            // nPage and refresh go with the callback. currentPage is not touched here.
            AsyncTaskRunner.runAsync(new MemberListRequestTask(fragment, strUrl),
                    new InvestorPageLoader(fragment, strUrl, nPage, "visitor/cms/member/list.htm", params, refresh));
        }
    }

    /**
     * Runs MemberArticleParser for cartypeid in the background, and MemberListLoadCallback
     * receives refresh, wiper, action and pages; in this signature wiper comes first and refresh
     * last.
     */
    public void loadPage(boolean wiper, String action, String cartypeid, int pages, boolean refresh) {
        AsyncTaskRunner.runAsync(new MemberArticleParser(this, cartypeid), new MemberListLoadCallback(this, refresh, wiper, action, cartypeid, pages));
    }

    /** 是否最后一页 **/
    @Override
    public boolean isLastPage() {
        // This is true when pageCount is 0 or currentPage >= pageCount. With pageCount 3, pages 1
        // and 2 give false and pages 3 and 4 give true. Before any response both values are 0, so
        // this reports last page.
        return this.currentPage > this.pageCount || this.pageCount == 0 || (this.currentPage == this.pageCount && this.currentPage != 0 && this.pageCount != 0)
                || (this.currentPage == this.pageCount && 0 == this.currentPage && 0 == this.pageCount);
    }

    /** 根据返回结果更新页码信息 **/
    @Override
    public void updatePaging(Map map) {
        // A null map leaves both paging fields unchanged.
        if (null != map) {
            Integer totalRecord = AppUtils.toInteger(map.get("totalRecord"));
            Integer pageNum = AppUtils.toInteger(map.get("pageNum"));
            Integer pageSize = AppUtils.toInteger(map.get("pageSize"));
            // pageCount is rounded up: totalRecord 25 with pageSize 10 gives 25 % 10 = 5, so 2 + 1
            // = 3 pages, while totalRecord 20 gives exactly 2. A -1 in either value or a zero page
            // size keeps the old pageCount, which also avoids a division by zero.
            if (totalRecord.intValue() != -1 && pageSize.intValue() != -1 && pageSize.intValue() != 0) {
                if (totalRecord.intValue() % pageSize.intValue() == 0) {
                    this.pageCount = totalRecord.intValue() / pageSize.intValue();
                } else {
                    this.pageCount = totalRecord.intValue() / pageSize.intValue() + 1;
                }
            }
            // currentPage takes the page number the server echoes back, and requestList asks for
            // currentPage + 1 next, so after the response for page 2 a load-more request asks for
            // page 3.
            if (pageNum.intValue() != -1) {
                this.currentPage = pageNum;
            }
            String strPageInfo = "(" + this.currentPage + "," + this.pageCount + ")";
        }
    }

    public void applySearch(AppsArticle objSearchInfo) {
        // 如果是同一个条件则什么都不做
        String strPreCondition = (null != this.searchCondition) ? this.searchCondition.getSearchInfos() : "";
        String strNewCondition = (null != objSearchInfo) ? objSearchInfo.getSearchInfos() : "";
        // Both conditions are compared through trimmed getSearchInfos strings, with null counting
        // as an empty string, so applying an equivalent condition, or null twice, does not reload.
        if (AppUtils.isEqualTrimmed(strPreCondition, strNewCondition)) {
            return;
        }
        this.searchCondition = objSearchInfo;

        // 开始刷新数据
        if (null != this.listView) {
            // If there is no list view yet, the new condition is still stored and requestList
            // picks it up on its next call.
            this.listView.refreshAfterDelay(0L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 如果没数据，则刷新
        this.onLoadFinish();
    }

    @Override
    public void onLoadFinish() {
        // A list with no entries, or with only the advertisement, counts as having no data and
        // schedules a refresh after 500 ms; onResume runs this same check, so returning to an
        // empty fragment reloads it.
        if (this.isListEmptyOrAdOnly() && null != this.listView) {
            this.listView.refreshAfterDelay(500L);
        }
    }

    /**
     * True for an empty list, or for a single entry whose data type is "advertisement", the type
     * that loadAdvertisement assigns.
     */
    public boolean isListEmptyOrAdOnly() {
        if (0 == this.articles.size()) {
            return true;
        } else if (1 == this.articles.size() && AppUtils.isEqualTrimmed(this.articles.get(0).getDataType(), "advertisement")) {
            return true;
        }
        return false;
    }

    public void refreshList() {
        if (null != this.listView) {
            this.listView.refreshAfterDelay(0L);
        }
    }

    public void clearList() {
        // This also drops the advertisement entry from articles, while the advertisement field
        // keeps its reference, so the next loadAdvertisement's remove finds nothing and it simply
        // inserts the new ad.
        this.articles.clear();
        if (null != this.adapter) {
            adapter.notifyDataSetChanged();
        }
        // 清空过滤条件
        this.searchCondition = null;
    }

    /** 清除广告显示状态 **/
    public void resetAdvertisement(boolean refresh) {
        // With the flag cleared, the next successful loadAdvertisement calls countAdvert again.
        this.advertisementShown = false;
        // 刷新广告
        if (refresh) {
            this.loadAdvertisement(true);
        }
    }

    /** 加载广告 **/
    public void loadAdvertisement(boolean wiper) {
        // 广告：没登录，不显示
        if (null == this.getActivity() || !LoginSession.isLoggedIn(this.getActivity())) {
            return;
        }

        // 是否第一页
        boolean bFirstPage = wiper || 1 == this.currentPage;
        // Unless wiper is set, the ad is added only when the last reported page is 1; for example,
        // with currentPage 2 and wiper false the method returns here.
        if (!bFirstPage) {
            return;
        }

        // 如果存在则加广告
        String strAdColumnId = getAdColumnId();
        if (AppUtils.isNullOrEmpty(strAdColumnId)) {
            return;
        }

        // 如果存在则加广告
        AppsArticle objAdvertisementArticle = ArticleManager.getInstance(this.getActivity()).findByKey(strAdColumnId);
        if (null != objAdvertisementArticle) {

            // 如果已经加入老的广告，则先删除老广告
            if (null != this.advertisement) {
                // Removing the earlier instance first keeps repeated calls from stacking several
                // ads at the top of the list.
                this.articles.remove(this.advertisement);
            }

            // 赋值当前广告
            this.advertisement = objAdvertisementArticle;

            // 设置广告类型，添加到最前面，刷新UI
            this.advertisement.setDataType("advertisement");
            // Index 0 puts the ad above every member entry, and isListEmptyOrAdOnly relies on it
            // being the first entry.
            this.articles.add(0, this.advertisement);

            // 如果没显示过广告，则访问广告内容
            if (!this.advertisementShown) {
                // 设置广告为已经显示
                this.advertisementShown = true;

                // 统计广告
                ArticleManager.getInstance(this.getActivity()).countAdvert(strAdColumnId, Constants.zeroCode, 0);
            }

            // 刷新
            if (null != this.adapter) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    PullToRefreshListView listView;
    CMResourceCooperateMemberAdapter adapter;
    AppsNoDataView noDataView;

    /**
     * The adapter is built on this same list, so changes made here appear once
     * notifyDataSetChanged is called.
     */
    List<AppsArticle> articles = new ArrayList<AppsArticle>();

    private AppsArticle advertisement = null;

    public String searchType = Constants.emptyString;

    private boolean advertisementShown = false;

    HttpRequester httpRequest;

    public int pageCount = 0;
    public int currentPage = 0;

    /** 保存当前搜索条件 **/
    AppsArticle searchCondition = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.activity_resource_cooperate_member_fragment, container, false);

        ViewUtils.getInstance();
        this.noDataView = (AppsNoDataView) mainView.findViewById(R.id.noDataView);

        ViewUtils.getInstance();
        this.listView = (PullToRefreshListView) mainView.findViewById(R.id.memberListView);
        // The adapter is created only once per fragment instance, so a recreated view binds its
        // new list view to the same adapter and articles.
        if (null == adapter) {
            adapter = new CMResourceCooperateMemberAdapter(this.getActivity(), articles);
        }
        this.listView.setPullRefreshEnabled(true);
        this.listView.setMoreLoading(false);

        this.listView.getRefreshableView().setCacheColorHint(Color.parseColor("#F2F2F5"));
        this.listView.getRefreshableView().setDivider(null);
        this.listView.getRefreshableView().setDividerHeight(0);
        this.listView.getRefreshableView().setAdapter(adapter);
        this.listView.getRefreshableView().setFadingEdgeLength(0);

        // The last-page flag is read from the paging fields as they stand when the view is built.
        listView.setLastPage(isLastPage());
        noDataView.setListener(new InvestorRefreshListener(this));

        this.listView.getRefreshableView().setOnItemClickListener(new InvestorItemClickListener(this));
        this.listView.setOnRefreshListener(new InvestorPullRefreshListener(this));

        return mainView;
    }
}
