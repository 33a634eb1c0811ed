/*
 * Click handler for one job-history row on the project editing screen. A click first records the
 * row's anchor view on the activity. The job layout then opens a job type list with limit 1,
 * seeded with the row's current job text. The company layout instead gathers up to three company
 * entries from text views inside the anchor into one delimited string and opens the work-cases
 * screen with it. The two targets use request codes 20000 and 20001.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.filters.CMFilterTypeListActivity;
import cn.ralderia.shell.cmke.filters.CMFilterWorkCasesActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;

final class ProjectJobClickListener implements View.OnClickListener {
    final CMSessionProjectEditingActivity activity;
    /**
     * This is the row container that is searched by ID for the twelve company text views:
     * company1..3, companyJob1..3, companyJobStr1..3 and companyIn1..3.
     */
    private final View anchorView;
    private final RelativeLayout jobLayout;
    private final TextView jobText;
    private final RelativeLayout companyLayout;

    ProjectJobClickListener( CMSessionProjectEditingActivity _activity, View anchorView, RelativeLayout jobLayout, TextView jobText, RelativeLayout companyLayout) {
        this.activity = _activity;
        this.anchorView = anchorView;
        this.jobLayout = jobLayout;
        this.jobText = jobText;
        this.companyLayout = companyLayout;
    }

    @Override
    public final void onClick( View v) {
        Intent intent;
        // This is written on every click, before the view checks, so jobAnchorView always names
        // the most recently clicked row.
        this.activity.jobAnchorView = this.anchorView;
        AppUtils.disableViewTemporarily(v);
        if (v == this.jobLayout) {
            intent = new Intent(this.activity, CMFilterTypeListActivity.class);
            intent.putExtra("from", "memberJob");
            intent.putExtra("limit", 1);
            intent.putExtra("type", 0);
            intent.putExtra("radio", false);
            intent.putExtra("loadType", "memberJob");
            intent.putExtra("title", "项目职位");
            // The job label currently shown in the row is passed as defaultText.
            intent.putExtra("defaultText", this.jobText.getText().toString());
            this.activity.startActivityForResult(intent, 20000);
        } else if (v == this.companyLayout) {
            // Each of the three company slots is read as four texts (name, job, job string and in
            // value) from the views with the matching index suffix.
            String strCompanyName = ViewUtils.getInstance().findTextView(this.anchorView, R.id.company1).getText().toString();
            String strCompanyTitle = ViewUtils.getInstance().findTextView(this.anchorView, R.id.companyJob1).getText().toString();
            String strCompanyMemType = ViewUtils.getInstance().findTextView(this.anchorView, R.id.companyJobStr1).getText().toString();
            String strCompanyRegTime = ViewUtils.getInstance().findTextView(this.anchorView, R.id.companyIn1).getText().toString();
            String strCompanyName2 = ViewUtils.getInstance().findTextView(this.anchorView, R.id.company2).getText().toString();
            String strCompanyTitle2 = ViewUtils.getInstance().findTextView(this.anchorView, R.id.companyJob2).getText().toString();
            String strCompanyMemType2 = ViewUtils.getInstance().findTextView(this.anchorView, R.id.companyJobStr2).getText().toString();
            String strCompanyRegTime2 = ViewUtils.getInstance().findTextView(this.anchorView, R.id.companyIn2).getText().toString();
            String strCompanyName3 = ViewUtils.getInstance().findTextView(this.anchorView, R.id.company3).getText().toString();
            String strCompanyTitle3 = ViewUtils.getInstance().findTextView(this.anchorView, R.id.companyJob3).getText().toString();
            String strCompanyMemType3 = ViewUtils.getInstance().findTextView(this.anchorView, R.id.companyJobStr3).getText().toString();
            String strCompanyRegTime3 = ViewUtils.getInstance().findTextView(this.anchorView, R.id.companyIn3).getText().toString();
            // Each complete company entry is "name~~#~~jobStr~~#~~job~~#~~in"; entries are joined by "##~##"
            String strCompanyInfo = "";
            // An entry is added only if all four of its texts are non-empty. A partly filled slot
            // is dropped whole, and the next complete slot takes its place. For example, slots 1
            // and 3 complete with slot 2 missing its companyIn text give
            // "N1~~#~~S1~~#~~J1~~#~~I1##~##N3~~#~~S3~~#~~J3~~#~~I3".
            if ((!AppUtils.isNullOrEmpty(strCompanyName)) && (!AppUtils.isNullOrEmpty(strCompanyTitle)) && (!AppUtils.isNullOrEmpty(strCompanyMemType)) && (!AppUtils.isNullOrEmpty(strCompanyRegTime))) {
                strCompanyInfo = strCompanyName + "~~#~~" + strCompanyMemType + "~~#~~" + strCompanyTitle + "~~#~~" + strCompanyRegTime;
            }
            if ((!AppUtils.isNullOrEmpty(strCompanyName2)) && (!AppUtils.isNullOrEmpty(strCompanyTitle2)) && (!AppUtils.isNullOrEmpty(strCompanyMemType2)) && (!AppUtils.isNullOrEmpty(strCompanyRegTime2))) {
                // The separator is added only when an entry already precedes, so the string never
                // starts with "##~##".
                if (AppUtils.isNullOrEmpty(strCompanyInfo)) {
                    strCompanyInfo = strCompanyName2 + "~~#~~" + strCompanyMemType2 + "~~#~~" + strCompanyTitle2 + "~~#~~" + strCompanyRegTime2;
                } else {
                    strCompanyInfo = strCompanyInfo + "##~##" + strCompanyName2 + "~~#~~" + strCompanyMemType2 + "~~#~~" + strCompanyTitle2 + "~~#~~" + strCompanyRegTime2;
                }
            }
            if ((!AppUtils.isNullOrEmpty(strCompanyName3)) && (!AppUtils.isNullOrEmpty(strCompanyTitle3)) && (!AppUtils.isNullOrEmpty(strCompanyMemType3)) && (!AppUtils.isNullOrEmpty(strCompanyRegTime3))) {
                if (AppUtils.isNullOrEmpty(strCompanyInfo)) {
                    strCompanyInfo = strCompanyName3 + "~~#~~" + strCompanyMemType3 + "~~#~~" + strCompanyTitle3 + "~~#~~" + strCompanyRegTime3;
                } else {
                    strCompanyInfo = strCompanyInfo + "##~##" + strCompanyName3 + "~~#~~" + strCompanyMemType3 + "~~#~~" + strCompanyTitle3 + "~~#~~" + strCompanyRegTime3;
                }
            }
            Intent casesIntent = new Intent(this.activity, CMFilterWorkCasesActivity.class);
            // If no slot is complete, the "cases" extra is the empty string.
            casesIntent.putExtra("cases", strCompanyInfo);
            this.activity.startActivityForResult(casesIntent, 20001);
        }
    }
}
