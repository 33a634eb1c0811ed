/*
 * Acts on the parsed reply to a tag creation. Status 1 reloads member data. Status 2 reloads and
 * shows a dialog. Any other status, or a null reply, passes the tag to showDuplicateTagDialog. The
 * loading state ends afterwards in every case.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TagCreateResultHandler implements ResultCallback {

    final TagCreateRequestHandler parent;
    private final String tag;

    TagCreateResultHandler(TagCreateRequestHandler parent, String tag) {
        this.parent = parent;
        this.tag = tag;
    }

    @Override
    public final void callback(Object form) {
        try {
            if (form != null) {
                // Unboxing into int means that a null from toInteger would throw into the catch,
                // and none of the branches below would run.
                int formPrivacy = AppUtils.toInteger(((AppsArticle) form).getStatus());
                if (formPrivacy == 1) {
                    parent.activity.loadMember(false);
                } else if (formPrivacy == 2) {
                    // Status 2: the tag already exists
                    parent.activity.loadMember(false);
                    // The confirm button, labelled "重新添加", only dismisses the dialog; it does not
                    // reopen the editor.
                    CustomDialogBuilder builder = new CustomDialogBuilder(parent.activity);
                    builder.setDefaultTitle();
                    builder.setMessage("该标签已存在");
                    DialogInterface.OnClickListener confirmAction = new DuplicateTagDismissListener(this);
                    builder.setConfirmButton("重新添加", confirmAction);
                    builder.create().show();
                } else {
                    // Any other status, for example 0, and a null reply both hand the tag to
                    // showDuplicateTagDialog.
                    parent.activity.showDuplicateTagDialog(tag);
                }
            } else {
                parent.activity.showDuplicateTagDialog(tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so loading ends on every branch, including exceptions.
        parent.activity.stopLoading2();
    }
}
