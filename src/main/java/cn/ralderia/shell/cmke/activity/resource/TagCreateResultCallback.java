/*
 * Branches on the status of the parsed tag-creation response. Status 1 calls
 * loadMemberDetail(false). Status 2 does the same and also shows a dialog whose confirm button
 * only dismisses it. Any other status, or a null result, calls showTagExistsDialog with the
 * requested tag. stopLoading2 runs on every path because it is outside the try.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TagCreateResultCallback implements ResultCallback {
    final TagCreateRequestListener owner;
    private final String tag;

    TagCreateResultCallback(TagCreateRequestListener owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void callback(Object result) {
        try {
            if (result != null) {
                AppsArticle article = (AppsArticle) result;
                // toInteger returns an Integer that is unboxed here. A null return would throw a
                // NullPointerException, which the catch below prints before stopLoading2 runs.
                int status = AppUtils.toInteger(article.getStatus());
                if (status == 1) {
                    owner.activity.loadMemberDetail(false);
                } else if (status == 2) {
                    // status 2: the tag already exists
                    owner.activity.loadMemberDetail(false);
                    CustomDialogBuilder builder = new CustomDialogBuilder(owner.activity);
                    builder.setDefaultTitle();
                    builder.setMessage("该标签已存在");
                    builder.setConfirmButton("重新添加", new CreatorDuplicateTagListener(this));
                    builder.create().show();
                } else {
                    owner.activity.showTagExistsDialog(tag);
                }
            } else {
                owner.activity.showTagExistsDialog(tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.activity.stopLoading2();
    }
}
