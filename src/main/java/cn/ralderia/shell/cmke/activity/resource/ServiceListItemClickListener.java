/*
 * Opens CMResourceDetailActivity for a tapped service row, passing the article and a fromService
 * flag set to true. This happens only when LoginSession.requireLoginWithFlag passes and the row is
 * not an Empty placeholder.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ServiceListItemClickListener implements OnItemClickListener {

	final  CMServiceListActivity activity;

	ServiceListItemClickListener(CMServiceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// A false result drops the tap entirely.
		if (LoginSession.requireLoginWithFlag(activity, false)) {
			AppsArticle article = (AppsArticle) activity.items
					.get(position);
			// Placeholder rows have their own apply button, handled by
			// ServiceListWantClickListener.
			if (!AppUtils.isEqualTrimmed(article.getDataType(),
					"Empty")) {
				Intent intent = new Intent(activity, CMResourceDetailActivity.class);
				intent.putExtra("detail", article);
				intent.putExtra("fromService", true);
				activity.startActivity(intent);
			}
		}
	}
}
