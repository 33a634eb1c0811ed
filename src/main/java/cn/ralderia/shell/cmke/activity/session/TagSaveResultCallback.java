/*
 * Handles a parsed tag-save response by its status. Status 1 adds a local tag built from the typed
 * text and the returned id, with a click count of "1". Status 2 reloads member info and shows a
 * "tag exists" dialog. Any other status, or no parsed result, goes to showDuplicateTagDialog with
 * the text. The loading indicator is stopped after every outcome, including exceptions.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 标签保存-结果回调
 */
final class TagSaveResultCallback implements ResultCallback {
    private final String text;
    
    final InvestorInfoTagSaveHttpListener tagSaveCallback2;
    
    TagSaveResultCallback(InvestorInfoTagSaveHttpListener callback, String text) {
        tagSaveCallback2 = callback;
        this.text = text;
    }
    
    @Override
    public void callback(Object tag) {
        try {
            if (tag != null) {
                AppsArticle article = (AppsArticle)tag;
                int status = AppUtils.toInteger(article.getStatus()).intValue();
                if (status == 1) {
                    // Example: the text "finance" with a returned id of "42" becomes a tag with
                    // content "finance", id "42" and count "1".
                    String id = article.getId();
                    AppsArticle addModel = new AppsArticle();
                    addModel.setContent(text);
                    addModel.setId(id);
                    addModel.setClickCount("1");
                    tagSaveCallback2.activity.tagView.addArticle(addModel);
                } else if (status == 2) {
                    tagSaveCallback2.activity.loadMemberInfo(false);
                    CustomDialogBuilder dialog = new CustomDialogBuilder(tagSaveCallback2.activity);
                    dialog.setDefaultTitle();
                    dialog.setMessage("该标签已存在");
                    dialog.setConfirmButton("重新添加", new TagDuplicateDismissListener(this));
                    dialog.create().show();
                } else {
                    tagSaveCallback2.activity.showDuplicateTagDialog(text);
                }
            } else {
                tagSaveCallback2.activity.showDuplicateTagDialog(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tagSaveCallback2.activity.stopLoading2();
    }
    
}
