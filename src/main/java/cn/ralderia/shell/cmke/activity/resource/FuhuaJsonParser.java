/*
 * Turns the JSON text given at construction into a page result with AppsArticle.toPageList and
 * returns that result as is.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * ResultSupplier for parsing JSON into page list for CMResourceCooperateMemberFragment4Fuhua.
 */
final class FuhuaJsonParser implements ResultSupplier {

    final CMResourceCooperateMemberFragment4Fuhua fragment;
    private final String json;

    FuhuaJsonParser(CMResourceCooperateMemberFragment4Fuhua fragment, String json) {
        this.fragment = fragment;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(json);
    }
}
