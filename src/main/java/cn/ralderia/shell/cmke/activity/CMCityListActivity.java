/*
 * Builds a city picker: an entry for "全部" followed by one entry per string in the city array
 * resource, each wrapped as an AppsArticle with only its area set. The list feeds a
 * pull-to-refresh list view whose item clicks and refreshes go to separate listeners. Two reset
 * buttons share one CityUrlSwitchListener, next to an ipEditText field.
 */
package cn.ralderia.shell.cmke.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CMCityListActivity extends CMRootActivity{
	
	 private PullToRefreshListView cityListView;
	 CityListAdapter cityAdapter;
	 List cityList = new ArrayList();
	 EditText ipEditText;
	 Button firstResetButton;
	 Button secondResetButton;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_city_list);
		
		super.initBackListener(false);
		
		setNavigationBarTitle(R.string.apps_choose_city_title);
			
		// cityAdapter is still null on a new instance when onCreate runs, so the adapter is always
		// created here over the cityList object itself.
		if(cityAdapter == null){
			this.cityAdapter = new CityListAdapter(CMCityListActivity.this, cityList);
		}
		cityListView = (PullToRefreshListView) findViewById(R.id.project_list_view);
		cityListView.setPullRefreshEnabled(true);
		// Pull-to-refresh is on and loading more is off; the last-page state comes from the base
		// class's isLastPage.
		cityListView.setMoreLoading(false);
		this.cityListView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		this.cityListView.getRefreshableView().setDivider(null);
		this.cityListView.getRefreshableView().setDividerHeight(0);
		this.cityListView.getRefreshableView().setAdapter(this.cityAdapter);
		this.cityListView.setLastPage(isLastPage());
		this.cityListView.getRefreshableView().setFadingEdgeLength(0);
		
		ipEditText = ViewUtils.getInstance().findEditText(CMCityListActivity.this, R.id.ipEditText);
		firstResetButton = ViewUtils.getInstance().findButton(CMCityListActivity.this, R.id.resetButton1);
		secondResetButton = ViewUtils.getInstance().findButton(CMCityListActivity.this, R.id.resetButton2);
		CityUrlSwitchListener switchListener = new CityUrlSwitchListener(CMCityListActivity.this);
		firstResetButton.setOnClickListener(switchListener);
		secondResetButton.setOnClickListener(switchListener);
		
		// Filled after the adapter was given this same list object. With three cities in the
		// array, the list holds four entries, with "全部" first.
		String[] cities = getResources().getStringArray(R.array.city);
		AppsArticle article = new AppsArticle();
		article.setArea("全部");
		cityList.add(article);
		for(int i = 0 ; i < cities.length ; i ++){
			AppsArticle article1 = new AppsArticle();
			article1.setArea(cities[i]);
			cityList.add(article1);
		}
		
		this.cityListView.getRefreshableView().setOnItemClickListener(new CityItemClickListener(CMCityListActivity.this));
		cityListView.setOnRefreshListener(new CityRefreshListener(CMCityListActivity.this));
	}
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}
}
