/*
 * Task for AsyncTaskRunner that records an article for a member through
 * AppsCacheManager.saveCacheArticle. It uses the load callback's activity, an empty string and the
 * value 1 as the remaining arguments, and it returns null.
 */
package cn.ralderia.shell.cmke.activity.people;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class PeopleRecommendationViewRecordTask implements ResultSupplier {
    private final  String articleId;
    private final  String memberId;
    final  PeopleRecommendationLoadCallback parentCallback;
    PeopleRecommendationViewRecordTask(
	    PeopleRecommendationLoadCallback parentCallback,
	    String articleId, String memberId) {
	this.parentCallback = parentCallback;
	this.articleId = articleId;
	this.memberId = memberId;
    }

    public final Object callback() {
	AppsCacheManager.getInstance();
	// The activity is reached through the parent callback, so this task holds no reference to it
	// of its own.
	CMPeopleRecommendationActivity activity = this.parentCallback.activity;
	AppsCacheManager.saveCacheArticle(activity, this.articleId, "", this.memberId, 1);
	return null;
    }
}
