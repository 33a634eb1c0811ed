/*
 * Lists regions for the user to pick from and returns the choice to the caller. The level extra
 * picks the list: 1 shows the names in R.array.province2, optionally after a "全部" row, and 2 shows
 * the cities of the province named in the "code" extra. For level 2 that name is mapped through
 * provinceCodes to a string-array resource name, which is resolved at runtime. Row taps go to
 * CityItemClickListener. When the screen opened with request code 2 comes back with RESULT_OK, its
 * value and valueStr extras are copied onto this activity's intent and returned as this activity's
 * result.
 */
package cn.ralderia.shell.cmke.filters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsListView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsCityListActivity extends CMRootActivity {

    private AppsListView listView = null;
    /**
     * The adapter is built with this same list object, and onCreate adds the rows only after the
     * adapter is set.
     */
    List articles = new ArrayList();
    private CityListAdapter adapter;
    /**
     * Holds the province name from the "code" extra and is read only at level 2, as a key into
     * provinceCodes.
     */
    private String cityCode = "";

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 2 is handled, and any other result leaves this screen open. A
        // RESULT_OK reply must carry extras, because getExtras() is used without a null check.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            String provinceName = data.getExtras().getString("value");
            String provinceCode = data.getExtras().getString("valueStr");
            // Reusing the launching intent as the result sends its original extras back along with
            // the two new values.
            Intent intent = getIntent();
            intent.putExtra("value", provinceName);
            intent.putExtra("valueStr", provinceCode);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_base_city_list);
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("level") != null) {
                // Each cast assumes the caller put that extra with the matching type (Integer,
                // String, Boolean, String); any other type throws ClassCastException.
                level = (Integer) getIntent().getExtras().get("level");
            }
            if (getIntent().getExtras().get("code") != null) {
                cityCode = (String) getIntent().getExtras().get("code");
            }
            if (getIntent().getExtras().get("willShowAll") != null) {
                willShowAll = (Boolean) getIntent().getExtras().get("willShowAll");
            }
            if (getIntent().getExtras().get("showTitle") != null) {
                showTitle = (String) getIntent().getExtras().get("showTitle");
            }
        }
        // A non-empty showTitle wins; otherwise the title follows level, and a level other than 1
        // or 2 leaves the title unchanged.
        if (AppUtils.isNullOrEmpty(showTitle)) {
            if (level == 1) {
                super.setNavigationBarTitle("选择省份或直辖市");
            } else if (level == 2) {
                super.setNavigationBarTitle("选择城市");
            }
        } else {
            super.setNavigationBarTitle(showTitle);
        }
        super.initBackListener(false);
        adapter = new CityListAdapter(this, articles);
        listView = (AppsListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CityItemClickListener(this));
        // A level other than 1 or 2 leaves the list empty.
        if (level == 1) {
            if (willShowAll) {
                AppsArticle article = new AppsArticle();
                article.setName("全部");
                articles.add(article);
            }
            String[] provinces = getResources().getStringArray(R.array.province2);
            for (int i = 0; i < provinces.length; i++) {
                AppsArticle article = new AppsArticle();
                article.setName(provinces[i]);
                articles.add(article);
            }
        } else if (level == 2) {
            // Example: "广东" maps to "guangxong", which is then looked up as an array resource
            // name. A name missing from the map gives null here.
            String code = (String) provinceCodes.get(cityCode);
            int citySpinnerID = AppUtils.getResourceId(getApplicationContext(), "array", code);
            String[] cityInfo;
            // A result of either -1 or 0 counts as no such array, and the screen then shows an
            // empty list instead of failing.
            if (citySpinnerID == -1 || citySpinnerID == 0) {
                cityInfo = new String[0];
            } else {
                cityInfo = getResources().getStringArray(citySpinnerID);
            }
            for (int i = 0; i < cityInfo.length; i++) {
                AppsArticle article = new AppsArticle();
                article.setName(cityInfo[i]);
                articles.add(article);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * These are the defaults when extras are absent: province level, no "全部" row, and a title
     * chosen by level.
     */
    int level = 1;
    boolean willShowAll = false;
    String showTitle = "";

    /**
     * Keys must equal the province names that callers pass as "code", and each value must equal
     * the array resource name exactly, spelling included.
     */
    static Map provinceCodes;

    static {
        provinceCodes = new HashMap();
        // 省份名称与城市数组资源名的对应关系
        provinceCodes.put("北京", "beijing");
        provinceCodes.put("天津", "tianjing");
        provinceCodes.put("上海", "shanghai");
        provinceCodes.put("重庆", "chongqing");
        provinceCodes.put("河北", "heibei");
        provinceCodes.put("山西", "shangxi");
        provinceCodes.put("内蒙古", "neimenggu");
        provinceCodes.put("辽宁", "liaoning");
        provinceCodes.put("吉林", "jilin");
        provinceCodes.put("黑龙江", "heilongjiang");
        provinceCodes.put("江苏", "jiangsu");
        provinceCodes.put("安徽", "anhui");
        provinceCodes.put("浙江", "zhejiang");
        provinceCodes.put("福建", "fujian");
        provinceCodes.put("江西", "jiangxi");
        provinceCodes.put("山东", "shandong");
        provinceCodes.put("河南", "henan");
        provinceCodes.put("湖北", "hubei");
        provinceCodes.put("湖南", "hunan");
        provinceCodes.put("广东", "guangxong");
        provinceCodes.put("广西", "guangxi");
        provinceCodes.put("海南", "hainan");
        provinceCodes.put("四川", "sichuang");
        provinceCodes.put("贵州", "guizhou");
        provinceCodes.put("云南", "yunnan");
        provinceCodes.put("陕西", "shanxi");
        provinceCodes.put("甘肃", "gansu");
        provinceCodes.put("青海", "qinghai");
        provinceCodes.put("宁夏", "ningxia");
        provinceCodes.put("新疆", "xingjiang");
        provinceCodes.put("香港", "xianggang");
        provinceCodes.put("澳门", "aomen");
        provinceCodes.put("台湾", "taiwan");
        provinceCodes.put("其他", "qita");

    }

}
