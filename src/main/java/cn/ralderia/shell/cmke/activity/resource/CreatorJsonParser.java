/*
 * Turns the JSON text given at construction into a page result with AppsArticle.toPageList and
 * returns that result unchanged.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * ResultSupplier for parsing JSON into page list for CMResourceCooperateMemberFragment4Creator.
 */
final class CreatorJsonParser implements ResultSupplier {

    final CMResourceCooperateMemberFragment4Creator fragment;
    private final String json;

    CreatorJsonParser(CMResourceCooperateMemberFragment4Creator fragment, String json) {
        this.fragment = fragment;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(json);
    }
}
