/*
 * Shows a province list or a city list and passes the chosen value back to whoever started it.
 * With level 1 it lists the province names from a string-array resource. Before them it can add an
 * entry for the current member's stored area and an "all" entry. With level 2 it maps the province
 * in the "code" extra to a key through provincePinyinMap and loads the string array resource of
 * that name as the city list. Row clicks go to ProvinceItemClickListener. When a child started
 * with request code 2 returns OK, its "value" and "valueStr" are copied into this activity's
 * result and the activity finishes, so the choice travels back up the chain.
 */
package cn.ralderia.shell.cmke.filters;

import android.content.Intent;
import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsListView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsProvinceListActivity extends CMRootActivity {
	/**
	 * Maps province names to the exact resource array names read in level 2. A key missing here,
	 * or a value with no array of that name, leaves the city list empty.
	 */
	static Map provincePinyinMap = new HashMap();
	static {
		provincePinyinMap.put("北京", "beijing");
		provincePinyinMap.put("上海", "shanghai");
		provincePinyinMap.put("广东", "guangxong");
		provincePinyinMap.put("重庆", "chongqing");
		provincePinyinMap.put("天津", "tianjing");

		provincePinyinMap.put("河北", "heibei");
		provincePinyinMap.put("山西", "shangxi");
		provincePinyinMap.put("内蒙古", "neimenggu");
		provincePinyinMap.put("辽宁", "liaoning");
		provincePinyinMap.put("吉林", "jilin");

		provincePinyinMap.put("黑龙江", "heilongjiang");
		provincePinyinMap.put("江苏", "jiangsu");
		provincePinyinMap.put("安徽", "anhui");
		provincePinyinMap.put("浙江", "zhejiang");
		provincePinyinMap.put("福建", "fujian");

		provincePinyinMap.put("江西", "jiangxi");
		provincePinyinMap.put("山东", "shandong");
		provincePinyinMap.put("河南", "henan");
		provincePinyinMap.put("湖北", "hubei");
		provincePinyinMap.put("湖南", "hunan");

		provincePinyinMap.put("广西", "guangxi");
		provincePinyinMap.put("海南", "hainan");
		provincePinyinMap.put("四川", "sichuang");
		provincePinyinMap.put("贵州", "guizhou");
		provincePinyinMap.put("云南", "yunnan");

		provincePinyinMap.put("陕西", "shanxi");
		provincePinyinMap.put("甘肃", "gansu");
		provincePinyinMap.put("青海", "qinghai");
		provincePinyinMap.put("宁夏", "ningxia");
		provincePinyinMap.put("新疆", "xingjiang");

		provincePinyinMap.put("香港", "xianggang");
		provincePinyinMap.put("澳门", "aomen");
		provincePinyinMap.put("台湾", "taiwan");
		provincePinyinMap.put("其他", "qita");
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result for request code 2 is forwarded; any other result is ignored and this
		// list stays open.
		if (resultCode == RESULT_OK && requestCode == 2) {
			String value = data.getExtras().getString("value");
			String valueStr = data.getExtras().getString("valueStr");
			// Reuses the activity's own starting intent as the result, so the caller gets back its
			// original extras (level, code, title) together with the forwarded pair.
			Intent intent = getIntent();
			intent.putExtra("value", value);
			intent.putExtra("valueStr", valueStr);
			setResult(RESULT_OK, intent);
			this.finish();
		}
	}

	private ProvinceListAdapter adapter;
	private AppsListView listView = null;
	/**
	 * Shared with the adapter by reference; onCreate fills it after the adapter is built, before
	 * the list is first drawn.
	 */
	List articles = new ArrayList();

	private String provinceCode = "";
	/**
	 * Levels other than 1 and 2 leave the list empty.
	 */
	int level = 1;
	boolean willShowAll = false;

	String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_base_province_list);

		// Each extra is optional and keeps its field default when absent. A present "level" or
		// "willShowAll" must hold an Integer or Boolean, or the cast throws.
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("level") != null) {
				level = (Integer) getIntent().getExtras().get("level");
			}

			if (getIntent().getExtras().get("code") != null) {
				provinceCode = (String) getIntent().getExtras().get("code");
			}

			if (getIntent().getExtras().get("willShowAll") != null) {
				willShowAll = (Boolean) getIntent().getExtras().get("willShowAll");
			}

			if (getIntent().getExtras().get("title") != null) {
				title = (String) getIntent().getExtras().get("title");
				setNavigationBarTitle(title);
			}
		}

		super.initBackListener(false);
		
		adapter = new ProvinceListAdapter(this, articles);

		listView = (AppsListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ProvinceItemClickListener(this));

		// Row order is member area, then "all", then provinces. Example: with a stored area and
		// willShowAll true, row 0 is the area entry, row 1 is "all" and provinces start at row 2.
		if (level == 1) {
			// The member is looked up by the current session id. A null member, or an empty area,
			// adds no leading entry.
			AppsArticle member = ArticleManager.getInstance(this).getArticle(LoginSession.getCurrentMemberId(AppsProvinceListActivity.this));
			if (member != null) {
				String memberArea = member.getMemberArea();
				if (!AppUtils.isNullOrEmpty(memberArea)) {
					AppsArticle article = new AppsArticle();
					article.setName("系统检测您在");
					article.setMemberArea(memberArea);
					// The "default" type marks this row apart from the plain province rows, which
					// set no type.
					article.setType("default");
					articles.add(article);
				}
			}

			if (willShowAll) {
				AppsArticle article2 = new AppsArticle();
				article2.setName("全部");
				articles.add(article2);
			}

			String[] provinces = getResources().getStringArray(R.array.province2);
			for (int i = 0; i < provinces.length; i++) {
				AppsArticle article = new AppsArticle();
				article.setName(provinces[i]);
				articles.add(article);
			}
		} else if (level == 2) {
			String pinyin = (String) provincePinyinMap.get(provinceCode);
			
			int id = AppUtils.getResourceId(getApplicationContext(), "array", pinyin);
			String[] cities = new String[0];
			// Both -1 and 0 are treated as "no such array", so an unknown province gives zero
			// cities rather than a resource lookup failure.
			if (id != -1 && id != 0) {
				cities = getResources().getStringArray(id);
			}
			
			for (int i = 0; i < cities.length; i++) {
				AppsArticle article = new AppsArticle();
				article.setName(cities[i]);
				articles.add(article);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
