/*
 * Dialog button handler that sends the user to profile editing. It dismisses the dialog and loads
 * the current member's article through ArticleManager. If an article exists, it broadcasts a
 * request to select tab 3, then opens the investor, Fuhua or creator editing screen chosen by
 * member type, passing the article as detail.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4CreatorActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4FuhuaActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4InvestorActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class UserInfoEditDialogListener implements DialogInterface.OnClickListener {
	final DynamicBriefAdapter page;

	UserInfoEditDialogListener(DynamicBriefAdapter page) {
		this.page = page;
	}

	/**
	 * 切换标签并按会员类型打开资料编辑页面
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Dismissed first, so the dialog closes even when no article is found and nothing else
		// happens.
		dialog.dismiss();
		AppsArticle article = ArticleManager.getInstance(this.page.context)
				.getArticle(
						LoginSession
								.getCurrentMemberId(this.page.context));
		if (article != null) {
			Intent intent = new Intent();
			intent.putExtra("tabIndex", 3);
			// The tab switch is broadcast with tabIndex 3 before any edit screen is started.
			intent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
			this.page.context.sendBroadcast(intent);

			String type = LoginSession.getCurrentMemberType(this.page.context);
			// The type is compared after trimming, so " 1 " selects the investor screen and "5"
			// the Fuhua screen; any other value falls through to the creator screen.
			if (AppUtils.isEqualTrimmed(type, "1")) {
				Intent detailIntent = new Intent(this.page.context,
						CMSessionUserInfoEditing4InvestorActivity.class);
				detailIntent.putExtra("detail", article);
				this.page.context.startActivity(detailIntent);
			} else if (AppUtils.isEqualTrimmed(type, "5")) {
				Intent detailIntent = new Intent(this.page.context,
						CMSessionUserInfoEditing4FuhuaActivity.class);
				detailIntent.putExtra("detail", article);
				this.page.context.startActivity(detailIntent);
			} else {
				Intent detailIntent = new Intent(this.page.context,
						CMSessionUserInfoEditing4CreatorActivity.class);
				detailIntent.putExtra("detail", article);
				this.page.context.startActivity(detailIntent);
			}
		}
	}
}
