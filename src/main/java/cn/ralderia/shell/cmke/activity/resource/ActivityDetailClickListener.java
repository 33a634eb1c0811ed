/*
 * Routes clicks from the owner activity's views by comparing each view's identity. The photo opens
 * a resource detail screen for the current article's member, and the share button opens a filter
 * screen that returns a result. Back and apply are handed to the owner's own methods.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * The class <code>ActivityDetailClickListener</code>
 */
final class ActivityDetailClickListener implements View.OnClickListener {

	final CMActivityDetailActivity owner;

	ActivityDetailClickListener(final CMActivityDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		// Runs for every click, even one that matches no branch below.
		AppUtils.disableViewTemporarily(v);
		if (v == this.owner.photoImageView) {
			final Intent intent = new Intent(this.owner, CMResourceDetailActivity.class);
			// The new article carries only the member id and type, not the rest of the current
			// article.
			final AppsArticle article = new AppsArticle();
			article.setMemberId(this.owner.currentArticle.getMemberId());
			article.setMemberType(this.owner.currentArticle.getMemberType());
			intent.putExtra("detail", article);
			this.owner.startActivity(intent);
		} else if (v == this.owner.shareButton) {
			final Intent intent = new Intent(this.owner, CMFilterActivity.class);
			intent.putExtra("filter", 46);
			intent.putExtra("radio", false);
			intent.putExtra("title", "\u5206\u4eab");
			// Request code 222 routes the chosen result back to the owner's onActivityResult.
			this.owner.startActivityForResult(intent, 222);
		} else if (v == this.owner.backButton) {
			this.owner.onBackPressed();
		} else if (v == this.owner.applyButton) {
			this.owner.applyForActivity();
		}
	}
}
