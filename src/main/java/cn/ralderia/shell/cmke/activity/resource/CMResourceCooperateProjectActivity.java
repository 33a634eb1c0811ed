/*
 * Shows a paged list of projects in its own screen, with a filter button that opens a search view;
 * the chosen filters come back through onSearch. requestList builds the query from the member
 * type, the location and the search condition, then runs ProjectListRequestTask with
 * ProjectListCallback, passing the requested page and refresh flag. The list view, the no-data
 * view and the search view each get a listener built with this activity. onResume and onSearch
 * start loading by asking the list view to refresh.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.view.AppsSearchView;
import cn.ralderia.shell.cmke.view.ArticleSearchCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目列表
 */
public class CMResourceCooperateProjectActivity extends CMRootActivity implements View.OnClickListener, ArticleSearchCallback {

    /** 请求项目列表 **/
    static void requestList(CMResourceCooperateProjectActivity activity, boolean refresh) {
        // While the requester is busy the call returns without sending anything, so only one list
        // request is in flight at a time.
        if (!activity.httpRequest.isBusy()) {
            // 下一页，刷新时从第一页开始
            int nPage = activity.currentPage + 1;
            // With currentPage at 0 the first request is for page 1, and a refresh also restarts
            // at page 1 however far paging has gone.
            if (refresh) {
                nPage = 1;
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("memberType", LoginSession.getCurrentMemberType(activity));
            params.put("pageNum", String.valueOf(nPage));
            // progress and fund are always sent, as empty strings.
            params.put("progress", "");
            params.put("fund", "");
            // Member type "1" sends status 5 and any other type sends status 4, but
            // showAllProjects, which is true unless the launching intent says otherwise,
            // overwrites it with 4; status 5 goes out only for type "1" when showAllProjects is
            // false.
            if (AppUtils.isEqualTrimmed(LoginSession.getCurrentMemberType(activity), "1")) {
                params.put("status", "5");
            } else {
                params.put("status", "4");
            }
            if (activity.showAllProjects) {
                params.put("status", "4");
            }
            AppsArticle objLocation = ArticleManager.getInstance(activity).getCurrentArticle();
            if (null != objLocation) {
                params.put("orderArea", objLocation.getArea());
            }

            // 搜索条件
            if (null != activity.searchCondition) {
                // Search filters are added only after a condition has been stored through
                // onSearch.
                params.put("keyword", activity.searchCondition.getKeyword());
                params.put("area", activity.searchCondition.getCity());
                params.put("financingStage", activity.searchCondition.getFinancingStage());
                params.put("industryTag", activity.searchCondition.getIndustryTag());
            }

            String strUrl = activity.httpRequest.buildUrl("visitor/cms/project/list.htm", params);
            AsyncTaskRunner.runAsync(new ProjectListRequestTask(activity, strUrl),
                    new ProjectListCallback(activity, strUrl, nPage, params, refresh));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_cooperate_project_activity);

        // 是否显示所有的项目
        if (null != this.getIntent().getExtras() && null != this.getIntent().getExtras().get("willShowAllProject")) {
            // The extra is read only when present, and its value must be a Boolean for the cast;
            // without it, showAllProjects keeps its default of true.
            this.showAllProjects = ((Boolean) this.getIntent().getExtras().get("willShowAllProject")).booleanValue();
        }

        // 第二个按钮：筛选
        this.filterButton = this.initRightListener(false, "筛选", this);

        // 标题
        this.setNavigationBarTitle("好项目");

        // 返回按钮
        this.initBackListener(false);

        this.noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this, R.id.noDataView);
        this.listView = (PullToRefreshListView) ViewUtils.getInstance().findView(this, R.id.projectListView);
        if (null == adapter) {
            adapter = new ProjectListAdapter(this, articles);
        }
        this.listView.setPullRefreshEnabled(true);
        this.listView.setMoreLoading(false);

        this.listView.getRefreshableView().setCacheColorHint(Color.parseColor("#F2F2F2"));
        this.listView.getRefreshableView().setDivider(null);
        this.listView.getRefreshableView().setDividerHeight(0);
        this.listView.getRefreshableView().setAdapter(adapter);
        this.listView.getRefreshableView().setFadingEdgeLength(0);

        // The last-page flag is read from the paging state as it stands while the activity is
        // being created.
        listView.setLastPage(isLastPage());
        noDataView.setListener(new ProjectLoadMoreListener(this));

        // 搜索视图
        this.searchView = (AppsSearchView) ViewUtils.getInstance().findView(this, R.id.projectSearchView);
        this.searchView.setSearchType("4");
        // The activity itself is the search listener, so the filters chosen in the search view
        // arrive in onSearch.
        this.searchView.setListener(this);
        this.searchView.initSearchView(this);

        this.listView.getRefreshableView().setOnItemClickListener(new ProjectItemClickListener(this));
        this.listView.setOnRefreshListener(new ProjectRefreshListener(this));
    }

    @Override
    public void onClick(View view) {
        // Every clicked view is first passed to disableViewTemporarily; only the filter button
        // then goes on to open the search view.
        AppUtils.disableViewTemporarily(view);

        if (view == this.filterButton) {
            this.searchView.show(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Unlike in the fragments, only a completely empty list triggers the 500 ms refresh here;
        // a list holding a single advertisement does not.
        if (0 == this.articles.size() && null != this.listView) {
            this.listView.refreshAfterDelay(500L);
        }
    }

    @Override
    public void onSearch(String strKeyword, AppsArticle objSearchInfo) {
        // 如果是同一个条件则什么都不做
        String strPreCondition = (null != this.searchCondition) ? this.searchCondition.getSearchInfos() : "";
        String strNewCondition = (null != objSearchInfo) ? objSearchInfo.getSearchInfos() : "";
        // The conditions are compared as trimmed getSearchInfos strings, with null counting as
        // empty, so re-applying the same filters does nothing.
        if (AppUtils.isEqualTrimmed(strPreCondition, strNewCondition)) {
            return;
        }
        this.searchCondition = objSearchInfo;

        // 开始刷新数据
        if (null != this.listView) {
            this.listView.refreshAfterDelay(0L);
        }
    }

    /**
     * Runs ProjectArticleParser for cartypeid in the background, and ProjectListLoadCallback
     * receives refresh, wiper, action and pages.
     */
    public void loadPage(boolean wiper, String action, String cartypeid, int pages, boolean refresh) {

        AsyncTaskRunner.runAsync(new ProjectArticleParser(this, cartypeid),
                new ProjectListLoadCallback(this, refresh, wiper, action, cartypeid, pages));
    }

    PullToRefreshListView listView;
    ProjectListAdapter adapter;
    AppsNoDataView noDataView;
    /** 搜索视图 **/
    private AppsSearchView searchView;

    List<AppsArticle> articles = new ArrayList<AppsArticle>();

    /** 过滤按钮 **/
    private View filterButton;

    /** 是否显示所有的项目 **/
    boolean showAllProjects = true;

    /** 保存当前搜索条件 **/
    AppsArticle searchCondition = null;
}
