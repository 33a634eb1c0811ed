/*
 * Lists news columns to pick from as a resource filter. onCreate builds the adapter over newsList
 * and sets up the list with pulling and paging turned off, with item taps going to
 * ResourceNewsItemClickListener. It then calls loadColumns, which posts one column-list request
 * handled by NewsListHttpCallback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMResourceFilterNewsActivity extends CMRootActivity {

	private PullToRefreshListView listView;
	FilterNewsAdapter adapter;
	List newsList = new ArrayList();

	public final void loadColumns() {
		// Skips the request while the shared httpRequest is busy, so repeated calls do not stack
		// up. The loading indicator is shown only when a request is actually sent.
		if (httpRequest.isBusy()) {
			return;
		} else {
			showLoading2(this);
			Map requestParams = new HashMap();
			requestParams.put("parentId", "4");
			httpRequest.postForm(new NewsListHttpCallback(this), "visitor/cms/column/list.htm", requestParams,
					"visitor/cms/column/list.htm");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content is set, so it comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_resource_new_type);
		setNavigationBarTitle(R.string.apps_resource_news_filter_title);
		super.initBackListener(false);

		if (adapter == null) {
			adapter = new FilterNewsAdapter(this, newsList);
		}

		listView = (PullToRefreshListView) findViewById(R.id.project_list_view);
		listView.setPullRefreshEnabled(false);
		listView.setMoreLoading(false);
		listView.setPullLoadEnabled(false);

		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter(adapter);
		listView.getRefreshableView().setFadingEdgeLength(0);

		// Together with the disabled pull and load flags above, keeps the list to a single page.
		listView.setLastPage(true);

		listView.getRefreshableView().setOnItemClickListener(new ResourceNewsItemClickListener(this));
		listView.setOnRefreshListener(new NewsPullRefreshListener(this));
		loadColumns();
	}
}
