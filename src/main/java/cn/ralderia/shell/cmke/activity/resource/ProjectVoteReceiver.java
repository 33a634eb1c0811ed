/*
 * Listens for project vote broadcasts and raises the shown vote count of the matching project in
 * the fragment's list. It compares the broadcast's id extra with each article's projectId, adds
 * one to the first match, stores the count back as a string and refreshes the adapter.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

// 项目点赞广播
final class ProjectVoteReceiver extends BroadcastReceiver {
    final CMResourceCooperateProjectFragment fragment;

    ProjectVoteReceiver(CMResourceCooperateProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the named action is handled; any other action does nothing.
        if (intent.getAction().equals("RECEIVE_REFRESH_PROJECT_ZAN_COUNT")) {// 接收到广播
            // A broadcast without an id extra changes nothing, and the extra is read as a String.
            if (intent.getExtras().get("id") != null) {
                String projectId = (String) intent.getExtras().get("id");
                for (int i = 0; i < fragment.articles.size(); i++) {
                    AppsArticle tempArticle = fragment.articles.get(i);
                    if (AppUtils.isEqualTrimmed(tempArticle.getProjectId(), projectId)) {
                        // 计算点赞数
                        int voteCountTemp = AppUtils.toInteger(tempArticle.getIsvotedCount(), 0);
                        voteCountTemp += 1;
                        tempArticle.setIsvotedCount("" + voteCountTemp);
                        fragment.adapter.notifyDataSetChanged();
                        // The loop stops at the first match, so only one row is raised even if
                        // project ids repeat.
                        break;
                    }
                }
            }
        }

    }
}
