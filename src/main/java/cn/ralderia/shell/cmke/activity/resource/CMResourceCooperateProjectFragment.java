/*
 * Loads the project list page by page into articles, shown through a pull-to-refresh list, with
 * one optional advertisement article at the top for logged-in users. requestList picks the status
 * and search fields by member type, stores the parameters on the adapter and runs
 * ProjectFragmentRequestTask with ProjectFragmentListCallback, passing the requested page and
 * refresh flag. updatePaging records the page numbers the server reports. A broadcast receiver is
 * registered on the host activity in onCreate and unregistered in onDestroy, so those two calls
 * must stay paired. applySearch, refreshList, onResume and onLoadFinish start loading through the
 * list view's refreshAfterDelay.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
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
 * 项目列表
 */
public class CMResourceCooperateProjectFragment extends CMRootFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The requester has to exist before requestList or isRequesting runs, so it is created
        // here, ahead of onCreateView.
        httpRequest = new HttpRequester(getActivity());
        // totalArticle is tagged with data type "Total" once, when the fragment is created.
        this.totalArticle.setDataType("Total");

        // 如果已经登录，更新未读消息数量
        if (LoginSession.isLoggedIn(this.getActivity())) {
            ArticleManager.getInstance(this.getActivity()).loadMessageCount(LoginSession.getCurrentMemberId(this.getActivity()), true, null);
        }

        // Registration goes through getActivity(), and zanCountReceiver is already set at this
        // point because field initializers run at construction.
        this.registerZanReceiver(true);
    }

    /** 请求项目列表 **/
    static void requestList(CMResourceCooperateProjectFragment fragment, boolean refresh) {
        // Nothing is sent while the requester is busy, so a second pull does not start a parallel
        // request.
        if (!fragment.httpRequest.isBusy()) {
            // 下一页，刷新时从第一页开始
            int nPage = fragment.currentPage + 1;
            // currentPage starts at 0, so the first load and every refresh ask for page 1.
            if (refresh) {
                nPage = 1;
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("memberType", LoginSession.getCurrentMemberType(fragment.getActivity()));
            params.put("pageNum", String.valueOf(nPage));
            params.put("progress", "");
            params.put("fund", "");
            // The member type is read once into strMemberType, and it decides both the status and
            // which search field is sent.
            String strMemberType = LoginSession.getCurrentMemberType(fragment.getActivity());
            // Type "1" sends status 5 and every other type sends status 4; this class has no
            // show-all override.
            if (AppUtils.isEqualTrimmed(strMemberType, "1")) {
                params.put("status", "5");
            } else {
                params.put("status", "4");
            }
            AppsArticle objLocation = ArticleManager.getInstance(fragment.getActivity()).getCurrentArticle();
            if (null != objLocation) {
                params.put("orderArea", objLocation.getArea());
            }

            // 搜索条件
            if (null != fragment.searchCondition) {
                params.put("keyword", fragment.searchCondition.getKeyword());
                params.put("area", fragment.searchCondition.getCity());
                params.put("industryTag", fragment.searchCondition.getIndustryTag());
                // Types other than "1" and "5" send the condition's wanted value, and types "1"
                // and "5" send financingStage instead, so a request carries only one of the two.
                if (!AppUtils.isEqualTrimmed(strMemberType, "1") && !AppUtils.isEqualTrimmed(strMemberType, "5")) {
                    params.put("wanted", fragment.searchCondition.getWanted());
                } else {
                    params.put("financingStage", fragment.searchCondition.getFinancingStage());
                }
            }
            // sType is added only for a non-empty searchType, which defaults to
            // Constants.emptyString.
            if (!AppUtils.isNullOrEmpty(fragment.searchType)) {
                params.put("sType", fragment.searchType);
            }

            AppsMapArticle objParams = new AppsMapArticle();
            objParams.copyFromParams(params);
            // The adapter is given an AppsMapArticle filled from these parameters before the
            // request starts, so it holds the latest filters even while the response is pending.
            fragment.adapter.setArticle(objParams);

            String strUrl = fragment.httpRequest.buildUrl("visitor/cms/project/list.htm", params);
            AsyncTaskRunner.runAsync(new ProjectFragmentRequestTask(fragment, strUrl),
                    new ProjectFragmentListCallback(fragment, strUrl, nPage, params, refresh));
        }
    }

    /** 注册赞及点赞的广播 **/
    private void registerZanReceiver(boolean bRegister) {
        // Any exception thrown while registering or unregistering is printed and swallowed so that
        // onCreate and onDestroy carry on; unregistering a receiver that was never registered, for
        // example, throws IllegalArgumentException and ends here.
        try {
            if (bRegister) {
                // 注册赞数刷新广播
                IntentFilter filter = new IntentFilter();
                filter.addAction("RECEIVE_REFRESH_PROJECT_ZAN_COUNT");
                getActivity().registerReceiver(this.zanCountReceiver, filter);
            } else {
                // 注销赞数刷新广播
                getActivity().unregisterReceiver(this.zanCountReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 赞数刷新广播接收器 **/
    private BroadcastReceiver zanCountReceiver = new ProjectVoteReceiver(this);

    /**
     * Column id used by loadAdvertisement to look up the advertisement article with
     * ArticleManager.findByKey.
     */
    public static String getProjectAdColumnId() {
        return Constants.appCode02;
    }

    /**
     * Reports false while httpRequest is still null, that is, before onCreate has run.
     */
    public boolean isRequesting() {
        return (null != httpRequest) ? httpRequest.isBusy() : false;
    }

    /**
     * The parameter order differs from the investor fragment: refresh comes first and wiper last,
     * and ResourceListLoadCallback receives them as wiper, refresh, action, columnId, currentPage.
     * The currentPage parameter shadows the field of the same name.
     */
    public void loadPage(final boolean refresh, String action, final String columnId, final int currentPage, final boolean wiper) {

        AsyncTaskRunner.runAsync(new PageListParseTask(this, columnId),
                new ResourceListLoadCallback(this, wiper, refresh, action, columnId, currentPage));
    }

    /** 是否最后一页 **/
    @Override
    public boolean isLastPage() {
        // This is true when pageCount is 0 or currentPage >= pageCount. With pageCount 3, page 2
        // gives false and pages 3 and 4 give true. Both start at 0, so this reports last page
        // before any response.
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
            // pageCount is the ceiling of totalRecord / pageSize: 31 records at 15 per page gives
            // 31 % 15 = 1, so 2 + 1 = 3 pages, while 30 records give 2. A -1 in either value or a
            // zero page size keeps the old pageCount and avoids dividing by zero.
            if (totalRecord.intValue() != -1 && pageSize.intValue() != -1 && pageSize.intValue() != 0) {
                if (totalRecord.intValue() % pageSize.intValue() == 0) {
                    this.pageCount = totalRecord.intValue() / pageSize.intValue();
                } else {
                    this.pageCount = totalRecord.intValue() / pageSize.intValue() + 1;
                }
            }
            // currentPage becomes the page number the server reports, and requestList asks for
            // currentPage + 1 on the next load-more.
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
        // The conditions are compared as trimmed getSearchInfos strings, with null counting as
        // empty, so an unchanged condition returns without reloading.
        if (AppUtils.isEqualTrimmed(strPreCondition, strNewCondition)) {
            return;
        }
        this.searchCondition = objSearchInfo;

        // 开始刷新数据
        if (null != this.listView) {
            // Without a list view, the new condition is still stored and the next requestList call
            // uses it.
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
        // A list with no entries, or with only the advertisement, schedules a refresh after 500
        // ms; onResume calls this, so returning to an empty fragment reloads it.
        if (this.isListEmptyOrAdOnly() && null != this.listView) {
            this.listView.refreshAfterDelay(500L);
        }
    }

    /**
     * True for no entries, or for a single entry whose data type is "advertisement", the type that
     * loadAdvertisement assigns.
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
        // This also removes any advertisement from articles; advertisementArticle keeps its
        // reference, so the next loadAdvertisement's remove finds nothing and the new ad is
        // inserted on its own.
        this.articles.clear();
        if (null != this.adapter) {
            adapter.notifyDataSetChanged();
        }
        // 清空过滤条件
        this.searchCondition = null;
    }

    /** 清除广告显示状态 **/
    public void resetAdvertisement(boolean refresh) {
        // With the flag cleared, the next successful loadAdvertisement counts the advert again
        // through countAdvert.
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
        // 是否是第一页
        boolean bFirstPage = wiper || 1 == this.currentPage;
        // Unless wiper is set, the ad is added only when the last reported page is 1; with
        // currentPage 3 and wiper false the method returns here.
        if (!bFirstPage) {
            return;
        }

        // 如果存在则加广告
        String strAdColumnId = getProjectAdColumnId();
        if (AppUtils.isNullOrEmpty(strAdColumnId)) {
            return;
        }

        // 如果存在则加广告
        AppsArticle objAdvertisementArticle = ArticleManager.getInstance(this.getActivity()).findByKey(strAdColumnId);
        if (null != objAdvertisementArticle) {

            // 如果已经加入老的广告，则先删除老广告
            if (null != this.advertisementArticle) {
                // Removing the earlier instance before inserting keeps repeated calls from
                // stacking ads at the top of the list.
                this.articles.remove(this.advertisementArticle);
            }

            // 赋值当前广告
            this.advertisementArticle = objAdvertisementArticle;

            // 设置广告类型，添加到最前面，刷新UI
            this.advertisementArticle.setDataType("advertisement");
            // Index 0 puts the ad first, which isListEmptyOrAdOnly relies on; countAdvert then
            // runs only on the first show after creation or after resetAdvertisement.
            this.articles.add(0, this.advertisementArticle);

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

    /** 搜索类型 **/
    public String searchType = Constants.emptyString;

    PullToRefreshListView listView;
    ProjectListAdapter adapter;

    /**
     * The adapter is built on this same list, so changes made here appear once
     * notifyDataSetChanged is called.
     */
    List<AppsArticle> articles = new ArrayList<AppsArticle>();
    HttpRequester httpRequest;

    /** 广告控制：是否显示了广告 **/
    private boolean advertisementShown = false;
    private AppsArticle advertisementArticle = null;

    /** 总数 **/
    AppsArticle totalArticle = new AppsArticle();

    AppsNoDataView noDataView;

    public int pageCount = 0;
    public int currentPage = 0;

    /** 保存当前搜索条件 **/
    AppsArticle searchCondition = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.activity_resource_cooperate_project_fragment, container, false);

        ViewUtils.getInstance();
        this.noDataView = (AppsNoDataView) mainView.findViewById(R.id.noDataView);

        ViewUtils.getInstance();
        this.listView = (PullToRefreshListView) mainView.findViewById(R.id.projectListView);
        // The adapter is created only when null, so a recreated view binds its new list view to
        // the same adapter and articles.
        if (null == adapter) {
            adapter = new ProjectListAdapter(this.getActivity(), articles);
        }
        // Of the adapters shown, only this fragment's adapter gets enableLoadMore.
        adapter.enableLoadMore();
        this.listView.setPullRefreshEnabled(true);
        this.listView.setMoreLoading(false);

        this.listView.getRefreshableView().setCacheColorHint(Color.parseColor("#F2F2F2"));
        this.listView.getRefreshableView().setDivider(null);
        this.listView.getRefreshableView().setDividerHeight(0);
        this.listView.getRefreshableView().setAdapter(adapter);
        this.listView.getRefreshableView().setFadingEdgeLength(0);

        // The last-page flag is taken from the paging fields as they stand when the view is built.
        listView.setLastPage(isLastPage());
        noDataView.setListener(new ProjectFragmentLoadMoreListener(this));

        this.listView.getRefreshableView().setOnItemClickListener(new ProjectFragmentItemClickListener(this));
        this.listView.setOnRefreshListener(new ProjectFragmentRefreshListener(this));
        return mainView;
    }

    @Override
    public void onDestroy() {
        // Unregistering here balances the registration made in onCreate; if getActivity() fails at
        // this point, the exception is caught inside registerZanReceiver.
        super.onDestroy();

        // 销毁广播
        this.registerZanReceiver(false);
    }
}
