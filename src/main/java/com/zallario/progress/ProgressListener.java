/*
 * Callback that receives the running total of bytes written so far.
 */
package com.zallario.progress;

/**
 * 进度监听器
 */
public interface ProgressListener {

  public void onProgress(long transferred);

}
