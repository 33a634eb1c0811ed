/*
 * Receives the parsed upload response and treats it as success only when it is a map whose
 * "status" converts to 1. On success the activity returns its result. Otherwise the upload-failed
 * dialog is shown for the activity's uploadPath. The loading indicator is stopped in both cases.
 */
package cn.ralderia.shell.cmke.filters;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class UploadResponseCallback implements ResultCallback {
	
	final VoiceUploadListener parent;

	UploadResponseCallback(VoiceUploadListener voiceUploadListener) {
		parent = voiceUploadListener;
	}

	@Override
	public final void callback(Object result) {
		boolean filtered = true;
		try {
			if (result != null) {
				// A non-map result or a failing conversion throws here, and the catch below treats
				// it as failure.
				Map map = (Map)result;
				if (map.get("status") != null) {
					Integer status = AppUtils.toInteger(map.get("status"));
					map.get("message");
					// Set before status is checked, so voiceLink is overwritten even when the
					// upload failed.
					parent.activity.voiceLink = AppUtils.castToString(map.get("uploadPath"));
					if (status.intValue() == 1) {
						filtered = true;
					} else {
						filtered = false;
					}
				} else {
					filtered = false;
				}
			} else {
				filtered = false;
			}
		} catch (Exception e) {
			filtered = false;
			e.printStackTrace();
		}
		if (filtered) {
			parent.activity.returnResult();
		} else {
			parent.activity.showUploadFailedDialog(parent.activity.uploadPath);
		}
		// Runs after either branch, so the indicator is cleared whatever the outcome.
		parent.activity.stopLoading2();
	}

}
