/*
 * Opens the resource detail screen for the member who wrote a comment. The member is identified by
 * the id and type captured when the row was bound.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MemberClickListener implements View.OnClickListener {

	MemberClickListener(ProjectTalkCommentAdapter adapter, String memberId,
			String memberType) {
		this.adapter = adapter;
		this.memberId = memberId;
		this.memberType = memberType;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				CMResourceDetailActivity.class);
		// The detail object is a stub holding only the member id and type, which is all this
		// listener passes on to the detail screen.
		AppsArticle detail = new AppsArticle();
		detail.setMemberId(memberId);
		detail.setMemberType(memberType);
		intent.putExtra("detail", detail);
		adapter.context.startActivity(intent);
	}

	final ProjectTalkCommentAdapter adapter;
	private final String memberId;
	private final String memberType;
}
