/*
 * Opens the resource detail screen for the commenter whose avatar was tapped. It sends a new
 * AppsArticle that carries only the member id and type, and starts the screen from the adapter's
 * context.
 */
package cn.ralderia.shell.cmke.activity.topic;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CommentClickListener implements View.OnClickListener {

	final TopicCommentAdapter adapter;
	private final String memberId;
	private final String memberType;

	CommentClickListener(final TopicCommentAdapter topicCommentAdapter,
			String memberId, String memberType) {
		adapter = topicCommentAdapter;
		this.memberId = memberId;
		this.memberType = memberType;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context,
				CMResourceDetailActivity.class);
		// Apart from the member id and type, the detail object is left empty.
		AppsArticle detail = new AppsArticle();
		detail.setMemberId(memberId);
		detail.setMemberType(memberType);
		intent.putExtra("detail", detail);
		adapter.context.startActivity(intent);
	}
}
