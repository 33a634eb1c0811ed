/*
 * Runs as the background step of the follow request, parsing the unwrapped response JSON into an
 * AppsArticle that InvestorFragmentFollowResultCallback then receives.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FollowParseTask implements ResultSupplier {

	private final String json;
	final InvestorFragmentFollowListener owner;

	FollowParseTask(InvestorFragmentFollowListener owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public Object callback() {
		return AppsArticle.toAppsArticle(json);
	}
}
