/*
 * Supplies the parsed AppsArticle from a tag-save response to AsyncTaskRunner, which passes it to
 * TagSaveResultCallback; the status and id decide what that callback does.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 标签保存-解析回调
 */
final class TagParseCallback implements ResultSupplier {
    private final String json;
    
    final InvestorInfoTagSaveHttpListener tagSaveCallback2;
    
    TagParseCallback(InvestorInfoTagSaveHttpListener callback, String json) {
        tagSaveCallback2 = callback;
        this.json = json;
    }
    
    @Override
    public Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
