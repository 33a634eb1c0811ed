/*
 * After closing the dialog, looks up the stored article of the signed-in member. If one exists, it
 * broadcasts a request to select tab 3, then opens the profile editing screen that matches the
 * member type and passes the article as the "detail" extra.
 */
package cn.ralderia.shell.cmke;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4CreatorActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4FuhuaActivity;
import cn.ralderia.shell.cmke.activity.session.CMSessionUserInfoEditing4InvestorActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class RootFragmentSessionEditDialogListener implements DialogInterface.OnClickListener {

	final CMRootFragmentActivity activity;

	RootFragmentSessionEditDialogListener(CMRootFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		ArticleManager articleManager = ArticleManager.getInstance(activity);
		String memberId = LoginSession.getCurrentMemberId(activity);
		AppsArticle detail = articleManager.getArticle(memberId);
		// Without a stored article for this member, nothing else happens: neither the tab
		// broadcast nor the editor.
		if (detail != null) {
			Intent intent = new Intent();
			intent.putExtra("tabIndex", 3);
			intent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
			activity.sendBroadcast(intent);

			String memberType = LoginSession.getCurrentMemberType(activity);
			// Type "1" opens the investor editor and "5" opens the Fuhua editor. Every other
			// result falls through to the creator editor.
			if (AppUtils.isEqualTrimmed(memberType, "1")) {
				// The intent variable is reused here. The tab broadcast has already been sent, so
				// replacing it does not affect that request.
				intent = new Intent(activity,
						CMSessionUserInfoEditing4InvestorActivity.class);
				intent.putExtra("detail", detail);
				activity.startActivity(intent);
			} else if (AppUtils.isEqualTrimmed(memberType, "5")) {
				intent = new Intent(activity,
						CMSessionUserInfoEditing4FuhuaActivity.class);
				intent.putExtra("detail", detail);
				activity.startActivity(intent);
			} else {
				intent = new Intent(activity,
						CMSessionUserInfoEditing4CreatorActivity.class);
				intent.putExtra("detail", detail);
				activity.startActivity(intent);
			}
		}
	}
}
