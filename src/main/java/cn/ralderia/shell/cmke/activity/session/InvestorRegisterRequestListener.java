/*
 * Receives the outcome of the investor registration request. A failure hides loading and shows a
 * network toast, while a reply is handed to InvestorAppsArticleParser and
 * InvestorRegisterResultCallback.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class InvestorRegisterRequestListener implements HttpRequestListener {
	final CMSessionRegisterPhoneStep3ForInvestorActivity	owner;
	/**
	 * Passed on as the callback's accountName, which becomes the logged-in user when the
	 * registration began from login.
	 */
	private final String									registrationKey;

	InvestorRegisterRequestListener(CMSessionRegisterPhoneStep3ForInvestorActivity cmsessionregisterphonestep3forinvestoractivity, String registrationKey) {
		owner = cmsessionregisterphonestep3forinvestoractivity;
		this.registrationKey = registrationKey;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		owner.stopLoading2();
		ToastHelper.showMessage(owner, "注册失败，请检查网络");
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
		InvestorAppsArticleParser investorappsarticleparser = new InvestorAppsArticleParser(this, AppUtils.removeFunctionWrapper(response, "null"));
		// Loading stays visible here; InvestorRegisterResultCallback hides it once the parsed
		// result arrives.
		AsyncTaskRunner.runAsync(investorappsarticleparser, new InvestorRegisterResultCallback(this, registrationKey));
	}
}
