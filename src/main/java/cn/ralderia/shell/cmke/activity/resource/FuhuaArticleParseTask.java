package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * ResultSupplier that parses JSON into AppsArticle.
 */
final class FuhuaArticleParseTask implements
		ResultSupplier {
	private final String json;
	final FuhuaFragmentFollowRequestCallback followRequest;

	FuhuaArticleParseTask(
			FuhuaFragmentFollowRequestCallback followRequest_, String json_) {
		followRequest = followRequest_;
		json = json_;
	}

	/**
	 * Runs in the background through AsyncTaskRunner. A null return is reported by
	 * FuhuaFragmentFollowResultCallback as a failed operation.
	 */
	@Override
	public Object callback() {
		return AppsArticle.toAppsArticle(json);
	}
}
