/*
 * Shared click handler for two contact buttons on the step-one screen; it matches the clicked view
 * by identity against the buttons it was built with and opens the matching contact screen, handing
 * over the activity's current article as the "detail" extra.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ContactButtonClickListener implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        // Identity comparison means the listener must be given the same Button instances it is
        // attached to; a click from any other view does nothing.
        if(view == this.consultorButton)
        {
            AppUtils.disableViewTemporarily(consultorButton);
            Intent intent = new Intent(this.activity, cn.ralderia.shell.cmke.activity.session.CMSessionUserCenterSettingContactConsultorActivity.class);
            intent.putExtra("detail", this.activity.article);
            this.activity.startActivity(intent);
        } else
        if(view == this.investorButton)
        {
            AppUtils.disableViewTemporarily(investorButton);
            Intent intent = new Intent(this.activity, cn.ralderia.shell.cmke.activity.session.CMSessionUserCenterSettingContactInvestorActivity.class);
            intent.putExtra("detail", this.activity.article);
            this.activity.startActivity(intent);
        }
    }

    ContactButtonClickListener(CMProjectAddStep1Activity activity, Button consultorButton, Button investorButton)
    {
        super();
        this.activity = activity;
        this.consultorButton = consultorButton;
        this.investorButton = investorButton;
    }

    final CMProjectAddStep1Activity activity;
    private final Button consultorButton;
    private final Button investorButton;
}
