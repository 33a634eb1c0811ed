/*
 * Converts the byte total into a whole percentage of the task's content length and publishes it.
 */
package com.zallario.progress;

/**
 * 进度监听器实现
 */
final class TaskProgressListener implements ProgressListener {
	
	final UploadTask host;
	
	TaskProgressListener(UploadTask host) {
		this.host = host;
	}
	
	@Override
	public final void onProgress(long transferred) {
		  // Float division avoids integer truncation to 0; for example, 512 of 2048 bytes gives
		  // 0.25 × 100 = 25, and fractions are dropped by the int cast.
		  Integer progress = (int) ((transferred / (float) host.contentLength) * 100);
		  //更改进度条
		  host.publishUploadProgress(progress);
	 }
	
}
