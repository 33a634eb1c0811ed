/*
 * Click handler for a chat item. While the adapter is in its loading state, a click finishes the
 * hosting activity; otherwise it opens CMResourceDetailActivity for the article's member.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class GroupDetailClickListener implements View.OnClickListener {
	private final AppsArticle article;
	final GroupChatAdapter owner;

	GroupDetailClickListener(GroupChatAdapter adapter, AppsArticle ar) {
		owner = adapter;
		article = ar;
	}

	@Override
	public final void onClick(View v) {
		// owner.context is cast to Activity here, so the adapter must be built with an Activity
		// context.
		if (owner.isLoading) {
			((Activity) owner.context).finish();
		} else {
			String mId = article.getMemberId();
			// Member ids flagged by Constants.isErrorCode are ignored. Otherwise the "detail"
			// extra is a fresh AppsArticle carrying only the member id, not the item's full
			// article.
			if (Constants.isErrorCode(mId) == false) {
				// 进入资源详情
				AppsArticle vo = new AppsArticle();
				vo.setMemberId(mId);
				Intent i = new Intent(owner.context,
						CMResourceDetailActivity.class);
				i.putExtra("detail", vo);
				owner.context.startActivity(i);
			}
		}
	}
}
