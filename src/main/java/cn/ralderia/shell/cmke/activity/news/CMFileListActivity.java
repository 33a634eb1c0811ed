/*
 * Lists template articles from CMS column 201 in a pull-to-refresh list. loadArticles chooses the
 * page, builds the request URL and starts an async task pair for it. handleArticles parses
 * returned JSON through another async pair. The helper tasks and listeners are built with this
 * activity and work on the shared articles list and adapter. onResume starts a delayed refresh
 * whenever the list is empty.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.graphics.Color;
import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMFileListActivity extends CMRootActivity{

	FileListAdapter adapter;
	public void loadArticles(boolean forcePage1) {
        // Skipped while the inherited requester is busy. Otherwise the next page is requested:
        // with currentPage 2 the page is 3, and forcePage1 resets it to 1.
        if (!httpRequest.isBusy()) {//获得是否繁忙的标记
            int page = currentPage + 1;
            if (forcePage1) {
                page = 1;
            }
                Map<String, String> param = new HashMap<String, String>();
                param.put("columnId", "201");
                // 当前页
                param.put("pageNum", String.valueOf(page));
                // 组装URL
                String url = httpRequest.buildUrl("visitor/cms/article/list.htm", param);
                // 请求服务器数据
                AsyncTaskRunner.runAsync(new FileListEmptyTipTask(this, url), new FileListFetchCallback(this, url, page, param, forcePage1));
        }
    }
	
	public void handleArticles(boolean fromCache, String requestPara, String jsonData, int page, boolean forcePage1) {
        // FileListPageListParser parses the JSON, and FileListPageCallback receives forcePage1,
        // fromCache, the request text, the raw JSON and the page.
        AsyncTaskRunner.runAsync(new FileListPageListParser(this, jsonData), new FileListPageCallback(this, forcePage1, fromCache, requestPara, jsonData, page));
	}
	
	List articles = new ArrayList();
	PullToRefreshListView listView;
	String advKey = "news";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_file_list);
		// 设置标题
		setNavigationBarTitle("创业模板");
		// 设置返回按钮的返回事件
		initBackListener(false);
		// 创建适配器
		if (adapter == null) {
			adapter = new FileListAdapter(this, articles);
		}
		// 获取 PullToRefreshListView对象
		listView = (PullToRefreshListView) findViewById(R.id.studyListView);
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);
		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter(this.adapter);
		listView.getRefreshableView().setFadingEdgeLength(0);
		// The last-page flag comes from the paging state before any data has been loaded.
		listView.setLastPage(isLastPage());
		listView.getRefreshableView().setOnItemClickListener(new FileListItemClickListener(this));
		listView.setOnRefreshListener(new FileListRefreshListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		
		super.onResume();
		
		// A delayed refresh starts only when no articles are held, so returning to a filled list
		// keeps its rows without reloading.
		if (articles.size() == 0) {
			//当前没有数据时向服务端请求一次
			listView.refreshAfterDelay(250L);
		}
	}

}
