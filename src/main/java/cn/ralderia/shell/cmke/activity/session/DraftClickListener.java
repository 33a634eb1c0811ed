/*
 * Click handler for the draft prompt's two buttons. Either choice first clears the member's draft
 * preference and hides the operation bar. The clear button then calls updateDraft(true) and the
 * read button updateDraft(false).
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;

final class DraftClickListener implements View.OnClickListener {
    final CMSessionProjectEditingActivity activity;

    DraftClickListener(CMSessionProjectEditingActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public final void onClick( View v) {
        AppUtils.disableViewTemporarily(v);
        // The key is per member: "Project_Draft_" plus the current member ID. It is set to false
        // before either button's action runs.
        PrefsUtil.putPref(this.activity, "Project_Draft_" + LoginSession.getCurrentMemberId(this.activity), Boolean.valueOf(false), 2);
        this.activity.operationLayout.setVisibility(View.GONE);
        if (v == this.activity.clearButton) {
            this.activity.updateDraft(true);
        } else if (v == this.activity.readButton) {
            this.activity.updateDraft(false);
        }
    }
}
