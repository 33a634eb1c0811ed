/*
 * Parses the JSON held from construction into a page list with AppsArticle.toPageList when
 * callback runs, for the first detail activity.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * The class <code>ResourceDetailPageListParseTask</code>
 */
final class ResourceDetailPageListParseTask implements ResultSupplier {

    final CMResourceDetailActivity owner;

    private final String json;

    ResourceDetailPageListParseTask(final CMResourceDetailActivity owner, final String json) {
	this.owner = owner;
	this.json = json;
    }

    @Override
    public final Object callback() {
	return AppsArticle.toPageList(this.json);
    }

}
