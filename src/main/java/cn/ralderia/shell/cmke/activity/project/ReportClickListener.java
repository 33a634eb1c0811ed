/*
 * Click handler for the report screen: each of the four reason rows toggles its own boolean flag
 * on the activity, so reasons can be combined, and the submit button triggers submitReport.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ReportClickListener implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        // Taps toggle rather than set, so a second tap on the same row clears that reason again.
        if(view == this.activity.reasonLayout1)
            activity.notRelatedToChannel = !activity.notRelatedToChannel;
        else
        if(view == this.activity.reasonLayout2)
            activity.fakeAdFlag = !activity.fakeAdFlag;
        else
        if(view == this.activity.reasonLayout3)
            activity.illegalFlag = !activity.illegalFlag;
        else
        if(view == this.activity.reasonLayout4)
        {
            // The free-text field is only shown while "other reason" is selected
            activity.otherReasonFlag = !activity.otherReasonFlag;
            int visibility;
            if(activity.otherReasonFlag)
                visibility = View.VISIBLE;
            else
                visibility = View.GONE;
            this.activity.reasonEditText.setVisibility(visibility);
        } else
        if(view == this.activity.submitButton)
        {
            AppUtils.disableViewTemporarily(this.activity.submitButton);
            activity.submitReport();
        }
    }

    ReportClickListener(CMReportActivity activity)
    {
        super();
        this.activity = activity;
    }

    final CMReportActivity activity;
}
