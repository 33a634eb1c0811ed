/*
 * Dialog button handler that dismisses the dialog and, when LoginSession.requireLoginWithFlag
 * returns true, opens CMChatActivity with a prefilled message. The chat partner is an AppsArticle
 * built here with a fixed member id and a name from string resources, and it is passed as the
 * "detail" extra. The context comes from parent.parent.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.chat.CMChatActivity;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ServiceConsultClickListener implements DialogInterface.OnClickListener {

	ServiceConsultClickListener(ServiceListWantClickListener parent) {
		this.parent = parent;
	}

	final ServiceListWantClickListener parent;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 关闭对话框
		dialog.dismiss();
		// 判断是否需要登录
		if (LoginSession.requireLoginWithFlag(this.parent.parent.context, false)) {
			AppsArticle detail = new AppsArticle();
			detail.setMemberName(AppUtils.getString2(this.parent.parent.context, R.string.apps_session_user_online_chat_service));
			detail.setMemberId("41");
			Intent chatIntent = new Intent(this.parent.parent.context, CMChatActivity.class);
			chatIntent.putExtra("detail", detail);
			chatIntent.putExtra("defaultText", "您好，我是创业服务机构想申请展现");
			this.parent.parent.context.startActivity(chatIntent);
		}
	}
}
