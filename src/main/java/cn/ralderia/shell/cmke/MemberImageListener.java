/*
 * Receives the parsed AppsArticle and saves its member image URL in prefs under "PhotoUrl" plus
 * the current member id. It then starts an async thumbnail load handled by ThumbnailLoadListener.
 * A null result or empty URL ends it early, and any exception, including a failed cast, is printed
 * and dropped.
 */
package cn.ralderia.shell.cmke;

import android.content.Context;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MemberImageListener implements ResultCallback {

	final ArticleRequestListener parent;
	
	MemberImageListener(ArticleRequestListener brows) {
		this.parent = brows;
	}

	@Override
	public final void callback(Object result) {

		if (result != null) 
		{
			try 
			{
				AppsArticle article = (AppsArticle) result;
				String photoUrl = article.getMemberImg();
				
				if (AppUtils.isNullOrEmpty(photoUrl)) {
					return;
				}
				
				// Example: member id 42 gives the key "PhotoUrl42". The URL is stored before the
				// load starts, so it stays saved even if loading fails.
				PrefsUtil.putPref(this.parent.activity.getApplicationContext(), "PhotoUrl" + LoginSession.getCurrentMemberId(this.parent.activity.getApplicationContext()), photoUrl, 5);
				
				ImageLoader loader = new ImageLoader();
				Context context = this.parent.activity.getApplicationContext();
				int[] size = { 30, 30 };
				
				loader.loadImageWithSuffixAsync(context, photoUrl, new ThumbnailLoadListener(this), "thumbnail");
				
			} 
			catch (Exception ex) 
			{
				ex.printStackTrace();
			}
		}
	}
}
