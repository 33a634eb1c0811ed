/*
 * Acts on the parsed add-tag reply by status. Status 1 adds a local tag built from the typed text
 * and the id from the server. Status 2 reloads member info and shows an "already exists" dialog.
 * Any other status, or a null result, goes to showDuplicateTagDialog. The loading state always
 * ends last.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TagAddResponseCallback implements ResultCallback {
    final TagAddRequestListener parent;

    private final String content;

    TagAddResponseCallback(TagAddRequestListener parent, String content) {
        this.parent = parent;
        this.content = content;
    }

    @Override
    public void callback(Object result) {
        try {
            if (result != null) {
                AppsArticle article = (AppsArticle) result;
                int status = AppUtils.toInteger(article.getStatus());
                if (status == 1) {
                    // The server returns only the id, so the new tag is built here from the typed
                    // content, with a click count of "1".
                    final String tagid = article.getId();
                    AppsArticle articleT = new AppsArticle();
                    articleT.setContent(content);
                    articleT.setId(tagid);
                    articleT.setClickCount("1");
                    parent.activity.tagView.addArticle(articleT);
                } else if (status == 2) {
                    // The member info is reloaded so that the screen's tags match the server,
                    // since the tag already exists there.
                    parent.activity.loadMemberInfo(false);

                    // tag already exists on the server
                    CustomDialogBuilder builder = new CustomDialogBuilder(parent.activity);
                    builder.setDefaultTitle();
                    builder.setMessage("该标签已存在");
                    builder.setConfirmButton("重新添加", new TagAddDismissDialogListener(this));
                    builder.create().show();
                } else {
                    // Both a status other than 1 or 2 and a null parse end here, with the typed
                    // text passed along.
                    parent.activity.showDuplicateTagDialog(content);
                }
            } else {
                parent.activity.showDuplicateTagDialog(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Placed after the try, so the loading indicator ends even if building the tag or the
        // dialog throws.
        parent.activity.stopLoading2();
    }


}
