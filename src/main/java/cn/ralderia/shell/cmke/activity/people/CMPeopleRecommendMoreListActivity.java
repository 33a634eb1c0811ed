/*
 * Shows a paged, pull-to-refresh list of recommended people. loadPage first reads a cached copy of
 * the requested page in the background and shows it if there is one, then requests the same page
 * from the server. Both routes end in onPageLoaded, which parses the text and merges it into items
 * behind the shared adapter. Pull-down reloads page 1 and replaces the list, while pull-up fetches
 * the next page and appends it.
 */
package cn.ralderia.shell.cmke.activity.people;

import android.graphics.Color;
import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.PeopleRecommendAdapter;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人物推荐.更多列表
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CMPeopleRecommendMoreListActivity extends CMRootActivity {
    // Navigation title taken from the "title" extra; stays null when the extra is absent.
    private String filterKey;
    String filterKey2 = "CM_FILTER_MORE_PEOPLE";

    PullToRefreshListView listView;
    PeopleRecommendAdapter adapter;
    // Id of the entry that opened this list; tapping that same entry finishes this screen instead
    // of opening it again.
    String currentDataId;

    // Backing list shared with the adapter; the callbacks clear it and append to it, then notify
    // the adapter.
    List items = new ArrayList();

    /**
     * 加载数据.
     */
    public final void loadPage(boolean ignoreCache) {
        // While a request is in flight the call is dropped, so repeated pulls do not stack
        // requests.
        if (!httpRequest.isBusy()) {
            // Next page after currentPage, e.g. currentPage 2 gives 3; a refresh always asks for
            // page 1.
            int pageNum = this.currentPage + 1;
            if (ignoreCache) {
                pageNum = 1;
            }

            //获取后台数据接口
            String httpPath = "v3/visitor/cms/talentsRecommend/list.htm";

            Map params = new HashMap();
            params.put("pageNum", pageNum + "");

            // The built URL serves as the cache key, so the cached and fresh copies of one page
            // share a key.
            String cacheKey = this.httpRequest.buildUrl(httpPath, params);

            AsyncTaskRunner.runAsync(
                    new MoreListCacheCallback(this, cacheKey),
                    new MoreListResponseCallback(this, cacheKey, pageNum, httpPath, params, ignoreCache));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.activity_people_recommend_more_list);

        if(this.getIntent().getExtras() != null) {
            if(this.getIntent().getExtras().get("title") != null) {
                this.filterKey = (String) this.getIntent().getExtras().get("title");
            }
            if(this.getIntent().getExtras().get("currentDataId") != null) {
                this.currentDataId = (String) this.getIntent().getExtras().get("currentDataId");
            }
        }

        super.setNavigationBarTitle(this.filterKey);
        super.initBackListener(false);
        this.listView = (PullToRefreshListView) ViewUtils.getInstance().findView(this, R.id.dataListView);
        if (this.adapter == null) {
            this.adapter = new PeopleRecommendAdapter(this, this.items);
        }

        this.listView.setPullRefreshEnabled(true);
        this.listView.setMoreLoading(false);
        this.listView.getRefreshableView().setCacheColorHint(Color
                .parseColor("#000000"));
        this.listView.getRefreshableView().setDivider(null);
        this.listView.getRefreshableView().setDividerHeight(0);
        this.listView.getRefreshableView().setAdapter(this.adapter);
        this.listView.getRefreshableView().setFadingEdgeLength(0);
        this.listView.setLastPage(isLastPage());
        this.listView.getRefreshableView()
                .setOnItemClickListener(new MoreListItemClickListener(this));
        this.listView.setOnRefreshListener(new MoreListRefreshListener(this));

        // The first load replaces any list content.
        this.loadPage(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With nothing loaded yet, an automatic refresh is scheduled after 500 ms.
        if (this.items.size() == 0) {
            this.listView.refreshAfterDelay(500L);
        }
    }

    /**
     * 取得数据成功后的回调.
     */
    public final void onPageLoaded(boolean ignoreCache, String cacheKey, String content, int pageNum, boolean cacheTable) {
        // Parsing runs first in the background. cacheTable tells the merge step whether to store
        // content under cacheKey, and it is false for text that came from the cache.
        AsyncTaskRunner.runAsync(new MoreListPageCallback(this, content), new MoreListDataCallback(this, cacheTable, ignoreCache, cacheKey, content, pageNum));
    }
}
