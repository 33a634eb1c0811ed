/*
 * Click handler for one row of skill, identity, salary and equity pickers on the project editing
 * screen. Each instance is bound to its row's anchor view and four layouts. A click records that
 * anchor on the activity and launches the matching filter screen for a result. Each picker uses
 * its own request code, from 30000 to 30003, and the result comes back with that same code.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class CompanyFilterClickListener implements View.OnClickListener {
    final CMSessionProjectEditingActivity activity;
    private final View anchorView;
    private final RelativeLayout skillLayout;
    private final TextView skillText;
    private final RelativeLayout identityLayout;
    private final RelativeLayout salaryLayout;
    private final RelativeLayout equityLayout;

    CompanyFilterClickListener(CMSessionProjectEditingActivity _activity, View anchorView, RelativeLayout skillLayout, TextView skillText, RelativeLayout identityLayout, RelativeLayout salaryLayout, RelativeLayout equityLayout) {
        this.activity = _activity;
        this.anchorView = anchorView;
        this.skillLayout = skillLayout;
        this.skillText = skillText;
        this.identityLayout = identityLayout;
        this.salaryLayout = salaryLayout;
        this.equityLayout = equityLayout;
    }

    @Override
    public final void onClick( View v) {
        Intent intent;
        // This is set before the view checks, so skillAnchorView always names the row of the most
        // recent click, even a click that matches none of the four layouts.
        this.activity.skillAnchorView = this.anchorView;
        AppUtils.disableViewTemporarily(v);
        if (v == this.skillLayout) {
            intent = new Intent(this.activity, CMFilterMemberSkillActivity.class);
            intent.putExtra("from", "Skill");
            intent.putExtra("limit", 1);
            intent.putExtra("type", 0);
            intent.putExtra("radio", false);
            intent.putExtra("loadType", "62");
            intent.putExtra("title", "职业特长");
            // The skill text shown in this row is passed as defaultText, with a limit of 1 and
            // radio set to false.
            intent.putExtra("defaultText", this.skillText.getText().toString());
            this.activity.startActivityForResult(intent, 30000);
        } else if (v == this.identityLayout) {
            // The other three pickers all use CMFilterActivity and differ only in filter number,
            // title and request code.
            intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 34);
            intent.putExtra("radio", false);
            intent.putExtra("title", "合作身份");
            this.activity.startActivityForResult(intent, 30001);
        } else if (v == this.salaryLayout) {
            intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 36);
            intent.putExtra("radio", false);
            intent.putExtra("title", "提供年薪");
            this.activity.startActivityForResult(intent, 30002);
        } else if (v == this.equityLayout) {
            intent = new Intent(this.activity, CMFilterActivity.class);
            intent.putExtra("filter", 35);
            intent.putExtra("radio", false);
            intent.putExtra("title", "出让股权");
            this.activity.startActivityForResult(intent, 30003);
        }
    }
}
