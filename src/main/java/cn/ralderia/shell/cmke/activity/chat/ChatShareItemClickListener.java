package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.activity.user.CMUserDetailActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Opens a detail screen for a tapped share-list row. Row 1 is handled apart from the article rows.
 */
final class ChatShareItemClickListener implements AdapterView.OnItemClickListener {
    final CMChatShareActivity activity;

    ChatShareItemClickListener(CMChatShareActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 1 carries no member data of its own, so an empty AppsArticle is sent, and only after
		// login succeeds.
		if(position == 1) {
			if (!LoginSession.requireLoginWithFlag(activity, false)) {
				return;
			}
			else {
				AppsArticle  detail = new AppsArticle();
				Intent intent = new Intent(activity, CMUserDetailActivity.class);
				intent.putExtra("detail", detail);
				activity.startActivity(intent);
			}
		}
		else {
			AppsArticle detail = (AppsArticle)activity.items.get(position);
			// Rows whose member id is an error code open nothing.
			if(Constants.isErrorCode(detail.getMemberId())){
				
			}
			else {
				Intent intent = new Intent(activity, CMResourceDetailActivity.class);
				intent.putExtra("detail", detail);
				// The column type is converted to an int and sent under "isInvestorOrNot".
				intent.putExtra("isInvestorOrNot", CodeConverter.codeToInt(detail.getColumnType()));
				activity.startActivity(intent);
			}
		}
	}
}
