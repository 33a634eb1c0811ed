/*
 * Result handler that takes a map whose article entry holds interaction counts, stores each count
 * in preferences under a key made of a count constant plus the current member id, then sends two
 * broadcasts and signals completion. Keys are per member, so counts saved for one login stay apart
 * from another's. A null result is ignored, and any exception while casting, reading or storing
 * stops the sequence before the broadcasts and onDone.
 */
package cn.ralderia.shell.cmke.data;

import android.content.Intent;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class ArticleCountCallback implements ResultCallback {
    final LoadPageListCallback owner;
    /**
     * Optional; called only after all eight counts are saved and both broadcasts are sent.
     */
    private final CompletionCallback onDone;

    ArticleCountCallback(LoadPageListCallback owner, CompletionCallback onDone) {
        this.owner = owner;
        this.onDone = onDone;
    }

    @Override
    public final void callback(Object result) {
    	// A null result returns without touching preferences, broadcasting or calling onDone.
    	if (result == null) return;
    	
    	try {
    		Map map = (Map) result;
    		// A missing article entry causes a NullPointerException on the first getter, which the
    		// catch below absorbs.
    		AppsArticle article = (AppsArticle) map.get("article");
    		
    		// Each count goes through AppUtils.toInteger first, so every preference value is
    		// written from an int.
    		int qandaCommentCount = AppUtils.toInteger(article.getQandACommentCount());
    		int memberAttentionCount = AppUtils.toInteger(article.getMemberAttentionCount());
    		int memberDetailCount = AppUtils.toInteger(article.getMemberDetailCount());
    		int memberSupportCount = AppUtils.toInteger(article.getMemberSupportCount());
    		int projectCommentCount = AppUtils.toInteger(article.getProjectCommentCount());
    		int projectSupportCount = AppUtils.toInteger(article.getProjectSupportCount());
    		int projectVisitedCount = AppUtils.toInteger(article.getProjectVisitedCount());
    		
    		int collectProjectCount = AppUtils.toInteger(article.getCollectProjectCount());
    		
    		// 提问评论
    		PrefsUtil.putPref(ArticleManager.appContext, Constants.qandaCommentCountKey + LoginSession.getCurrentMemberId(ArticleManager.appContext), qandaCommentCount, 1);
    		// 会员关注
    		PrefsUtil.putPref(ArticleManager.appContext, Constants.memberAttentionCountKey + LoginSession.getCurrentMemberId(ArticleManager.appContext), memberAttentionCount, 1);
    		// 会员详情
    		PrefsUtil.putPref(ArticleManager.appContext, Constants.memberDetailCountKey + LoginSession.getCurrentMemberId(ArticleManager.appContext), memberDetailCount, 1);
    		// 会员点赞
    		PrefsUtil.putPref(ArticleManager.appContext, Constants.memberSupportCountKey + LoginSession.getCurrentMemberId(ArticleManager.appContext), memberSupportCount, 1);
    		// 项目评论
    		PrefsUtil.putPref(ArticleManager.appContext, Constants.projectCommentCountKey + LoginSession.getCurrentMemberId(ArticleManager.appContext), projectCommentCount, 1);
    		// 项目点赞
    		PrefsUtil.putPref(ArticleManager.appContext, Constants.projectSupportCountKey + LoginSession.getCurrentMemberId(ArticleManager.appContext), projectSupportCount, 1);
    		// 项目访问
    		PrefsUtil.putPref(ArticleManager.appContext, Constants.projectVisitedCountKey + LoginSession.getCurrentMemberId(ArticleManager.appContext), projectVisitedCount, 1);
    		
    		// 项目收藏
    		PrefsUtil.putPref(ArticleManager.appContext, Constants.collectProjectCountKey + LoginSession.getCurrentMemberId(ArticleManager.appContext), collectProjectCount, 1);
    		
    		// 通知刷新互动数
    		Intent intent = new Intent();  
            // Both broadcasts carry no extras, so receivers get only the action string, not the
            // counts.
            intent.setAction("RECEIVE_REFRESH_INTERACT");  
            ArticleManager.appContext.sendBroadcast(intent);
            
            intent = new Intent();  
            intent.setAction("RECEIVE_RELOAD_CHAT_BADGE_NOTIFICATION");  
            ArticleManager.appContext.sendBroadcast(intent);
    		
    		// Completion fires last, after preferences and broadcasts, so onDone can rely on the
    		// stored counts.
    		if (this.onDone != null) this.onDone.onComplete();
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    }

}
