/*
 * Shows a province list used to pick a school's region, led by a row for the current member's
 * detected school when the stored profile has a usable school id, and then by an optional "全部"
 * row. The extras willShowAll, willShowInput and title control which rows, title and returned data
 * appear. Row taps go to SchoolItemClickListener. When the screen opened with request code 2
 * returns RESULT_OK, its extras are returned as this activity's result, and a "province" article
 * is forwarded as well when showInput is set.
 */
package cn.ralderia.shell.cmke.filters;

import android.app.Activity;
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

public class AppsProvince4SchoolListActivity extends CMRootActivity {

    private AppsListView listView = null;
    List articles = new ArrayList();
    private SchoolListAdapter adapter;
    /**
     * Set from the "willShowAll" extra; when true, a "全部" row typed "total" is added.
     */
    private boolean showAll = false;
    /**
     * Set from the "willShowInput" extra; it decides whether onActivityResult also forwards the
     * "province" article.
     */
    boolean showInput = false;
    private String title = "";

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            // The locals are named differently from the other branch, but they read the same value
            // and valueStr keys; this branch also passes through the AppsArticle stored under
            // "province".
            if (showInput) {
                String cityCode = data.getExtras().getString("value");
                String userId = data.getExtras().getString("valueStr");
                AppsArticle sArticle = (AppsArticle)data.getExtras().get("province");
                // The launching intent is reused as the result, so its original extras return with
                // the new ones.
                Intent intent = getIntent();
                intent.putExtra("value", cityCode);
                intent.putExtra("valueStr", userId);
                intent.putExtra("province", sArticle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }else{
                String provinceName = data.getExtras().getString("value");
                String provinceCode = data.getExtras().getString("valueStr");
                Intent intent = getIntent();
                intent.putExtra("value", provinceName);
                intent.putExtra("valueStr", provinceCode);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_base_province_list);
        if (getIntent().getExtras()!=null) {
            if (getIntent().getExtras().get("willShowAll")!=null) {
                // The casts assume Boolean and String extras; any other type throws
                // ClassCastException.
                showAll = (Boolean)getIntent().getExtras().get("willShowAll");
            }
            if (getIntent().getExtras().get("willShowInput")!=null) {
                showInput = (Boolean)getIntent().getExtras().get("willShowInput");
            }
            if (getIntent().getExtras().get("title")!=null) {
                title = (String) getIntent().getExtras().get("title");
                // The title is set only when the extra is present; otherwise the default title set
                // by the base activity or layout stays.
                setNavigationBarTitle(title);
            }
        }
        super.initBackListener(false);
        adapter = new SchoolListAdapter(this, articles);
        listView = (AppsListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SchoolItemClickListener(this));
        // Looks up the stored profile of the current member; a null result means no
        // detected-school row is added.
        AppsArticle mArticle = ArticleManager.getInstance(this).getArticle(LoginSession.getCurrentMemberId(AppsProvince4SchoolListActivity.this)); // 获取当前用户信息
        if (mArticle!=null) {
            String currentSchoolName = mArticle.getSchoolName();
            String currentSchoolId = mArticle.getSchoolId();
            // Both the name and the id must be non-empty, and an id whose toInteger value is 0 or
            // -1 counts as no school, so those cases add no row.
            if (!AppUtils.isNullOrEmpty(currentSchoolName)&&!AppUtils.isNullOrEmpty(currentSchoolId)
                    &&AppUtils.toInteger(currentSchoolId, 0)!=0&&AppUtils.toInteger(currentSchoolId, 0)!=-1) {
                AppsArticle currentArticle = new AppsArticle();
                currentArticle.setName("系统检测您在");
                currentArticle.setSchoolName(currentSchoolName);
                currentArticle.setSchoolId(currentSchoolId);
                // Type "default" tags this detected-school row and "total" tags the "全部" row,
                // while province rows get no type.
                currentArticle.setType("default");
                // Added before "全部" and the provinces, so when present it is always the first row.
                articles.add(currentArticle);
            }
        }
        if (showAll) {
            AppsArticle article = new AppsArticle();
            article.setName("全部");
            article.setType("total");
            articles.add(article);
        }
        // Uses the same province array as AppsCityListActivity, so both screens list the same
        // provinces.
        String[] provinces = getResources().getStringArray(R.array.province2);
        for (int i = 0; i < provinces.length; i++) {
            AppsArticle article = new AppsArticle();
            article.setName(provinces[i]);
            articles.add(article);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Holds the same 34 name-to-resource pairs as AppsCityListActivity's map, only listed in a
     * different order, which a HashMap does not keep anyway.
     */
    private static Map provinceCodes;

    static {
        provinceCodes = new HashMap();
        // 省份名称与城市数组资源名的对应关系
        provinceCodes.put("北京", "beijing");
        provinceCodes.put("上海", "shanghai");
        provinceCodes.put("广东", "guangxong");
        provinceCodes.put("重庆", "chongqing");
        provinceCodes.put("天津", "tianjing");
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
