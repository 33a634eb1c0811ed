/*
 * Opens CMBrowsePhotoActivity for a tapped photo bubble, using the adapter's context. A null or
 * empty URL does nothing.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class OpenPhotoClickListener implements View.OnClickListener {
	final ChatListAdapter adapter;
	private final String photoUrl;

	OpenPhotoClickListener(ChatListAdapter adapter, String photoUrl) {
		this.adapter = adapter;
		this.photoUrl = photoUrl;
	}

	@Override
	public void onClick(View view) {
		String log = this.photoUrl + " |";
		if (!AppUtils.isNullOrEmpty(this.photoUrl)) {
			String url = this.photoUrl;
			Intent intent = new Intent(this.adapter.context, CMBrowsePhotoActivity.class);
			// The single URL string travels under the "urls" extra.
			intent.putExtra("urls", url);
			this.adapter.context.startActivity(intent);
		}
	}
}
