/*
 * Reports a submission result: a status of 1 on the parsed AppsArticle shows a thank-you toast and
 * reloads the topic, and any other status shows a failure toast.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SubmitResultCallback implements ResultCallback {
	final SubmitCallback outer;
	
	SubmitResultCallback(SubmitCallback owner) {
		outer = owner;
	}
	
	@Override
	public final void callback(Object updateVote) {
		// A null result shows nothing, and a cast or conversion exception is printed and
		// swallowed.
		if(updateVote!=null){
			try{
				AppsArticle article = (AppsArticle)updateVote;
				int status = AppUtils.toInteger(article.getStatus());
				if(status==1){
					ToastHelper.showMessage(outer.activity, "感谢支持");
					outer.activity.loadTopic();
				}else{
					ToastHelper.showMessage(outer.activity, "提交失败");
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
}
