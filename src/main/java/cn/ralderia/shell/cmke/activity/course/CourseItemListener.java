/*
 * Callbacks a course cell raises on tap; the second also carries the tapped view.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.view.View;

import cn.ralderia.shell.cmke.vo.AppsArticle;

public interface CourseItemListener {

	void onArticleAction(AppsArticle appsarticle);

	void onArticleActionInView(AppsArticle appsarticle, View view);
}
