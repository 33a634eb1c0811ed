/*
 * Holds one upload response; callback() returns AppsBaseDTO.filterStatusResponse of it, which
 * UploadResultCallback then casts to a map.
 */
package cn.ralderia.shell.cmke;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsBaseDTO;

final class UploadResponseParseTask implements ResultSupplier {

	final UploadRequestListener listener;
	private final String json;
	
	UploadResponseParseTask(UploadRequestListener listener, String json) {
		this.listener = listener;
		this.json = json;
	}

	@Override
	public final Object callback() {
		return AppsBaseDTO.filterStatusResponse(json);
	}

}
