/*
 * Handles taps on the project filter screen. Five touch layouts each open a picker for a result,
 * with request codes 1 to 5 matching their layout numbers; two sort layouts toggle a 0/1 flag and
 * its indicator image. The submit button writes every current choice to preferences, returns
 * RESULT_OK with the launching intent and finishes. The fields city, hangYe, member, progress and
 * rongZi are read here only at submit.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.PrefsUtil;

final class ProjectFilterClickListener implements View.OnClickListener {
    final CMProjectFilterActivity activity;

    ProjectFilterClickListener(CMProjectFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        if (view == this.activity.touchLayout1) {
            (intent = new Intent(this.activity, CMFilterActivity.class)).putExtra("filter", 1);
            // Pickers from CMFilterActivity differ only by their filter extra, which equals the
            // request code: 1, 4 and 5.
            this.activity.startActivityForResult(intent, 1);
        } else if (view == this.activity.touchLayout2) {
            (intent = new Intent(this.activity, CMFilterMemberSkillActivity.class)).putExtra("from", "CMProjectFilterActivity_HangYe");
            // Both skill pickers use limit 1; the HangYe picker (code 2) sends type 2 and loadType
            // "1", the member picker (code 3) type 0 and loadType "62".
            intent.putExtra("limit", 1);
            intent.putExtra("type", 2);
            intent.putExtra("loadType", "1");
            this.activity.startActivityForResult(intent, 2);
        } else if (view == this.activity.touchLayout3) {
            (intent = new Intent(this.activity, CMFilterMemberSkillActivity.class)).putExtra("from", "CMProjectFilterActivity_Member");
            intent.putExtra("limit", 1);
            intent.putExtra("type", 0);
            intent.putExtra("loadType", "62");
            this.activity.startActivityForResult(intent, 3);
        } else if (view == this.activity.touchLayout4) {
            (intent = new Intent(this.activity, CMFilterActivity.class)).putExtra("filter", 4);
            this.activity.startActivityForResult(intent, 4);
        } else if (view == this.activity.touchLayout5) {
            (intent = new Intent(this.activity, CMFilterActivity.class)).putExtra("filter", 5);
            this.activity.startActivityForResult(intent, 5);
        }

        // A second if chain, separate from the pickers, so every tap is tested against both
        // chains.
        if (view == this.activity.typeLayout1) {
            // Toggles between 1 and 0; any value other than 1, such as 0, becomes 1.
            if (this.activity.supportSortType == 1) {
                this.activity.supportSortType = 0;
            } else {
                this.activity.supportSortType = 1;
            }

            // fk_r marks the active sort (1) and fk_g the inactive one; the drawable is loaded
            // through ImageCache with the application context.
            this.activity.typeImageView1.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(this.activity.getApplicationContext(), this.activity.supportSortType == 1 ? R.drawable.fk_r : R.drawable.fk_g));
        } else if (view == this.activity.typeLayout2) {
            if (this.activity.commentSortType == 1) {
                this.activity.commentSortType = 0;
            } else {
                this.activity.commentSortType = 1;
            }

            this.activity.typeImageView2.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(this.activity.getApplicationContext(), this.activity.commentSortType == 1 ? R.drawable.fk_r : R.drawable.fk_g));
        } else if (view == this.activity.submitButton) {
            // All seven values go under CM_FILTER_PROJECT_ keys with mode 5, the same mode used
            // for the list timestamp.
            PrefsUtil.putPref(this.activity, "CM_FILTER_PROJECT_CITY", this.activity.city, 5);
            PrefsUtil.putPref(this.activity, "CM_FILTER_PROJECT_HANGYE", this.activity.hangYe, 5);
            PrefsUtil.putPref(this.activity, "CM_FILTER_PROJECT_MEMBER", this.activity.member, 5);
            PrefsUtil.putPref(this.activity, "CM_FILTER_PROJECT_PROGRESS", this.activity.progress, 5);
            PrefsUtil.putPref(this.activity, "CM_FILTER_PROJECT_RONGZI", this.activity.rongZi, 5);
            // The sort flags become strings by concatenation, e.g. 1 is saved as "1".
            PrefsUtil.putPref(this.activity, "CM_FILTER_PROJECT_SUPPORT_DESC", this.activity.supportSortType + "", 5);
            PrefsUtil.putPref(this.activity, "CM_FILTER_PROJECT_COMMENT_DESC", this.activity.commentSortType + "", 5);
            // The choices travel through preferences, and the returned
            // intent is left unmodified.
            Intent resultIntent = this.activity.getIntent();
            // Finishing right after setResult hands RESULT_OK back to the caller's
            // onActivityResult.
            this.activity.setResult(Activity.RESULT_OK, resultIntent);
            this.activity.finish();
        }

    }
}
