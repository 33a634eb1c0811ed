/*
 * Receives the parsed AppsArticle of the signed-in member. If the article carries a photo path, it
 * saves that path in preferences under "PhotoUrl" plus the member id, so member 42 gives
 * PhotoUrl42. It then starts loading a thumbnail, whose result goes to MemberImageLoadCallback.
 */
package cn.ralderia.shell.cmke;

import android.content.Context;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MemberImageCallback implements ResultCallback {

	final MainRootHttpCallback parent;

	MemberImageCallback(MainRootHttpCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void callback(Object data) {
		try {
			// Null data leaves everything unchanged. A value that is not an AppsArticle throws a
			// ClassCastException, which the catch below prints.
			if (data != null) {
				AppsArticle detail = (AppsArticle) data;
				String imagePath = detail.getMemberImg();
				if (!AppUtils.isNullOrEmpty(imagePath)) {
					PrefsUtil.putPref(parent.activity.getApplicationContext(),
							"PhotoUrl" + LoginSession.getCurrentMemberId(parent.activity.getApplicationContext()), imagePath, 1 | 4);

					ImageLoader imageLoader = new ImageLoader();
					Context context = parent.activity.getApplicationContext();
					int[] imageSize = {30, 30};
					imageLoader.loadImageWithSuffixAsync(context, imagePath, new MemberImageLoadCallback(this), "thumbnail");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
