/*
 * Opens the detail screen for a tapped row: the row position indexes the activity's articles list,
 * and that article is sent to CMActivityDetailActivity.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ActivityItemClickListener implements AdapterView.OnItemClickListener {

	ActivityItemClickListener(CMActivityListActivity activity) {
		this.activity = activity;
	}

	final CMActivityListActivity activity;

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// 点击行进入活动的详细信息
		final AppsArticle select = (AppsArticle) activity.articles.get(position);
		final Intent intent = new Intent(activity, CMActivityDetailActivity.class);
		// The article travels as the "detail" extra, so AppsArticle has to be storable in an
		// Intent.
		intent.putExtra("detail", select);
		activity.startActivity(intent);
	}
}
