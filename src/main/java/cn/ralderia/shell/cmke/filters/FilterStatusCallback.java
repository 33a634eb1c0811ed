/*
 * Deferred parse of an upload response. VoiceUploadListener gives it the response body and hands
 * it to AsyncTaskRunner.runAsync. The value it returns is what UploadResponseCallback receives.
 */
package cn.ralderia.shell.cmke.filters;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsBaseDTO;

final class FilterStatusCallback implements ResultSupplier {
	
	final VoiceUploadListener parent;
	private final String jsonBody;

	FilterStatusCallback(VoiceUploadListener parentActivity, String jsonBody) {
		parent = parentActivity;
		this.jsonBody = jsonBody;
	}

	@Override
	public final Object callback() {
		return AppsBaseDTO.filterStatusResponse(jsonBody);
	}
}
