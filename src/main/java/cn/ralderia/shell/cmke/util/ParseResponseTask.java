/*
 * Supplies, on the worker thread, AppsBaseDTO.filterStatusResponse of the stored response body;
 * the handler argument is not kept.
 */
package cn.ralderia.shell.cmke.util;

import cn.ralderia.shell.cmke.vo.AppsBaseDTO;

final class ParseResponseTask implements ResultSupplier {
    private final String body;

    ParseResponseTask(VisitResponseHandler handler, String jsonData) {
        this.body = jsonData;
    }

    @Override
    public final Object callback() {
        return AppsBaseDTO.filterStatusResponse(this.body);
    }
}
