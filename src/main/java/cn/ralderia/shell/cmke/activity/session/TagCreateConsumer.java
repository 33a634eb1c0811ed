/*
 * Handles the parsed reply of a tag-create request. Status 1 adds a new tag with the typed name
 * and the returned id to the tag view. Status 2 reloads member info and shows a dialog saying the
 * tag already exists. Any other status, or a null result, calls showTagExistsDialog with the name.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TagCreateConsumer implements ResultCallback {
    private final String tagName;
    final TagCreateHttpCallback outer;

    TagCreateConsumer(TagCreateHttpCallback outer, String tagName) {
        this.outer = outer;
        this.tagName = tagName;
    }

    @Override
    public final void callback(Object result){
        try {
            if (result != null) {
                AppsArticle tag = (AppsArticle) result;
                int status = AppUtils.toInteger(tag.getStatus());
                if (status == 1) {
                    String id = tag.getId();
                    AppsArticle newTag = new AppsArticle();
                    newTag.setContent(this.tagName);
                    newTag.setId(id);
                    // The new tag starts with a click count of "1", stored as a string.
                    newTag.setClickCount("1");
                    this.outer.activity.tagView.addArticle(newTag);
                } else if (status == 2) {
                    // Member info is reloaded with false first, and then the duplicate dialog is
                    // built; its button only dismisses the dialog.
                    this.outer.activity.loadMemberInfo(false);
                    CustomDialogBuilder builder = new CustomDialogBuilder(this.outer.activity);
                    builder.setDefaultTitle();
                    builder.setMessage("该标签已存在");
                    builder.setConfirmButton("重新添加", new TagDuplicateRetryListener(this));
                    builder.create().show();
                } else {
                    this.outer.activity.showTagExistsDialog(this.tagName);
                }
            } else {
                this.outer.activity.showTagExistsDialog(this.tagName);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Loading stops on every path, including after caught exceptions.
        this.outer.activity.stopLoading2();
    }
}
