/*
 * Applies the parsed submit response. Status 1 shows a success alert and reloads member info
 * without the loading screen. Any other status, or a null result, shows a retry toast, and
 * stopLoading2 runs at the end regardless.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * ResultCallback that handles submit result for
 * CMResourceDetailForInvestorActivity.
 */
final class InvestorSubmitResultCallback implements

ResultCallback {
	final InvestorSubmitCallback submitCallback;

	InvestorSubmitResultCallback(InvestorSubmitCallback submitCallback_) {
		submitCallback = submitCallback_;
	}

	@Override
	public void callback(Object obj) {
		try {
			if (obj != null) {
				AppsArticle article = (AppsArticle) obj;

				if (AppUtils.toInteger(article.getStatus()).intValue() == 1) {
					submitCallback.activity.showAlert("提交成功");
					submitCallback.activity.loadMemberInfo(false);
				} else {
					ToastHelper.showMessage(submitCallback.activity, "提交失败，请重试");
				}
			} else {

				ToastHelper.showMessage(submitCallback.activity, "提交失败，请重试");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Kept outside the try, so the indicator stops even when the cast or the status conversion
		// throws.
		submitCallback.activity.stopLoading2();
	}
}
