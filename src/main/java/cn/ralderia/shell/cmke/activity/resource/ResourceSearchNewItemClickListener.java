/*
 * Opens CMResourceDetailActivity for a tapped search result, passing the article and an
 * isProjectOrDream flag set to true. Rows whose member id Constants.isErrorCode flags are ignored.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ResourceSearchNewItemClickListener implements OnItemClickListener {

	final  CMResourceSearchNewActivity activity;

	ResourceSearchNewItemClickListener(CMResourceSearchNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The position is used directly as an index into results; a header view added to the list
		// would shift it by one per header.
		AppsArticle article = (AppsArticle) activity.results.get(position);
		if (Constants.isErrorCode(article.getMemberId())) {
			return;
		} else {
			Intent intent = new Intent(activity, CMResourceDetailActivity.class);
			intent.putExtra("detail", article);
			intent.putExtra("isProjectOrDream", true);
			activity.startActivity(intent);
			return;
		}
	}
}
