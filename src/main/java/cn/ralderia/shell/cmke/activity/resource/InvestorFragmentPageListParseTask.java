/*
 * Background step that turns JSON into a page list with AppsArticle.toPageList for the investor
 * detail fragment; it holds the fragment reference but the parse does not use it.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class InvestorFragmentPageListParseTask implements ResultSupplier {
    private final String json;
    final CMResourceDetailForInvestorFragment fragment;
    InvestorFragmentPageListParseTask(CMResourceDetailForInvestorFragment fragment, String json) {
        this.fragment = fragment;
        this.json = json;
    }
    @Override
    public final Object callback() {
        return AppsArticle.toPageList(json);
    }
}
