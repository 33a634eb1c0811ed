/*
 * Multipart HTTP entity whose writeTo wraps the destination in a ProgressOutputStream.
 */
package com.zallario.progress;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 扩展http client的MultipartEntity类，能有方法来记录所要编码的上载内容,以便计算进度百分比
 */
public final class ProgressMultipartEntity extends MultipartEntity {

  private final ProgressListener listener;

  public ProgressMultipartEntity(ProgressListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public void writeTo(OutputStream outstream) throws IOException {
    // A new wrapper is made on each call, so the byte count starts again at zero each time the
    // entity is written.
    super.writeTo(new ProgressOutputStream(outstream, listener));
  }
}
