/*
 * Applies a parsed plan-submission response to the fragment. Status 1 shows the server message or
 * a default, marks the plan button as submitted and reloads the detail. Status 2 only shows its
 * message or a limit default. Any other status, or null, shows a retry toast.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PlanSubmitResultCallback implements ResultCallback {

	final PlanSubmitHttpListener owner;

	PlanSubmitResultCallback(PlanSubmitHttpListener owner) {
		this.owner = owner;
	}

	@Override
	public void callback(Object result) {
		try {
			if (result != null) {
				AppsArticle article = (AppsArticle) result;
				if (AppUtils.toInteger(article.getStatus()) == 1) {
					String msg = article.getMessage();
					if (AppUtils.isNullOrEmpty(msg))
						msg = "提交成功";
					owner.fragment.showToast(msg);
					owner.fragment.bpButton.setText("已提交计划书");
					owner.fragment.loadNeighbor(false, 0);
				} else if (AppUtils.toInteger(article.getStatus()) == 2) {
					String msg = article.getMessage();
					if (AppUtils.isNullOrEmpty(msg))
						msg = "您今天提交计划书的次数已满，请明天再继续哦^_^";
					owner.fragment.showToast(msg);
				} else
					ToastHelper.showMessage(owner.fragment.getActivity(), "提交失败，请重试");
			} else
				ToastHelper.showMessage(owner.fragment.getActivity(), "提交失败，请重试");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs after the try so the loading indicator clears on every path, including a
		// failed cast or a missing view.
		owner.fragment.dismissLoading();
	}
}
