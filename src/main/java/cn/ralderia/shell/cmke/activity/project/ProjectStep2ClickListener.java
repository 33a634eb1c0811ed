/*
 * Single click handler for the step-two project form: it tells the clicked view apart by identity,
 * then either submits the project, opens one of six picker screens, or opens the photo chooser for
 * one of three photo slots. Each picker is started with its own request code, 1 to 6, so their
 * results returning to the activity can be told apart by code, while the photo views instead
 * record their slot in selectedPhotoIndex for the later dialog handlers.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import cn.ralderia.shell.cmke.util.AppUtils;

final class ProjectStep2ClickListener implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        // The submit button is compared against the instance given to the constructor, while the
        // other views are read from the activity's fields at click time.
        if(view == this.submitButton)
        {
            AppUtils.disableViewTemporarily(submitButton);
            activity.submitProject();
        } else
        if(view == this.activity.touchLayout1)
        {
            AppUtils.disableViewTemporarily(this.activity.touchLayout1);
            // The two member-skill pickers differ in their "from" tag, limit, type, loadType and
            // title; this one sends a limit of 1 and type 2.
            Intent intent = new Intent(this.activity, cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity.class);
            intent.putExtra("from", "CMProjectAddStep2Activity_HangYe");
            intent.putExtra("limit", 1);
            intent.putExtra("type", 2);
            intent.putExtra("radio", false);
            intent.putExtra("loadType", "1");
            intent.putExtra("title", "\u6240\u5C5E\u884C\u4E1A");
            this.activity.startActivityForResult(intent, 1);
        } else
        if(view == this.activity.touchLayout2)
        {
            AppUtils.disableViewTemporarily(this.activity.touchLayout2);
            // The filter-list pickers for request codes 2, 3, 5 and 6 differ only in the filter
            // number and title they pass.
            Intent intent = new Intent(this.activity, cn.ralderia.shell.cmke.filters.CMFilterActivity.class);
            intent.putExtra("filter", 4);
            intent.putExtra("radio", false);
            intent.putExtra("title", "\u9879\u76EE\u8FDB\u5EA6");
            this.activity.startActivityForResult(intent, 2);
        } else
        if(view == this.activity.touchLayout3)
        {
            AppUtils.disableViewTemporarily(this.activity.touchLayout3);
            Intent intent = new Intent(this.activity, cn.ralderia.shell.cmke.filters.CMFilterActivity.class);
            intent.putExtra("filter", 5);
            intent.putExtra("radio", false);
            intent.putExtra("title", "\u878D\u8D44\u9700\u6C42");
            this.activity.startActivityForResult(intent, 3);
        } else
        if(view == this.activity.touchLayout4)
        {
            AppUtils.disableViewTemporarily(this.activity.touchLayout4);
            Intent intent = new Intent(this.activity, cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity.class);
            // Uses the same limit, type and loadType as the per-member skill picker on step one,
            // but its own "from" tag.
            intent.putExtra("from", "CMProjectAddStep2Activity_RenCai");
            intent.putExtra("limit", 2);
            intent.putExtra("type", 0);
            intent.putExtra("radio", false);
            intent.putExtra("loadType", "62");
            intent.putExtra("title", "\u4EBA\u624D\u9700\u6C42");
            this.activity.startActivityForResult(intent, 4);
        } else
        if(view == this.activity.touchLayout5)
        {
            AppUtils.disableViewTemporarily(this.activity.touchLayout5);
            Intent intent = new Intent(this.activity, cn.ralderia.shell.cmke.filters.CMFilterActivity.class);
            intent.putExtra("filter", 10);
            intent.putExtra("radio", false);
            intent.putExtra("title", "\u987E\u95EE\u6307\u5BFC");
            this.activity.startActivityForResult(intent, 5);
        } else
        if(view == this.activity.touchLayout6)
        {
            AppUtils.disableViewTemporarily(this.activity.touchLayout6);
            Intent intent = new Intent(this.activity, cn.ralderia.shell.cmke.filters.CMFilterActivity.class);
            intent.putExtra("filter", 11);
            intent.putExtra("radio", false);
            intent.putExtra("title", "\u7EBF\u4E0B\u6C99\u9F99");
            this.activity.startActivityForResult(intent, 6);
        } else
        if(view == this.activity.photoView1)
        {
            AppUtils.disableViewTemporarily(this.activity.photoView1);
            // The slot index must be stored before the chooser opens, because
            // ClearSelectionDialogListener reads it later to know which photo to reset.
            activity.selectedPhotoIndex = 0;
            this.activity.showPhotoChooser();
        } else
        if(view == this.activity.photoView2)
        {
            AppUtils.disableViewTemporarily(this.activity.photoView2);
            activity.selectedPhotoIndex = 1;
            this.activity.showPhotoChooser();
        } else
        if(view == this.activity.photoView3)
        {
            AppUtils.disableViewTemporarily(this.activity.photoView3);
            activity.selectedPhotoIndex = 2;
            this.activity.showPhotoChooser();
        }
    }

    ProjectStep2ClickListener(CMProjectAddStep2Activity activity, Button submitButton)
    {
        super();
        this.activity = activity;
        this.submitButton = submitButton;
    }

    final CMProjectAddStep2Activity activity;
    private final Button submitButton;
}
