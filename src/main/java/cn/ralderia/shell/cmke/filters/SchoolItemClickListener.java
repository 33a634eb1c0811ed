/*
 * Handles taps in the province list used to pick a school, choosing the action by the article's
 * type. A "default" row returns its stored school name and id. A "total" row returns only the
 * row's name. Any other row opens CMResourceSchoolListActivity for that province with request code
 * 2.
 */
package cn.ralderia.shell.cmke.filters;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.resource.CMResourceSchoolListActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 内部类监听器，用来实现listview的子项点击事件的监听
 */
final class SchoolItemClickListener implements AdapterView.OnItemClickListener {

	final AppsProvince4SchoolListActivity activity;
	
	/**
	 * 构造函数
	 */
	SchoolItemClickListener(AppsProvince4SchoolListActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 回调函数
	 */
	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		AppsArticle article = (AppsArticle)activity.articles.get(position);
		String mainName = article.getName();
		String mainType = article.getType();
		String schoolId = article.getSchoolId();
		String schoolName = article.getSchoolName();
		if (AppUtils.isEqualTrimmed(mainType, "default")) {
			// 默认项目，则不修改并返回
			Intent intent = activity.getIntent();
			// The school name goes under "valueStr" and its id under "value"; the "total" branch
			// below sets only "valueStr".
			intent.putExtra("valueStr", schoolName);
			intent.putExtra("value", schoolId);
			activity.setResult(AppsProvince4SchoolListActivity.RESULT_OK, intent);
			activity.finish();
		} else if (AppUtils.isEqualTrimmed(mainType, "total")) {
			// 全部则直接返回
			Intent intent = activity.getIntent();
			intent.putExtra("valueStr", mainName);
			activity.setResult(AppsProvince4SchoolListActivity.RESULT_OK, intent);
			activity.finish();
		} else {
			// 按省份查询学校
			Intent intent = new Intent(activity, CMResourceSchoolListActivity.class);
			// Sends the whole article. putExtra accepts an object only as Serializable or
			// Parcelable, so AppsArticle must be one of those.
			intent.putExtra("province", article);
			intent.putExtra("willShowInput", activity.showInput);
			activity.startActivityForResult(intent, 2);
		}
	}

}
