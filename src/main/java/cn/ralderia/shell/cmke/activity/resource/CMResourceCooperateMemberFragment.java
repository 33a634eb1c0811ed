/*
 * Shows a paged, pull-to-refresh list of member entries whose endpoint and filters depend on
 * columnType and an optional searchCondition. requestList builds the URL for the next page, or for
 * page 1 on refresh, and passes it with the full request details to AsyncTaskRunner. loadPage does
 * the same for a received response, handing it to a parse task and a callback. updatePaging stores
 * the server's page position in pageIndex and pageCount, which drive the next pageNum and
 * isLastPage. onCreate must run before requestList because it creates requestClient.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMResourceCooperateMemberFragment extends CMRootFragment {

    /**
     * Backing list handed to the adapter in onCreateView, so changes made here appear once the
     * adapter is notified.
     */
    List articles = new ArrayList();

    /**
     * Created in onCreate; requestList checks its isBusy flag before starting a request.
     */
    HttpRequester requestClient;

    CMResourceCooperateMemberAdapter adapter;

    AppsNoDataView noDataView;

    PullToRefreshListView listView;

    /**
     * Total page count computed by updatePaging. It stays 0 until a paging block with a usable
     * total and page size arrives, and while it is 0 isLastPage returns true.
     */
    public int pageCount = 0;

    /**
     * Page number last reported by the server; requestList asks for pageIndex + 1 unless it is
     * refreshing.
     */
    public int pageIndex = 0;

    /**
     * Optional filter; while it is null requestList sends no keyword, field or area parameters.
     */
    AppsArticle searchCondition = null;

    /**
     * Selects endpoint and column parameters in requestList: "5" uses the service path with
     * type=1, "1" and "2" add different columnId values, and anything else, null included, uses
     * the list path with no column parameter.
     */
    String columnType;

    // -------------------------------------------------------------------------------------------------------------------
    // Builds the request parameters for the next page (or the first one on refresh) and starts loading.
    static void requestList(CMResourceCooperateMemberFragment fragment, boolean refresh) {
        // If a request is already in flight the call returns without doing anything; the page is
        // not queued, so it has to be requested again later.
        if (!fragment.requestClient.isBusy()) {
            // Example: after page 2 has loaded, pageIndex is 2 and this asks for page 3; refresh
            // overrides it to 1 so the list restarts from the top.
            int pageNum = fragment.pageIndex + 1;
            String path;
            if ("5".equals(fragment.columnType)) {
                path = "v32/vistor/member/service.htm";
            } else {
                path = "visitor/cms/member/list.htm";
            }
            if (refresh) {
                pageNum = 1;
            }
            Map params = new HashMap();
            // The "5" column sends type=1 instead of a columnId, matching the different path
            // chosen above.
            if ("5".equals(fragment.columnType)) {
                params.put("type", "1");
            } else if ("1".equals(fragment.columnType)) {
                params.put("columnId", "64");
            } else if ("2".equals(fragment.columnType)) {
                params.put("columnId", "62");
            }
            params.put("pageNum", new StringBuilder(String.valueOf(pageNum)).toString());
            params.put("memberId", LoginSession.getCurrentMemberId(fragment.getActivity()));
            // Filter parameters differ per column: "1" sends financing, "5" sends free, and every
            // other column sends categorys and no field; keyword and area are sent in all three
            // branches.
            if (fragment.searchCondition != null) {
                if (AppUtils.isEqualTrimmed(fragment.columnType, "1")) {
                    params.put("keyword", fragment.searchCondition.getKeyword());
                    params.put("field", fragment.searchCondition.getField());
                    params.put("financing", fragment.searchCondition.getFinancing());
                    params.put("area", fragment.searchCondition.getCity());
                } else if (AppUtils.isEqualTrimmed(fragment.columnType, "5")) {
                    params.put("keyword", fragment.searchCondition.getKeyword());
                    params.put("field", fragment.searchCondition.getField());
                    params.put("free", fragment.searchCondition.getFree());
                    params.put("area", fragment.searchCondition.getCity());
                } else {
                    params.put("keyword", fragment.searchCondition.getKeyword());
                    params.put("area", fragment.searchCondition.getCity());
                    params.put("categorys", fragment.searchCondition.getCategorys());
                }
            }
            String requestUrl = fragment.requestClient.buildUrl(path, params);
            // Both objects receive this fragment and the built URL; the second also gets pageNum,
            // path, params and the refresh flag, so the follow-up step has the whole request
            // context.
            AsyncTaskRunner.runAsync(new MemberFragmentLoadTask(fragment, requestUrl), new MemberFragmentCacheCallback(fragment, requestUrl, pageNum, path, params, refresh));
        }
    }

    // -------------------------------------------------------------------------------------------------------------------
    @Override
    public final void updatePaging(Map paging) {
        // A null paging map leaves both counters untouched, and any field that comes back as -1 is
        // ignored.
        if (paging != null) {
            Integer totalRecord = AppUtils.toInteger(paging.get("totalRecord"));
            Integer pageIndex = AppUtils.toInteger(paging.get("pageNum"));
            Integer pageSize = AppUtils.toInteger(paging.get("pageSize"));
            if (totalRecord != -1 && pageSize != -1) {
                if (pageSize != 0) {
                    // pageCount is the ceiling of totalRecord / pageSize: 25 records at 10 per
                    // page gives 2 + 1 = 3 pages, while 20 records gives exactly 2. A pageSize of
                    // 0 skips the division and keeps the old count.
                    if (totalRecord % pageSize == 0) {
                        pageCount = totalRecord / pageSize;
                    }
                    else {
                        pageCount = totalRecord / pageSize + 1;
                    }
                }
            }
            // pageIndex follows the server's pageNum rather than the number requested, so the next
            // request continues from the page the server reported.
            if (pageIndex != -1) {
                this.pageIndex = pageIndex;
            }
            String pagingText = "(" + this.pageIndex + "," + this.pageCount + ")";
        }
    }

    // -------------------------------------------------------------------------------------------------------------------
    public final void loadPage(boolean refresh, String response, String requestUrl, int pageNum, boolean forceLoad) {
        AsyncTaskRunner.runAsync(new MemberFragmentParseTask(this, requestUrl), new MemberFragmentPageCallback(this, forceLoad, refresh, response, requestUrl, pageNum));
    }

    // -------------------------------------------------------------------------------------------------------------------
    @Override
    public final boolean isLastPage() {
        // Taken together the clauses mean the last page is reached when pageCount is 0 or
        // pageIndex is at or past pageCount. With pageCount 3, pageIndex 2 is not last but 3 is.
        return this.pageIndex > this.pageCount || this.pageCount == 0 || this.pageIndex == this.pageCount && this.pageIndex != 0 && this.pageCount != 0 || this.pageIndex == this.pageCount && this.pageIndex == 0 && this.pageCount == 0;
    }

    // -------------------------------------------------------------------------------------------------------------------
    @Override
    public final void onLoadFinish() {
        // An empty list with a view present schedules a pull-to-refresh after 500 ms, which is how
        // an empty screen gets filled. Once entries exist this does nothing.
        if (articles.size() == 0 && listView != null) {
            listView.refreshAfterDelay(500L);
        }
    }

    // -------------------------------------------------------------------------------------------------------------------
    public final boolean checkMemberStatus() {
        // Returns true only for a logged-in member whose profile info is complete. An incomplete
        // profile calls promptCompleteProfile and returns false, and a failed requireLogin returns
        // false without that prompt.
        if (LoginSession.requireLogin(getActivity())) {
            if (!ArticleManager.getInstance(getActivity()).isInfoFinished()) {
                promptCompleteProfile();
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    // -------------------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestList calls isBusy on this client without a null check, so it has to exist before
        // any list request.
        requestClient = new HttpRequester(getActivity());
        // Message counts are loaded only for logged-in users.
        if (LoginSession.isLoggedIn(getActivity())) {
            ArticleManager.getInstance(getActivity()).loadMessageCount(LoginSession.getCurrentMemberId(getActivity()), true, null);
        }
    }

    // -------------------------------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_resource_cooperate_member_fragment, container, false);
        ViewUtils.getInstance();
        noDataView = (AppsNoDataView) view.findViewById(R.id.noDataView);
        ViewUtils.getInstance();
        listView = (PullToRefreshListView) view.findViewById(R.id.memberListView);
        // The adapter is created once and reused if the view is rebuilt, so it keeps pointing at
        // the same articles list.
        if (adapter == null) {
            adapter = new CMResourceCooperateMemberAdapter(getActivity(), articles);
        }
        final PullToRefreshListView pullRefreshListView = listView;
        pullRefreshListView.setPullRefreshEnabled(true);
        pullRefreshListView.setMoreLoading(false);
        pullRefreshListView.getRefreshableView().setCacheColorHint(Color.parseColor("#F2F2F5"));
        pullRefreshListView.getRefreshableView().setDivider(null);
        pullRefreshListView.getRefreshableView().setDividerHeight(0);
        pullRefreshListView.getRefreshableView().setAdapter(adapter);
        pullRefreshListView.getRefreshableView().setFadingEdgeLength(0);
        // Evaluated once when the view is created; with both counters still 0 this marks the list
        // as being on its last page.
        pullRefreshListView.setLastPage(this.isLastPage());

        noDataView.setListener(new MemberFragmentLoadMoreListener(this));
        // EventHandler: Attach Click Handler
        listView.getRefreshableView().setOnItemClickListener(new MemberFragmentItemClickListener(this));

        // EventHandler: Refresh
        listView.setOnRefreshListener(new MemberFragmentRefreshListener(this));

        return view;
    }

    // -------------------------------------------------------------------------------------------------------------------
    @Override
    public void onResume() {
        super.onResume();
        // Each resume rechecks for an empty list and, if it is empty, schedules a refresh.
        onLoadFinish();
    }

}
