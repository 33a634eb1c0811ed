/*
 * Click handler shared by the photo, share and join widgets of one organisation cell. It first
 * disables the tapped view temporarily, then matches it by identity against the three stored
 * widgets. It forwards the cell's article to the adapter's OrgCellActionListener and does nothing
 * when none is set.
 */
package cn.ralderia.shell.cmke.adapter;

import android.view.View;
import android.widget.Button;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class OrgCellClickListener implements View.OnClickListener {

	final OrgListAdapter adapter;
	private final Button shareButton;
	private final AppsCacheImageView photoView;
	private final AppsArticle article;
	private final Button joinButton;

	OrgCellClickListener(OrgListAdapter adapter,
			AppsCacheImageView photoView, AppsArticle article,
			Button shareButton, Button joinButton) {

		this.adapter = adapter;
		this.photoView = photoView;
		this.article = article;
		this.shareButton = shareButton;
		this.joinButton = joinButton;
	}

	/**
	 * 用户机构点击事件
	 */
	@Override
	public final void onClick(View v) {
		// Called first for every click, whichever view it is, including one that matches none of
		// the branches below.
		AppUtils.disableViewTemporarily(v);
		if (v == this.photoView) {
			// The listener is read from the adapter at click time, so one set after the row was
			// bound still receives the event.
			if (this.adapter.listener != null) {
				this.adapter.listener.onPhotoClick(this.article);
			}
		} else if (v == this.shareButton) {
			if (this.adapter.listener != null) {
				this.adapter.listener.onShareClick(this.article);
			}
		} else if (v == this.joinButton) {
			if (this.adapter.listener != null) {
				this.adapter.listener.onJoinClick(this.article);
			}
		}
	}
}
