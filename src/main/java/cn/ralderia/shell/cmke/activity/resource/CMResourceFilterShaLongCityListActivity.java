/*
 * Shows a fixed list of cities to pick from, built from a string resource without any network
 * request. onCreate sets up the list with pulling and paging turned off and attaches the adapter.
 * It then fills cityList through loadCities and sends item taps to ShaLongCityItemClickListener.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Color;
import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CMResourceFilterShaLongCityListActivity extends CMRootActivity {

	private PullToRefreshListView listView;
	CityListAdapter adapter;
	List cityList = new ArrayList();

	/**
	 * Turns each name in the city_shalong string array into an AppsArticle whose only set field is
	 * area, after one extra fixed entry at the front. For a three-name array the list ends with
	 * four entries. It appends without clearing, so a second call would add every entry again.
	 */
	public final void loadCities() {
		String[] cities = getResources().getStringArray(R.array.city_shalong);
		AppsArticle allCities = new AppsArticle();
		allCities.setArea("全部");
		this.cityList.add(allCities);
		for (int i = 0; i < cities.length; i++) {
			AppsArticle city = new AppsArticle();
			city.setArea(cities[i]);
			this.cityList.add(city);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resource_city_list);
		super.initBackListener(false);
		setNavigationBarTitle(R.string.apps_resource_shalong_filter_title);
		// cityList is handed to the adapter here, while it is still empty.
		if (adapter == null) {
			adapter = new CityListAdapter(this, cityList);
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

		listView.setLastPage(true);

		// Fills cityList only after the adapter has been attached to the list view.
		loadCities();/* 加载列表内容 */
		listView.getRefreshableView().setOnItemClickListener(new ShaLongCityItemClickListener(this));
		listView.setOnRefreshListener(new ShaLongCityPullRefreshListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
