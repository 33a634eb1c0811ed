/*
 * Runs in the background and parses unwrapped response text into an AppsArticle. AsyncTaskRunner
 * delivers the result to the callback paired with this task.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectCacheParseTask implements ResultSupplier {

	final ProjectCacheHttpListener parent;
	private final String json;

	ProjectCacheParseTask(ProjectCacheHttpListener holder, String input) {
		parent = holder;
		json = input;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(json);
	}
}
