/*
 * Routes taps on a course cell to the adapter's CourseItemListener, chosen by the id of the tapped
 * view and the article's status. Nothing is sent while the adapter has no listener set, and taps
 * on the status button or any other id are ignored.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CourseCellClickListener implements android.view.View.OnClickListener {

	private final AppsArticle article;
	final CourseListAdapter adapter;

	CourseCellClickListener(CourseListAdapter listAdapter, AppsArticle appsArticle) {
		adapter = listAdapter;
		article = appsArticle;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.statusButton:
		default:
			break;
		case R.id.operationButton:
			// Status 0 goes to onArticleAction whatever isEnroll holds; statuses 1 and 2 pass the
			// button view to onArticleActionInView; other statuses send nothing.
			Integer status = AppUtils.toInteger(article.getStatus());
			if (status.intValue() == 0) {
				if (AppUtils.toInteger(article.getIsEnroll()).intValue() == 1) {
					if (adapter.itemListener != null) {
						adapter.itemListener.onArticleAction(article);
					}
				} else if (adapter.itemListener != null) {
					adapter.itemListener.onArticleAction(article);
				}
			} else if (status.intValue() == 1) {
				if (adapter.itemListener != null) {
					adapter.itemListener.onArticleActionInView(article, view);
				}
			} else if (status.intValue() == 2) {
				if (adapter.itemListener != null) {
					adapter.itemListener.onArticleActionInView(article, view);
				}
			}
			break;
		case R.id.rootLayout:
			if (adapter.itemListener != null) {
				adapter.itemListener.onArticleActionInView(article, view);
			}
			break;
		}
	}
}
