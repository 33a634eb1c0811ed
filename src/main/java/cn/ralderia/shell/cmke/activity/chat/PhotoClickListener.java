/*
 * Opens the photo browser for a chat image and passes the stored urls string unchanged under the
 * "urls" extra. A null or empty string opens nothing.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

//-- 获得照片详情的事件
final class PhotoClickListener implements View.OnClickListener {
	private final String urls;

	final ChatListAdapter outer;

	PhotoClickListener(ChatListAdapter outer,
			String urls) {
		this.outer = outer;
		this.urls = urls;
	}

	//实现View.OnClickListener类处理事件的类，当触发图片浏览事件之后，
	//会调用到该函数，其中传入参数是事件的触发者。
	@Override
	public void onClick(View view) {
		String temp = this.urls + " |";
		// The emptiness check is the only guard; any non-empty string is passed on as is.
		if (!AppUtils.isNullOrEmpty(urls)) {
			Intent intent = new Intent(this.outer.context,
					CMBrowsePhotoActivity.class);
			intent.putExtra("urls", this.urls);
			
			this.outer.context.startActivity(intent);
		}
	}
}
