/*
 * Opens the skill picker for one member row, recording that row's key in the activity's
 * currentMemberKey and also passing it as the "from" extra, with the result coming back under
 * request code 1.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class MemberSkillPickClickListener implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        AppUtils.disableViewTemporarily(view);
        // Set before startActivityForResult, since the result arrives later at the activity, not
        // at this listener.
        this.activity.currentMemberKey = memberKey;
        Intent intent = new Intent(this.activity, cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity.class);
        intent.putExtra("from", memberKey);
        intent.putExtra("limit", 2);
        intent.putExtra("type", 0);
        intent.putExtra("radio", false);
        intent.putExtra("loadType", "62");
        intent.putExtra("title", "\u6210\u5458\u804c\u80FD");
        intent.putExtra("color", 0);
        this.activity.startActivityForResult(intent, 1);
    }

    MemberSkillPickClickListener(CMProjectAddStep1Activity activity, String memberKey)
    {
        super();
        this.activity = activity;
        this.memberKey = memberKey;
    }

    final CMProjectAddStep1Activity activity;
    private final String memberKey;
}
