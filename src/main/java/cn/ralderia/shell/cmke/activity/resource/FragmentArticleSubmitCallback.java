/*
 * Turns the parsed AppsArticle from a fragment submission into UI feedback. Status 1 shows the
 * server message, or a default success text if the message is empty, changes the apply button to
 * its applied label and reloads members with loadMember(false, 0). Status 2 shows the server
 * message, or a default daily-limit notice, through showToastMessage. Any other status, or a null
 * result, shows a retry toast.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FragmentArticleSubmitCallback implements ResultCallback{
	FragmentArticleSubmitCallback(FragmentArticleRequestCallback callback) {
		super();
		this.owner = callback;
	}

	@Override
	public final void callback(Object result) {
        try {
            if(result != null) {
                AppsArticle article = (AppsArticle)result;
                // The status string goes through AppUtils.toInteger before each comparison, so a
                // status of "2" misses this test and then matches the else-if test below.
                if(AppUtils.toInteger(article.getStatus()) == 1) {
                	String message = article.getMessage();
                    if(AppUtils.isNullOrEmpty(message)) {
                        message = "提交成功";
                    }
                    this.owner.fragment.showToast(message);
                    this.owner.fragment.applyButton.setText("已申请入驻");
                    this.owner.fragment.loadMember(false, 0);
                }
                else if(AppUtils.toInteger(article.getStatus()) == 2) {
                	String message = article.getMessage();
                    if(AppUtils.isNullOrEmpty(message)) {
                        message = "您今天申请入驻的次数已满，请明天再继续哦^_^";
                    }
                    this.owner.fragment.showToastMessage(message);
                }
                else {
                    ToastHelper.showMessage(this.owner.fragment.getActivity(), "提交失败，请重试");
                }
            }
            else {
                ToastHelper.showMessage(this.owner.fragment.getActivity(), "提交失败，请重试");
            }
        }
        catch(Exception e) {
            // Exceptions such as a failed cast are only printed, so control still reaches
            // dismissLoading below and the indicator does not stay on screen.
            e.printStackTrace();
        }

        this.owner.fragment.dismissLoading();
    }

    final FragmentArticleRequestCallback owner;
}
