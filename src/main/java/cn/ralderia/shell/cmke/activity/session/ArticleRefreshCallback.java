/*
 * Handles the result of an article request for the project editing screen. A non-null result
 * refreshes the tip text and the right-hand action. It then refills the project form from the
 * article stored locally for the logged-in member, not from the result itself. The hideLoading
 * flag decides whether the loading indicator is stopped afterward, whether or not the refresh
 * succeeded.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleRefreshCallback implements ResultCallback {
    /**
     * When true, stopLoading2 is called at the end of every callback, including null results and
     * caught exceptions.
     */
    private final boolean hideLoading;
    final SessionProjectLoadResponseListener listener;

    ArticleRefreshCallback(SessionProjectLoadResponseListener listener, boolean hideLoading) {
        this.listener = listener;
        this.hideLoading = hideLoading;
    }

    @Override
    public final void callback( Object obj) {
        if (obj != null) {
            // A result that is not an AppsArticle throws ClassCastException here; the catch below
            // swallows it, so the form is left unchanged but the loading step still runs.
            try {
                ((AppsArticle) obj).getProjectServiceTxt();
                this.listener.activity.tipTextView.setVisibility(View.VISIBLE);
                this.listener.activity.tipTextView.setText("");
                this.listener.activity.tipTextView.setVisibility(View.GONE);
                this.listener.activity.initRightListener(false);
                // The form values come from ArticleManager's stored article for the current member
                // ID; if nothing is stored for that member, the form is not refilled.
                AppsArticle localArticle = ArticleManager.getInstance(listener.activity.getApplicationContext()).getArticle(LoginSession.getCurrentMemberId(listener.activity.getApplicationContext()));
                if (localArticle != null) {
                    String pmName = localArticle.getPmName();
                    String leaderzhiweim = localArticle.getPmJob();
                    String pmJobStr = localArticle.getPmJobStr();
                    String company1 = localArticle.getCompany1();
                    String company2 = localArticle.getCompany2();
                    String company3 = localArticle.getCompany3();
                    String companyIn1 = localArticle.getCompanyIn1();
                    String companyIn2 = localArticle.getCompanyIn2();
                    String companyIn3 = localArticle.getCompanyIn3();
                    String companyJob1 = localArticle.getCompanyJob1();
                    String companyJob2 = localArticle.getCompanyJob2();
                    String companyJob3 = localArticle.getCompanyJob3();
                    String companyJobStr1 = localArticle.getCompanyJobStr1();
                    String companyJobStr2 = localArticle.getCompanyJobStr2();
                    String companyJobStr3 = localArticle.getCompanyJobStr3();
                    // Arguments are grouped by field kind: names, then the getCompanyJob values,
                    // then getCompanyJobStr, then getCompanyIn. This is not the order the getters
                    // are read in above.
                    listener.activity.fillProjectFields(false, false, pmName, leaderzhiweim, pmJobStr, company1, company2, company3, companyJob1, companyJob2, companyJob3, companyJobStr1, companyJobStr2, companyJobStr3, companyIn1, companyIn2, companyIn3);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (hideLoading) {
            listener.activity.stopLoading2();
        }
    }
}
