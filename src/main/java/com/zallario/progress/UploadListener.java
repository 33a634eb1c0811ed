package com.zallario.progress;

/**
 * 上传监听器: UploadTask reports the percentage written and, at the end, the server's answer
 * (null when the upload failed).
 */
public interface UploadListener {

	void onUploadProgress(int percent);

	void onUploadFinished(String serverResponse);
}
