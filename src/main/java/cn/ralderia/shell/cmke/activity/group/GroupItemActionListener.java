/*
 * Gesture handler for a chat item. A long tap hands the article to the adapter's
 * ArticleActionCallback when one is set. A single tap finishes the activity while the adapter is
 * loading, or else opens the member's resource detail.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.app.Activity;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.view.GestureCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class GroupItemActionListener implements GestureCallback {
	private final AppsArticle article;
	final GroupChatAdapter owner;

	GroupItemActionListener(GroupChatAdapter adapter, AppsArticle ar) {
		owner = adapter;
		article = ar;
	}

	@Override
	public final void onLongTap() {
		if (owner.callback != null) {
			owner.callback.onArticleAction(article);
		}
	}

	@Override
	public final void onSingleTap() {
		if (owner.isLoading) {
			((Activity) owner.context).finish();
		} else {
			// As in GroupDetailClickListener, error-code member ids are skipped, and only a new
			// article holding the member id is sent as "detail".
			String mId = article.getMemberId();
			if (Constants.isErrorCode(mId) == false) {
				AppsArticle vo = new AppsArticle();
				vo.setMemberId(mId);
				// 进入资源详情
				Intent i = new Intent(owner.context,
						CMResourceDetailActivity.class);
				i.putExtra("detail", vo);
				owner.context.startActivity(i);
			}
		}
	}
}
