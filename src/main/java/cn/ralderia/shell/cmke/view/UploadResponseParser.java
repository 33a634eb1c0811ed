/*
 * Background step of the upload result, run by AsyncTaskRunner.runAsync. It returns
 * AppsBaseDTO.filterStatusResponse applied to the unwrapped response. UploadResultCallback then
 * reads that result as a Map, and treats null as failure.
 */
package cn.ralderia.shell.cmke.view;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsBaseDTO;

final class UploadResponseParser implements ResultSupplier {
    private final String response;

    final UploadProgressCallback progressCallback;

    UploadResponseParser(final UploadProgressCallback progressCallback, final String response) {
        this.progressCallback = progressCallback;
        this.response = response;
    }

    @Override
    public final Object callback() {
        return AppsBaseDTO.filterStatusResponse(this.response);
    }
}
