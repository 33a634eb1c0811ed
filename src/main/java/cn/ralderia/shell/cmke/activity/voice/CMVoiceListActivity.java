/*
 * Lists audio articles page by page in a pull-to-refresh list. loadPage picks the page number and
 * builds the request, and ListLoadCallback applies any cached copy before posting the request.
 * applyPageResult parses a response through ListPageListCallable and ListParseCallback, which fill
 * the shared articles list that the adapter displays. Pulling down reloads page 1, and pulling up
 * loads the next page.
 */
package cn.ralderia.shell.cmke.activity.voice;

import android.graphics.Color;
import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.VoiceListAdapter;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMVoiceListActivity extends CMRootActivity
{
    PullToRefreshListView pullListView;

    VoiceListAdapter adapter;

    /**
     * Shared with the adapter and the list callbacks, which change it in place and then notify the
     * adapter; replacing the list object would detach it from the adapter.
     */
    List articles = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_voice_list);
        String title = getResources().getString(R.string.str_title_voice);
        setNavigationBarTitle(title);
        initBackListener(false);
        pullListView = (PullToRefreshListView) ViewUtils.getInstance().findView(this, R.id.dataListView);
        if (adapter == null) adapter =  new VoiceListAdapter(this,articles);

        pullListView.setPullRefreshEnabled(true);
        pullListView.setMoreLoading(false);

        pullListView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
        pullListView.getRefreshableView().setDivider(null);
        pullListView.getRefreshableView().setDividerHeight(0);
        pullListView.getRefreshableView().setAdapter(adapter);
        pullListView.getRefreshableView().setFadingEdgeLength(0);
        pullListView.setLastPage(isLastPage());
        pullListView.getRefreshableView().setOnItemClickListener(new ItemClickListener(this));
        pullListView.setOnRefreshListener(new RefreshListener(this));
        // Starts the first load right away; onResume adds a delayed refresh if the list is still
        // empty.
        this.loadPage(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (articles.size() == 0)
        {
            // An empty list asks the pull view to refresh after 500 ms. This also happens on the
            // first resume right after onCreate.
            pullListView.refreshAfterDelay(500L);
        }
    }

    /**
     * Does nothing while httpRequest is busy. With currentPage 2, the next page is 3, and reset
     * always requests page 1. Each request asks for 12 items from a fixed column id.
     */
    public final void loadPage(boolean reset)
    {
        if (!httpRequest.isBusy())
        {
            int nextPage = this.currentPage + 1;

            if (reset) nextPage = 1;

            String url = "visitor/cms/article/list.htm";

            Map<String,String> params = new HashMap<String,String>();

            params.put("columnId", "181");

            params.put("pageNum", nextPage + "");

            params.put("pageSize", "12");

            String requestUrl = httpRequest.buildUrl(url, params);

            AsyncTaskRunner.runAsync(new ListLoadCallable(this, requestUrl), new ListLoadCallback(this, requestUrl,nextPage, url, params, reset));
        }
    }

    /**
     * reset decides whether the existing items are cleared, and shouldSave decides whether the
     * response is cached under pageNum.
     */
    public final void applyPageResult(boolean reset,String requestUrl,String html,int pageNum,boolean shouldSave)
    {
        AsyncTaskRunner.runAsync(new ListPageListCallable(this, html), new ListParseCallback(this,shouldSave,reset,requestUrl,html,pageNum));
    }
}
