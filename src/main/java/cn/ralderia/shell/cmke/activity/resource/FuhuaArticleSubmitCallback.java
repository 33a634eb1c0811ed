/*
 * Reports the result of an activity submission from the parsed AppsArticle. Status 1 shows a
 * success alert and calls loadMemberDetail(false). Any other status, or a null result, shows a
 * retry toast.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FuhuaArticleSubmitCallback implements ResultCallback{
	FuhuaArticleSubmitCallback(FuhuaArticleRequestCallback callback) {
		super();
		this.owner = callback;
	}

	@Override
	 public final void callback(Object result) {
	        try {
	            if(result != null) {
	                if(AppUtils.toInteger(((AppsArticle)result).getStatus()) == 1) {
	                    this.owner.activity.showAlert("提交成功");
	                    this.owner.activity.loadMemberDetail(false);
	                }
	                else {
	                    ToastHelper.showMessage(this.owner.activity, "提交失败，请重试");
	                }
	            }
	            else {
	                ToastHelper.showMessage(this.owner.activity, "提交失败，请重试");
	            }
	        }
	        catch (Exception e) {
	            // Exceptions such as a failed cast are printed and swallowed, so stopLoading2
	            // below still runs.
	            e.printStackTrace();
	        }

	        this.owner.activity.stopLoading2();
	    }
	    final FuhuaArticleRequestCallback owner;
}
