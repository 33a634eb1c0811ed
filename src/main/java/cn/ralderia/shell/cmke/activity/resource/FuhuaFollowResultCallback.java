/*
 * Applies the parsed AppsArticle from a follow or unfollow request to the activity. Status 1
 * toasts a message, relabels collectTextView and reloads the member detail. Any other status, or a
 * null result, toasts a retry message. stopLoading2 runs after the branch even when an exception
 * was caught and printed.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FuhuaFollowResultCallback implements ResultCallback{
	FuhuaFollowResultCallback(FuhuaFollowRequestCallback callback, boolean unfollow) {
		super();
		this.owner = callback;
		this.unfollow = unfollow;
	}

	@Override
	 public final void callback(Object result) {
	        try {
	            if(result != null) {
	                if(AppUtils.toInteger(((AppsArticle)result).getStatus()) == 1) {
	                    // The toast and the label follow the same flag: with unfollow true both
	                    // show the unfollowed state, and with false both show the followed state.
	                    String message = this.unfollow ? "取消关注" : "关注成功";
	                    ToastHelper.showMessage(this.owner.activity, message);
	                    if(this.unfollow) {
	                        this.owner.activity.collectTextView.setText("加为好友");
	                    }
	                    else {
	                        this.owner.activity.collectTextView.setText("已为好友");
	                    }

	                    this.owner.activity.loadMemberDetail(false);
	                }
	                else {
	                    ToastHelper.showMessage(this.owner.activity, "操作失败，请重试");
	                }
	            }
	            else {
	                ToastHelper.showMessage(this.owner.activity, "操作失败，请重试");
	            }
	        }
	        catch (Exception e) {
	            e.printStackTrace();
	        }

	        this.owner.activity.stopLoading2();
	    }
	final FuhuaFollowRequestCallback owner;
	private final boolean unfollow;
}
