/*
 * Opens a screen for a tapped row of the invite list. Row 0 does nothing. Row 1 opens the current
 * member's profile editor after a login check. Any other row opens the resource detail of the
 * matching friendList entry.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditingActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 单个item点击监听
 */
final class InviteItemClickListener implements AdapterView.OnItemClickListener {
    final CMFriendListInviteActivity activity;

    InviteItemClickListener(CMFriendListInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (position != 0) {
            if (position == 1) {
                // The editor opens only when the login check passes and ArticleManager has the
                // current member's article.
                if(LoginSession.requireLoginWithFlag(activity, false)) {
                    ArticleManager manager = ArticleManager.getInstance(activity);
                    AppsArticle detail = manager.getArticle(LoginSession.getCurrentMemberId(activity));
                    if (detail != null) {
                        Intent intent = new Intent(activity, CMSessionUserInfoEditingActivity.class);
                        intent.putExtra("detail", detail);
                        activity.startActivity(intent);
                    }
                }
            } else {
                AppsArticle detail = (AppsArticle) activity.friendList.get(position);
                // Rows whose member id Constants.isErrorCode accepts are not opened.
                if (!Constants.isErrorCode(detail.getMemberId())) {
                    Intent intent = new Intent(activity, CMResourceDetailActivity.class);
                    intent.putExtra("detail", detail);
                    // isInvestorOrNot is derived from the row's column type code.
                    intent.putExtra("isInvestorOrNot", CodeConverter.codeToInt((detail.getColumnType())));
                    activity.startActivity(intent);
                }
            }
        }
    }
}
