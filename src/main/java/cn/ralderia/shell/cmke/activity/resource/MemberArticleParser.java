/*
 * Wraps a JSON string as a ResultSupplier whose callback turns it into a page result through
 * AppsArticle.toPageList. Parsing happens only when callback is invoked, not when the object is
 * built.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

// 将json封装为列表项
final class MemberArticleParser implements ResultSupplier {
    // 所属的列表加载器
    final CMResourceCooperateMemberFragment4Investor fragment;
    // 数据json
    private final String json;

    MemberArticleParser(CMResourceCooperateMemberFragment4Investor fragment, String json) {
        this.fragment = fragment;
        this.json = json;
    }

    @Override
    public Object callback() {
        return AppsArticle.toPageList(json);
    }
}
