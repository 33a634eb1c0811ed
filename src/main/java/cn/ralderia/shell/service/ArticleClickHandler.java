/*
 * Turns the first article of a fetched list into a system notification chosen by the article's
 * type code. The callback's own data argument is ignored, and only the list given at construction
 * is read. For type codes 2, 3, 6, 7 and 8 it first raises a per-member badge count kept through
 * PrefsUtil and then notifies. Codes 1, 4, 5 and 9 to 12 only notify. Every notification has the
 * same title, opens CMHomeTabContainerActivity with the same itype/itypeId map, and carries a flag
 * string specific to its branch.
 */
package cn.ralderia.shell.service;

import cn.ralderia.shell.cmke.activity.CMHomeTabContainerActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ArticleClickHandler implements ResultCallback {
	
	/**
	 * Used only for its service field, whose application context serves the preference reads and
	 * writes, the member id lookup and every notification.
	 */
	final MessageAffirmCallback host;
	/**
	 * A raw list: only element 0 is read, and it must be an AppsArticle or the cast throws
	 * ClassCastException.
	 */
	private final List articles;
	
	ArticleClickHandler(MessageAffirmCallback host, List articles) {
		this.host = host;
		this.articles = articles;
	}

	@Override
	public final void callback(Object data) {
		// An empty list shows nothing and changes no badge, and any elements after the first are
		// ignored.
		if (articles.size() > 0) {
			// 按消息类型显示通知
			AppsArticle article = (AppsArticle) articles.get(0);
			
			String type = article.getiType();
			String typeId = article.getiTypeId();
			String content = article.getContent();
			
			// Built before the type check and handed unchanged to whichever branch runs; if no
			// branch matches, it goes unused.
			Map params = new HashMap();
			params.put("itype", type);
			params.put("itypeId", typeId);
			
			// Type codes are compared with AppUtils.isEqualTrimmed against the literals "1" to
			// "12"; a code that matches none of them shows nothing.
			if(AppUtils.isEqualTrimmed(type, "1")){// 聊天消息
				// Content that AppUtils.isNullOrEmpty flags is replaced by an empty body; the last
				// string argument is the branch's flag.
				AppUtils.showNotification(host.service.getApplicationContext(), "启航汇", AppUtils.isNullOrEmpty(content) ? "" : content
						, CMHomeTabContainerActivity.class, params, "fromChatMessageActive", true);
			}
			else if(AppUtils.isEqualTrimmed(type, "2")){// 沙龙红点
				// The key is the badge constant followed by the current member id, so each member
				// keeps a separate count; a missing value reads as 0, and a stored value must be
				// an Integer for the cast.
				Integer badgeNum = (Integer) PrefsUtil.getPref(host.service.getApplicationContext(),  
						Constants.badgeSalon + LoginSession.getCurrentMemberId(host.service.getApplicationContext()), 0, 1);
				
				// Example: a stored count of 3 becomes 4 and is written back under the same key
				// before the notification is posted.
				badgeNum = badgeNum + 1;
				
				PrefsUtil.putPref(host.service.getApplicationContext(), Constants.badgeSalon + LoginSession.getCurrentMemberId(host.service.getApplicationContext())
						, badgeNum, 1);
				
				AppUtils.showNotification(host.service.getApplicationContext(), "启航汇", AppUtils.isNullOrEmpty(content) ? "" : content
						, CMHomeTabContainerActivity.class, params, "fromSalonActive", true);
			}
			else if(AppUtils.isEqualTrimmed(type, "3")){// 资讯红点
				
				// Same read, increment and write as the salon branch, under the
				// Constants.badgeCase key.
				Integer badgeNum = (Integer) PrefsUtil.getPref(host.service.getApplicationContext(),  
						Constants.badgeCase + LoginSession.getCurrentMemberId(host.service.getApplicationContext()), 0, 1);
				
				badgeNum = badgeNum + 1;
				
				PrefsUtil.putPref(host.service.getApplicationContext(), Constants.badgeCase + LoginSession.getCurrentMemberId(host.service.getApplicationContext())
						, badgeNum, 1);
				
				AppUtils.showNotification(host.service.getApplicationContext(), "启航汇", AppUtils.isNullOrEmpty(content) ? "" : content
						, CMHomeTabContainerActivity.class, params, "fromNewsActive", true);
			}
			else if(AppUtils.isEqualTrimmed(type, "4")){// 系统通知
				AppUtils.showNotification(host.service.getApplicationContext(), "启航汇", AppUtils.isNullOrEmpty(content) ? "" : content
						, CMHomeTabContainerActivity.class, params, "fromSystemActive", true);
			}
			else if(AppUtils.isEqualTrimmed(type, "5")){// 项目通知
				AppUtils.showNotification(host.service.getApplicationContext(), "启航汇", AppUtils.isNullOrEmpty(content) ? "" : content
						, CMHomeTabContainerActivity.class, params, "fromProjectActive", true);
			}
			else if(AppUtils.isEqualTrimmed(type, "6")){// 传
				// Same counting, under the Constants.badgeChuan key.
				Integer badgeNum = (Integer) PrefsUtil.getPref(host.service.getApplicationContext(),  
						Constants.badgeChuan + LoginSession.getCurrentMemberId(host.service.getApplicationContext()), 0, 1);
				
				badgeNum = badgeNum + 1;
				
				PrefsUtil.putPref(host.service.getApplicationContext(), Constants.badgeChuan + LoginSession.getCurrentMemberId(host.service.getApplicationContext())
						, badgeNum, 1);
				
				AppUtils.showNotification(host.service.getApplicationContext(), "启航汇", AppUtils.isNullOrEmpty(content) ? "" : content
						, CMHomeTabContainerActivity.class, params, "fromChuanActive", true);
			}
			else if(AppUtils.isEqualTrimmed(type, "7")){// 酒
				// Same counting, under the Constants.badgeWine key.
				Integer badgeNum = (Integer) PrefsUtil.getPref(host.service.getApplicationContext(),  
						Constants.badgeWine + LoginSession.getCurrentMemberId(host.service.getApplicationContext()), 0, 1);
				
				badgeNum = badgeNum + 1;
				
				PrefsUtil.putPref(host.service.getApplicationContext(), Constants.badgeWine + LoginSession.getCurrentMemberId(host.service.getApplicationContext())
						, badgeNum, 1);
				
				AppUtils.showNotification(host.service.getApplicationContext(), "启航汇", AppUtils.isNullOrEmpty(content) ? "" : content
						, CMHomeTabContainerActivity.class, params, "fromJiuActive", true);
			}
			else if(AppUtils.isEqualTrimmed(type, "8")){// 话题
				// Same counting, under the Constants.badgeTopic key.
				Integer badgeNum = (Integer) PrefsUtil.getPref(host.service.getApplicationContext(),  
						Constants.badgeTopic + LoginSession.getCurrentMemberId(host.service.getApplicationContext()), 0, 1);
				
				badgeNum = badgeNum + 1;
				
				PrefsUtil.putPref(host.service.getApplicationContext(), Constants.badgeTopic + LoginSession.getCurrentMemberId(host.service.getApplicationContext())
						, badgeNum, 1);
				
				AppUtils.showNotification(host.service.getApplicationContext(), "启航汇", AppUtils.isNullOrEmpty(content) ? "" : content
						, CMHomeTabContainerActivity.class, params, "fromTopicActive", true);
			}
			else if(AppUtils.isEqualTrimmed(type, "9")){// 互动消息
				AppUtils.showNotification(host.service.getApplicationContext(), "启航汇", AppUtils.isNullOrEmpty(content) ? "" : content
						, CMHomeTabContainerActivity.class, params, "fromInteractActive", true);
			}
			else if(AppUtils.isEqualTrimmed(type, "10")){// 发掘人才推送
				AppUtils.showNotification(host.service.getApplicationContext(), "启航汇", AppUtils.isNullOrEmpty(content) ? "" : content
						, CMHomeTabContainerActivity.class, params, "fromTalentRecommendActive", true);
			}
			else if(AppUtils.isEqualTrimmed(type, "11")){// 热门话题推送
				AppUtils.showNotification(host.service.getApplicationContext(), "启航汇", AppUtils.isNullOrEmpty(content) ? "" : content
						, CMHomeTabContainerActivity.class, params, "fromHeatTopicActive", true);
			}
			else if(AppUtils.isEqualTrimmed(type, "12")){// 项目讨论推送
				AppUtils.showNotification(host.service.getApplicationContext(), "启航汇", AppUtils.isNullOrEmpty(content) ? "" : content
						, CMHomeTabContainerActivity.class, params, "fromProjectTalkActive", true);
			}
		}
	}
}
