/*
 * Applies the tag-add response. Status 1 reloads neighbor data. Status 2 also reloads and then
 * shows a dialog saying the tag already exists. Any other status, or a null result, calls
 * showTagExistsDialog with the tag that was sent.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TagAddResultCallback implements ResultCallback {
    final TagAddHttpListener outer;
    private final String tag;

    TagAddResultCallback(TagAddHttpListener outer, String tag) {
        this.outer = outer;
        this.tag = tag;
    }

    @Override
    public final void callback(Object result) {
        try {
            if (result != null) {
                int status = AppUtils.toInteger(((AppsArticle) result).getStatus());
                if (status == 1) {
                    outer.fragment.loadNeighbor(false, 0);
                } else if (status == 2) {
                    // Status 2 reloads in the same way as success before its dialog opens.
                    outer.fragment.loadNeighbor(false, 0);
                    CustomDialogBuilder builder = new CustomDialogBuilder(outer.fragment.getActivity());
                    builder.setDefaultTitle();
                    builder.setMessage("该标签已存在");
                    // The confirm button only closes the dialog; it does not reopen any tag
                    // editor.
                    builder.setConfirmButton("重新添加", new CreatorFragmentDuplicateTagListener(this));
                    builder.create().show();
                } else {
                    outer.fragment.showTagExistsDialog(tag);
                }
            } else {
                outer.fragment.showTagExistsDialog(tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loading ends after every branch, including a failed cast caught above.
        outer.fragment.dismissLoading();
    }
}
