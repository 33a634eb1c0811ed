/*
 * Shows a paged, pull-to-refresh member list from the list endpoint with a fixed columnId,
 * optionally filtered by searchCondition and categoryType and ordered by the current article's
 * area. requestList builds the URL for the next page, gives the adapter a copy of the parameters,
 * and passes the URL and request details to AsyncTaskRunner. updatePaging then records the
 * server's page position for the next call and for isLastPage. loadAdvertisement can keep one
 * advertisement entry from ArticleManager at the top of the shared articles list, and isListEmpty
 * ignores that entry. updateSearch and refreshList restart loading through the list view's delayed
 * refresh.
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

public class CMResourceCooperateMemberFragment4Creator extends CMRootFragment {

    /**
     * Shared with the adapter; besides the loaded members it may hold one advertisement entry at
     * index 0.
     */
    List articles = new ArrayList();

    /**
     * Set the first time an advertisement is inserted so that countAdvert runs only once;
     * resetArticleAdFlag clears it so the ad can be counted again.
     */
    private boolean adShown = false;

    HttpRequester requestClient;

    CMResourceCooperateMemberAdapter adapter;

    AppsNoDataView noDataView;

    PullToRefreshListView listView;

    /**
     * Total page count set by updatePaging; while it is 0 isLastPage reports the end of the list.
     */
    public int pageCount = 0;

    /**
     * Page number last reported by the server; the next request asks for one more than this.
     */
    public int pageIndex = 0;

    /**
     * Optional filter; while it is null no keyword, area or categorys parameters are sent.
     */
    AppsArticle searchCondition = null;

    /**
     * The ad currently in articles, kept so that a new insertion replaces it instead of adding a
     * second copy.
     */
    private AppsArticle adArticle = null;

    // -------------------------------------------------------------------------------------------------------------------
    // Builds the request parameters for the next page (or the first one on refresh) and starts loading.
    static void requestList(CMResourceCooperateMemberFragment4Creator creator, boolean refresh) {
        // A busy client makes this call return without doing anything; nothing is queued for
        // later.
        if (!creator.requestClient.isBusy()) {
            // Example: with pageIndex 4 this requests page 5, and refresh resets it to page 1.
            int pageNum = creator.pageIndex + 1;
            if (refresh) {
                pageNum = 1;
            }
            Map params = new HashMap();
            params.put("columnId", "62");
            params.put("pageNum", new StringBuilder(String.valueOf(pageNum)).toString());
            params.put("memberId", LoginSession.getCurrentMemberId(creator.getActivity()));
            // When ArticleManager has a current article, its area is sent as orderArea; without
            // one the parameter is left out.
            AppsArticle location = ArticleManager.getInstance(creator.getActivity()).getCurrentArticle();
            if (location != null) {
                params.put("orderArea", location.getArea());
            }
            // All three filter values are sent together whenever a condition is set.
            if (creator.searchCondition != null) {
                params.put("keyword", creator.searchCondition.getKeyword());
                params.put("area", creator.searchCondition.getCity());
                params.put("categorys", creator.searchCondition.getCategorys());
            }
            // sType is added only when categoryType is neither null nor empty.
            if (!AppUtils.isNullOrEmpty(creator.categoryType)) {
                params.put("sType", creator.categoryType);
            }
            // The adapter receives a copy of this request's parameters before the URL is built.
            // This dereferences adapter, so onCreateView must already have run.
            AppsMapArticle requestParams = new AppsMapArticle();
            requestParams.copyFromParams(params);
            creator.adapter.setArticle(requestParams);
            String requestUrl = creator.requestClient.buildUrl("visitor/cms/member/list.htm", params);
            // Both objects receive this fragment and the URL; the second also gets pageNum, the
            // path, params and the refresh flag for the follow-up step.
            AsyncTaskRunner.runAsync(new CreatorLoadTask(creator, requestUrl), new CreatorPageLoader(creator, requestUrl, pageNum, "visitor/cms/member/list.htm", params, refresh));
        }
    }

    // -------------------------------------------------------------------------------------------------------------------
    public static String getSearchType() {
        // Returns the same constant that loadAdvertisement uses as its ad key.
        return Constants.appCode03;
    }

    // -------------------------------------------------------------------------------------------------------------------
    public final void updateSearch(AppsArticle article) {
        // A null condition on either side is compared as "". Only when AppUtils.isEqualTrimmed
        // reports a difference is searchCondition replaced and the list refreshed immediately, so
        // an unchanged search causes no reload.
        String key1 = searchCondition != null ? searchCondition.getSearchInfos() : "";
        String key2 = article != null ? article.getSearchInfos() : "";
        if (!AppUtils.isEqualTrimmed(key1, key2)) {
            searchCondition = article;
            if (listView != null) {
                listView.refreshAfterDelay(0L);
            }
        }
    }

    // -------------------------------------------------------------------------------------------------------------------
    @Override
    public final void updatePaging(Map paging) {
        // A null map changes nothing, and fields that come back as -1 are ignored.
        if (paging != null) {
            Integer totalRecord = AppUtils.toInteger(paging.get("totalRecord"));
            Integer pageIndex = AppUtils.toInteger(paging.get("pageNum"));
            Integer pageSize = AppUtils.toInteger(paging.get("pageSize"));
            if (totalRecord != -1 && pageSize != -1) {
                if (pageSize != 0) {
                    // Ceiling division: 31 records at 10 per page gives 3 + 1 = 4 pages, and 30
                    // records gives 3. A pageSize of 0 keeps the previous count.
                    if (totalRecord % pageSize == 0) {
                        pageCount = totalRecord / pageSize;
                    }
                    else {
                        pageCount = totalRecord / pageSize + 1;
                    }
                }
            }
            // Taking pageIndex from the server's pageNum means the next requestList continues from
            // the page the server actually returned.
            if (pageIndex != -1) {
                this.pageIndex = pageIndex;
            }
            String pagingText = "(" + this.pageIndex + "," + this.pageCount + ")";
        }
    }

    // -------------------------------------------------------------------------------------------------------------------
    public String categoryType = Constants.emptyString;

    /**
     * Acts only for a logged-in user with an attached activity, and only on refresh or while
     * pageIndex is 1, so the ad is not reinserted as later pages load.
     */
    public final void loadAdvertisement(boolean refresh) {
        if (getActivity() != null && LoginSession.isLoggedIn(getActivity())) {
            if (refresh || pageIndex == 1) {
                String adCode = Constants.appCode03;
                if (!AppUtils.isNullOrEmpty(adCode)) {
                    // If findByKey returns null, the list is left unchanged, including any earlier
                    // ad.
                    AppsArticle advert = ArticleManager.getInstance(getActivity()).findByKey(adCode);
                    if (advert != null) {
                        // Removing the previous ad before inserting at index 0 keeps a single ad
                        // at the head of the list.
                        if (adArticle != null) {
                            articles.remove(adArticle);
                        }
                        adArticle = advert;
                        adArticle.setDataType("advertisement");

                        articles.add(0, adArticle);
                        // The count is sent only on the first insertion after creation or after
                        // resetArticleAdFlag; later reinsertions are not counted.
                        if (!adShown) {
                            adShown = true;
                            // start count
                            ArticleManager.getInstance(getActivity()).countAdvert(adCode, Constants.oneCode, 0);
                        }
                        // The adapter may not exist yet if this runs before onCreateView.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        }

    }

    // -------------------------------------------------------------------------------------------------------------------
    public final void loadPage(boolean refresh, String response, String requestUrl, int pageNum, boolean forceLoad) {
        // The response, URL, page number and both flags go to the callback so it can apply the
        // parsed page in context.
        AsyncTaskRunner.runAsync(new CreatorJsonParser(this, requestUrl), new CreatorListLoader(this, forceLoad, refresh, response, requestUrl, pageNum));
    }

    // -------------------------------------------------------------------------------------------------------------------
    @Override
    public final boolean isLastPage() {
        // The clauses reduce to: last page when pageCount is 0 or pageIndex is at or past
        // pageCount. For example, pageCount 2 with pageIndex 2 is the end.
        return this.pageIndex > this.pageCount || this.pageCount == 0 || this.pageIndex == this.pageCount && this.pageIndex != 0 && this.pageCount != 0 || this.pageIndex == this.pageCount && this.pageIndex == 0 && this.pageCount == 0;
    }

    // -------------------------------------------------------------------------------------------------------------
    public final void resetArticleAdFlag(boolean reload) {
        // With reload true, insertion is attempted at once as a refresh, so the pageIndex == 1
        // check in loadAdvertisement does not block it.
        adShown = false;
        if (reload) {
            loadAdvertisement(true);
        }
    }

    // -------------------------------------------------------------------------------------------------------------
    @Override
    public final void onLoadFinish() {
        // Uses isListEmpty, so a list holding only the ad still triggers a refresh 500 ms later.
        if (isListEmpty() && listView != null) {
            listView.refreshAfterDelay(500L);
        }
    }

    // -------------------------------------------------------------------------------------------------------------------
    public final boolean isRequesting() {
        // Reports false before onCreate has created the client.
        return requestClient != null ? requestClient.isBusy() : false;

    }

    // -------------------------------------------------------------------------------------------------------------------
    public final void refreshList() {
        if (listView != null) {
            listView.refreshAfterDelay(0L);
        }
    }

    // -------------------------------------------------------------------------------------------------------------------
    public final boolean isListEmpty() {
        // Example: [ad] counts as empty, while [ad, member] and [member] do not.
        if (articles.size() == 0) {
            return true;
        }
        else if (articles.size() == 1 && AppUtils.isEqualTrimmed(((AppsArticle) articles.get(0)).getDataType(), "advertisement")) {
            return true;
        }
        return false;
    }

    // -------------------------------------------------------------------------------------------------------------------
    public final void clearList() {
        // Removes the ad too, but adArticle still refers to it, so a later remove in
        // loadAdvertisement finds nothing. The search condition is dropped without a reload, and
        // the page counters are kept.
        articles.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Reset search condition
        searchCondition = null;
    }

    // -------------------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed before any list request, because requestList calls isBusy on it without a null
        // check.
        requestClient = new HttpRequester(getActivity());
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
        // Created once; a rebuilt view reuses the same adapter and articles list.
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
        // Evaluated only at view creation, from whatever counters hold at that moment.
        pullRefreshListView.setLastPage(this.isLastPage());
        noDataView.setListener(new CreatorFragmentLoadMoreListener(this));
        // EventHandler: Attach Click Handler
        listView.getRefreshableView().setOnItemClickListener(new CreatorItemClickListener(this));

        // EventHandler: Refresh
        listView.setOnRefreshListener(new CreatorRefreshListener(this));

        return view;
    }

    // -------------------------------------------------------------------------------------------------------------------
    @Override
    public void onResume() {
        super.onResume();
        // An empty or ad-only list is refreshed on every resume.
        onLoadFinish();
    }

}
