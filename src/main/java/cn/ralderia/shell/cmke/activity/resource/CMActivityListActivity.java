/*
 * A pull-to-refresh list of offline activities. Without the isMine extra it is the public list
 * filtered by city; with isMine it is the member's own list, posted items when isPost is set and
 * otherwise a list from listByApply.htm. An empty list triggers a refresh in onResume.
 * registerLogoutReceiver builds the page request and runs ActivityListPageTask with
 * ActivityListDataCallback. handlePageResponse merges a parsed page into the shared articles list,
 * caching it when asked, and updates paging and the empty view. Picking a city empties the list,
 * which makes the next onResume reload it under the new area.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.ralderia.shell.cmke.CMMainRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.filters.AppsProvinceListActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMActivityListActivity extends CMMainRootActivity implements View.OnClickListener {
    private String listTitle;
    private boolean isMine = false;
    private boolean isPost = false;

    PullToRefreshListView listView;
    AppsNoDataView noDataView;
    private ActivityListAdapter adapter;
    /**
     * A raw list shared with the adapter by reference, so changes here show after
     * notifyDataSetChanged. Its emptiness also drives the refresh in onResume.
     */
    List articles = new ArrayList();

    private View areaFilterView;
    /**
     * The city filter sent as the area parameter of the public list; an empty string stands for
     * all cities.
     */
    private String area = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activity_list);
        // Every extra is optional: a missing title leaves listTitle null, and missing flags stay
        // false, which selects the public list.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("title") != null) {
                listTitle = (String) getIntent().getExtras().get("title");
            }
            if (getIntent().getExtras().get("isMine") != null) {
                isMine = (Boolean) getIntent().getExtras().get("isMine");
            }
            if (getIntent().getExtras().get("isPost") != null) {
                isPost = (Boolean) getIntent().getExtras().get("isPost");
            }
        }

        setNavTitle(listTitle);
        setBackButtonVisible(false);

        // The returned view is kept so onClick can tell the city button apart from other clicks.
        areaFilterView = showRightButton(false, "选择城市", this);

        listView = (PullToRefreshListView) ViewUtils.getInstance().findView(this, R.id.memberListView);
        if (adapter == null) {
            adapter = new ActivityListAdapter(CMActivityListActivity.this, articles);
        }
        listView.setPullRefreshEnabled(true);
        listView.setMoreLoading(false);
        listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
        listView.getRefreshableView().setDivider(null);
        listView.getRefreshableView().setDividerHeight(0);
        listView.getRefreshableView().setAdapter(adapter);
        listView.getRefreshableView().setFadingEdgeLength(0);
        listView.setLastPage(this.isLastPage());

        noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this, R.id.noDataView);
        noDataView.setListener(new ActivityListEmptyRefreshListener(this));

        listView.getRefreshableView().setOnItemClickListener(new ActivityItemClickListener(this));
        listView.setOnRefreshListener(new ActivityListPullRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The refresh starts with no delay whenever the list is empty, including after
        // onActivityResult has cleared it for a new city.
        if (articles.size() == 0) {
            listView.refreshAfterDelay(0L);
        }
    }

    /**
     * 处理页面返回的活动列表结果。
     */
    public final void handlePageResponse(final boolean reset, final String url,
            final String json, final int page, final boolean saveCache) {
        final Map<String, Object> map = AppsArticle.toPageList(json);
        // When toPageList returns null, the merge is skipped, but the list view is still restored
        // and its last-page state is read again below.
        if (map != null) {
            try {
                // Caching runs in the background with no result callback, only when saveCache is
                // true.
                if (saveCache) {
                    AsyncTaskRunner.runAsync(new ActivityListCacheTask(this, url, json, page),
                            null);
                }
                final List pageList = (List) map.get("pageList");
                // Paging is updated from this page before merging, so the isLastPage check below
                // reflects the page just received.
                updatePaging(map);

                // On reset the old rows are dropped before this page is merged, so the duplicate
                // check compares only within the new data.
                if (reset) {
                    articles.clear();
                }
                final List listToAdd = new ArrayList();
                for (int i = 0; i < pageList.size(); i++) {
                    final AppsArticle aTemp = (AppsArticle) pageList.get(i);

                    // Outside the member's own lists, where every item shares one memberId,
                    // deduplicates by trimmed memberId, but only against items already listed. For
                    // example, if the list holds " 7" and the page brings "7" and "8", only "8" is
                    // added. Two new items with the same id are both added.
                    boolean contains = false;
                    for (int ii = 0; !isMine && ii < articles.size(); ii++) {
                        final AppsArticle knownArticle = (AppsArticle) articles.get(ii);
                        if (AppUtils.isEqualTrimmed(aTemp.getMemberId(),
                                knownArticle.getMemberId())) {
                            contains = true;
                            break;
                        }
                    }

                    if (contains == false) {
                        listToAdd.add(aTemp);
                    }
                }
                articles.addAll(listToAdd);

                adapter.notifyDataSetChanged();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This runs even when parsing produced no map, so the refresh gesture always ends and the
        // list learns whether more pages exist.
        listView.restoreAfterAction();
        listView.setLastPage(this.isLastPage());

        // The empty view changes only when saveCache is true; other calls leave it as it was.
        if (saveCache) {
            if (articles.size() == 0) {
                noDataView.showNotFound();
            }
            else {
                noDataView.hide();
            }
        }
    }

    /**
     * 加载活动列表。
     */
    public final void registerLogoutReceiver(final boolean reset) {
        // Nothing is requested while primaryHelper is busy, so overlapping pulls do not send a
        // second request.
        if (primaryHelper.isBusy() == false) {
            final Map<String, String> params = new HashMap<String, String>();

            // The page is currentPage + 1 when loading more, or 1 on reset. For example, with
            // currentPage 3, a non-reset call asks for page 4.
            int pageTemp = currentPage + 1;
            if (reset) {
                pageTemp = 1;
            }
            params.put("pageNum", new StringBuilder(String.valueOf(pageTemp)).toString());
            // Own lists send the member id and type 2, and posted lists also send isApplyCount
            // false. The public list sends isApplyCount false, type 2, status 1 and the chosen
            // area.
            if (isMine) {
                if (isPost) {
                    params.put("isApplyCount", "false");
                    params.put("memberId", LoginSession.getCurrentMemberId(this));
                }
                else {
                    params.put("memberId", LoginSession.getCurrentMemberId(this));
                }
                params.put("type", "2");
            }
            else {
                params.put("isApplyCount", "false");
                params.put("type", "2");
                params.put("status", "1");
                params.put("area", area);
            }

            String url = "";
            if (isMine && (isPost == false)) {
                url = "visitor/activity/listByApply.htm";
            }
            else {
                url = "visitor/cms/activity/list.htm";
            }
            // The full URL including its parameters serves as the cache id, so each page, area and
            // mode gets its own cached entry.
            final String realCacheId = primaryHelper.buildUrl(url, params);

            AsyncTaskRunner.runAsync(new ActivityListPageTask(this, realCacheId),
                    new ActivityListDataCallback(this, realCacheId, pageTemp, url, params, reset));
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a successful return from the city picker, started with 11111 in onClick, is
        // handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 11111) {
            final Bundle bundle = data.getExtras();
            String address = bundle.getString("valueStr");

            // The picker's all-cities value clears the area and restores the plain title; any
            // other value is appended, e.g. title "A" and city "B" show "A-B".
            if (AppUtils.isEqualTrimmed(address, "全部")) {
                address = "";
                setNavTitle(listTitle);
            }
            else {
                setNavTitle(listTitle + "-" + address);
            }
            area = address;

            // The list is cleared here instead of being reloaded, because the onResume that
            // follows the result sees an empty list and refreshes with the new area.
            articles.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(final View v) {
        AppUtils.disableViewTemporarily(v);
        // Only the city button is handled. The picker is asked to offer an all-cities choice, and
        // its result comes back under request code 11111.
        if (v == areaFilterView) {
            final Intent intent = new Intent(this, AppsProvinceListActivity.class);
            intent.putExtra("willShowAll", true);
            intent.putExtra("title", "选择城市");
            this.startActivityForResult(intent, 11111);
        }
    }
}
