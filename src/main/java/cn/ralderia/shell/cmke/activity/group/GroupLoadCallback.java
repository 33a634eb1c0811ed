/*
 * Builds the group fragment's list from a parsed page map and publishes the unread badge. On a
 * refresh it first schedules GroupCacheWriter with no result callback. It then rebuilds articles
 * from "gList", updates the list and empty views, and on a refresh sums chat counts into a
 * preference and a broadcast.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

final class GroupLoadCallback implements ResultCallback {
	final CMGroupFragment fragment;
	private final boolean refresh;
	private final String cacheKey;
	private final String pageTag;

	GroupLoadCallback(CMGroupFragment f, boolean refreshing, String key,
			String page) {
		fragment = f;
		refresh = refreshing;
		cacheKey = key;
		pageTag = page;
	}

	@Override
	public final void callback(Object supplyResult) {
		if (supplyResult != null) {
			try {
				if (refresh) {
					// 保存缓存
					AsyncTaskRunner.runAsync(new GroupCacheWriter(this,
							cacheKey, pageTag), null);
				}
				Map pageList = (Map) supplyResult;
				List groupList = (List) pageList.get("gList");
				// When "gList" exists, articles is replaced by an "Empty" placeholder followed by
				// every entry tagged "Group". When it is missing, the old articles stay. Cast
				// errors are printed, and the view updates below still run.
				if (groupList != null) {
					fragment.articles.clear();
					AppsArticle emptyArticle = new AppsArticle();
					emptyArticle.setDataType("Empty");
					fragment.articles.add(emptyArticle);
					for (int i = 0; i < groupList.size(); i++) {
						AppsArticle group = (AppsArticle) groupList.get(i);
						group.setDataType("Group");
						fragment.articles.add(group);
					}
					fragment.adapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		fragment.listView.restoreAfterAction();
		fragment.listView.setLastPage(true);
		// Any successful parse leaves at least the placeholder, so showNotFound applies only when
		// nothing has been loaded at all.
		if (fragment.articles.size() == 0) {
			fragment.noDataView.showNotFound();
		} else {
			fragment.listView.setVisibility(View.VISIBLE);
			fragment.noDataView.hide();
		}
		if (refresh) {
			// Only "Group" entries count, and negative counts are clamped to zero. For example,
			// chat counts 3, -1 and 2 give a badge of 5.
			int badgeCount = 0;
			for (int j = 0; j < fragment.articles.size(); j++) {
				AppsArticle group = (AppsArticle) fragment.articles.get(j);
				if (AppUtils.isEqualTrimmed(group.getDataType(), "Group")) {
					int chatCount = AppUtils.toInteger(group.getChatCount(), 0);
					if (chatCount < 0) {
						chatCount = 0;
					}
					badgeCount += chatCount;
				}
			}
			// The preference key is the current member id followed by "_GroupBadge", so each
			// member keeps a separate badge count.
			String prefKey = (new StringBuilder(String.valueOf(LoginSession
					.getCurrentMemberId(fragment.getActivity()))))
					.append("_GroupBadge").toString();
			PrefsUtil.putPref(fragment.getActivity(), prefKey, Integer
					.valueOf(badgeCount), 1);
			Intent badgeIntent = new Intent();
			// The broadcast uses the refresh-badge action, not the reload-badge action that
			// GroupBadgeReceiver handles, so it does not start another load there.
			badgeIntent.setAction("RECEIVE_GROUP_REFRESH_BADGE_NOTIFICATION");
			fragment.getActivity().sendBroadcast(badgeIntent);
		}
	}
}
