/*
 * Supplier that parses the given JSON string with AppsArticle.toPageList and returns the parsed
 * result.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PlazaPageListCallback implements ResultSupplier {
    final CMPlazaActivity activity;
    private final String iteypeIdArray;

    PlazaPageListCallback(CMPlazaActivity activity, String iteypeIdArray) {
        this.activity = activity;
        this.iteypeIdArray = iteypeIdArray;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.iteypeIdArray);
    }
}
