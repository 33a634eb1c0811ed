/*
 * Finishes a card save from the parsed response. Status 1 calls afterSave with the close flag. Any
 * other status, or a null result, shows a save-failed toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SaveResultCallback implements ResultCallback {
	private final boolean close;
	final SaveRequestCallback owner;
	
	SaveResultCallback(SaveRequestCallback owner,boolean close){
		this.owner=owner;
		this.close=close;
	}
	
	@Override
	public final void callback(Object result) {
		try {

			if (result != null) {
				AppsArticle article = (AppsArticle) result;
				int status = AppUtils.toInteger(article.getStatus());
				if (status == 1) {
					owner.activity.afterSave(close);
				} else {
					ToastHelper.showMessage(owner.activity, "保存失败");
				}

			} else {
				ToastHelper.showMessage(owner.activity, "保存失败");
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Outside the try, so loading ends in every case, including when an exception is thrown.
		owner.activity.stopLoading2();
	}
}
